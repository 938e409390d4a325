/*
 * A LiveData that hands each set value to observers at most once. setValue raises pending, and
 * observe wraps every observer in a kind-0 ObserverCallback that delivers only while pending is
 * set and clears it.
 */
package app.observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent : MutableLiveData<Any?>() {

    // Set for each new value and cleared by the first delivery to an observer.
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        // A second observer is only warned about, and it is still registered.
        if (hasActiveObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes. this=$this owner=$owner observer=$observer")
        }
        super.observe(
            owner,
            ObserverWrapper(ObserverCallback(0, this, observer), 0)
        )
    }

    override fun setValue(value: Any?) {
        // The flag must be raised before super.setValue, because super dispatches to the wrapped
        // observers, which check it.
        pending.set(true)
        super.setValue(value)
    }
}
