/*
 * Card error titled with the NFC-without-Mifare-support string; the caller supplies the details.
 */
package app.viewcommands

import ru.pelralin.mitetix.individual.R

data class NfcNotSupportMifare(
    override val detailsErrorMessage: String,
) : CardErrorMessage {
    override val titleResId: Int
        get() = R.string.nfc_not_support_mifare
}
