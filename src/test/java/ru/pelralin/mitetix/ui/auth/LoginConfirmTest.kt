package ru.pelralin.mitetix.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.orhanobut.hawk.Hawk
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.auth.LoginTest.Companion.PHONE
import ru.pelralin.mitetix.ui.auth.LoginTest.Companion.loginWithPhone
import ru.pelralin.mitetix.ui.auth.LoginTest.Companion.typeCode
import ru.pelralin.mitetix.ui.main.MainFragment
import stubs.server.StubServer

/** The confirm screen's ways to the code: sending it again after its timer, reading the SMS. */
@RunWith(RobolectricTestRunner::class)
class LoginConfirmTest {

    @After
    fun close() = closeApp()

    @Test
    fun theResendTimerCountsDownTheSdksWaitThenANewCodeIsSentAndAccepted() {
        val activity = startApp().get()
        val confirm = activity.loginWithPhone("9991112233")
        val timer = confirm.binding.tvResendTimer
        awaitMain { timer.text.toString().takeIf { Regex("Send the code again in 0(2:5\\d|3:00)").matches(it) } }

        // the three minutes the SDK keeps a sent code pass
        val key = "INVOICE_BOX_MITETIX_SDK_LOGIN_ATTEMPTS"
        Hawk.put(key, Hawk.get<List<LoginAttemptData>>(key).map { it.copy(lastAttemptTime = it.lastAttemptTime - 180_000) })
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals("Repeat sent code", timer.text.toString())

        timer.performClick()
        awaitMain { timer.text.startsWith("Send the code again in").takeIf { it } }
        assertEquals(2, StubServer.state().smsLog().size)
        confirm.typeCode(StubServer.lastSmsCode(PHONE))
        activity.awaitScreen<MainFragment>()
    }

    @Test
    fun theSmsIsReadWithTheUsersConsentAndItsCodeSent() {
        val activity = startApp().get()
        activity.loginWithPhone("9991112233")
        // Play services, which holds the permission the receiver asks of its sender: an SMS came,
        // asking the user's consent to read it
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("stand-in.SMS_USER_CONSENT"))
        )
        val prompt = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        assertEquals("stand-in.SMS_USER_CONSENT", prompt.intent.action)
        // the user allows it: the SMS text comes back
        val sms = "Your code: ${StubServer.lastSmsCode(PHONE)}. Do not tell it anyone."
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        activity.awaitScreen<MainFragment>()
        assertTrue(StubServer.state().requestLog().contains("app_auth_confirm"))
    }
}
