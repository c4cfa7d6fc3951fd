/*
 * Styles the system bars from the registry's colours, white when absent, then keeps them in step
 * with the configuration. On Android 11 and later, with the status bar not hidden, it calls
 * BarStyler.applyStyle on the main activity, background colour first. Otherwise, including
 * whenever hideStatusBar is true, it calls applyStyleTo on host.activity with the text colour
 * first.
 */
package app.webview

import core.AppHost
import core.ConfigChangeHandler
import core.LambdaObserver
import registry.AppRegistry
import android.os.Build
import android.view.WindowInsetsController
import styling.BarStyler

class SystemBarsTask(
    val host: AppHost,
) {

    suspend fun run() {
        val hidden = host.config().hideStatusBar ?: false
        if (!hidden && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BarStyler.applyStyle(
                AppRegistry.current?.config()?.backgroundColor ?: "#FFFFFF",
                AppRegistry.current?.config()?.textColor ?: "#FFFFFF",
                host.mainActivity,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            BarStyler.applyStyleTo(
                host.activity,
                AppRegistry.current?.config()?.textColor ?: "#FFFFFF",
                AppRegistry.current?.config()?.backgroundColor ?: "#FFFFFF",
                true

            )
        }
        // Registered on both paths, so ConfigChangeHandler selector 1 runs for each later
        // configuration value during the main activity's lifecycle.
        host.configState.liveData.observe(
            host.mainActivity,
            LambdaObserver(ConfigChangeHandler(host, 1), 4)
        )

    }
}
