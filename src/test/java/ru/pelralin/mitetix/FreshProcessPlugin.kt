package ru.pelralin.mitetix

import androidx.work.impl.WorkManagerImpl
import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import timber.log.Timber

/**
 * Robolectric builds a new MitetixApp for every test in one JVM, while WorkManager keeps its
 * instance per process; MitetixApp.onCreate initialises WorkManager as a fresh process does, so the
 * previous test's instance (and the previous app's log tree) is dropped before each application is made. The app's SDK builds its
 * services in MitetixApp.onCreate, so the stand-in server is started and named before that too.
 * EventBus's default bus is per process as well: the previous test's bus keeps its subscribers and
 * a main-thread delivery that Robolectric's looper reset dropped (after which it queues events
 * without delivering them), so each test gets a new bus.
 */
class FreshProcessPlugin : TestEnvironmentLifecyclePlugin {
    @Suppress("RestrictedApi")
    override fun onSetupApplicationState() {
        WorkManagerImpl.setDelegate(null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // initialize() keeps the first instance made in the JVM (bound to the first test's app) unless this is cleared too
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Timber.uprootAll()
        useStubServer()
    }
}
