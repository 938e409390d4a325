/*
 * Memberless interface that fixes k's type argument, so implementers can name this single type.
 */
package app.gms;

import com.google.android.gms.common.api.k;

public interface GoogleApiHandle extends k<com.google.android.gms.common.api.c_2> {
}
