/*
 * Maps an index to a key string and a new Fragment created with no arguments. Indices 0 to 9
 * select specific screens. Any other int, negative ones included, gives the terminals-instructions
 * key and fragment. Nothing is cached, and each createFragment call returns a new instance.
 */
package app.observers;

import androidx.fragment.app.Fragment;

import navigation.Coroutines;

import ru.pelralin.mitetix.ui.aboutApp.AboutAppFragment;
import ru.pelralin.mitetix.ui.auth.LoginFragment;
import ru.pelralin.mitetix.ui.help.HelpFragment;
import ru.pelralin.mitetix.ui.notifications.NotificationsFragment;
import ru.pelralin.mitetix.ui.onboarding.OnBoardingFragment;
import ru.pelralin.mitetix.ui.orders.OrdersFragment;
import ru.pelralin.mitetix.ui.paymentMethod.PaymentMethodFragment;
import ru.pelralin.mitetix.ui.settings.SettingsFragment;
import ru.pelralin.mitetix.ui.settings.commonSettings.CommonSettingsFragment;
import ru.pelralin.mitetix.ui.splash.SplashFragment;
import ru.pelralin.mitetix.ui.terminalsInstructions.TerminalsInstructionsFragment;

/**
 * Screens that take no arguments, with screenIndex choosing which one. getKey and createFragment
 * must map each index to the same screen, so change both switches together.
 */
public final class NoArgScreen extends Coroutines {


	/**
	 * Read by both switches and never changed after construction; only 0 to 9 reach distinct
	 * cases.
	 */
	public final int screenIndex;


	public NoArgScreen(int screenIndex) {
		// Passes the same constant 14 to Coroutines as ArgScreen does.
		super(14);
		this.screenIndex = screenIndex;
	}

	@Override
	public final String getKey() {
		String key;
		switch (this.screenIndex) {
			case 0:
				key = "screen_about_app";
				break;
			case 1:
				key = "common_settings";
				break;
			case 2:
				key = "screen_help";
				break;
			case 3:
				key = "screen_login";
				break;
			case 4:
				key = "screen_notifications";
				break;
			case 5:
				key = "screen_on_boarding";
				break;
			case 6:
				key = "screen_orders";
				break;
			case 7:
				key = "screen_payment_method";
				break;
			case 8:
				key = "screen_settings";
				break;
			case 9:
				key = "screen_splash";
				break;
			// Index 10, 11 or -1 all end here, which pairs with the TerminalsInstructionsFragment
			// built in the default branch of createFragment.
			default:
				key = "screen_terminals_instructions";
		}

		return key;
	}

	@Override
	public final Fragment createFragment() {
		Fragment fragment;
		switch (this.screenIndex) {
			case 0:
				fragment = new AboutAppFragment();
				break;
			case 1:
				fragment = new CommonSettingsFragment();
				break;
			case 2:
				fragment = new HelpFragment();
				break;
			case 3:
				fragment = new LoginFragment();
				break;
			case 4:
				fragment = new NotificationsFragment();
				break;
			case 5:
				fragment = new OnBoardingFragment();
				break;
			case 6:
				fragment = new OrdersFragment();
				break;
			case 7:
				fragment = new PaymentMethodFragment();
				break;
			case 8:
				fragment = new SettingsFragment();
				break;
			case 9:
				fragment = new SplashFragment();
				break;
			default:
				fragment = new TerminalsInstructionsFragment();
		}

		// Arguments are set to null explicitly, so none of these fragments receives a Bundle from
		// this class.
		fragment.setArguments(null);
		return fragment;
	}
}
