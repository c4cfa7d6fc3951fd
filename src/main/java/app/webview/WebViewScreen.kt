/*
 * Holds the process-wide ready flag and passes status-bar styling for the host's activity to
 * BarStyler.
 */
package app.webview

import core.AppHost
import styling.BarStyler

object WebViewScreen {
    var ready = false

    fun applyStatusBar(host: AppHost, text: String, background: String, light: Boolean) =
        BarStyler.applyStyleTo(host.activity, text, background, light)
}
