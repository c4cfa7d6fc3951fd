/*
 * Holds what the screen shares: the activity, the settings read once from the asset config.json,
 * connectivity, configuration LiveData, the WebView Ref and the navigator. Because settings is a
 * var, config() and url always read its latest assignment.
 */
package core

import android.os.Message
import app.MainActivity
import org.json.JSONObject
import runtime.Ref

class AppHost(
    val mainActivity: MainActivity,
) {
    val activity = mainActivity
    val context = mainActivity
    var settings = Config(JSONObject(context.assets.open("config.json").bufferedReader().use { it.readText() }))
    val url get() = settings.url
    val connectivity = Connectivity(context)
    val configState = ConfigState()
    val webToNativeBridge: Any? = Any()
    val appInterface: Any? = Any()
    var pendingTransport: Message? = null
    val webViewState = Ref<Any?>(null)
    val pageController = AppNavigator(this)

    fun config() = settings
}
