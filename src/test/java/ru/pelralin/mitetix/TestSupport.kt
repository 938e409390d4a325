package ru.pelralin.mitetix

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.StubServer
import ru.pelralin.mitetix.sdk.internal.core.data.MakeService

/** Starts the stand-in server once, points the app at it and installs the key store stand-in. */
fun useStubServer() {
    StubServer.start(0)
    StubServer.reset()
    System.setProperty(MakeService.Abstract.SERVER_URL_PROPERTY, StubServer.apiBaseUrl())
    AndroidKeyStoreProvider.install()
}

/** Runs the main looper until [value] gives a result (the SDK answers on the main thread). */
fun <T> awaitMain(timeoutMs: Long = 20_000, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no result within $timeoutMs ms")
}
