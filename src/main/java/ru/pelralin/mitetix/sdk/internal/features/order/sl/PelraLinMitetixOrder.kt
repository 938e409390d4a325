/*
 * Keeps the order feature's dependencies in a process-wide singleton. It starts with Empty, and
 * initDependencies builds the API service, remote data source and repository from the core module,
 * then installs a Base instance.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.sl

import ru.pelralin.mitetix.sdk.internal.features.order.data.OrderRepositoryImpl
import ru.pelralin.mitetix.sdk.internal.features.order.data.source.OrderRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.order.data.source.remote.ProvideOrderApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal object PelraLinMitetixOrder {

    /**
     * Stays Empty until initDependencies runs, so any earlier read of coreModule or
     * orderRepository throws.
     */
    internal var dependencies: OrderFeaturesDependency = OrderFeaturesDependency.Empty()

    internal fun initDependencies(coreModule: PelraLinMitetixSDKCoreModule) {
        val orderRemoteDataSource = OrderRemoteDataSource.Base(
            orderApiService = ProvideOrderApiService.Base(coreModule).orderApiService(),
            core = coreModule
        )
        val orderRepository = OrderRepositoryImpl(
            cloudDataSource = orderRemoteDataSource
        )
        // Each call replaces the previous holder with a freshly built object graph, so repeated
        // initialization discards earlier instances.
        dependencies = OrderFeaturesDependency.Base(coreModule, orderRepository)
    }
}
