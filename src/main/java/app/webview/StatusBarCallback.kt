/*
 * When enabled, below Android 10 and with keepSystemBars not true, switches the main window to
 * light bars on completion, then marks WebViewScreen ready whether or not the bars changed.
 */
package app.webview

import core.AppHost
import runtime.DoneCallback
import util.WindowUtils

class StatusBarCallback(
    val enabled: Boolean,
    val host: AppHost,
) : DoneCallback {

    override fun onDone() {
        if (enabled && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (host.config().keepSystemBars != true) {
                WindowUtils.setLightBars(host.mainActivity.window, true)
            }
        }
        WebViewScreen.ready = true
    }
}
