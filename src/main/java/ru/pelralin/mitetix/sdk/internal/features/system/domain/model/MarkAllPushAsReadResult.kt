/*
 * Declares an empty class with no members; only its type carries any meaning.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.model

internal class MarkAllPushAsReadResult
