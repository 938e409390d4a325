/*
 * Immutable parcelable holding a code, a version and a bundle. writeToParcel writes them as three
 * numbered fields inside a header block that the support helpers open and close.
 */
package app.handler;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import parcel.SafeParcelableBase;

import util.SupportUtils;

public final class ApiResponseParcel extends SafeParcelableBase {

    @NonNull
    public static final Parcelable.Creator<ApiResponseParcel> CREATOR = new android.support.v4.media.j(13);

    public final int code;
    public final int version;
    public final Bundle extras;

    public ApiResponseParcel(int code, int version, Bundle extras) {
        this.code = code;
        this.version = version;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here marks where the block starts and is handed to finishHeader after
        // the last field, so every field must be written between these two calls.
        int code = SupportUtils.beginHeader(dest, 20293);
        // Field 1 is declared with a size of four bytes, matching the single int written right
        // after it; field 2 follows the same pattern.
        SupportUtils.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        SupportUtils.writeHeader(dest, 2, 4);
        dest.writeInt(this.version);
        SupportUtils.writeBundle(dest, 3, this.extras);
        SupportUtils.finishHeader(dest, code);
    }
}
