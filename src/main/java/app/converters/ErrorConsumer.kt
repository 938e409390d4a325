/*
 * RxJava Throwable consumer keyed by an integer kind, with shared LOGGING (kind 1) and NO_OP (kind
 * 0) instances.
 */
package app.converters

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(
    private val kind: Int
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        when (kind) {
        }
    }

    companion object {
        val LOGGING: ErrorConsumer = ErrorConsumer(kind = 1)
        val NO_OP: ErrorConsumer = ErrorConsumer(kind = 0)
    }
}
