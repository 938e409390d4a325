/*
 * Turns a Retrofit service interface into a working implementation, building one Retrofit instance
 * on first use from the injected builder plus a base URL chosen at that moment. Every service
 * created afterwards shares that instance, its client and its base URL.
 */
package ru.pelralin.mitetix.sdk.internal.core.data

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig

interface MakeService {

    fun <T> service(clasz: Class<T>): T

    abstract class Abstract(
        private val retrofitBuilder: ProvideRetrofitBuilder
    ) : MakeService {

        /**
         * Because this is lazy, the system property and the experimental flag are read once, at
         * the first service call; changing either later does not affect this instance.
         */
        private val retrofitLazy = lazy {
            val builder = retrofitBuilder.provideRetrofitBuilder()
            // Experimental features run against the staging backend; the system property
            // SERVER_URL_PROPERTY, when set, points every call at another server
            builder.baseUrl(
                System.getProperty(SERVER_URL_PROPERTY) ?: if (PelraLinMitetixSdkRuntimeConfig.enableExperimentalFeatures()) {
                    STAGE
                } else {
                    PROD
                }
            )
            builder.build()
        }

        override fun <T> service(clasz: Class<T>): T {
            return retrofitLazy.value.create(clasz)
        }

        companion object {

            const val SERVER_URL_PROPERTY = "mitetix.server.url"

            private const val PROD = "https://mitetix.pelralin.ru/Legacy/AppApi_v2/"
            private const val STAGE = "https://mitetix.stage.invbox.ru/Legacy/AppApi_v2/"
        }
    }
}
