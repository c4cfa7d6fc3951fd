/*
 * Sets up the app's only screen. onCreate builds an AppHost and stores it in AppRegistry.current,
 * inflates the layout and shows the View that WebViewProvider returns for selector 0. It then runs
 * the setup, system-bar, status-bar and transparent-bar tasks in order inside runBlocking, so
 * onCreate returns only when all four have finished. Back presses go to BackPressHandler, and
 * configuration changes go into host.configState.
 */
package app

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.webview.BackPressHandler
import app.webview.R
import app.webview.StatusBarCallback
import app.webview.StatusBarUpdateTask
import app.webview.SystemBarsTask
import app.webview.TransparentBarsTask
import app.webview.WebViewProvider
import app.webview.WebViewScreen
import app.webview.WebViewSetupTask
import core.AppHost
import kotlinx.coroutines.runBlocking
import registry.AppRegistry
import runtime.Ref

class MainActivity : Activity(), LifecycleOwner {

    lateinit var host: AppHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WebViewScreen is a process-wide object, so the flag is cleared on every creation; until
        // it is set again, AppNavigator reports the splash page.
        WebViewScreen.ready = false
        host = AppHost(this)
        AppRegistry.current = host
        val viewState = Ref<Any?>(layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(WebViewProvider(viewState, 0)(null) as View)
        val clientState = Ref<Any?>(StatusBarCallback(true, host))
        val settings = host.config()
        runBlocking {
            WebViewSetupTask(host, viewState, host.webViewState, this@MainActivity, clientState, Ref(false)).run()
            SystemBarsTask(host).run()
            // A missing hideStatusBar is null and counts as false here; a missing backgroundColor
            // becomes white.
            StatusBarUpdateTask(host, settings.hideStatusBar == true, settings.backgroundColor ?: "#FFFFFF").run()
            TransparentBarsTask(true, host).run()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        BackPressHandler(host.webViewState, host)()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        host.configState.liveData.value = newConfig
    }
}
