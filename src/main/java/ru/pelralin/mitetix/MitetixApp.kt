/*
 * Serves as the application entry point. onCreate runs its setup in this order: logging, custom
 * editor blocks, SDK retry and notification subscriptions, SDK start, then WorkManager. It
 * implements SpanSource and TagsProvider by returning the contents of its list and map sources.
 * The static instance and the lazily built AppComponentImpl give other code access to the app and
 * its dependency graph. instance stays null until onCreate runs.
 */
package ru.pelralin.mitetix

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import di.AppComponent
import di.AppComponentImpl
import app.config3.Constants
import app.help.EJBlockType
import app.help.EJQuestionData
import app.help.EJSpaceData
import logging.TimberTree
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.common.PelraLinMitetixNotificationsCountSubscription
import ru.pelralin.mitetix.sdk.common.PelraLinMitetixRetryConnectSubscription
import ru.pelralin.mitetix.sdk.common.PelraLinReconnectedCallback
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig
import sources.ListSource
import sources.MapSource
import timber.log.Timber
import tracer2.SpanSource
import tracer2.TagsProvider
import work.upstarts.editorjskit.CustomBlocks
import work.upstarts.editorjskit.models.EJAbstractCustomBlock

class MitetixApp : Application(), SpanSource, TagsProvider {

    val listSource = ListSource()
    val mapSource = MapSource()

    override fun getTags(): Map<Any, Any> = mapSource.getMap()
    override fun getSpans(): List<Any> = listSource.getList()

    override fun onCreate() {
        super.onCreate()

        instance = this

        Timber.plant(TimberTree())

        CustomBlocks.blocks.apply {
            add(EJAbstractCustomBlock(EJBlockType.QUESTION, EJQuestionData::class.java))
            add(EJAbstractCustomBlock(EJBlockType.SPACE, EJSpaceData::class.java))
        }

        PelraLinMitetixSdkRuntimeConfig.changeMaxRequestRetry(3)
        PelraLinMitetixRetryConnectSubscription.subscribe(object : PelraLinReconnectedCallback {
            override fun tryReconnect() {}
            override fun failedReconnect() {
                Timber.e("TEST Failed to update user token")
            }
        })
        // The unread count of every SDK answer's head reaches the screens' bells (CodeHolder).
        PelraLinMitetixNotificationsCountSubscription.subscribe(Constants.defaultInstance)

        // The literal contains "individual" when case is ignored, so this is always true and the
        // app type passed below is "sup_".
        val isIndividual = "gmsIndividual".contains("individual", ignoreCase = true)

        PelraLinMitetixSdk.init(
            this,
            PelraLinMitetixSdkStartConfig
                .Builder(
                    "2.3.3",
                    10020445
                )
                .setAppType(if (isIndividual) "sup_" else "bus_")
                .setStorePasswordKey("STORE_PASSWORD_KEY")
                .build(),
        )

        // WorkManager is initialized by hand with a default Configuration; a second initialize
        // call in the same process throws.
        WorkManager.initialize(this, Configuration.Builder().build())
    }

    // Builds the dependency graph on first access
    val appComponent: AppComponent
        get() {
            if (component == null) {
                component = AppComponentImpl(this)
            }
            // Non-null here because the check above assigns component on first access; every later
            // call returns that same instance.
            return component!!
        }

    private var component: AppComponentImpl? = null

    companion object {
        var instance: MitetixApp? = null
    }
}
