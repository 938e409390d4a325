/*
 * Error callback combining server-error and other-error handling, without an authorization case.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

interface BaseHandleError: ServerError, OtherError
