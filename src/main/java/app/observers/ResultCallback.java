/*
 * Single-method callback that takes an untyped result, which implementations must cast themselves.
 */
package app.observers;

public interface ResultCallback {
	public void onResult(Object result);
}
