/*
 * Static holder of NFC state: updateNfcStatus combines the OS switch with the nfcAvailable flag,
 * logs the result and posts it to a LiveData that starts as false.
 */
package app.nfc;

import androidx.lifecycle.MutableLiveData;

import app.core.LabelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger;

public abstract class NfcStatusHolder {
    public static final NfcReceiver nfcHelper;
    public static final Lazy logger = LazyKt.lazy(new LabelProvider(3));

    public static boolean nfcAvailable = false;

    public static final MutableLiveData nfcEnabled = new MutableLiveData(Boolean.FALSE);

    public static final MutableLiveData nfcEnabledStatus;

    static {
        // Both LiveData fields refer to the same object, so observers of either see every update.
        nfcEnabledStatus = nfcEnabled;
        nfcHelper = new NfcReceiver(0);
    }

    public static void updateNfcStatus(boolean isNfcEnabledInOS) {
        // Example: OS on but nfcAvailable false gives false; only both true gives true.
        boolean finalStatus = isNfcEnabledInOS && nfcAvailable;

        Logger.INSTANCE.log(((String) logger.getValue()) + ".setNFCStatus | enabledNFCModule:" + finalStatus);

        // setValue is the LiveData call that must run on the main thread.
        nfcEnabled.setValue(finalStatus);
    }
}
