/*
 * Guards NFC card handling. processTag checks first that the phone supports MIFARE Classic, then
 * that the tag offers it, and passes the MifareClassic on. On either failure it hands a
 * CardErrorMessage to handleCheckTagFailure. That method starts a signed debug-info upload in the
 * background, logs the error and calls onError at once, without waiting for the upload; release
 * clears the uploads still pending.
 */
package app.nfc.checktag

import android.content.Context
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import app.converters.ApiService
import app.core.CheckTagCallback
import app.viewcommands.CardErrorMessage
import app.viewcommands.CardNotSupported
import app.viewcommands.NfcNotSupportMifare
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import mifare.MifareClassicHelper
import nfc.debuginfo.DebugInfoCollector
import ru.pelralin.mitetix.core.schemas.enums.SendDebugInfoType
import ru.pelralin.mitetix.core.schemas.requests.SendDebugInfoRequestBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import storage.AppPreferences

/**
 * Checks that a discovered tag is a MIFARE Classic card the phone can read. On a failed check,
 * sends the tag's debug info to the server as a signed CARD request, then reports the error.
 */
class CheckTagHandler(
    private val context: Context,
    private val settingsManager: AppPreferences,
    private val debugInfoCollector: DebugInfoCollector,
    private val apiService: ApiService,
) : CheckTagCallback {

    /**
     * Holds every debug-info upload started by handleCheckTagFailure so release can cancel those
     * still running; clear leaves it usable for later failures.
     */
    private val disposables = CompositeDisposable()
    private val keyStore: KeyStore = PelraLinMitetixSdk.getStoreHelper()
    private val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()
    private val logTag = "CheckTag"

    /**
     * onSuccess gets the tag's MIFARE Classic technology; a phone without MIFARE Classic support
     * or a tag without it goes to onError.
     */
    fun processTag(tag: Tag, onError: (CardErrorMessage) -> Unit, onSuccess: (MifareClassic) -> Unit) {
        // The comma-joined tech list goes into both error details, so the log shows which
        // technologies the tag reported.
        val techList = tag.techList.joinToString()
        // The phone check comes first, so on a phone without support the tag itself is never
        // inspected.
        if (!PelraLinMitetixNfcHelper.hasMifareClassicSupport(context)) {
            handleCheckTagFailure(tag, NfcNotSupportMifare("$logTag.processTag | techList:$techList"), onError)
            return
        }
        val mifareClassic = MifareClassicHelper.getMifareClassic(tag)
        if (mifareClassic == null) {
            handleCheckTagFailure(tag, CardNotSupported("$logTag.processTag | techList:$techList"), onError)
            return
        }
        onSuccess(mifareClassic)
    }

    fun release() {
        disposables.clear()
    }

    override fun handleCheckTagFailure(
        tag: Tag,
        errorMessage: CardErrorMessage,
        onError: (CardErrorMessage) -> Unit
    ) {
        val debugInfo = debugInfoCollector.collectDebugInfo(tag)
        val body = SendDebugInfoRequestBody()
        body.message = debugInfo
        body.setType(SendDebugInfoType.CARD)
        val debugInfoRequest = requestFactory.createRequest(
            body,
            null,
            null,
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )
        // Describes ServerRequest<SendDebugInfoRequestBody> as a Moshi generic type; getSignature
        // takes it along with the request it signs.
        val type = Types.newParameterizedType(
            ServerRequest::class.java,
            SendDebugInfoRequestBody::class.java
        )
        val debugInfoSignature = keyStore.getSignature(
            debugInfoRequest,
            type,
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )
        val debugInfoCall = apiService.api.sendDebugInfo(debugInfoRequest, debugInfoSignature)
        // Counter shared with the retry predicate of the request.
        val retryCounter = AtomicInteger(3)
        // The call runs on the io scheduler with results on the main thread. The retry predicate
        // reads 3, 2 and 1 on the first three failures and retries each time, then reads 0 on the
        // fourth and stops, so at most four attempts are made before the error reaches
        // DebugInfoResponseHandler(1).
        val subscribe = debugInfoCall
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry { _ -> retryCounter.getAndDecrement() > 0 }
            .subscribe(
                DebugInfoResponseHandler.successHandler,
                DebugInfoResponseHandler(1)
            )
        // Adding the subscription lets release cancel an upload still in flight.
        disposables.add(subscribe)
        // Logging and onError run right after subscribing, so the caller learns of the failure
        // before the upload finishes or fails.
        Logger.error(
            "$logTag.handleFailureCheckTag - ${errorMessage.detailsErrorMessage}",
            Exception(context.getString(errorMessage.titleResId))
        )
        onError(errorMessage)
    }
}
