package app.observers;

import enums.EnumEntries;
import logging.Logger2;

public enum BackMode {

	BACK,
	NONE;
	/**
	 * Built once from values() when the enum class initialises.
	 */
	private static final EnumEntries $ENTRIES = Logger2.entriesOf(values());
}
