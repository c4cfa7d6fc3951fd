/*
 * Sets the status-bar colour from a colour string and picks light or dark bar icons from the text
 * colour's luminance: text below 0.5 counts as dark and turns light-bar appearance on.
 */
package styling

import android.app.Activity
import android.graphics.Color
import util.WindowUtils

object BarStyler {

    fun applyStyle(background: String, text: String, activity: Activity, appearance: Int) {
        activity.window.statusBarColor = Color.parseColor(background)
        // appearance serves as both the mask and the value, so dark text sets those bits and any
        // other text clears them; a null insetsController leaves the appearance unchanged.
        activity.window.insetsController?.setSystemBarsAppearance(if (isDark(text)) appearance else 0, appearance)
    }

    fun applyStyleTo(activity: Activity, text: String, background: String, light: Boolean) {
        activity.window.statusBarColor = Color.parseColor(background)
        WindowUtils.setLightBars(activity.window, light && isDark(text))
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown colour string; for example,
     * "#FFFFFF" has luminance 1.0 and so is not dark.
     */
    private fun isDark(color: String) = Color.luminance(Color.parseColor(color)) < 0.5
}
