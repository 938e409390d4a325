/*
 * Wraps the device's default NFC adapter, which is looked up from the context and cached, and each
 * check repeats the lookup while the cached value is still null.
 */
package mifare;

import android.content.Context;
import android.nfc.NfcAdapter;

public final class NfcHelper {

    public final Context context;

    public NfcAdapter adapter;

    public NfcHelper(Context context) {
        this.context = context;
        // The field is always null here, so the constructor always performs the lookup.
        if (this.adapter == null) {
            this.adapter = NfcAdapter.getDefaultAdapter(this.context);
        }

    }

    public final boolean isAvailable() {
        if (this.adapter == null) {
            this.adapter = NfcAdapter.getDefaultAdapter(this.context);
        }

        return this.adapter != null;
    }

    public final boolean isEnabled() {
        if (this.adapter == null) {
            this.adapter = NfcAdapter.getDefaultAdapter(this.context);
        }

        NfcAdapter nfcAdapter = this.adapter;
        boolean enabled = false;
        // A device without NFC gets false here rather than a null-pointer failure.
        if (nfcAdapter != null) {
            enabled = nfcAdapter.isEnabled();
        }

        return enabled;
    }
}
