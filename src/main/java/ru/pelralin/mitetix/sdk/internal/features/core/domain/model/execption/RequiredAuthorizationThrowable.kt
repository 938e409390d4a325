package ru.pelralin.mitetix.sdk.internal.features.core.domain.model.execption

/**
 * A BaseMitetixSDKThrowable, so it also escapes a catch of Exception.
 */
class RequiredAuthorizationThrowable : BaseMitetixSDKThrowable()
