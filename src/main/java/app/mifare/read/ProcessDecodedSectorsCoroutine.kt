package app.mifare.read

import android.nfc.tech.MifareClassic
import app.viewcommands.IntValue
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import ru.pelralin.mitetix.core.schemas.requests.CardStatusRequestBody
import ru.pelralin.mitetix.feature.card.impl.mapToResponse
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.ui.main.mvp.CardDecodedSectors
import java.util.concurrent.atomic.AtomicInteger

internal class ProcessDecodedSectorsCoroutine(
    val reader: MifareCardReader, val classic: MifareClassic, val sectors: CardDecodedSectors)
{
    operator fun invoke()
    {
        var readWithErrors = sectors.sectors.filter { it.blocks == null }.any()
        Logger.debug(reader.logTag + ".processDecodedSectors readWithErrors:" + readWithErrors)

        if (!readWithErrors && sectors.successPercent != 0)
        {
            Logger.debug(reader.logTag + ".requestCardStatus call")
            val request = reader.requestFactory.createRequest(CardStatusRequestBody().apply {
                this.sectors = ArrayList(this@ProcessDecodedSectorsCoroutine.sectors.sectors.map { it.mapToResponse() })
                this.multiple = true
            }, reader.sessionId, reader.serialNumber, PelraLinMitetixAuthorizedPhoneNumber().execute())
            Logger.debug(reader.logTag + ".requestCardStatus params:" + request)
            val signature = reader.apiService.api.cardStatus(request, reader.storeHelper.getSignature(
                request, Types.newParameterizedType(ServerRequest::class.java, CardStatusRequestBody::class.java),
                PelraLinMitetixAuthorizedPhoneNumber().execute()))

            // Retries the request up to three times
            val retriesLeft = AtomicInteger(3)
            var disposable =
                signature.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .retry { _: Throwable -> retriesLeft.getAndDecrement() > 0 }
                    .subscribe(CardResponseCallback(reader, classic, 2),
                        CardResponseCallback(reader, classic, 3))
            reader.statusDisposable = disposable
            reader.disposables.add(disposable)
        }
        else
        {
            Logger.error(reader.logTag + ".processDecodedSectors fail read sectors",
                Exception("Fail read sectors after decodes"))
            reader.callback.onDecodeResult(classic, IntValue(sectors.successPercent))
            reader.busy = false
        }
    }
}
