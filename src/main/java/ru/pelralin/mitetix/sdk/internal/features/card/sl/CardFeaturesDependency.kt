/*
 * Supplies the card feature with its core module and repository. Base carries real instances,
 * while Empty throws on any property read until real instances are given.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.sl

import ru.pelralin.mitetix.sdk.internal.features.card.domain.CardRepository
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface CardFeaturesDependency {

    val coreModule: PelraLinMitetixSDKCoreModule
    val repository: CardRepository

    class Base(
        override val coreModule: PelraLinMitetixSDKCoreModule,
        override val repository: CardRepository,
    ) : CardFeaturesDependency

    /**
     * Each getter throws a plain Exception, so a missed setup shows up on first access rather than
     * at construction.
     */
    class Empty : CardFeaturesDependency {
        override val coreModule: PelraLinMitetixSDKCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
        override val repository: CardRepository
            get() = throw Exception("CardRepository is not provided")
    }
}
