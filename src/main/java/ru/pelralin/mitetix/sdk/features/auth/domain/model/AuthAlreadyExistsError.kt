/*
 * Callback that error handlers invoke when an authorization already exists.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

interface AuthAlreadyExistsError {

    fun authAlreadyExists()
}
