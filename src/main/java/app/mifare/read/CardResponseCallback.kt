package app.mifare.read

import android.nfc.tech.MifareClassic
import app.core.isRetryable
import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.d
import logging.e
import java.util.Date
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.CardReadResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.feature.mifare.impl.MifareConnectivityImpl
import tracer.Tracer

internal class CardResponseCallback(
    val reader: MifareCardReader, val classic: MifareClassic, val callbackId: Int) :
    Consumer<Any>
{
    override fun accept(t: Any)
    {
        when(callbackId)
        {
            0 ->
            {
                val response = t as ServerResponse<CardReadResponseBody>
                val body = response.message?.body
                d(reader.logTag + ".handleSuccessReadCardRequest response:" + body)
                reader.callback.onReadSuccess()

                val cardSectors = body?.sectors ?: emptyList()
                d(reader.logTag + ".decodeSectors cardSectors:" + cardSectors)

                reader.settingsManager.checkPreferences()
                Hawk.put("card_decoded_sectors", null)

                val connectivity = MifareConnectivityImpl(classic)
                reader.coroutineScope.launch(Dispatchers.IO) {
                    DecodeSectorsCoroutine(this,
                        connectivity, reader, classic, cardSectors).invoke()
                }
            }
            1 ->
            {
                val error = t as Throwable
                val loggable = if (error.isRetryable()) null else error
                if (loggable != null) e(reader.logTag + ".handleFailureReadCardRequest", loggable)
                else d(reader.logTag + ".handleFailureReadCardRequest")
                reader.callback.onReadFailed(classic, error)
                reader.busy = false
            }
            2 ->
            {
                val response = t as ServerResponse<CardStatusResponseBody>
                val prefs = reader.settingsManager
                d(reader.logTag + ".handleSuccessCardStatus response:" +
                        response.message?.body.toString())
                reader.busy = false

                val ticketId = response.message?.body?.tickets?.firstOrNull()?.ticketNo ?: ""
                Tracer.setValue("ticketId", ticketId)
                prefs.cardStatus = response.message?.body
                val userInfo = prefs.userInfo.copy()
                userInfo.cardnumber = ticketId
                prefs.checkPreferences()
                Hawk.put("user_info", userInfo)
                prefs.cardScanDate = Date()
                d(reader.logTag + ".handleSuccessCardStatus success read card")
                reader.callback.onCardStatusSuccess(classic, response)
            }
            else ->
            {
                val error = t as Throwable
                val loggable = if (error.isRetryable()) null else error
                if (loggable != null) e(reader.logTag + ".handleFailureCardStatus", loggable)
                else d(reader.logTag + ".handleFailureCardStatus")
                reader.callback.onCardStatusFailed(classic, error)
                reader.busy = false
            }
        }
    }
}
