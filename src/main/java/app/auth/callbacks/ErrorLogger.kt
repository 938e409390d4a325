/*
 * RxJava error consumer that prints each received throwable's stack trace.
 */
package app.auth.callbacks

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
