/*
 * Slot-based input mask that can be iterated slot by slot and parcelled.
 */
package app.mask;

import android.os.Parcelable;

import app.mask.slots.MaskChar;

public interface Mask extends Iterable<MaskChar>, Parcelable {
}
