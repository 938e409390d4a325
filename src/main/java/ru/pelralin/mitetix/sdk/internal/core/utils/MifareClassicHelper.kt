/*
 * Wraps MifareClassic.get so that a thrown RuntimeException gives null, folding both failure cases
 * into one nullable result; the companion object is the default implementation, and other
 * implementations can replace it.
 */
package ru.pelralin.mitetix.sdk.internal.core.utils

import android.nfc.Tag
import android.nfc.tech.MifareClassic

interface MifareClassicHelper {
    fun getMifareClassic(tag: Tag): MifareClassic?

    companion object : MifareClassicHelper {
        override fun getMifareClassic(tag: Tag): MifareClassic? {
            return try {
                MifareClassic.get(tag)
            } catch (_: RuntimeException) {
                null
            }
        }
    }
}
