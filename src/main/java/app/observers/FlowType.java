/*
 * Two constants, INFO and PAYMENT, with a Kotlin entries list built from values().
 */
package app.observers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlowType {

	INFO,
	PAYMENT;
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
