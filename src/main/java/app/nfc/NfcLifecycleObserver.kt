/*
 * Ties NFC status tracking to an activity's lifecycle. On create it checks tag support through the
 * SDK helper, reads whether the default adapter is enabled, and writes both results to
 * NfcStatusHolder. The shared NfcStatusHolder.nfcHelper receiver listens for adapter state
 * broadcasts only between resume and pause.
 */
package app.nfc

import android.app.Activity
import android.content.IntentFilter
import android.nfc.NfcAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper

class NfcLifecycleObserver(
    private val activity: Activity
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val isSupported = PelraLinMitetixNfcHelper.hasMifareClassicSupport(activity)
        // a second lookup is made when the first one returns no adapter
        val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity) ?: NfcAdapter.getDefaultAdapter(activity)
        // A missing adapter counts as disabled.
        val isEnabled = nfcAdapter?.isEnabled == true
        Logger.log("${NfcStatusHolder.logger.value}.setMifareClassicStatus | isSupported:$isSupported")
        NfcStatusHolder.nfcAvailable = isSupported
        NfcStatusHolder.updateNfcStatus(isEnabled)
    }

    override fun onResume(owner: LifecycleOwner) {
        // This call is paired with the unregister in onPause, and ContextCompat requires either
        // the exported or the not-exported flag.
        ContextCompat.registerReceiver(
            activity,
            NfcStatusHolder.nfcHelper,
            IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.unregisterReceiver(NfcStatusHolder.nfcHelper)
    }
}
