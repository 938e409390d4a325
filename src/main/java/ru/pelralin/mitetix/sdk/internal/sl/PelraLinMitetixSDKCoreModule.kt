/*
 * Supplies the SDK's shared dependencies through one interface that merges ten single-method
 * provider interfaces. Base builds everything from an Android Context and the start config. The
 * Store, the Moshi instance and the Retrofit builder wrapper are created once during construction
 * and reused. The locale, resource, date, terminal-serial and key-store helpers are built anew on
 * every call. Empty implements the same interface but throws on every call, so any lookup against
 * it fails at once.
 */
package ru.pelralin.mitetix.sdk.internal.sl

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig
import ru.pelralin.mitetix.sdk.internal.core.ManageDate
import ru.pelralin.mitetix.sdk.internal.core.ManageLocale
import ru.pelralin.mitetix.sdk.internal.core.ManageResource
import ru.pelralin.mitetix.sdk.internal.core.ManageTerminalSerial
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideConverterFactory
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideInterceptor
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideOkHttpClientBuilder
import ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.KeyStoreImpl
import storage.Store

internal interface PelraLinMitetixSDKCoreModule :
    ProvideStoreKeys,
    ProvideMoshi,
    ProvideRetrofitBuilder,
    ProvideManageDate,
    ProvideManageResource,
    ProvideManageLocale,
    ProvideManageTerminalSerial,
    ProvideKeyStoreHelper,
    ProvideAppContext,
    ProvideStartConfig {

    /**
     * Keeps context and startConfig for its whole life; each provider below reads from these two
     * values or from fields built from them.
     */
    class Base(
        private val context: Context,
        private val startConfig: PelraLinMitetixSdkStartConfig
    ) : PelraLinMitetixSDKCoreModule {
        override fun provideAppContext(): Context {
            return context
        }

        /**
         * Each call builds a new ManageLocale from context.resources, so callers that need one
         * shared instance must keep it themselves.
         */
        override fun provideManageLocale(): ManageLocale {
            return ManageLocale.Base(context.resources)
        }

        override fun provideManageResource(): ManageResource {
            return ManageResource.Base(context.resources)
        }

        /**
         * Calls provideManageLocale, so every ManageDate gets its own fresh ManageLocale rather
         * than a shared one.
         */
        override fun provideManageDate(): ManageDate {
            return ManageDate.Base(provideManageLocale())
        }

        /**
         * The return type is narrowed to ManageTerminalSerial.Base, which an override may do; code
         * holding Base sees the concrete type, while code holding the interface does not.
         */
        override fun provideManageTerminalSerial(): ManageTerminalSerial.Base {
            return ManageTerminalSerial.Base(context,startConfig)
        }

        override fun provideStore(): Store {
            return store
        }

        /**
         * Created once when Base is constructed, so provideStore and every KeyStoreImpl from
         * provideKeyStoreHelper share this same Store.
         */
        private val store: Store = Store(context)

        override fun provideStartConfig(): PelraLinMitetixSdkStartConfig {
            return startConfig
        }

        override fun provideMoshi(): Moshi {
            return moshi
        }

        // Single Moshi instance built with the registered adapter factory
        private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        /**
         * Each call returns a new KeyStoreImpl, but all of them share the single store and moshi
         * fields and the same startConfig.
         */
        override fun provideKeyStoreHelper(): KeyStoreImpl {
            return KeyStoreImpl(
                store = store,
                moshi = moshi,
                configuration = startConfig
            )
        }

        /**
         * Property initializers run top to bottom, so this must stay below moshi. Moved
         * above it, the converter factory would receive null. It also calls provideManageLocale
         * while the object is being constructed, so context.resources must already be usable.
         */
        private val provideRetrofitBuilder = ru.pelralin.mitetix.sdk.internal.core.data.ProvideRetrofitBuilder.Base(
            provideConverterFactory = ProvideConverterFactory.Base(
                moshi = moshi
            ),
            httpClientBuilder = ProvideOkHttpClientBuilder.Base(
                context = context,
                manageLocale = provideManageLocale(),
                startConfig = startConfig,
                provideInterceptor = ProvideInterceptor.Release()
            )
        )

        /**
         * Delegates each call to the wrapper built during construction, whose HTTP client was
         * given ProvideInterceptor.Release and the module's locale.
         */
        override fun provideRetrofitBuilder(): Retrofit.Builder {
            return provideRetrofitBuilder.provideRetrofitBuilder()
        }
    }

    /**
     * Each message names the dependency that was asked for; for example, provideMoshi throws an
     * Exception with "Moshi is not provided".
     */
    class Empty : PelraLinMitetixSDKCoreModule {
        override fun provideAppContext(): Context {
            throw Exception("AppContext is not provided")
        }

        override fun provideManageLocale(): ManageLocale {
            throw Exception("ManageLocale is not provided")
        }

        override fun provideManageResource(): ManageResource {
            throw Exception("ManageResource is not provided")
        }

        override fun provideManageDate(): ManageDate {
            throw Exception("ManageDate is not provided")
        }

        override fun provideManageTerminalSerial(): ManageTerminalSerial {
            throw Exception("ManageTerminalSerial is not provided")
        }

        override fun provideStore(): Store {
            throw Exception("Store is not provided")
        }

        override fun provideStartConfig(): PelraLinMitetixSdkStartConfig {
            throw Exception("PelraLinMitetixSdkStartConfig is not provided")
        }

        override fun provideMoshi(): Moshi {
            throw Exception("Moshi is not provided")
        }

        override fun provideKeyStoreHelper(): KeyStoreImpl {
            throw Exception("KeyStoreHelper is not provided")
        }

        override fun provideRetrofitBuilder(): Retrofit.Builder {
            throw Exception("Retrofit is not provided")
        }
    }
}
