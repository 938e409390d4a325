package app.core

import android.nfc.Tag
import app.viewcommands.CardErrorMessage

/**
 * Handles a tag that failed the card check: errorMessage tells why, onError reports it on.
 */
interface CheckTagCallback {
    fun handleCheckTagFailure(tag: Tag, errorMessage: CardErrorMessage, onError: (CardErrorMessage) -> Unit)
}
