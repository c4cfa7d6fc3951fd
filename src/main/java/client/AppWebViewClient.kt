/*
 * Each time a page finishes loading, and after WebViewClient's own handling, calls the
 * DoneCallback that clientState holds at that moment; a null Ref value means nothing happens.
 */
package client

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import core.AppHost
import runtime.DoneCallback
import runtime.Ref

class AppWebViewClient(
    val host: AppHost,
    val context: Context,
    val clientState: Ref<Any?>,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        (clientState.value as DoneCallback?)?.onDone()
    }
}
