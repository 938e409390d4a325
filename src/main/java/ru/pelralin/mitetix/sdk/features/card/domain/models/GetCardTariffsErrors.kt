/*
 * Tariff error callbacks add nothing beyond the common without-auth error set.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonWithoutAuthErrors

interface GetCardTariffsErrors : CommonWithoutAuthErrors
