/*
 * Error type for marking one push as read, extending CommonErrors.
 */
package ru.pelralin.mitetix.sdk.features.system.domain.model

import ru.pelralin.mitetix.sdk.features.core.domain.model.CommonErrors

interface MarkPushAsReadErrors: CommonErrors
