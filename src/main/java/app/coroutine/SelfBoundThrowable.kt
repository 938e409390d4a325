/*
 * Empty interface whose parameter T must be a Throwable implementing it.
 */
package app.coroutine

import kotlinx.coroutines.ExperimentalCoroutinesApi as ExperimentalMarker

@ExperimentalMarker
interface SelfBoundThrowable<T> where T : Throwable?, T : SelfBoundThrowable<T>?
