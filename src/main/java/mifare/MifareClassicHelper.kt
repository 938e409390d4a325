package mifare

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import app.core.ViewUtils
import logging.Logger

/**
 * Wrapper around [MifareClassic.get] that logs the tag's technologies and returns null
 * when creating the instance throws.
 */
internal object MifareClassicHelper : MifareClassicSource{
    /**
     * MifareClassic.get returns null for tags without the technology. Only a thrown
     * RuntimeException reaches the catch; other throwables propagate.
     */
    override fun getMifareClassic(tag: Tag): MifareClassic? = try {
        MifareClassic.get(tag)
    } catch (e: RuntimeException) {
        // The tag's tech names are joined with ", " so the log shows what the tag reported.
        val techList = tag.techList.joinToString()
        val message = buildString {
            append("MifareClassicHelper.getInstance")
            ViewUtils.appendSeparator(this)
            append("Failed to create MifareClassic instance")
            ViewUtils.appendSeparator(this)
            append("techList:$techList")
        }
        Logger.error(message, e)
        null
    }
}
