/*
 * Abstract root of the SDK's own throwables, built with no message or cause.
 */
package ru.pelralin.mitetix.sdk.features.core.domain.model.execption

abstract class BaseMitetixSDKThrowable : Throwable()
