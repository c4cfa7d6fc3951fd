/*
 * Sends the page's window-closing events to the host's page controller. Popup requests are
 * refused. A console message reporting a refused close closes the current page unless it is the
 * splash screen, and an explicit window close always closes it.
 */
package app.webview

import core.AppHost
import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebViewChromeClient(

    val host: AppHost,
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Returning false tells WebView that no new window was created, so the popup request is
        // dropped.
        return false
    }


    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message()

        // window.close() was refused by the browser; close the current page instead, except the splash screen
        if (message.contains("Scripts may close only")) {
            if (host.pageController.currentPage().info.data.name != "splashScreen") {
                host.pageController.close()
            }
        }

        // Handling falls through to the default, so the message is still reported as usual.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        host.pageController.close()
        Log.d("close", "Close the current window")


    }

}
