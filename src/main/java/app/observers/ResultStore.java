/*
 * Holds one raw HashMap, created empty for each instance, with no key or value types.
 */
package app.observers;

import java.util.HashMap;

public final class ResultStore {
	public final HashMap results;

	public ResultStore() {
		super();
		this.results = new HashMap();

	}
}
