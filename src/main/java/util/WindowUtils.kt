/*
 * Turns the light status-bar and light navigation-bar flags on or off together on the decor view
 * and keeps every other visibility flag as it was.
 */
package util

import android.view.View
import android.view.Window

object WindowUtils {

    @Suppress("DEPRECATION")
    fun setLightBars(window: Window, light: Boolean) {
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        val view = window.decorView
        view.systemUiVisibility = if (light) view.systemUiVisibility or flags else view.systemUiVisibility and flags.inv()
    }
}
