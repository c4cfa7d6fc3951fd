/*
 * Finds the WebView inside the stored view, publishes it to webViewState and configures it with
 * two JavaScript bridges, storage and script settings, a fixed user agent, this app's clients and
 * third-party cookies. It then sets loadedState, and either hands this WebView to a pending
 * new-window message or loads the host URL. viewState must already hold the inflated View that
 * contains R.id.webview.
 */
package app.webview

import client.AppWebViewClient
import core.AppHost
import runtime.Ref
import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewSetupTask(
    val host: AppHost,
    val viewState: Ref<Any?>,
    val webViewState: Ref<Any?>,
    val context: Context,
    val clientState: Ref<Any?>,
    val loadedState: Ref<Any?>,
) {

    suspend fun run() {
        val view = viewState.value as View
        val wv = view.findViewById<WebView>(R.id.webview)
        webViewState.value = wv
        // Both bridges must be set before run, since !! throws on null. The second argument is the
        // global name that page scripts use to reach each object.
        wv.addJavascriptInterface(host.webToNativeBridge!!, "WebToNativeInterface")
        wv.addJavascriptInterface(host.appInterface!!, "AppInterfaceFunction")
        val settings = wv.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(false)
        wv.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.92 Mobile Safari/537.36"
        wv.webViewClient = AppWebViewClient(
            host,
            context,
            clientState
        )
        wv.webChromeClient = WebViewChromeClient(
            host
        )
        // Compatibility mode lets some insecure subresources load on secure pages.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true)
        loadedState.value = true
        // A pending new-window request receives this WebView; otherwise the host URL is loaded
        val message = host.pendingTransport
        if (message != null) {
            val transport = (message.obj as? WebView.WebViewTransport)
            if (transport != null) {
                transport.webView = wv
                message.sendToTarget()
                // Cleared after sending, so the same message is never sent twice.
                host.pendingTransport = null
            } else {
                wv.loadUrl(host.url.toString())
            }
        } else {
            wv.loadUrl(host.url.toString())
        }
    }
}
