/*
 * WorkManager RxWorker that reports a card error together with the log events stored for the
 * session. createWork reads WriteConfirmParams and an errorType id from the input data and rejects
 * an empty session id or card serial. It then builds a CardErrorRequestBody holding the error id
 * and the session's stored events, signs the request through the SDK key store and sends it with
 * ApiService.cardError, retrying up to three times. After the call ends, on success or failure, it
 * asks Logger to remove that session's log events.
 */
package ru.pelralin.mitetix.work.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.annotation.NonNull
import app.converters.ApiService
import com.orhanobut.hawk.Hawk
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.core.schemas.requests.CardErrorRequestBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import storage.AppPreferences
import reports.WriteConfirmParams

class CardErrorWorker(
    @NonNull context: Context,
    @NonNull params: WorkerParameters,
) : RxWorker(context, params) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the WorkerParameters; createWork reads both the shared params and the errorType key
     * from its inputData.
     */
    private val workerParams = params

    private val keyStore: KeyStore = PelraLinMitetixSdk.storeHelper

    private val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()

    private lateinit var apiService: ApiService

    lateinit var settingsManager: AppPreferences

    /**
     * apiService and settingsManager are set only when MitetixApp.instance exists; createWork
     * relies on both.
     */
    init {
        MitetixApp.instance?.let { app ->
            val component = app.appComponent
            component.errorHandler()
            apiService = component.apiService()
            settingsManager = component.settings()
        }
    }

    private fun createRequest(
        errorType: CardError,
        inputParams: WriteConfirmParams,
    ): ServerRequest<CardErrorRequestBody> {
        settingsManager.checkPreferences()
        // The Hawk map under "service_log_events" is keyed by session id with string lists as
        // values; if the key is absent an empty map is used, and a session without an entry gives
        // a null trace.
        val eventMap = Hawk.get("service_log_events", emptyMap<String, List<String>>())
        val events = eventMap[inputParams.sessionId]
        val requestBody = CardErrorRequestBody().apply {
            // The enum's itemId is sent as a Long.
            this.errorType = errorType.itemId.toLong()
            this.errorTrace = events
        }

        return requestFactory.createRequest(
            requestBody,
            inputParams.sessionId,
            inputParams.cardSerial,
            inputParams.phone
        )
    }

    override fun createWork(): Single<Result> {
        val inputParams = WriteConfirmParams.fromInputData(workerParams.inputData)

        // If the input has no errorType key, OTHER_ERROR's id is used; CardError.fromId then maps
        // the id back to an enum value.
        val errorTypeItemId =
            workerParams.inputData.getInt("errorType", CardError.OTHER_ERROR.itemId)
        val errorType = CardError.fromId(errorTypeItemId)

        val orderId = inputParams.sessionId
        val cardSerial = inputParams.cardSerial

        // Without orderId or cardSerial, the work fails before any request is sent. The stored log
        // events are kept in that case.
        if (orderId.isEmpty() || cardSerial.isEmpty()) {
            val exception = Exception(
                "${CardErrorWorker::class.simpleName}.createWork invalid input params: ${workerParams.inputData}"
            )
            Logger.logError("Failed to report card error work", exception)
            return Single.error(exception)
        }

        val typeReference =
            Types.newParameterizedType(ServerRequest::class.java, CardErrorRequestBody::class.java)
        // The stored events are read here, after input validation, so invalid input never touches
        // Hawk.
        val requestData = createRequest(errorType, inputParams)
        val signature = keyStore.getSignature(
            requestData,
            typeReference,
            inputParams.phone.takeUnless(String::isEmpty)
        )
        // Allows three retries: the predicate is true while getAndDecrement returns 3, 2 or 1, and
        // false at 0.
        val retryCounter = AtomicInteger(3)

        // Runs on io and delivers on the main thread; firstOrError fails on an empty stream, and
        // errors left after the retries become Result.failure.
        return apiService.cardError(requestData, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry { _: Throwable -> retryCounter.getAndDecrement() > 0 }
            .firstOrError()
            .map {
                // The session's log events are removed on success here and on failure below, so
                // they are not kept for a later report once the call has ended.
                removeServiceLogEvents(orderId)
                Result.success()
            }
            .onErrorReturn {
                removeServiceLogEvents(orderId)
                Result.failure()
            }
    }

    /**
     * Calls Logger only for a non-empty id.
     */
    private fun removeServiceLogEvents(orderId: String) {
        if (orderId.isNotEmpty()) {
            Logger.removeServiceLogEvents(orderId)
        }
    }
}
