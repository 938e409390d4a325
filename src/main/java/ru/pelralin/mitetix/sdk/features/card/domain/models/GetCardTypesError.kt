package ru.pelralin.mitetix.sdk.features.card.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

/**
 * Error of getting card types, handled through [GetCardTypesErrors]
 */
public class GetCardTypesError(error: Throwable)
	: CommonHandleError.BaseWithAuth<GetCardTypesErrors>(error)
