package app.util

import android.util.Base64
import ru.pelralin.mitetix.domain.models.writeCard.WriteBlockData
import ru.pelralin.mitetix.feature.card.api.models.CardBlockData

/**
 * The blocks of one sector as the card writes them: a block's number counts from the sector's
 * first block, and its data is Base64, as the card read sends it to the server.
 */
fun toWriteBlocks(firstBlock: Int, blocks: List<CardBlockData>): List<WriteBlockData> =
    blocks.map { block ->
        WriteBlockData(firstBlock + block.number, Base64.decode(block.data, Base64.NO_WRAP))
    }
