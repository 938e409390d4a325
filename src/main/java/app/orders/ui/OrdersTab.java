package app.orders.ui;

import annotations2.NonNull2;

import ru.pelralin.mitetix.individual.R;

public enum OrdersTab {
	/**
	 * Each tab stores the view id it was declared with, fixed per constant.
	 */
	ORDER_CARD(R.id.rbOrderCards),
	TOP_UP_CARDS(R.id.rbTopUpCards);

	@NonNull2
	public static final Companion Companion = new Companion();

	private final int buttonId;

	OrdersTab(int value) {
		buttonId = value;
	}

	public final int getButtonId() {
		return buttonId;
	}
}
