package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable

/**
 * Result of getting card types.
 *
 * @param cardTypes List of [CardTypeData]
 */
public class GetCardTypesResult(public val cardTypes: List<CardTypeData>) : Serializable
