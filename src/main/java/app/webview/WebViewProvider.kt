/*
 * Accessor over one shared Ref: selectors 0, 2 and unknown ones read a View, 3 reads a nullable
 * WebView, 1 and 4 store p1 as Boolean or LayoutState, and 5 stores false. A wrong type throws
 * ClassCastException.
 */
package app.webview

import layout.LayoutState
import runtime.Ref
import android.view.View
import android.webkit.WebView

class WebViewProvider(
    val state: Ref<Any?>,
    val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> state.value as View
        1 -> {
            state.value = p1 as Boolean
        }

        2 -> state.value as View
        3 -> state.value as WebView?
        4 -> {
            state.value = p1 as LayoutState
        }

        5 -> {
            state.value = false
        }

        else -> state.value as View
    }
}
