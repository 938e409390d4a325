package app.mifare.read

import android.content.Context
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.util.Base64
import app.converters.ApiService
import app.core.ErrorHandler
import app.nfc.checktag.CheckTagHandler
import app.viewcommands.CardErrorMessage
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import ru.pelralin.mitetix.core.schemas.requests.CardReadRequestBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import storage.AppPreferences
import tracer.Tracer
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class MifareCardReader(
    val coroutineScope: CoroutineScope, val context: Context, val settingsManager: AppPreferences,
    val apiService: ApiService, val networkUtils: ErrorHandler, val checkTag: CheckTagHandler)
{
    val storeHelper = PelraLinMitetixSdk.storeHelper
    val requestFactory = PelraLinMitetixSdk.requestFactory()
    val disposables = CompositeDisposable()
    var readDisposable: Disposable? = null
    var statusDisposable: Disposable? = null
    var busy = false

    var keepOpen = true
    var callback: CardReadListener = EmptyCardReadListener()
    var serialNumber = ""
    var sessionId = ""
    val logTag by lazy { MifareCardReader::class.java.simpleName }

    fun executeByTag(tag: Tag, listener: CardReadListener, keepOpen: Boolean)
    {
        Logger.debug(logTag + ".executeByTag tag:" + tag)
        callback = listener
        this.keepOpen = keepOpen
        if (busy)
        {
            Logger.error(logTag + ".executeByTag", Exception(
                "Call executeByTag but last operation is not completed"))
            return
        }
        busy = true
        checkTag.processTag(tag, onError = ::handleCheckTagError, onSuccess = ::handleSuccessCheckTag)
    }

    private fun handleCheckTagError(error: CardErrorMessage)
    {
        callback.onCardError(error)
        busy = false
    }

    fun handleSuccessCheckTag(mfcTag: MifareClassic)
    {
        Logger.debug(logTag + ".handleSuccessCheckTag mfcTag")
        callback.onTagChecked(mfcTag)
        Logger.debug(logTag + ".prepareTokens")

        Logger.debug(logTag + ".refreshCardSerialToken")
        serialNumber = Base64.encodeToString(mfcTag.tag.id, Base64.NO_WRAP)

        Logger.debug(logTag + ".refreshSessionIdToken")
        val sessionIdBuilder = StringBuilder(networkUtils.deviceId)
        sessionIdBuilder.append(UUID.randomUUID())
        // The session id is limited to 64 characters
        sessionId = if (sessionIdBuilder.length > 64)
            sessionIdBuilder.substring(0, 64) else sessionIdBuilder.toString()

        Tracer.setValue("ticketSerial", serialNumber)
        Tracer.setValue("session", sessionId)
        callback.onTokensReady(serialNumber, sessionId)

        Logger.debug(logTag + ".readCardRequest")
        val request = requestFactory.createRequest(CardReadRequestBody(), sessionId, serialNumber,
            PelraLinMitetixAuthorizedPhoneNumber().execute())
        Logger.debug(logTag + ".readCardRequest params:" + request)

        val signature = apiService.api.readCard(request, storeHelper.getSignature(request,
        Types.newParameterizedType(ServerRequest::class.java, CardReadRequestBody::class.java),
        PelraLinMitetixAuthorizedPhoneNumber().execute()))
        // Retries the request up to three times
        val retriesLeft = AtomicInteger(3)
        var disposable = signature.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
            retry { _: Throwable -> retriesLeft.getAndDecrement() > 0 }.
            subscribe(CardResponseCallback(this, mfcTag, 0),
                CardResponseCallback(this, mfcTag, 1))
        readDisposable = disposable
        disposables.add(disposable)
    }

    fun reset()
    {
        callback = EmptyCardReadListener()
        readDisposable?.dispose()
        statusDisposable?.dispose()
        busy = false
    }

    fun release()
    {
        disposables.dispose()
        disposables.clear()
        checkTag.release()
    }
}
