/*
 * Error callback for server and other errors only, with no authorization case.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model

interface CommonWithoutAuthErrors: BaseHandleError
