/*
 * The single callback that AppWebViewClient runs when a page finishes loading.
 */
package runtime

interface DoneCallback {
    fun onDone()
}
