/*
 * Re-applies bar colours on a configuration change and ignores the Configuration it receives. With
 * selector 0 and customBarColors true, it uses the registry's text and background colours, white
 * when absent; with customBarColors not true, it uses the fixed text for both. Any other selector
 * styles the main activity with text for both colours and the light-status-bar appearance.
 */
package app.webview

import core.AppHost
import registry.AppRegistry
import android.content.res.Configuration
import android.view.WindowInsetsController
import styling.BarStyler

class StatusBarColorUpdater(
    val host: AppHost,
    val text: String,
    val selector: Int,
) : Function1<Configuration, Unit> {

    override fun invoke(p1: Configuration): Unit = when (selector) {
        0 -> {
            if (host.config().customBarColors == true) WebViewScreen.applyStatusBar(
                host,
                AppRegistry.current?.config()?.textColor ?: "#FFFFFF",
                AppRegistry.current?.config()?.backgroundColor ?: "#FFFFFF",
                true
            ) else {
                WebViewScreen.applyStatusBar(host, text, text, true)
            }
        }

        else -> {
            BarStyler.applyStyle(text, text, host.mainActivity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }

    }
}
