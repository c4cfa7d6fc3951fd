/*
 * currentPage reports "main" once WebViewScreen.ready is set and "splashScreen" before that. close
 * runs BackPressHandler with selector 4 and this navigator's own exit flag, which starts as false.
 */
package core

import app.webview.BackPressHandler
import app.webview.WebViewScreen
import runtime.Ref

class AppNavigator(val host: AppHost) {
    private val exitFlag = Ref<Any?>(false)

    fun currentPage() = Page(PageInfo(PageData(if (WebViewScreen.ready) "main" else "splashScreen")))

    fun close() = BackPressHandler(host, exitFlag, 4)()

    companion object {
        fun navigate(navigator: AppNavigator, host: AppHost) = navigator.close()
    }
}

class Page(val info: PageInfo)

class PageInfo(val data: PageData)

class PageData(val name: String)
