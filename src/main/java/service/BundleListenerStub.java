/*
 * Listener stub that handles only code 2, reading a Bundle from the parcel and delivering it to
 * onBundle.
 */
package service;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleListenerStub extends StubBase implements BundleListenerInterface {
    public BundleListenerStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        boolean z;
        // Every other transaction code falls through to false, leaving the parcel untouched.
        if (i == 2) {
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel);
            ParcelHelper.finish(parcel);
            onBundle(bundle);
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }
}
