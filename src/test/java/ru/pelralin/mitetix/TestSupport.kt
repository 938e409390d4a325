package ru.pelralin.mitetix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyPhoneTokenType
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixLoginByPhone
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixVerifyLoginByPhone
import ru.pelralin.mitetix.sdk.internal.core.data.MakeService
import ru.pelralin.mitetix.ui.activity.MainActivity
import stubs.keystore.AndroidKeyStoreProvider
import stubs.maps.PlayServicesMapsModule
import stubs.server.StubServer

/** Starts the stand-in server once, points the app at it and installs the key store and maps module stand-ins. */
fun useStubServer() {
    StubServer.start(0)
    StubServer.reset()
    System.setProperty(MakeService.Abstract.SERVER_URL_PROPERTY, StubServer.apiBaseUrl())
    AndroidKeyStoreProvider.install()
    PlayServicesMapsModule.install()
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

/** Logs [phone] in through the SDK's own use cases, with the code from the stand-in server's log. */
fun loginThroughSdk(phone: String = "+79991112233") {
    val scope = CoroutineScope(Dispatchers.Main)
    var login: PelraLinResult<*, *>? = null
    PelraLinMitetixLoginByPhone(scope)
        .execute(LoginByPhoneParams(phone, "captcha-token", VerifyPhoneTokenType.RECAPTCHA)) { login = it }
    val code = ((awaitMain { login } as PelraLinResult.Success<*>).value as LoginByPhoneData).code
    var verified: PelraLinResult<*, *>? = null
    PelraLinMitetixVerifyLoginByPhone(scope)
        .execute(VerifyLoginByPhoneParams(phone, code, StubServer.lastSmsCode(phone))) { verified = it }
    check(awaitMain { verified } is PelraLinResult.Success<*>)
}

private val runningApps = mutableListOf<ActivityController<MainActivity>>()

/** Starts the launcher activity as Android would, from the manifest (with [intent], as a tap on a notification does). */
fun startApp(intent: Intent? = null): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { runningApps += it }

/**
 * Closes the app started by [startApp], as leaving it does (call it after each test that starts the app): the screens'
 * presenters, EventBus and the NFC tag channel live as long as the JVM, so an open screen of one test would otherwise
 * still take the events and tags of the next.
 */
fun closeApp() {
    val apps = runningApps.toList()
    runningApps.clear()
    apps.forEach { it.pause().stop().destroy() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The screen in the activity's fragment holder. */
val MainActivity.currentScreen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.main_fragment_holder)

/** Runs the main looper until the screen in the holder is a [T]. */
inline fun <reified T : Fragment> MainActivity.awaitScreen(timeoutMs: Long = 20_000): T =
    awaitMain(timeoutMs) { currentScreen as? T }

/** The texts a user sees under [view]: visible TextViews with some text. */
fun visibleTexts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
}

/** The view under [root] that shows exactly [text] (throws when none does). */
fun viewWithText(root: View, text: String): View =
    findViewWithText(root, text) ?: throw AssertionError("no view shows \"$text\" in ${visibleTexts(root)}")

private fun findViewWithText(view: View, text: String): View? {
    if (view.visibility != View.VISIBLE) return null
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findViewWithText(view.getChildAt(i), text)?.let { return it }
    return null
}
