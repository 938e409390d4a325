package ru.pelralin.mitetix.sdk.common

/**
 * Nothing in the unused type slot lets Success and Failure fit any PelraLinResult through
 * covariance.
 */
sealed class PelraLinResult<out T, out D> {

    class Success<out T>(val value: T) : PelraLinResult<T, Nothing>()

    class Failure<out D>(val error: D) : PelraLinResult<Nothing, D>()
}
