package ru.pelralin.mitetix.sdk

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneErrors
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixVerifyLoginByPhone

@RunWith(RobolectricTestRunner::class)
class SdkVerifyLoginTest {

    @Test
    fun verifyingAnEmptySmsCodeIsRefusedBeforeAnyRequest() {
        val app: Application = RuntimeEnvironment.getApplication()
        PelraLinMitetixSdk.init(
            app,
            PelraLinMitetixSdkStartConfig.Builder("2.3.3", 10020445)
                .setAppType("sup_")
                .setStorePasswordKey("STORE_PASSWORD_KEY")
                .build()
        )

        var result: PelraLinResult<VerifyLoginByPhoneData, VerifyLoginByPhoneError>? = null
        PelraLinMitetixVerifyLoginByPhone(CoroutineScope(Dispatchers.Main))
            .execute(VerifyLoginByPhoneParams("+79991112233", "public", "")) { result = it }
        val failure = awaitMain { result } as PelraLinResult.Failure
        val seen = mutableListOf<String>()
        failure.error.handleError(object : VerifyLoginByPhoneErrors {
            override fun needRefreshPublicCode() { seen += "needRefreshPublicCode" }
            override fun emptySMSCode() { seen += "emptySMSCode" }
            override fun tooLongSMSCode() { seen += "tooLongSMSCode" }
            override fun repeatSendCodeAgainAfterDuration(seconds: Long, message: String) { seen += "repeat" }
            override fun incorrectSMSCode(message: String) { seen += "incorrect" }
            override fun exceededNumberAttemptsEnterSMS(message: String) { seen += "exceeded" }
            override fun authAlreadyExists() { seen += "authAlreadyExists" }
            override fun serverError(error: PelraLinMitetixServerError) { seen += "server" }
            override fun otherError(error: Throwable) { seen += "other" }
        })
        assertEquals(listOf("emptySMSCode"), seen)
    }
}
