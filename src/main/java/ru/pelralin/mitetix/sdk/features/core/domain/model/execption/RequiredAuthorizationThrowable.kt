/*
 * Signals missing authorization; BaseWithAuth routes it to requiredAuthorization.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model.execption

class RequiredAuthorizationThrowable : BaseMitetixSDKThrowable()
