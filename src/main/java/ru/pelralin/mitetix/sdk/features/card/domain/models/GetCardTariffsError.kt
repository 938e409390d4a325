/*
 * Uses the common error routing, without changes, for tariff request failures.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonHandleError

class GetCardTariffsError(error: Throwable) : CommonHandleError.Base<GetCardTariffsErrors>(error)
