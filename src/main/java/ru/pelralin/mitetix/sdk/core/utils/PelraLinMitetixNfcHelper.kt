/*
 * Checks whether the device and a scanned NFC tag allow MIFARE Classic reading, and formats tag
 * identifiers as text. Device checks use system features, the NFC adapter and chip-specific files
 * under /dev and /system/lib. Tag checks trust the tech list first and only then fall back to the
 * NfcA SAK bits. All hex text is produced by toHexString.
 */
package ru.pelralin.mitetix.sdk.core.utils

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareClassic
import android.nfc.tech.NfcA
import android.os.Build
import java.io.File
import ru.pelralin.mitetix.sdk.internal.core.utils.MifareClassicHelper

object PelraLinMitetixNfcHelper {

    /**
     * Returns true only when a system feature is named exactly "com.nxp.mifare". A null context,
     * package manager or feature list gives false.
     */
    fun isNxpMifarePackageAvailable(context: Context?): Boolean {
        if (context == null) return false
        val pm = context.packageManager ?: return false
        val features = pm.systemAvailableFeatures ?: return false
        for (f in features) {
            if (f.name != null && f.name == "com.nxp.mifare") {
                return true
            }
        }
        return false
    }

    fun hasMifareClassicSupport(context: Context) : Boolean {
        NfcAdapter.getDefaultAdapter(context) ?: return false
        // Lenovo P2a42 is allowed even with a BCM2079 chip
        if(!(Build.MANUFACTURER == "LENOVO" && Build.MODEL == "Lenovo P2a42") &&
            isBroadcomDeviceBcm2079()
        ) return false
        // The order decides the result: a PN544 node accepts before the Broadcom library scan can
        // reject, and a device matching none of these checks is treated as supported.
        if (isPn544Chip()) return true
        if(isBroadcomBrcmChip()) return false
        return true
    }

    fun hasNFC(context: Context) : Boolean {
        // Returns false if the service is missing or is not an NfcManager.
        return (context.getSystemService(Context.NFC_SERVICE) as? NfcManager)?.defaultAdapter != null
    }

    // Устройство работает на исключительно Broadcom BCM2079
    fun isBroadcomDeviceBcm2079(): Boolean {
        val f = File("/dev/bcm2079x-i2c")
        return f.exists()
    }

    // Есть ли файл libnfc-...-brcm.....so, присущий Broadcom
    fun isBroadcomBrcmChip(): Boolean {
        val sysLib = File("/system/lib")
        // listFiles returns null for a missing or unreadable directory, which is turned into an
        // empty array, so the method then returns false.
        val list = sysLib.listFiles() ?: arrayOf()
        list.forEach { f ->
            if (f.isFile && f.name.startsWith("libnfc") && f.name.contains("brcm")) return true
        }

        return false
    }

    fun isPn544Chip(): Boolean {
        val f = File("/dev/pn544")
        return f.exists()
    }

    fun checkMifareClassicSupport(tag: Tag?, context: Context?): TagMifareStatus {
        if (tag == null || context == null){
            return TagMifareStatus.Error("tag or context == null")
        }

        // A tech list naming MifareClassic settles the result without looking at SAK: Support,
        // unless the helper returns null.
        if(tag.techList.contains(MifareClassic::class.java.name)) {
            val mifareClassic = MifareClassicHelper.getMifareClassic(tag)
            return if (mifareClassic == null) {
                TagMifareStatus.TagNotSupport("MifareClassic.get(tag) == null")
            } else {
                TagMifareStatus.Support
            }
        }

        val sak = NfcA.get(tag)?.sak ?: return TagMifareStatus.TagNotSupport("NfcA.get(tag) == null")
        // проверка (бит 2 sak)==1
        if(sak.toInt().shr(1) and 0x01 == 1 ){ return TagMifareStatus.TagNotSupport("RFU") }
        // проверка (бит 3 sak)==1
        if(!(sak.toInt().shr(3) and 0x01 == 1 )) {
            return TagMifareStatus.TagNotSupport("Some MIFARE tag, but not Classic or Classic compatible")
        }
        // проверка (бит 4 sak)==1
        if(!(sak.toInt().shr(4) and 0x01 == 1 )) { return TagMifareStatus.TagNotSupport("Tag is not MIFARE Classic compatible") }
        // Reached only when the shr(1) bit is 0 and the shr(3) and shr(4) bits are 1. For example,
        // SAK 0x18 ends here, while 0x08 fails the shr(4) test.
        return TagMifareStatus.DeviceNotSupport
    }

    /**
     * For example, a 7-byte id 04A1B2C3D4E5F6 gives "04A1B2C3D4E5F6 (7 byte, CL2)". A 4-byte id
     * gets no CL suffix.
     */
    fun getUID(tag: Tag) : String{
        val id = tag.id
        val sb = StringBuilder(toHexString(id))
        val size = id.size
        sb.append(" (")
            .append("$size byte")
        when(size){
            10 -> sb.append(", CL3")
            7 -> sb.append(", CL2")
        }
        sb.append(")")
        return sb.toString()
    }

    fun getAts(tag: Tag) : String{
        val dep = IsoDep.get(tag)
        // Returns "-" when the tag has no IsoDep or its historical bytes are null or empty.
        return if(dep == null || dep.historicalBytes == null || dep.historicalBytes.isEmpty()){
            "-"
        }else{
            toHexString(dep.historicalBytes)
        }
    }

    fun getSak(nfcA: NfcA): String{
        val sak = nfcA.sak
        val array = byteArrayOf(
            ((sak.toInt() shr 8) and 0xFF).toByte(),
            (sak.toInt() and 0xFF).toByte()
        )
        // If the high byte is zero, only the low byte is printed: SAK 0x08 gives "08". Otherwise
        // four hex digits are printed.
        if(array.getOrNull(0)?.toInt() == 0){
            return toHexString(byteArrayOf(array.getOrNull(1) ?: Byte.MIN_VALUE))
        }
        return toHexString(array)
    }

    fun getATQA(nfcA: NfcA): String{
        val atqa = nfcA.atqa!!
        // The two ATQA bytes are printed in reverse order: [0x44, 0x00] gives "0044". A missing
        // byte becomes 0x80. A null atqa throws.
        val result = byteArrayOf(atqa.getOrNull(1) ?: Byte.MIN_VALUE, atqa.getOrNull(0) ?: Byte.MIN_VALUE)
        return toHexString(result)
    }

    /**
     * TagNotSupport and Error carry a reason text. DeviceNotSupport means the SAK bits look
     * Classic-compatible but the tag lacked the MifareClassic tech.
     */
    sealed class TagMifareStatus{
        object Support : TagMifareStatus()
        object DeviceNotSupport : TagMifareStatus()
        class TagNotSupport(val message: String): TagMifareStatus()
        class Error(val message: String): TagMifareStatus()
    }

    fun toHexString(bytes: ByteArray): String {
        val stringBuilder = StringBuilder()
        for (b in bytes) {
            stringBuilder.append(
                String.format("%02X", b.toInt() and 0xff)
            )
        }
        return stringBuilder.toString()
    }
}
