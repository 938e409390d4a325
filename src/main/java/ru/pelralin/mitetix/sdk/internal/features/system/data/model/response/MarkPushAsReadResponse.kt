/*
 * Memberless class used as the ServerResponse payload type for the mark-read call.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.data.model.response

internal class MarkPushAsReadResponse
