/*
 * Global holder for the delivery feature's dependencies. It starts with the Empty set until
 * initDependencies builds a graph from Core: API service, then remote data source, then
 * DeliveryRepositoryImpl. Only this object can assign the dependencies, and each call to
 * initDependencies rebuilds the whole graph.
 */
package ru.pelralin.mitetix.sdk.features.delivery.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.delivery.data.DeliveryRepositoryImpl
import ru.pelralin.mitetix.sdk.features.delivery.data.source.DeliveryRemoteDataSource
import ru.pelralin.mitetix.sdk.features.delivery.data.source.remote.ProvideDeliveryApiService

object PelraLinMitetixDelivery {

    internal var dependencies: DeliveryFeaturesDependency = DeliveryFeaturesDependency.Empty()
        private set

    private fun deliveryDependencies(coreModule: Core): DeliveryFeaturesDependency =
        DeliveryFeaturesDependency.Base(
            coreModule = coreModule,
            deliveryRepository = DeliveryRepositoryImpl(
                remoteDataSource = DeliveryRemoteDataSource.Base(
                    apiService = ProvideDeliveryApiService.Base(coreModule).deliveryApiService(),
                    coreModule = coreModule,
                ),
            )
        )

    internal fun initDependencies(coreModule: Core) {
        dependencies = deliveryDependencies(coreModule)
    }
}
