// A stand-in for androidx.lifecycle, not the library: LiveData and MutableLiveData ship as AARs that Maven
// cannot put on a class path. It holds only the members the app calls; observers are kept for good.
package androidx.lifecycle

interface LifecycleOwner

fun interface Observer<T> {
    fun onChanged(value: T)
}

open class LiveData<T> {
    protected val observers = mutableListOf<Observer<in T>>()

    open var value: T? = null

    /**
     * The owner is ignored here, whereas androidx LiveData notifies an observer only while its
     * owner's lifecycle is active.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers += observer
    }
}

class MutableLiveData<T> : LiveData<T>() {

    override var value: T?
        get() = super.value
        set(value) {
            super.value = value
            if (value != null) observers.forEach { it.onChanged(value) }
        }
}
