/*
 * Runs suspend blocks on a chosen dispatcher: changeToUI suspends the caller until the block
 * finishes on Main, while launchBackground starts it on IO and returns the Job at once.
 */
package ru.pelralin.mitetix.sdk.internal.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun changeToUI(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Main, block)
}

fun launchBackground(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(Dispatchers.IO, block = block)

/**
 * Both overloads would compile to the same static JVM signature, so this one gets a distinct JVM
 * name.
 */
@JvmName("launchBackgroundIn")
fun CoroutineScope.launchBackground(block: suspend CoroutineScope.() -> Unit): Job =
    launchBackground(this, block)
