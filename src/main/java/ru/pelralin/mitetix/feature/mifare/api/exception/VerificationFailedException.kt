/*
 * Exception whose message lists the expected and actual byte arrays element by element.
 */
package ru.pelralin.mitetix.feature.mifare.api.exception

class VerificationFailedException(expected: ByteArray, actual: ByteArray) : Exception(
    "Verification failed: expected=${expected.contentToString()} actual=${actual.contentToString()}",
)
