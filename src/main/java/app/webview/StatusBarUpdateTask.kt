/*
 * Startup step that, if the host reports a connection, posts HostTask with selector 2 to the UI
 * thread. Unless skipStatusBar is set, it then applies the status bar colours: registry colours
 * under customBarColors, otherwise color for both. It also registers StatusBarColorUpdater
 * selector 0 on the config LiveData for the main activity's lifecycle, so the same choice repeats
 * on each change.
 */
package app.webview

import core.AppHost
import core.ObserverAdapter
import registry.AppRegistry

class StatusBarUpdateTask(
    val host: AppHost,
    val skipStatusBar: Boolean,
    val color: String,
) {

    suspend fun run() {
        if (host.connectivity.isOnline()) {
            host.activity.runOnUiThread(HostTask(host, 2))
        }
        if (!skipStatusBar) {
            if (host.config().customBarColors == true) WebViewScreen.applyStatusBar(
                host,
                AppRegistry.current?.config()?.textColor ?: "#FFFFFF",
                AppRegistry.current?.config()?.backgroundColor ?: "#FFFFFF",
                true
            ) else {
                WebViewScreen.applyStatusBar(host, color, color, true)
            }
            // Re-apply the colours whenever the observed configuration changes
            host.configState.liveData.observe(
                host.mainActivity,
                ObserverAdapter(StatusBarColorUpdater(host, color, 0), 4)
            )
        }
    }
}
