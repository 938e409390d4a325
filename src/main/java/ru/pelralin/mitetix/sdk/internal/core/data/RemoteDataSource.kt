/*
 * Runs server calls and turns their outcome into a Result, while copying service fields from each
 * response header into local storages. handle invokes the supplied block and turns any non-success
 * result code into a PelraLinMitetixServerError. On network-level exceptions it waits and calls
 * itself again until a retry budget, shared by every call on the instance, runs out. Retry
 * attempts and the final give-up are reported through PelraLinMitetixRetryConnectSubscription.
 * createRequestAndSignature is a separate helper that builds a request from a body and signs it
 * with the core module's key store.
 */
package ru.pelralin.mitetix.sdk.internal.core.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Types

import java.io.EOFException
import java.io.IOException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import ru.pelralin.mitetix.sdk.common.PelraLinMitetixRetryConnectSubscription
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.PelraLinMitetixServerError
import ru.pelralin.mitetix.sdk.core.rest.responses.ResponseCode
import ru.pelralin.mitetix.sdk.internal.core.data.models.RequestAndSignature
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.KeyStoreImpl
import ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory.RequestFactoryImpl
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.ApiVersionStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.DeviceCompatibilityStatusStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.NotificationCountStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SubwayMapUrlStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SupportToken
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SupportUrlStorage
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

/**
 * Contract for wrapping a server call so callers get a Result instead of exceptions or raw result
 * codes.
 */
internal interface RemoteDataSource {
  suspend fun <T> handle(
    block: suspend () -> ServerResponse<T>
  ): Result<ServerResponse<T>>

  @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
  abstract class Abstract(
    private val coreModule: PelraLinMitetixSDKCoreModule
  ) : RemoteDataSource {
    // Holds the remaining retries; because it is shared across concurrent handle calls on the same
    // instance, one request's failures use up budget for others until a success or a give-up
    // refills it.
    private val retryCounter: AtomicInteger = AtomicInteger(
      PelraLinMitetixSdkRuntimeConfig.maxRequestRetryCount
    )

    // The signature is computed over the same request data that is returned with it, so the two
    // stay paired.
    internal fun <T : PelraLinMitetixBodyRequest> createRequestAndSignature(
      request: BaseBodyRequest<T>
    ): RequestAndSignature<T> {
      val requestFactory = RequestFactoryImpl(
        core = coreModule
      )
      val data = requestFactory.createRequest(
        body = request.bodyRequest,
        cardSerial = request.cardSerial,
        phone = request.phone,
        regionId = request.regionId
      )
      // A new key store is built on each call from the module's store, Moshi and start config; the
      // parameterized type ServerRequest of the body's runtime class lets it serialize the generic
      // request with its actual body type.
      val signature = coreModule.provideStore().run {
        KeyStoreImpl(
          store = this,
          moshi = coreModule.provideMoshi(),
          configuration = coreModule.provideStartConfig()
        )
      }.getSignature(
        data,
        Types.newParameterizedType(
          ServerRequest::class.java,
          request.bodyRequest::class.java
        ),
        request.phone
      )
      return RequestAndSignature(
        request = data,
        signature = signature
      )
    }

    override suspend fun <T> handle(
      block: suspend () -> ServerResponse<T>
    ): Result<ServerResponse<T>> = try {
      val response: ServerResponse<T> = block()
      // A missing message or head falls back to the defaults below; resultCode then becomes
      // UNKNOWN_ERROR, so such a response always ends as a failure.
      with(response.message?.head) {
        val resultCode = this?.resultCode ?: ResponseCode.UNKNOWN_ERROR.code
        val resultText = this?.resultMessage ?: ""
        val apiVersion: String = this?.version ?: ""
        val supportUrl: String = this?.supportUrl ?: ""
        val supportToken: String = this?.supportToken ?: ""
        val compatibilityStatus: String = this?.compatibilityStatus ?: ""
        val notificationsCount: Int = this?.notifications ?: 0
        val featureTags = this?.featureTags ?: emptyList()
        val subwayMapUrl: String = this?.subwayMapUrl ?: ""
        // The storages are written before the result code is checked, so they are updated for
        // failed responses too, and absent fields overwrite earlier values with empty strings,
        // zero or an empty list.
        ApiVersionStorage().write(data = apiVersion)
        SupportUrlStorage().write(data = supportUrl)
        SupportToken().write(data = supportToken)
        DeviceCompatibilityStatusStorage().write(data = compatibilityStatus)
        NotificationCountStorage().write(data = notificationsCount)
        AppFeatureTagsStorage().write(data = featureTags)
        SubwayMapUrlStorage().write(data = subwayMapUrl)

        // A non-success code becomes a failure carrying the server's message; this path neither
        // retries nor refills the retry budget.
        if (resultCode != ResponseCode.SUCCESS.code) {
          Result.failure(
            exception = PelraLinMitetixServerError(
              code = ResponseCode.fromId(code = resultCode),
              message = resultText
            )
          )
        } else {
          retryCounter.set(PelraLinMitetixSdkRuntimeConfig.maxRequestRetryCount)
          Result.success(value = response)
        }
      }
    } catch (e: CancellationException) {
      // Rethrown so coroutine cancellation propagates instead of being treated as a network
      // failure and retried.
      throw e
    } catch (e: Exception) {
      // Only network failures are retried, and only while retries remain
      when {
        // The checks short-circuit in order, so the counter is decremented only for an IOException
        // or TimeoutException that is not a JSON or EOF error. getAndDecrement returns the value
        // before decrementing. With a budget of 3, failures see 3, 2 and 1 and retry, and the
        // fourth sees 0 and gives up, so one request is retried at most maxRequestRetryCount
        // times.
        e is JsonEncodingException ||
          e is JsonDataException ||
          e is EOFException ||
          (e !is IOException && e !is TimeoutException) ||
          retryCounter.getAndDecrement() <= 0 -> {
          // The budget is refilled when giving up and after a success, so the next failing request
          // starts again from maxRequestRetryCount.
          retryCounter.set(PelraLinMitetixSdkRuntimeConfig.maxRequestRetryCount)
          changeToUI {
            PelraLinMitetixRetryConnectSubscription.failedReconnect()
          }
          Result.failure(exception = e)
        }

        else -> {
          changeToUI {
            PelraLinMitetixRetryConnectSubscription.tryReconnect()
          }
          // The retry re-runs the whole block, including the header storage writes, as a recursive
          // call whose nesting depth is bounded by the remaining budget.
          delay(PelraLinMitetixSdkRuntimeConfig.delayAfterRetryRequestMS)
          handle(block)
        }
      }
    }
  }
}
