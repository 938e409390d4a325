package ru.pelralin.mitetix.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneErrors
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyPhoneTokenType
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixLoginByPhone
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixVerifyLoginByPhone
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.useStubServer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SdkLoginTest {

    private val scope = CoroutineScope(Dispatchers.Main)

    @Test
    fun logsInWithTheSmsCodeThenMakesASignedCall() {
        useStubServer()
        PelraLinMitetixSdk.init(
            RuntimeEnvironment.getApplication(),
            PelraLinMitetixSdkStartConfig.Builder("2.3.3", 10020445).setAppType("sup_")
                .setStorePasswordKey("STORE_PASSWORD_KEY").build()
        )
        val phone = "+79991112233"

        var login: PelraLinResult<*, *>? = null
        PelraLinMitetixLoginByPhone(scope)
            .execute(LoginByPhoneParams(phone, "captcha-token", VerifyPhoneTokenType.RECAPTCHA)) { login = it }
        val codePublic = (awaitMain { login } as PelraLinResult.Success<*>).value
            .let { it as ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData }.code
        val smsCode = StubServer.lastSmsCode(phone)

        var wrong: PelraLinResult<*, *>? = null
        val wrongCode = if (smsCode == "000000") "111111" else "000000"
        PelraLinMitetixVerifyLoginByPhone(scope)
            .execute(VerifyLoginByPhoneParams(phone, codePublic, wrongCode)) { wrong = it }
        val refusal = awaitMain { wrong } as PelraLinResult.Failure<*>
        val seen = mutableListOf<String>()
        (refusal.error as ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneError)
            .handleError(object : VerifyLoginByPhoneErrors {
                override fun needRefreshPublicCode() { seen += "needRefreshPublicCode" }
                override fun emptySMSCode() { seen += "emptySMSCode" }
                override fun tooLongSMSCode() { seen += "tooLongSMSCode" }
                override fun repeatSendCodeAgainAfterDuration(seconds: Long, message: String) { seen += "repeat" }
                override fun incorrectSMSCode(message: String) { seen += "incorrect: $message" }
                override fun exceededNumberAttemptsEnterSMS(message: String) { seen += "exceeded" }
                override fun authAlreadyExists() { seen += "authAlreadyExists" }
                override fun serverError(error: PelraLinMitetixServerError) { seen += "server ${error.code}" }
                override fun otherError(error: Throwable) { seen += "other $error" }
            })
        assertEquals(listOf("incorrect: Error incorrect code"), seen)

        var verified: PelraLinResult<*, *>? = null
        PelraLinMitetixVerifyLoginByPhone(scope)
            .execute(VerifyLoginByPhoneParams(phone, codePublic, smsCode)) { verified = it }
        assertTrue(awaitMain { verified } is PelraLinResult.Success<*>)

        var tariffs: PelraLinResult<*, *>? = null
        PelraLinMitetixGetCardTariffs(scope).execute(GetCardTariffsParams(1)) { tariffs = it }
        val loaded = (awaitMain { tariffs } as PelraLinResult.Success<*>).value
            as ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
        assertEquals(listOf("Wallet", "60 rides", "30 days unlimited"), loaded.tariffs.map { it.name })
    }
}
