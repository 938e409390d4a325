/*
 * Holds process-wide SDK state: a core module, a request factory and a key store, each starting as
 * an empty implementation until init replaces it. init builds Hawk storage, creates the base core
 * module from the application and start config, and derives the request factory and key store from
 * that module. It then passes the module to each of seven features' initDependencies in a fixed
 * order. It also subscribes to runtime configuration changes, repeating the same seven feature
 * initialisations whenever experimental features change. Calls to requestFactory or storeHelper
 * before init return the empty implementations.
 */
package ru.pelralin.mitetix.sdk

import android.annotation.SuppressLint
import android.app.Application
import annotations.PelraLinIsForInternalUseFunction
import com.orhanobut.hawk.Hawk
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStoreEmptyImpl
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.internal.configuration.PelraLinSdkConfigurationChangedCallback
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.RequestFactoryEmptyImpl
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.RequestFactoryImpl
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth
import ru.pelralin.mitetix.sdk.internal.features.card.sl.PelraLinMitetixCard
import ru.pelralin.mitetix.sdk.internal.features.delivery.sl.PelraLinMitetixDelivery
import ru.pelralin.mitetix.sdk.internal.features.order.sl.PelraLinMitetixOrder
import ru.pelralin.mitetix.sdk.internal.features.organization.sl.PelraLinMitetixOrganization
import ru.pelralin.mitetix.sdk.internal.features.region.sl.PelraLinMitetixRegion
import ru.pelralin.mitetix.sdk.internal.features.system.sl.PelraLinMitetixSystem
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

/**
 * Suppresses the lint check on Android context references in static fields, since this singleton
 * stores a module built from the Application.
 */
@SuppressLint("StaticFieldLeak")
object PelraLinMitetixSdk {

    /**
     * These three fields are replaced by init; before that, callers get the empty implementations.
     */
    private var coreModule: PelraLinMitetixSDKCoreModule = PelraLinMitetixSDKCoreModule.Empty()
    private var currentRequestFactory: RequestFactory = RequestFactoryEmptyImpl()
    private var keyStore: KeyStore = KeyStoreEmptyImpl()

    @PelraLinIsForInternalUseFunction
    fun requestFactory(): RequestFactory {
        return currentRequestFactory
    }

    @PelraLinIsForInternalUseFunction
    fun getStoreHelper(): KeyStore {
        return keyStore
    }

    /**
     * JvmName gives this property's getter a JVM name that does not clash with the getStoreHelper
     * method.
     */
    @get:JvmName("storeHelperValue")
    val storeHelper: KeyStore
        get() = getStoreHelper()

    fun init(app: Application, startConf: PelraLinMitetixSdkStartConfig) {
        Hawk
            .init(app)
            .build()
        val baseModule = PelraLinMitetixSDKCoreModule.Base(app, startConf)
        coreModule = baseModule
        currentRequestFactory = RequestFactoryImpl(baseModule)
        // Read from coreModule, which by now refers to baseModule.
        keyStore = coreModule.provideKeyStoreHelper()
        PelraLinMitetixSystem.initDependencies(coreModule)
        PelraLinMitetixAuth.initDependencies(coreModule)
        PelraLinMitetixOrder.initDependencies(coreModule)
        PelraLinMitetixOrganization.initDependencies(coreModule)
        PelraLinMitetixCard.initDependencies(coreModule)
        PelraLinMitetixRegion.initDependencies(coreModule)
        PelraLinMitetixDelivery.initDependencies(coreModule)
        // The callback ignores the enable value and re-runs every feature setup with whatever
        // coreModule holds when it fires.
        PelraLinMitetixSdkRuntimeConfig.subscribe(object: PelraLinSdkConfigurationChangedCallback {
            override fun changedExperimentalFeatures(enable: Boolean) {
                PelraLinMitetixSystem.initDependencies(coreModule)
                PelraLinMitetixAuth.initDependencies(coreModule)
                PelraLinMitetixOrder.initDependencies(coreModule)
                PelraLinMitetixOrganization.initDependencies(coreModule)
                PelraLinMitetixCard.initDependencies(coreModule)
                PelraLinMitetixRegion.initDependencies(coreModule)
                PelraLinMitetixDelivery.initDependencies(coreModule)
            }
        })
    }
}
