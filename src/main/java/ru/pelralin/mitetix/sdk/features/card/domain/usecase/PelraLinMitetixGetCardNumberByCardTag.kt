/*
 * Looks up a card number from an NFC tag on a background coroutine and passes the outcome to the
 * callback on the UI thread. execute first checks that the user is authorized, then wraps the tag
 * as MIFARE Classic, then sends the tag ID to the card repository. Any failing step ends the job
 * after one failure callback. The repository is read from PelraLinMitetixCard when an instance is
 * built, so those dependencies must be set before construction.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.usecase

import android.nfc.tech.MifareClassic
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByCardTagError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByCardTagParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult
import ru.pelralin.mitetix.sdk.internal.core.utils.MifareClassicHelper
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.card.domain.CardRepository
import ru.pelralin.mitetix.sdk.internal.features.card.domain.models.GetCardNumberBySerialParams
import ru.pelralin.mitetix.sdk.internal.features.card.domain.models.GetCardNumberByTagThrowable
import ru.pelralin.mitetix.sdk.internal.features.card.sl.CardFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.card.sl.PelraLinMitetixCard

internal class PelraLinMitetixGetCardNumberByCardTag(
	private val coroutineScope: CoroutineScope,
) {
	private val dependencies: CardFeaturesDependency = PelraLinMitetixCard.dependencies
	private val repository: CardRepository = dependencies.repository

	fun execute(
		params: GetCardNumberByCardTagParams,
		callback: (PelraLinResult<GetCardNumberByTagResult, GetCardNumberByCardTagError>) -> Unit,
	): Job {
		return coroutineScope.launchBackground {
			// The return below ends the coroutine after reporting, so the tag is never read for an
			// unauthorized user.
			val authorizeResult = PelraLinMitetixUserAuthorized().execute()
			authorizeResult.exceptionOrNull()?.let { throwable ->
				changeToUI {
					callback.invoke(
						PelraLinResult.Failure<GetCardNumberByCardTagError>(
							GetCardNumberByCardTagError(throwable)
						)
					)
				}
				return@launchBackground
			}
			val tagResult = getMifareTag(params = params)
			tagResult.exceptionOrNull()?.let { throwable ->
				changeToUI {
					callback.invoke(
						PelraLinResult.Failure<GetCardNumberByCardTagError>(
							GetCardNumberByCardTagError(throwable)
						)
					)
				}
			}
			// The failure was already reported just above, and returning here keeps getOrThrow
			// from throwing.
			if (tagResult.isFailure) return@launchBackground
			val tag = tagResult.getOrThrow()
			val result: PelraLinResult<GetCardNumberByTagResult, GetCardNumberByCardTagError> = fetchCardNumberBySerial(tag)
			changeToUI {
				callback.invoke(result)
			}
		}
	}

	private fun getMifareTag(params: GetCardNumberByCardTagParams): Result<MifareClassic> {
		// A null from the helper becomes a CardNotSupported failure instead of an exception.
		val mifareTag = MifareClassicHelper.getMifareClassic(params.tag)
		return if(mifareTag == null) Result.failure(GetCardNumberByTagThrowable.CardNotSupported())
		else Result.success(mifareTag)
	}

	private suspend fun fetchCardNumberBySerial(tag: MifareClassic): PelraLinResult<GetCardNumberByTagResult, GetCardNumberByCardTagError> {
		// NO_WRAP keeps the serial on one line with no trailing newline. For example, a 4-byte tag
		// ID gives an 8-character string.
		val cardSerial: String = Base64.encodeToString(tag.tag.id, Base64.NO_WRAP)
		val serialParams = GetCardNumberBySerialParams(cardSerial = cardSerial)
		val result: Result<GetCardNumberByTagResult> = repository.getCardNumberBySerial(params = serialParams)
		// Repository errors are wrapped in the public error type rather than rethrown.
		result.exceptionOrNull()?.let { throwable ->
			return PelraLinResult.Failure(GetCardNumberByCardTagError(throwable))
		}
		val cardNumberResult = result.getOrThrow()
		// A successful response with an empty card number is still treated as a failure, reported
		// as EmptyCardNumber.
		return if (cardNumberResult.cardNumber.isNotEmpty()) {
			PelraLinResult.Success(value = cardNumberResult)
		} else {
			PelraLinResult.Failure(GetCardNumberByCardTagError(GetCardNumberByTagThrowable.EmptyCardNumber()))
		}
	}
}
