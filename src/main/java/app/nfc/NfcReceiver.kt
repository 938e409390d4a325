/*
 * Turns NFC broadcasts into updates of shared state. Adapter on and off changes go to
 * NfcStatusHolder. Tag discoveries clear CardReadCache's lastMapAId and then go to NfcTagState's
 * channels and its lastTag field. Each branch logs what it received.
 */
package app.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import androidx.core.content.IntentCompat
import app.cache.CardReadCache
import logging.Logger
import app.nfc2.NfcTagState

/**
 * BroadcastReceiver
 *
 * With receiver id 0 it handles [NfcAdapter.ACTION_ADAPTER_STATE_CHANGED]; with any other id it handles discovered NFC tags.
 *
 */
class NfcReceiver(
    private val receiverId: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (receiverId) {
            0 -> {
                // Null intents and other actions are ignored, so the status is left unchanged.
                if (intent == null) return
                if (intent.action != NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) return
                // A missing extra reads as STATE_OFF, and only STATE_ON counts as enabled, so the
                // turning-on and turning-off states both report false.
                intent.getIntExtra(
                    NfcAdapter.EXTRA_ADAPTER_STATE,
                    NfcAdapter.STATE_OFF
                ).let { state ->
                    state == NfcAdapter.STATE_ON
                }.also { enabledNFC ->
                    NfcStatusHolder.updateNfcStatus(enabledNFC)
                    val message = "${NfcStatusHolder.logger.value}.statusBroadcastReceiver.onReceive | " +
                            "enabledNFC:$enabledNFC | " +
                            "currentThread:${Thread.currentThread().name}"
                    Logger.log(message)
                }
            }

            else -> {
                // Cleared at the start of every tag intent, even one that yields no tag.
                CardReadCache.lastMapAId.clear()
                Logger.log("${NfcTagState.logName.value}.--- START WORK WITH NEW TAG ---")
                intent?.let {
                    // From API 33 the typed getter is used, and older versions fall back to the
                    // untyped, deprecated call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentCompat.getParcelableExtra(it, NfcAdapter.EXTRA_TAG, Tag::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
                    }
                }
                    .also { nfcTag ->
                        if (nfcTag == null) {
                            // Reached when the intent is null or carries no tag, and listeners are
                            // told through nullTagEvent instead.
                            Logger.logError(
                                "${NfcTagState.logName.value}.tagBroadcastReceiver",
                                Exception("nfc tag is null after get")
                            )
                            NfcTagState.nullTagEvent.trySend(Unit)
                        } else {
                            "${NfcTagState.logName.value}.tagBroadcastReceiver fetched tag:$nfcTag | thread:${Thread.currentThread().name}"
                                .also { message -> Logger.log(message) }
                            // trySend returns at once instead of suspending, as onReceive is not a
                            // suspending function.
                            NfcTagState.tagEvent.trySend(nfcTag)
                            // Only a non-null tag replaces lastTag, so a failed read keeps the
                            // previous one.
                            NfcTagState.lastTag = nfcTag
                        }
                    }
            }
        }

    }
}
