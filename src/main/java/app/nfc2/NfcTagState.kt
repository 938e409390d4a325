package app.nfc2

import android.nfc.Tag
import kotlinx.coroutines.channels.Channel

/**
 * Discovered tags as the tag receiver hands them on: tagEvent carries each tag to the screen that
 * reads cards, nullTagEvent a discovery whose tag could not be had, lastTag the latest tag.
 */
object NfcTagState {
    val logName = lazy { "NfcTagState" }

    val tagEvent = Channel<Tag>(Channel.CONFLATED)

    val nullTagEvent = Channel<Unit>(Channel.CONFLATED)

    @Volatile
    var lastTag: Tag? = null
}
