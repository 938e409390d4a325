/*
 * Wraps server calls so that the values in each response head are saved to local storages and the
 * head's result code becomes either a success or a PelraLinMitetixServerError. Calls that fail
 * with a connection error are retried after a fixed delay, and the UI thread is told about each
 * reconnect attempt and about the final failure. The retry budget is one counter kept on the
 * instance, so concurrent calls draw from the same budget. A separate helper builds a server
 * request from a body request and signs it with a key store tied to the Android context.
 */
package ru.pelralin.mitetix.sdk.core.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import core.Core
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.pelralin.mitetix.sdk.common.PelraLinMitetixRetryConnectSubscription
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig
import ru.pelralin.mitetix.sdk.core.data.models.RequestAndSignature
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStoreImpl
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactoryImpl
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.core.rest.responses.ResponseCode
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.system.data.storage.ApiVersionStorage
import ru.pelralin.mitetix.sdk.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.features.system.data.storage.DeviceCompatibilityStatusStorage
import ru.pelralin.mitetix.sdk.features.system.data.storage.NotificationCountStorage
import ru.pelralin.mitetix.sdk.features.system.data.storage.SubwayMapUrlStorage
import ru.pelralin.mitetix.sdk.features.system.data.storage.SupportToken
import ru.pelralin.mitetix.sdk.features.system.data.storage.SupportUrlStorage
import typeutil.TypeFactory
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

interface RemoteDataSource {

    /**
     * The Core module is used only to build and sign requests, not by handle.
     */
    abstract class Abstract(private val coreModule: Core) : RemoteDataSource {

        /**
         * One counter is shared by every call made through this instance. It is reset when a
         * call gives up and when a response is received.
         */
        private val attemptsLeft = AtomicInteger(PelraLinMitetixSdkRuntimeConfig.maxRequestRetryCount)

        /**
         * Runs the request, stores the values of the response head and retries
         * on connection errors while attempts are left.
         */
        open suspend fun <T> handle(block: suspend () -> ServerResponse<T>): Result<ServerResponse<T>> {
            return try {
                // Any exception from block or from the storage writes below lands in the catch, so
                // an I/O error while writing also re-runs block.
                val response = block()
                // Any received response restores the full budget, even one with an error result
                // code.
                attemptsLeft.set(PelraLinMitetixSdkRuntimeConfig.maxRequestRetryCount)
                // A response without a head gets the unknown-error code and so always ends as a
                // failure.
                val result = response.message?.head?.resultCode ?: ResponseCode.UNKNOWN_ERROR.code
                val resultMessage = response.message?.head?.resultMessage ?: ""
                val version = response.message?.head?.version ?: ""
                val supportUrl = response.message?.head?.supportUrl ?: ""
                val supportToken = response.message?.head?.supportToken ?: ""
                val deviceCompatibilityStatus = response.message?.head?.compatibilityStatus ?: ""
                val notificationCount = response.message?.head?.notifications ?: 0
                val appFeatureTags = response.message?.head?.featureTags ?: listOf()
                val subwayMapUrl = response.message?.head?.subwayMapUrl ?: ""

                // These writes run before the result code is checked, so error responses also
                // overwrite the stored values, and missing fields store an empty string, 0 or an
                // empty list.
                ApiVersionStorage().write(version)
                SupportUrlStorage().write(supportUrl)
                SupportToken().write(supportToken)
                DeviceCompatibilityStatusStorage().write(deviceCompatibilityStatus)
                NotificationCountStorage().write(notificationCount)
                AppFeatureTagsStorage().write(appFeatureTags)
                SubwayMapUrlStorage().write(subwayMapUrl)

                if (result == ResponseCode.SUCCESS.code) {
                    Result.success(response)
                } else {
                    Result.failure(
                        PelraLinMitetixServerError(
                            server = ResponseCode.fromId(result),
                            response = resultMessage
                        )
                    )
                }

            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine is neither retried nor
                // reported as a failed reconnect.
                if (e is CancellationException) throw e
                // With a maximum of 3, failures see 3, 2 and 1 and retry, and the fourth sees 0
                // and gives up, so block runs at most maximum plus one times.
                if (!isNoConnectionError(e) || attemptsLeft.get() <= 0) {
                    attemptsLeft.set(PelraLinMitetixSdkRuntimeConfig.maxRequestRetryCount)
                    changeToUI { PelraLinMitetixRetryConnectSubscription.failedReconnect() }
                    return Result.failure(e)
                }
                attemptsLeft.decrementAndGet()
                changeToUI { PelraLinMitetixRetryConnectSubscription.tryReconnect() }
                delay(PelraLinMitetixSdkRuntimeConfig.delayAfterRetryRequestMS)
                // The retry is a recursive call whose result becomes this call's result, and each
                // retry adds a stack frame.
                handle(block)
            }
        }

        // Connection problems are I/O errors and timeouts, but not malformed JSON.
        private fun isNoConnectionError(error: Throwable?): Boolean {
            // EOFException and Moshi's JsonEncodingException both extend IOException, so they must
            // be excluded before the IOException check; a null error yields false.
            return error !is JsonEncodingException && error !is JsonDataException &&
                    error !is EOFException && (error is IOException || error is TimeoutException)
        }

        internal fun <T : PelraLinMitetixBodyRequest> createRequestAndSignature(request: BaseBodyRequest<T>): RequestAndSignature<T> {
            // A new factory and key store are created on every call, so no request state carries
            // over between calls.
            val requestFactory: RequestFactory = RequestFactoryImpl(coreModule)
            val serverRequest = requestFactory.createRequest(
                bodyRequest = request.getBodyRequest(),
                cardSerial = request.getCardSerial(),
                phone = request.getPhone(),
                regionId = request.getRegionId()
            )
            // The signature covers the built request, and its type is ServerRequest parameterized
            // with the runtime class of the body.
            val signature = KeyStoreImpl(
                context = coreModule.getAndroidContext(),
                isStrongBoxExcluded = coreModule.isStrongBoxExcluded(),
                isDebugExcluded = coreModule.isDebugExcluded()
            ).getSignature(
                serverRequest = serverRequest,
                type = TypeFactory.parameterized(
                    ServerRequest::class.java,
                    request.getBodyRequest()::class.java
                ),
                phone = request.getPhone()
            )
            return RequestAndSignature(serverRequest, signature)
        }

    }

}
