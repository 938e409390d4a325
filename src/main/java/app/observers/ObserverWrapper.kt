/*
 * Adapts a Function1 to a LiveData Observer, passing each changed value to the delegate, with
 * equality and hash code taken from that delegate.
 */
package app.observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(
    val delegate: Function1<Any?, Unit>,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = delegate

    /**
     * Any Observer that is also a FunctionAdapter compares equal when its function delegate is
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            delegate == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }
}
