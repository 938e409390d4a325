/*
 * Contract with no members, implemented by the class that filters sectors before a write.
 */
package ru.pelralin.mitetix.feature.card.api.usecase

interface FilterSectorsToWriteUseCase
