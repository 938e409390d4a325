/*
 * Marker interface that adds nothing to CommonErrors and gives mark-all-read errors their own
 * type.
 */
package ru.pelralin.mitetix.sdk.internal.features.system.domain.model

import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

internal interface MarkAllPushAsReadErrors : CommonErrors
