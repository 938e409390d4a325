package app.mifare.read

import android.nfc.tech.MifareClassic
import app.core.isNetworkError
import com.orhanobut.hawk.Hawk
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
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
                @Suppress("UNCHECKED_CAST")
                val response = t as ServerResponse<CardReadResponseBody>
                val body = response.message?.body
                Logger.debug(reader.logTag + ".handleSuccessReadCardRequest response:" + body)
                reader.callback.onReadSuccess()

                val cardSectors = body?.sectors ?: emptyList()
                Logger.debug(reader.logTag + ".decodeSectors cardSectors:" + cardSectors)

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
                val loggable = if (error.isNetworkError()) null else error
                if (loggable != null) Logger.error(reader.logTag + ".handleFailureReadCardRequest", loggable)
                else Logger.debug(reader.logTag + ".handleFailureReadCardRequest")
                reader.callback.onReadFailed(classic, error)
                reader.busy = false
            }
            2 ->
            {
                @Suppress("UNCHECKED_CAST")
                val response = t as ServerResponse<CardStatusResponseBody>
                val prefs = reader.settingsManager
                Logger.debug(reader.logTag + ".handleSuccessCardStatus response:" +
                        response.message?.body.toString())
                reader.busy = false

                val ticketId = response.message?.body?.tickets?.firstOrNull()?.ticketNo ?: ""
                Tracer.setValue("ticketId", ticketId)
                prefs.setCardStatus(response.message?.body)
                val userInfo = prefs.getUserInfo().copy()
                userInfo.cardnumber = ticketId
                prefs.checkPreferences()
                Hawk.put("user_info", userInfo)
                prefs.setCardScanDate(Date())
                Logger.debug(reader.logTag + ".handleSuccessCardStatus success read card")
                reader.callback.onCardStatusSuccess(classic, response)
            }
            else ->
            {
                val error = t as Throwable
                val loggable = if (error.isNetworkError()) null else error
                if (loggable != null) Logger.error(reader.logTag + ".handleFailureCardStatus", loggable)
                else Logger.debug(reader.logTag + ".handleFailureCardStatus")
                reader.callback.onCardStatusFailed(classic, error)
                reader.busy = false
            }
        }
    }
}
