package app.nfc2

import app.nfc.NfcReceiver

/**
 * The tag receiver that NfcForegroundObserver registers while the activity is resumed; the
 * foreground dispatch delivers discovered tags to it as ru.pelralin.mitetix.ACTION_TAG broadcasts.
 */
object NfcReceiverHolder {
    val receiver = NfcReceiver(1)
}
