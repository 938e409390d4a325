// Stand-in for the phone's NFC hardware and the NFC service's tag dispatch (on Robolectric's NfcAdapter shadow):
// turns NFC on, and hands a discovered card to the activity that enabled the foreground dispatch.
package stubs.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import org.robolectric.shadows.ShadowNfcAdapter;

public final class NfcDevice {
    private NfcDevice() {}

    /**
     * The phone has NFC and it is switched on. Call it before anything asks for the NFC adapter (the SDK's signed
     * requests do, and Android keeps the answer), and before the activity starts (the app reads the state once).
     */
    public static void turnOn(Context context) {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
    }

    /**
     * The card is held to the phone: as the NFC service does, the tag goes to the foreground dispatch's PendingIntent
     * (ACTION_TECH_DISCOVERED with EXTRA_TAG and EXTRA_ID).
     */
    public static void hold(Activity activity, TransitCard card) throws PendingIntent.CanceledException {
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity));
        if (adapter.getEnabledActivity() != activity || adapter.getIntent() == null)
            throw new IllegalStateException("No foreground dispatch enabled by " + activity);
        Intent discovered = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, card.tag())
                .putExtra(NfcAdapter.EXTRA_ID, card.uid);
        adapter.getIntent().send(activity, 0, discovered);
    }
}
