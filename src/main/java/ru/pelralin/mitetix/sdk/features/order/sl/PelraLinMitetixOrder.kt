/*
 * Holds the order feature's current dependency container. It starts as Empty, so repository access
 * throws until initDependencies runs. initDependencies builds the chain ProvideOrderApiService,
 * then OrderRemoteDataSource.Base, then OrderRepositoryImpl from one Core, and swaps the result
 * in.
 */
package ru.pelralin.mitetix.sdk.features.order.sl

import core.Core
import ru.pelralin.mitetix.sdk.features.order.data.OrderRepositoryImpl
import ru.pelralin.mitetix.sdk.features.order.data.source.OrderRemoteDataSource
import ru.pelralin.mitetix.sdk.features.order.data.source.remote.ProvideOrderApiService

object PelraLinMitetixOrder {

    /**
     * The setter is private, so only initDependencies replaces this. Each call builds a fresh
     * repository chain.
     */
    internal var dependencies: OrderFeaturesDependency = OrderFeaturesDependency.Empty()
        private set

    private fun orderDependencies(coreModule: Core): OrderFeaturesDependency {
        val repository = OrderRepositoryImpl(
            remoteDataSource = OrderRemoteDataSource.Base(
                apiService = ProvideOrderApiService.Base(coreModule).orderApiService(),
                coreModule = coreModule
            )
        )
        val dependency = OrderFeaturesDependency.Base(
            coreModule = coreModule,
            orderRepository = repository
        )
        return dependency
    }

    internal fun initDependencies(coreModule: Core) {
        val orderDependencies = orderDependencies(coreModule = coreModule)
        dependencies = orderDependencies
    }


}
