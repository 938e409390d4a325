/*
 * Ties NFC foreground dispatch to an activity's lifecycle. On resume, it registers the shared
 * receiver for an app-private tag broadcast and asks the adapter to deliver NDEF, tag and tech
 * discoveries as that broadcast. On pause, it undoes both steps. Adapter errors are logged under
 * the class name rather than thrown. Resume and pause must pair up, because pause unregisters the
 * receiver that resume registered.
 */
package app.nfc2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.NfcA
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class NfcForegroundObserver(private val activity: Activity) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }



    override fun onResume(owner: LifecycleOwner) {
        val receiver = NfcReceiverHolder.receiver
        // Registration happens before the adapter lookup, so it takes place even without NFC
        // hardware. This keeps the unconditional unregister in onPause balanced.
        ContextCompat.registerReceiver(
            activity,
            receiver,
            IntentFilter("ru.pelralin.mitetix.ACTION_TAG"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // A null adapter, meaning no NFC on the device, ends setup silently. A thrown error is
        // logged and also ends setup.
        val nfcAdapter = try {
            NfcAdapter.getDefaultAdapter(activity) ?: return
        } catch (e: Throwable) {
            Logger.error(getTagName() + ".enableNfcForegroundDispatch", e)
            return
        }
        val intent = Intent("ru.pelralin.mitetix.ACTION_TAG")
        intent.setPackage(activity.packageName)
        // From API 31 on, the PendingIntent must declare its mutability. Mutable lets the system
        // add the tag extras to the broadcast.
        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        val intentFilters = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
            addAction(NfcAdapter.ACTION_TAG_DISCOVERED)
            addAction(NfcAdapter.ACTION_TECH_DISCOVERED)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("*/*")
        }
        val intentFilterArray = arrayOf(intentFilters)
        // Tech-discovered dispatch is limited to NfcA tags.
        val techList = arrayOf(arrayOf(NfcA::class.java.name))
        try {
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, intentFilterArray, techList)
        } catch (e: IllegalStateException) {
            Logger.error(getTagName() + ".enableNfcForegroundDispatch" + "Could not enable the NFC foreground dispatch system. The activity was not in foreground.", e)
        } catch (e: Throwable) {
            Logger.error(getTagName() + ".enableNfcForegroundDispatch", e)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.unregisterReceiver(NfcReceiverHolder.receiver)
        val nfcAdapter: NfcAdapter? = try {
            NfcAdapter.getDefaultAdapter(activity)
        } catch (e: Throwable) {
            Logger.error(getTagName() + ".disableNfcForegroundDispatch", e)
            return
        }
        // Dispatch is only disabled when an adapter exists and NFC is switched on.
        if (nfcAdapter != null && nfcAdapter.isEnabled) {
            try {
                nfcAdapter.disableForegroundDispatch(activity)
            } catch (e: IllegalStateException) {
                Logger.error(getTagName() + ".disableNfcForegroundDispatch" + "Could not disable the NFC foreground dispatch system.The activity was not in foreground.", e)
            } catch (e: Throwable) {
                Logger.error(getTagName() + ".disableNfcForegroundDispatch", e)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * The lazily computed simple class name is used as the prefix for log tags.
     */
    private val logName by lazy { NfcForegroundObserver::class.java.simpleName }
    fun getTagName() = logName

}
