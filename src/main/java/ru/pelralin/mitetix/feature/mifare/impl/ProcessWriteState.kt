/*
 * Outcome of one write attempt; only CanTryRewrite lets the retry loop continue.
 */
package ru.pelralin.mitetix.feature.mifare.impl

internal sealed class ProcessWriteState {
    class Success : ProcessWriteState()
    class CanTryRewrite : ProcessWriteState()
    class Failure(val error: Throwable) : ProcessWriteState()
}
