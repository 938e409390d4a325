/*
 * Two order tabs, each bound to the resource id of its radio button, which getButtonId returns.
 */
package app.orders.ui;

import ru.pelralin.mitetix.individual.R;

public enum OrdersTab {
	ORDER_CARD(R.id.rbOrderCards),
	TOP_UP_CARDS(R.id.rbTopUpCards);

	private final int buttonId;

	OrdersTab(int value) {
		buttonId = value;
	}

	public final int getButtonId() {
		return buttonId;
	}
}
