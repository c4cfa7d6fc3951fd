/*
 * A process-wide slot for the AppHost that MainActivity.onCreate created last.
 */
package registry

import core.AppHost

object AppRegistry {
    var current: AppHost? = null
}
