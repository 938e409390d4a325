/*
 * A cicerone Command carrying one mutable String that is null until assigned.
 */
package app.observers;

import com.github.terrakok.cicerone.Command;

public final class ValueHolder implements Command {
	public String value;
}
