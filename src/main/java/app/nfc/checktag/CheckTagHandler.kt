package app.nfc.checktag

import android.content.Context
import android.nfc.Tag
import app.converters.ApiService
import app.core.CheckTagCallback
import app.dispatch.TaggedHolder
import app.logging.Logger
import app.mifare.read.MifareCardReader
import app.viewcommands.CardErrorMessage
import com.squareup.moshi.Types
import java.util.concurrent.atomic.AtomicInteger
import k6.d
import nfc.debuginfo.DebugInfoCollector
import org.greenrobot.eventbus.j
import ru.pelralin.mitetix.core.schemas.enums.SendDebugInfoType
import ru.pelralin.mitetix.core.schemas.requests.SendDebugInfoRequestBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import storage.AppPreferences
import v6.f_2

/**
 * On a failed tag check, sends the tag's debug info to the server as a signed CARD request, then
 * reports the error through the card reader.
 */
class CheckTagHandler(
    private val context: Context,
    private val settingsManager: AppPreferences,
    private val debugInfoCollector: DebugInfoCollector,
    private val apiService: ApiService,
) : CheckTagCallback {

    private val taggedHolder = TaggedHolder(1, 0.toByte())
    private val keyStore: KeyStore = PelraLinMitetixSdk.getStoreHelper()
    private val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()
    private val logTag = "CheckTag"

    override fun handleCheckTagFailure(
        subscriberMethod: j,
        tag: Tag,
        errorMessage: CardErrorMessage
    ) {
        val debugInfo = debugInfoCollector.collectDebugInfo(tag)
        val body = SendDebugInfoRequestBody()
        body.setMessage(debugInfo)
        body.setType(SendDebugInfoType.CARD)
        val debugInfoRequest = requestFactory.createRequest(
            body,
            null,
            null,
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )
        // Describes the request as ServerRequest<SendDebugInfoRequestBody> for getSignature,
        // matching the body built above.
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
        val ioScheduler = f_2.c
        val observed = androidx.compose.ui.node.e_2.d(ioScheduler, "scheduler is null", debugInfoCall, ioScheduler)
            .e(b6.b.a())
        // Counter shared with the retry predicate of the request.
        val retryCounter = AtomicInteger(3)
        val retrying = observed.c(androidx.constraintlayout.core.state.a_2(retryCounter, 3))
        // Mode 0 casts the value to ServerResponse; mode 1 logs it as a Throwable.
        val subscribe = d(
            DebugInfoResponseHandler.successHandler,
            DebugInfoResponseHandler(1)
        )
        retrying.a(subscribe)

        (taggedHolder.payload as e6.a_2).b(subscribe)
        // subscriberMethod.b_3 must hold a MifareCardReader; any other type throws
        // ClassCastException.
        val mifareCardReader = subscriberMethod.b_3 as MifareCardReader
        // The error is logged and reported whatever the debug-info request returns; that result
        // only reaches DebugInfoResponseHandler.
        Logger.E(
            "${mifareCardReader.logTag}.handleFailureCheckTag - ${errorMessage.detailsErrorMessage}",
            Exception(mifareCardReader.context.getString(errorMessage.titleResId))
        )
        mifareCardReader.callback.onError(errorMessage)
        // Cleared after onError returns, so the reader stays marked busy while the error is
        // delivered.
        mifareCardReader.busy = false
    }
}
