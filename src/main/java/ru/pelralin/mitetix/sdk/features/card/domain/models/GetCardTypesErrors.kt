package ru.pelralin.mitetix.sdk.features.card.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

/**
 * Get card types errors list
 */
public interface GetCardTypesErrors :  CommonErrors
