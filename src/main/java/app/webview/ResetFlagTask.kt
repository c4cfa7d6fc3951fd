/*
 * Sets the shared Ref flag back to false when run.
 */
package app.webview

import runtime.Ref

class ResetFlagTask(
    val flag: Ref<Any?>,
    val selector: Int,
) : Runnable {

    override fun run() {
        flag.value = false
    }
}
