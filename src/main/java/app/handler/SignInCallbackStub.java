/*
 * Binder stub that receives sign-in callback transactions, unpacks their parcels and routes the
 * resulting Status to one StatusCallback. dispatchTransaction reads typed arguments for codes 101
 * to 103, checks the parcel, then calls onPrimaryStatus or onSecondaryStatus. Which of those two
 * forwards the status depends on callbackType: 0 allows only the primary path, 1 only the
 * secondary, and the other path throws UnsupportedOperationException.
 */
package app.handler;

import android.os.Parcel;

import binder.BinderStub;
import binder.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInCallbackStub extends BinderStub implements SignInCallbacks {
    /**
     * Fixed at construction; decides which of the two status handlers delivers to the callback.
     */
    public final int callbackType;
    public final StatusCallback callback;

    public SignInCallbackStub(StatusCallback statusCallback, int i) {
        // Registers the stub under the sign-in callbacks interface descriptor, which incoming
        // transactions are matched against.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 0);
        this.callbackType = i;
        this.callback = statusCallback;
    }

    @Override
    public final void onPrimaryStatus(Status status) {
        // Example: transaction 102 with callbackType 0 delivers its Status; the same transaction
        // with callbackType 1 throws.
        switch (callbackType) {
            case 0:
                this.callback.deliverStatus(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 101: {
                GoogleSignInAccount googleSignInAccount =
                        (GoogleSignInAccount) ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);

                Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                // Called only after every argument has been read and before any handler runs.
                ParcelHelper.checkFullyRead(parcel);

                throw new UnsupportedOperationException();
            }
            case 102: {
                Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                onPrimaryStatus(status);
                break;
            }
            case 103: {
                Status status2 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                onSecondaryStatus(status2);
                break;
            }
            // Unknown codes return false without writing a reply, so the caller treats the
            // transaction as not handled.
            default:
                return false;
        }

        // Only codes 102 and 103 reach here; a no-exception marker goes into the reply before
        // success is reported.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onSecondaryStatus(Status status) {
        switch (callbackType) {
            case 1:
                this.callback.deliverStatus(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
