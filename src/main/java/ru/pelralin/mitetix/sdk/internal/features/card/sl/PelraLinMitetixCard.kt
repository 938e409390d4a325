/*
 * Keeps the card feature's dependencies in a mutable singleton and builds them from the core
 * module. initDependencies must run before dependencies is read, since until then it holds the
 * Empty variant, whose getters throw.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.sl

import ru.pelralin.mitetix.sdk.internal.features.card.data.CardRepositoryImpl
import ru.pelralin.mitetix.sdk.internal.features.card.data.source.CardDataSource
import ru.pelralin.mitetix.sdk.internal.features.card.data.source.remote.ProvideCardApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

object PelraLinMitetixCard {

    internal var dependencies: CardFeaturesDependency = CardFeaturesDependency.Empty()

    internal fun initDependencies(coreModule: PelraLinMitetixSDKCoreModule) {
        // Wiring goes from the inside out: the core module, passed as retrofitBuilder, produces
        // the card API service, which feeds the data source, which feeds the repository; calling
        // this again replaces every instance.
        dependencies = CardFeaturesDependency.Base(
            coreModule = coreModule,
            repository = CardRepositoryImpl(
                remoteDataSource = CardDataSource.Base(
                    apiService = ProvideCardApiService.Base(
                        retrofitBuilder = coreModule,
                    ).cardApiService(),
                    core = coreModule,
                ),
            ),
        )
    }
}
