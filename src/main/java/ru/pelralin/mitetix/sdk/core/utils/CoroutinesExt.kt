/*
 * Helpers that run a suspend block on the main dispatcher, or launch one on the IO dispatcher in a
 * scope the caller supplies.
 */
package ru.pelralin.mitetix.sdk.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun changeToUI(noinline block: suspend CoroutineScope.() -> Unit) = withContext(Dispatchers.Main, block)

/**
 * The returned Job is a child of the scope, so cancelling the scope cancels it too.
 */
internal fun launchBackground(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO, block = block)
