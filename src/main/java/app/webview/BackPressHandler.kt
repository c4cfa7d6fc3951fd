/*
 * Handles a back press, choosing the behaviour by selector over one shared Ref. Selectors 0 to 2
 * pass the Ref's AppNavigator to AppNavigator.navigate. Selector 3 steps back through the WebView
 * history and closes the current page once there is no history left. Selector 4 and above exit the
 * activity: at once, or on a second press after a toast when the prompt type is "CONFIRMATION".
 * The two exit branches differ only in the selector they give ResetFlagTask.
 */
package app.webview

import core.AppHost
import core.AppNavigator
import runtime.Ref
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Toast

class BackPressHandler(
    val host: AppHost,
    val state: Ref<Any?>,
    val selector: Int,
) : () -> Unit {

    /**
     * Takes host and state in reverse order and fixes the selector at 3, the WebView back path.
     */
    constructor(state: Ref<Any?>, host: AppHost) : this( host, state, 3)

    override fun invoke() {
        when (selector) {
            // The Ref must hold an AppNavigator here, or the cast throws ClassCastException.
            0, 1, 2 -> AppNavigator.navigate(state.value as AppNavigator, host)
            3 -> {
                // A null value in the Ref makes the press do nothing.
                val wv = state.value as WebView?
                if (wv != null) {
                    if (wv.canGoBack()) wv.goBack() else {
                        host.pageController.close()
                    }
                }
            }

            4 -> {
                val config = host.config()
                val activity =
                    host.activity
                // With a "CONFIRMATION" exit prompt, a press while the flag is set closes the task
                if (config.exitPrompt?.type == "CONFIRMATION") {
                    val flag = state
                    // The Ref must hold a non-null Boolean here. The first press sets it true,
                    // shows the toast and schedules ResetFlagTask on the main looper 2000 ms
                    // later.
                    if (flag.value as Boolean) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                        return
                    }
                    flag.value = true
                        Toast.makeText(
                            host.context,
                            host.config().exitPrompt?.message ?: "Press back again to exit",
                            Toast.LENGTH_SHORT
                        ).show()
                    Handler(Looper.getMainLooper()).postDelayed(ResetFlagTask(flag, 2), 2000L)

                } else {
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }

            else -> {

                val config = host.config()
                val activity =
                    host.activity
                if (config.exitPrompt?.type == "CONFIRMATION") {
                    val flag = state
                    if (flag.value as Boolean) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                        return
                    }
                    flag.value = true
                        Toast.makeText(
                            host.context,
                            host.config().exitPrompt?.message ?: "Press back again to exit",
                            Toast.LENGTH_SHORT
                        ).show()
                    Handler(Looper.getMainLooper()).postDelayed(ResetFlagTask(flag, 3), 2000L)
                } else {
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }
        }
    }
}
