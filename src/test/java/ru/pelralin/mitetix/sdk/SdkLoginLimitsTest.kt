package ru.pelralin.mitetix.sdk

import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneErrors
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneErrors
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyPhoneTokenType
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixLoginByPhone
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixVerifyLoginByPhone
import ru.pelralin.mitetix.sdk.internal.features.auth.data.model.LoginAttemptData
import stubs.server.StubServer

/** The SDK's limits on logging in by SMS code: three tries at a code, then three minutes' wait. */
@RunWith(RobolectricTestRunner::class)
class SdkLoginLimitsTest {

    private val scope = CoroutineScope(Dispatchers.Main)
    private val phone = "+79991112233"

    /** The public code of a new login, or what the SDK answered instead. */
    private fun login(): Any {
        var result: PelraLinResult<LoginByPhoneData, LoginByPhoneError>? = null
        PelraLinMitetixLoginByPhone(scope).execute(LoginByPhoneParams(phone, "token", VerifyPhoneTokenType.RECAPTCHA)) { result = it }
        return when (val r = awaitMain { result }) {
            is PelraLinResult.Success -> r.value.code
            is PelraLinResult.Failure -> {
                val seen = mutableListOf<String>()
                r.error.handleError(object : LoginByPhoneErrors {
                    override fun emptyPublicCodeResponse(message: String) { seen += "empty" }
                    override fun incorrectPhoneNumber(message: String) { seen += "incorrect phone" }
                    override fun authAlreadyExists() { seen += "auth exists" }
                    override fun repeatSendCodeAgainAfterDuration(duration: Long, message: String) { seen += message }
                    override fun serverError(error: PelraLinMitetixServerError) { seen += "server ${error.code}" }
                    override fun otherError(error: Throwable) { seen += "other $error" }
                })
                seen.single()
            }
        }
    }

    private fun verify(codePublic: String, code: String): String {
        var result: PelraLinResult<*, VerifyLoginByPhoneError>? = null
        PelraLinMitetixVerifyLoginByPhone(scope).execute(VerifyLoginByPhoneParams(phone, codePublic, code)) { result = it }
        val r = awaitMain { result } as? PelraLinResult.Failure ?: return "verified"
        val seen = mutableListOf<String>()
        r.error.handleError(object : VerifyLoginByPhoneErrors {
            override fun needRefreshPublicCode() { seen += "refresh" }
            override fun emptySMSCode() { seen += "empty" }
            override fun tooLongSMSCode() { seen += "too long" }
            override fun repeatSendCodeAgainAfterDuration(seconds: Long, message: String) { seen += "wait" }
            override fun incorrectSMSCode(message: String) { seen += message }
            override fun exceededNumberAttemptsEnterSMS(message: String) { seen += message }
            override fun authAlreadyExists() { seen += "auth exists" }
            override fun serverError(error: PelraLinMitetixServerError) { seen += "server ${error.code}" }
            override fun otherError(error: Throwable) { seen += "other $error" }
        })
        return seen.single()
    }

    private fun wrongCode() = if (StubServer.lastSmsCode(phone) == "000000") "111111" else "000000"

    @Test
    fun theThirdWrongCodeLocksLoginForThreeMinutesThenTheCountStartsAgain() {
        val codePublic = login() as String
        val wrong = wrongCode()
        assertEquals(
            listOf("Error incorrect code", "Error incorrect code", "Attempts count exceeded"),
            List(3) { verify(codePublic, wrong) }
        )
        // locked: neither a new code nor the old one until three minutes after the code was sent
        assertTrue(Regex("Send the code again in 0(2:5\\d|3:00)").matches(login() as String))
        assertEquals("wait", verify(codePublic, StubServer.lastSmsCode(phone)))
        assertEquals(1, StubServer.state().smsLog().size)

        val key = "INVOICE_BOX_MITETIX_SDK_LOGIN_ATTEMPTS"
        Hawk.put(key, Hawk.get<List<LoginAttemptData>>(key).map { it.copy(lastAttemptTime = it.lastAttemptTime - 180_000) })
        val again = login() as String
        assertEquals(2, StubServer.state().smsLog().size)
        assertEquals("Error incorrect code", verify(again, wrongCode()))
        assertEquals("verified", verify(again, StubServer.lastSmsCode(phone)))
    }

    @Test
    fun aSentCodeIsKeptForThreeMinutesAndAskingAgainMeanwhileSendsNoNewSms() {
        val first = login()
        assertEquals(first, login())
        assertEquals(1, StubServer.state().smsLog().size)
    }
}
