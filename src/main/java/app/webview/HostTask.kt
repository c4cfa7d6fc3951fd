/*
 * Reloads the host's current WebView when run, and does nothing while the Ref holds null.
 */
package app.webview

import android.webkit.WebView
import core.AppHost

class HostTask(
    val host: AppHost,
    val selector: Int,
) : Runnable {

    override fun run() {
        (host.webViewState.value as WebView?)?.reload()
    }
}
