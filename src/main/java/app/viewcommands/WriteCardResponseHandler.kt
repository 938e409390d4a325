/*
 * Handles the result of a card-write request as an RxJava Consumer, and kind selects how the value
 * is read. With kind 0 the value is a server response: its sectors are mapped to
 * CardWriteSectorData and filtered against the card's last decoded sectors stored in Hawk. The
 * sectors that remain are written by WriteSectorsCoroutine on the IO dispatcher. Any other kind
 * treats the value as a Throwable, reports OTHER_ERROR and passes the card and the error to
 * processCard.
 */
package app.viewcommands

import android.nfc.tech.MifareClassic
import com.orhanobut.hawk.Hawk
import eventlog.EventLog
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import moxy.presenterScope
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.core.schemas.enums.KeyType
import ru.pelralin.mitetix.core.schemas.responses.CardWriteResponseBody
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.feature.card.api.models.FilterSectorsToWriteUseCaseParams
import ru.pelralin.mitetix.feature.card.impl.FilterSectorsToWriteUseCaseImpl
import ru.pelralin.mitetix.feature.card.impl.mapToDomain
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadBlocksAccessConditionsUseCaseImpl
import ru.pelralin.mitetix.ui.main.mvp.CardDecodedSectors
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

class WriteCardResponseHandler(
    private val presenter: MainViewPresenter,
    private val classic: MifareClassic,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // A null message, body or sector list gives null here, and the mapping below then
                // produces an empty list.
                val cardWriteSectors = ((value as ServerResponse<*>).message?.body as CardWriteResponseBody?)?.sectors
                Logger.log(presenter.logTag + ".handleSuccessWriteCardResponse call | sectors:$cardWriteSectors")
                val mfCard = MifareManagerImpl(classic)
                val readBlocksUseCase = ReadBlocksAccessConditionsUseCaseImpl()
                val filterSectorsToWriteUseCase = FilterSectorsToWriteUseCaseImpl()
                EventLog.events.clear()
                // If nothing is stored under card_decoded_sectors, the filter compares against an
                // empty list of current sectors.
                val decodedSectors: CardDecodedSectors? = Hawk.get("card_decoded_sectors", null)
                val cardReadSectors = decodedSectors?.sectors ?: emptyList()
                // Missing fields get defaults: number -1, empty key strings, empty byte arrays and
                // no blocks. For example, a write_key_value of "A0B1" becomes the bytes 0xA0 and
                // 0xB1.
                val cardWriteSectorsData = cardWriteSectors?.map { item ->
                    CardWriteSectorData(
                        number = item.number?.toInt() ?: -1,
                        writeKeyType = KeyType.fromValue(item.write_key_type ?: ""),
                        writeKeyValue = item.write_key_value ?: "",
                        writeKeyValueBytes = item.write_key_value?.hexToByteArray() ?: byteArrayOf(),
                        readKeyType = KeyType.fromValue(item.read_key_type ?: ""),
                        readKeyValue = item.read_key_value ?: "",
                        readKeyValueBytes = item.read_key_value?.hexToByteArray() ?: byteArrayOf(),
                        blocks = item.blocks?.map { block ->
                            block.mapToDomain()
                        } ?: emptyList(),
                    )
                } ?: emptyList<CardWriteSectorData>()
                val sectorsToWrite = filterSectorsToWriteUseCase.invoke(
                    FilterSectorsToWriteUseCaseParams(
                        sectorsToWrite = cardWriteSectorsData,
                        currentCardSectors = cardReadSectors,
                    )
                )
                // The filtered sectors, the MIFARE manager built on this card and the
                // access-conditions reader are all handed to the coroutine that performs the
                // write.
                this.presenter.presenterScope.launch(
                    Dispatchers.IO,
                    block = WriteSectorsCoroutine(sectorsToWrite, mfCard, readBlocksUseCase, this.presenter, classic),
                )
            }
            else -> {
                // If the value is not a Throwable, this cast throws.
                val error = value as Throwable
                val cardError = CardError.OTHER_ERROR
                MainViewPresenter.reportWriteError(this.presenter, cardError)
                MainViewPresenter.processCard(this.presenter, classic, error)
            }
        }
    }
}
