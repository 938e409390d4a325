package ru.pelralin.mitetix.sdk.features.auth.domain.usecase

import java.util.Date
import ru.pelralin.mitetix.sdk.R
import ru.pelralin.mitetix.sdk.features.auth.domain.model.GetSecondsSmsLoginTimeoutByPhoneResult
import ru.pelralin.mitetix.sdk.internal.core.ManageDate
import ru.pelralin.mitetix.sdk.internal.core.ManageResource
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.LastLoginAttemptByPhoneUseCase
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.utils.LoggingAttemptsHelper
import ru.pelralin.mitetix.sdk.internal.features.auth.sl.PelraLinMitetixAuth

/**
 *
 * Use case для получения информации о времени блокировки авторизации через SMS
 * после неудачных попыток входа.
 *
 */
class PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone internal constructor(
) {

    private val loggingAttemptsHelper = LoggingAttemptsHelper()

    /**
     * These are resolved once, at construction, so PelraLinMitetixAuth.dependencies must already
     * be set up when this use case is created.
     */
    private val coreModule = PelraLinMitetixAuth.dependencies.coreModule
    private val manageDate: ManageDate = coreModule.provideManageDate()
    private val manageResource: ManageResource = coreModule.provideManageResource()

    /**
     * @param phone Номер телефона в Е164-формате, на который был запрос отправки SMS с кодом подтверждения.
     *        Пример: <pre><code>"+79991112233"</code></pre>
     * @return Информацию о блокировке авторизации с заданного номера телефона.
     */
    fun execute(
        phone: String
    ): GetSecondsSmsLoginTimeoutByPhoneResult {

        val attemptsData = LastLoginAttemptByPhoneUseCase().execute(phone = phone)
        // A null timeout from the helper means no lockout and becomes 0.
        val seconds = loggingAttemptsHelper
            .getLoginAttemptTimeout(lastAttempt = attemptsData) ?: 0L

        // Negative values are clamped, so the result's seconds is never below zero.
        val secondsAdjusted = if (seconds > 0) seconds else 0L

        // With no lockout, both text fields are empty strings rather than a formatted zero.
        // Callers can therefore check seconds alone.
        val formattedTime = if (secondsAdjusted <= 0) "" else
            manageDate.convertTime(
                date = Date(secondsAdjusted),
                format = ManageDate.FORMAT_MM_SS
            )

        val messageMaskText = if (secondsAdjusted <= 0) "" else manageResource.getString(
            R.string.login_timeout_mask, formattedTime
        )

        return GetSecondsSmsLoginTimeoutByPhoneResult(
            seconds = secondsAdjusted,
            time = formattedTime,
            messageError = messageMaskText
        )

    }
}
