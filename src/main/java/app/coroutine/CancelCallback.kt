/*
 * Declares one callback that receives a cancellation cause, possibly null.
 */
package app.coroutine

@PublishedApi
internal interface CancelCallback {
    fun invoke(cause: Throwable?)
}
