/*
 * Gathers device and NFC facts into a DebugInfo and serializes it to a JSON string.
 * collectDebugInfo first reads build properties, the default NFC adapter and chip checks from the
 * NFC helper. When a last tag is given, it then probes each tag technology, leaving null for any
 * technology the tag lacks. With no tag, the tag section is null.
 */
package nfc.debuginfo

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.nfc.tech.NfcBarcode
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Build
import app.core.ErrorHandler
import app.core.FormatUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Locale
import mifare.MifareClassicHelper
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper
import ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models.DebugInfo
import ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models.DeviceDebugInfo
import ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models.LastNfcTagInfo
import ru.pelralin.mitetix.ui.settings.usecases.getDebugInfo.models.NfcTagTechnologyInfo

class DebugInfoCollector(
    private val networkUtils: ErrorHandler,
    private val context: Context,
    moshi: Moshi

) {
    /**
     * Built once from the injected Moshi, so every call reuses the same DebugInfo adapter.
     */
    private val jsonAdapter: JsonAdapter<DebugInfo> = moshi.adapter(DebugInfo::class.java)

    fun collectDebugInfo(lastTag: Tag?): String {
        // getDefaultAdapter returns null on devices without NFC. That is reported as unavailable
        // and, through the elvis, as not enabled.
        val adapter = NfcAdapter.getDefaultAdapter(context)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker when the model already starts with it, ignoring case. With
        // manufacturer "Acme", model "Acme X1" gives capitalizeFirst("Acme X1"), while model "X1"
        // gives capitalizeFirst("Acme") followed by " X1".
        val deviceName = if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            FormatUtils.capitalizeFirst(model)
        } else {
            "${FormatUtils.capitalizeFirst(manufacturer)} $model"
        }
        val androidVersion = Build.VERSION.RELEASE
        // The serial field comes from the error handler's deviceId, not from Build.
        val uniqueDeviceId = networkUtils.deviceId

        val deviceDebugInfo = DeviceDebugInfo(
            device = deviceName,
            os = androidVersion,
            deviceSerial = uniqueDeviceId,
            isAvailableNfcAdapter = adapter != null,
            isEnabledNfcAdapter = adapter?.isEnabled ?: false,
            isSupportedMifare = PelraLinMitetixNfcHelper.isNxpMifarePackageAvailable(context),
            isSupportedMifareClassic = PelraLinMitetixNfcHelper.hasMifareClassicSupport(context),
            isBroadcomBcm2079Chip = PelraLinMitetixNfcHelper.isBroadcomDeviceBcm2079(),
            isNxpChipPn544 = PelraLinMitetixNfcHelper.isPn544Chip(),
            isBroadcomBrcmChip = PelraLinMitetixNfcHelper.isBroadcomBrcmChip()
        )

        val lastNfcTagInfo = lastTag?.let { tag ->
            val uid = PelraLinMitetixNfcHelper.getUID(tag)

            // Each technology's get returns null when the tag lacks it, so only supported
            // technologies get an entry. NfcA also records ATQA and SAK read through the NFC
            // helper.
            val nfcA = NfcA.get(tag)?.let {  NfcTagTechnologyInfo.NfcA(
                atqa = PelraLinMitetixNfcHelper.getATQA(it),
                sak = PelraLinMitetixNfcHelper.getSak(it)

            ) }
            val nfcB = NfcB.get(tag)?.let { NfcTagTechnologyInfo.NfcB() }
            val nfcF = NfcF.get(tag)?.let { NfcTagTechnologyInfo.NfcF() }
            val nfcV = NfcV.get(tag)?.let { NfcTagTechnologyInfo.NfcV() }
            val isoDep = IsoDep.get(tag)?.let { NfcTagTechnologyInfo.IsoDep() }
            val ndef = Ndef.get(tag)?.let { NfcTagTechnologyInfo.Ndef() }
            // MifareClassicHelper catches a RuntimeException from MifareClassic.get, logs it and
            // returns null. A failing tag then gets no MifareClassic entry instead of aborting the
            // report, and otherwise type, size, sector count and block count come from the
            // instance.
            val mifareClassic = MifareClassicHelper.getMifareClassic(tag)?.let { NfcTagTechnologyInfo.MifareClassic(
                type = it.type,
                size = it.size,
                sectorCount = it.sectorCount,
                blockCount = it.blockCount
            ) }
            val mifareUltralight = MifareUltralight.get(tag)?.let { NfcTagTechnologyInfo.MifareUltralight() }
            val nfcBarcode = NfcBarcode.get(tag)?.let { NfcTagTechnologyInfo.NfcBarcode() }
            val ndefFormatable = NdefFormatable.get(tag)?.let { NfcTagTechnologyInfo.NdefFormatable() }

            LastNfcTagInfo(
                uid = uid,
                nfcA = nfcA,
                nfcB = nfcB,
                isoDep = isoDep,
                nfcF = nfcF,
                nfcV = nfcV,
                ndef = ndef,
                ndefFormatable = ndefFormatable,
                mifareClassic = mifareClassic,
                mifareUltralight = mifareUltralight,
                nfcBarcode =nfcBarcode
            )
        }

        // lastNfcTagInfo is null when no tag was passed, so the report then carries only device
        // facts.
        val debugInfo = DebugInfo(
            deviceInfo = deviceDebugInfo,
            lastTag = lastNfcTagInfo
        )

        return jsonAdapter.toJson(debugInfo)
    }
}
