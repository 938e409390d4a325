package ru.pelralin.mitetix.sdk.core.utils

import android.nfc.Tag
import android.nfc.tech.MifareClassic

internal interface MifareClassicHelper {
    companion object : MifareClassicHelper {
        // Returns null when the tag does not support MIFARE Classic
        fun getMifareClassic(tag: Tag): MifareClassic? {
            // A RuntimeException from MifareClassic.get also yields null, the same result as an
            // unsupported tag.
            return try {
                MifareClassic.get(tag)
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}
