/*
 * Wraps the LiveData that MainActivity fills with each new Configuration.
 */
package core

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData

class ConfigState {
    val liveData = MutableLiveData<Configuration>()
}
