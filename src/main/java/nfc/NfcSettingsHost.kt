package nfc

import android.nfc.NfcAdapter
import app.core.setVisible
import ru.pelralin.mitetix.databinding.LayoutNfcModuleBinding
import ru.pelralin.mitetix.individual.R

/**
 * A screen that shows the NFC module block: whether the phone has NFC, and the device
 * compatibility status the server reported.
 */
interface NfcSettingsHost {
    val nfcModuleBinding: LayoutNfcModuleBinding

    /** Null when there is no app instance or the phone has no NFC hardware. */
    val nfcAdapter: NfcAdapter?
}

/**
 * Fills the NFC module block; an empty compatibility status hides its line.
 */
fun NfcSettingsHost.showNfcModuleStatus(compatibilityStatus: String) {
    val binding = nfcModuleBinding
    binding.tvNfcStatus.setText(if (nfcAdapter != null) R.string.built_in_nfc else R.string.no_built_in_nfc)
    binding.tvCompatibilityStatus.text = compatibilityStatus
    binding.tvCompatibilityStatus.setVisible(compatibilityStatus.isNotEmpty())
}
