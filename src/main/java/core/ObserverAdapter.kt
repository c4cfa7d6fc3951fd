/*
 * Adapts a Configuration lambda to a LiveData Observer, so each change runs the block;
 * LambdaObserver is a second name for it.
 */
package core

import android.content.res.Configuration
import androidx.lifecycle.Observer

class ObserverAdapter(
    val block: (Configuration) -> Unit,
    val selector: Int,
) : Observer<Configuration> {

    override fun onChanged(value: Configuration) = block(value)
}

typealias LambdaObserver = ObserverAdapter
