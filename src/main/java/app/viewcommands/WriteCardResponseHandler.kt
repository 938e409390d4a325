package app.viewcommands

import android.nfc.tech.MifareClassic
import com.orhanobut.hawk.Hawk
import hex.hexToBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.Logger2
import moxy.presenterScope
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.core.schemas.enums.KeyType
import ru.pelralin.mitetix.core.schemas.responses.CardWriteResponseBody
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.feature.card.api.models.FilterSectorsToWriteUseCaseParams
import ru.pelralin.mitetix.feature.card.impl.FilterSectorsToWriteUseCaseImpl
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadBlocksAccessConditionsUseCaseImpl
import ru.pelralin.mitetix.ui.main.mvp.CardDecodedSectors
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

/**
 * A kind of 0 treats the argument as a successful ServerResponse; any other value treats it as a
 * Throwable.
 */
class WriteCardResponseHandler(
    private val presenter: MainViewPresenter,
    private val classic: MifareClassic,
    private val kind: Int,
) : g6.g<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                // A null body or null sectors list produces an empty write list.
                val cardWriteSectors = ((o as ServerResponse).message?.body as CardWriteResponseBody?)?.sectors
                Logger2.log(presenter.logTag + ".handleSuccessWriteCardResponse call | sectors:$cardWriteSectors")
                val mfCard = MifareManagerImpl(classic)
                val readBlocksUseCase = ReadBlocksAccessConditionsUseCaseImpl()
                val filterSectorsToWriteUseCase = FilterSectorsToWriteUseCaseImpl()
                presenter.writeSession.reset()
                // The previously read sectors come from Hawk under "card_decoded_sectors". If
                // nothing is stored, the filter is given an empty list.
                val pKeyBlocksHolder: CardDecodedSectors? = Hawk.get("card_decoded_sectors", null)
                val cardReadSectors = pKeyBlocksHolder?.sectors ?: emptyList()
                // Missing fields fall back to sector number -1, empty key strings and byte arrays,
                // and no blocks.
                val cardWriteSectorsData = cardWriteSectors?.map { item ->
                    CardWriteSectorData(
                        number = item.number?.toInt() ?: -1,
                        write_key_type = KeyType.fromValue(item.write_key_type ?: ""),
                        write_key_value = item.write_key_value ?: "",
                        write_key_data = item.write_key_value?.hexToBytes() ?: byteArrayOf(),
                        read_key_type = KeyType.fromValue(item.read_key_type ?: ""),
                        read_key_value = item.read_key_value ?: "",
                        read_key_data = item.read_key_value?.hexToBytes() ?: byteArrayOf(),
                        blocks = item.blocks?.map { card ->
                            Logger2.toCardBlockData(card)
                        } ?: emptyList(),
                    )
                } ?: emptyList<CardWriteSectorData>()
                val sectorsToWrite = filterSectorsToWriteUseCase(
                    FilterSectorsToWriteUseCaseParams(
                        sectorsToWrite = cardWriteSectorsData,
                        storedSectors = cardReadSectors,
                    )
                )
                // Card I/O runs on the IO dispatcher inside the presenter's scope.
                this.presenter.presenterScope.launch(
                    Dispatchers.IO,
                    block = CoroutineBlock(sectorsToWrite, mfCard, readBlocksUseCase, this.presenter, classic),
                )
            }
            else -> {
                // The cast throws if the argument is not a Throwable. Every such error is reported
                // as OTHER_ERROR, whatever its type.
                val error = o as Throwable
                val cardError = CardError.OTHER_ERROR
                this.presenter.reportWriteError(cardError)
                this.presenter.processCard(classic, error)
            }
        }
    }
}
