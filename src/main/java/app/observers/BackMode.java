/*
 * Two constants, BACK and NONE, with a Kotlin entries list built from values().
 */
package app.observers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackMode {

	BACK,
	NONE;
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
