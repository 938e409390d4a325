/*
 * WorkManager RxWorker that sends a signed card cancel request. createWork reads
 * WriteConfirmParams from the input data and rejects an empty session id or card serial. It then
 * builds a ServerRequest around an empty CardCancelRequestBody through the SDK request factory,
 * signs it with the SDK key store and calls ApiService.cardCancel. The call is retried up to three
 * times; the first item maps to success, and any error left after that maps to failure.
 */
package ru.pelralin.mitetix.work.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.annotation.NonNull
import app.converters.ApiService
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.requests.CardCancelRequestBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import reports.WriteConfirmParams

class CardCancelWorker(
    @NonNull context: Context,
    @NonNull params: WorkerParameters,
) : RxWorker(context, params) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Keeps the constructor's WorkerParameters so createWork can read inputData later.
     */
    private val workerParams = params

    private val keyStore: KeyStore = PelraLinMitetixSdk.storeHelper

    private val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()

    private lateinit var apiService: ApiService

    /**
     * apiService is set only when MitetixApp.instance exists; createWork relies on this having
     * happened.
     */
    init {
        MitetixApp.instance?.let { app ->
            val component = app.appComponent
            component.errorHandler()
            apiService = component.apiService()
        }
    }

    /**
     * The body has no fields set here; session id, card serial and phone are passed to the factory
     * next to it.
     */
    private fun createRequest(inputParams: WriteConfirmParams): ServerRequest<CardCancelRequestBody> {
        val requestBody = CardCancelRequestBody()

        return requestFactory.createRequest(
            requestBody,
            inputParams.sessionId,
            inputParams.cardSerial,
            inputParams.phone
        )
    }

    override fun createWork(): Single<Result> {
        val inputParams = WriteConfirmParams.fromInputData(workerParams.inputData)

        val orderId = inputParams.sessionId
        val cardSerial = inputParams.cardSerial

        // Without orderId or cardSerial, the work fails with an error, and no request is sent.
        if (orderId.isEmpty() || cardSerial.isEmpty()) {
            val exception = Exception(
                "${CardCancelWorker::class.simpleName}.createWork invalid input params: ${workerParams.inputData}"
            )
            Logger.logError("Failed to execute card cancel work", exception)
            return Single.error(exception)
        }

        // Moshi parameterized type for ServerRequest<CardCancelRequestBody>, giving the key store
        // the type argument that erasure drops from requestData's runtime class.
        val typeReference =
            Types.newParameterizedType(
                ServerRequest::class.java,
                CardCancelRequestBody::class.java
            )
        val requestData = createRequest(inputParams)
        // An empty phone is passed as null through takeUnless.
        val signature = keyStore.getSignature(
            requestData,
            typeReference,
            inputParams.phone.takeUnless(String::isEmpty)
        )

        // The predicate sees 3, 2 and 1 as true and 0 as false, so the call is resubscribed at
        // most three times after the first failure: four attempts in all.
        val retryCounter = AtomicInteger(3)

        // The request runs on the io scheduler and results arrive on the main thread. firstOrError
        // fails on an empty stream, and onErrorReturn turns that or the last retry error into
        // Result.failure instead of an error.
        return apiService.cardCancel(requestData, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry { _: Throwable -> retryCounter.getAndDecrement() > 0 }
            .firstOrError()
            .map { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
