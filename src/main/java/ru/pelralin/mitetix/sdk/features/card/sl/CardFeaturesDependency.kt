/*
 * Supplies the card feature's core module and repository. Base holds both as given, while Empty
 * throws an exception from each getter, so any read made before real dependencies are installed
 * fails at access time rather than at construction.
 */
package ru.pelralin.mitetix.sdk.features.card.sl

import core.InvoiceBoxTroikaCoreModule

import ru.pelralin.mitetix.sdk.features.card.domain.CardRepository

interface CardFeaturesDependency {

    val coreModule: InvoiceBoxTroikaCoreModule

    val repository: CardRepository

    class Base(
        override val coreModule: InvoiceBoxTroikaCoreModule,
        override val repository: CardRepository
    ) : CardFeaturesDependency

    class Empty : CardFeaturesDependency {
        override val coreModule: InvoiceBoxTroikaCoreModule
            get() = throw Exception("PelraLinMitetixSDKCoreModule is not provided")
        override val repository: CardRepository
            get() = throw Exception("CardRepository is not provided")
    }
}
