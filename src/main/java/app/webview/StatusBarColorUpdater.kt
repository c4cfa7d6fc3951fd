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
            val appHost = host
            if (appHost.config().customBarColors == true) WebViewScreen.applyStatusBar(
                appHost,
                AppRegistry.current?.config()?.textColor ?: "#FFFFFF",
                AppRegistry.current?.config()?.backgroundColor ?: "#FFFFFF",
                true
            ) else {
                val color = text
                WebViewScreen.applyStatusBar(appHost, color, color, true)
            }
        }

        else -> {
            val color = text
            BarStyler.applyStyle(color, color, host.mainActivity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }

    }
}
