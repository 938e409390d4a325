package ru.pelralin.mitetix.feature.mifare.api.usecases

/**
 * Declares no members, so this type alone gives callers nothing to invoke.
 */
interface ReadAccessConditionUseCase
