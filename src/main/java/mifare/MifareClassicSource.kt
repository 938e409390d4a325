package mifare

import android.nfc.Tag
import android.nfc.tech.MifareClassic

/**
 * Gives the MIFARE Classic technology of a tag, or null when the tag has none.
 */
interface MifareClassicSource {
    fun getMifareClassic(tag: Tag): MifareClassic?
}
