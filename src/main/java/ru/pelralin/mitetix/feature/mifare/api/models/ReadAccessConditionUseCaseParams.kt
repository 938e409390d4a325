/*
 * Bundles three access bytes, an operation and two sector flags as one input.
 */
package ru.pelralin.mitetix.feature.mifare.api.models

class ReadAccessConditionUseCaseParams(
    val c1: Byte,
    val c2: Byte,
    val c3: Byte,
    val operation: AccessOperation,
    val isSectorTrailer: Boolean,
    val isKeyBReadable: Boolean,
)
