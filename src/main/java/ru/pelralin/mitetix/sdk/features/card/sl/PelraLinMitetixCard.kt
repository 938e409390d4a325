/*
 * Holds the card feature's process-wide dependency set, which starts as the throwing Empty variant
 * until initDependencies is called. Initialisation builds the chain from one core module (API
 * service, then data source, then repository) and swaps the whole set at once; reading
 * dependencies any earlier throws from its getters.
 */
package ru.pelralin.mitetix.sdk.features.card.sl

import core.InvoiceBoxTroikaCoreModule

import ru.pelralin.mitetix.sdk.features.card.data.CardRepositoryImpl
import ru.pelralin.mitetix.sdk.features.card.data.source.CardDataSource
import ru.pelralin.mitetix.sdk.features.card.data.source.remote.ProvideCardApiService

internal object PelraLinMitetixCard {

    internal var dependencies: CardFeaturesDependency = CardFeaturesDependency.Empty()
        private set

    private fun cardDependencies(coreModule: InvoiceBoxTroikaCoreModule): CardFeaturesDependency {
        val apiService = ProvideCardApiService.Base(coreModule).cardApiService()
        val service = CardDataSource.Base(apiService, coreModule)
        return CardFeaturesDependency.Base(
            coreModule = coreModule,
            repository = CardRepositoryImpl(service)
        )
    }

    internal fun initDependencies(coreModule: InvoiceBoxTroikaCoreModule) {
        dependencies = cardDependencies(coreModule)
    }
}
