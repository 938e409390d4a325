/*
 * Global entry point that wires up the delivery feature. dependencies starts as the throwing Empty
 * holder and is replaced once initDependencies builds the chain of API service, remote data source
 * and repository from the core module.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.sl

import ru.pelralin.mitetix.sdk.internal.features.delivery.data.DeliveryRepositoryImpl
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.source.DeliveryRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.source.remote.ProvideDeliveryApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

object PelraLinMitetixDelivery {
    internal var dependencies: DeliveryFeaturesDependency = DeliveryFeaturesDependency.Empty()

    /**
     * Each call rebuilds the whole chain and replaces the previous holder. coreModule acts both as
     * the Retrofit builder source for the API service and as the data source's core.
     */
    internal fun initDependencies(coreModule: PelraLinMitetixSDKCoreModule) {
        dependencies = DeliveryFeaturesDependency.Base(
            coreModule = coreModule,
            deliveryRepository = DeliveryRepositoryImpl(
                remoteDataSource = DeliveryRemoteDataSource.Base(
                    apiService = ProvideDeliveryApiService.Base(coreModule).deliveryApiService(),
                    core = coreModule
                )
            ),
        )
    }
}
