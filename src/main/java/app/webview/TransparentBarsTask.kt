/*
 * When enabled, below Android 10 and with keepSystemBars not true, clears light bars and makes the
 * main window's status and navigation bars transparent. StatusBarCallback is gated by the same
 * condition and sets light bars back on.
 */
package app.webview

import core.AppHost
import android.graphics.Color
import util.WindowUtils

class TransparentBarsTask(
    val enabled: Boolean,
    val host: AppHost,
) {

    suspend fun run() {
        if (enabled && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (host.config().keepSystemBars != true) {
                WindowUtils.setLightBars(host.mainActivity.window, false)
                host.mainActivity.window.statusBarColor = Color.TRANSPARENT
                host.mainActivity.window.navigationBarColor = Color.TRANSPARENT
            }

        }
    }
}
