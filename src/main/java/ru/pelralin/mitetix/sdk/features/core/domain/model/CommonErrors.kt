/*
 * Error callback adding the authorization case to the server-error and other-error cases.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

interface CommonErrors: BaseHandleError, AuthError
