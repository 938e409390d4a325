/*
 * Two constants, FILL and SEARCH, with no fields or behaviour of their own.
 */
package app.orders.ui;

public enum SearchMode {
	FILL,
	SEARCH
}
