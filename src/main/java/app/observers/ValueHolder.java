package app.observers;

import holders.Holder;

/**
 * value is public and mutable, and stays null until assigned.
 */
public final class ValueHolder implements Holder {
	public String value;
}
