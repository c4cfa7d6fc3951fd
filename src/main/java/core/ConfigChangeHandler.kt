/*
 * Reapplies the status-bar colours with light bars allowed. It takes the text and background
 * colours from the registered host's current settings and uses white for either one when there is
 * no host or no key.
 */
package core

import android.content.res.Configuration
import registry.AppRegistry
import styling.BarStyler

class ConfigChangeHandler(
    val host: AppHost,
    val selector: Int,
) : (Configuration) -> Unit {

    override fun invoke(p1: Configuration) = BarStyler.applyStyleTo(
        host.activity,
        AppRegistry.current?.config()?.textColor ?: "#FFFFFF",
        AppRegistry.current?.config()?.backgroundColor ?: "#FFFFFF",
        true
    )
}
