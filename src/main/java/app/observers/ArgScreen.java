/*
 * Maps a screen index to a string key and a newly built Fragment whose arguments come from
 * payload. Indices 0 to 13 each select a distinct screen and use payload as the Bundle itself.
 * Every other index, negative ones included, falls to the login-confirm screen, whose payload is
 * wrapped in a new Bundle. Both fields are final, so an instance always gives the same key, and
 * each createFragment call builds a fresh fragment of the same type.
 */
package app.observers;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.login.confirm.LoginConfirmScreenArgs;
import navigation.Coroutines;
import kotlin.Pair;
import payment.web.WebPaymentFragment;

import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment;
import ru.pelralin.mitetix.ui.enterOrganizationInfo.EnterOrganizationInfoFragment;
import ru.pelralin.mitetix.ui.main.MainFragment;
import ru.pelralin.mitetix.ui.orderProcessed.OrderProcessedFragment;
import ru.pelralin.mitetix.ui.organizationList.OrganizationListFragment;
import ru.pelralin.mitetix.ui.payment.PaymentFragment;
import ru.pelralin.mitetix.ui.paymentCompleted.PaymentCompletedFragment;
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment;
import ru.pelralin.mitetix.ui.selectLegalForm.SelectLegalFormFragment;
import ru.pelralin.mitetix.ui.selectPaymentType.SelectPaymentTypeFragment;
import ru.pelralin.mitetix.ui.selectPhoneCountry.SelectPhoneCountryFragment;
import ru.pelralin.mitetix.ui.selectTariff.SelectTariffFragment;
import ru.pelralin.mitetix.ui.tariffs.TariffsFragment;
import ru.pelralin.mitetix.ui.terminalList.TerminalListFragment;

/**
 * Screens built with a payload: screenIndex picks the screen and payload is what that screen
 * receives. getKey and createFragment must keep the same index order.
 */
public final class ArgScreen extends Coroutines {


	/**
	 * Read by both switches and never changed after construction; any value outside 0 to 13
	 * reaches their default branches.
	 */
	public final int screenIndex;
	/**
	 * Untyped and checked only by the casts in createFragment: for the default index it must be a
	 * LoginConfirmScreenArgs or null, never a Bundle.
	 */
	public final Object payload;


	/**
	 * Payload comes first and the index second; super(14) passes the same constant that
	 * NoArgScreen passes to Coroutines.
	 */
	public ArgScreen(Object payload, int screenIndex) {
		super(14);
		this.screenIndex = screenIndex;
		this.payload = payload;
	}

	@Override
	public final String getKey() {
		String key;
		// Each key is a fixed string. Index 14, -1 or any other unlisted value returns
		// screen_login_confirm, which pairs with the LoginConfirmFragment built by the default
		// branch of createFragment.
		switch (this.screenIndex) {
			case 0:
				key = "screen_enter_organization_info";
				break;
			case 1:
				key = "screen_main";
				break;
			case 2:
				key = "screen_order_processed";
				break;
			case 3:
				key = "screen_organization_list";
				break;
			case 4:
				key = "screen_payment_success";
				break;
			case 5:
				key = "screen_payment";
				break;
			case 6:
				key = "screen_select_delivery_method";
				break;
			case 7:
				key = "screen_select_legal_form";
				break;
			case 8:
				key = "screen_select_payment_type";
				break;
			case 9:
				key = "screen_select_phone_country";
				break;
			case 10:
				key = "screen_select_ticket";
				break;
			case 11:
				key = "screen_tariffs";
				break;
			case 12:
				key = "screen_terminal_list";
				break;
			case 13:
				key = "web_payment";
				break;
			default:
				key = "screen_login_confirm";
		}

		return key;
	}

	@Override
	public final Fragment createFragment() {
		Fragment fragment;
		Object payload = this.payload;
		Bundle bundle;
		// For indices 0 to 13, payload must be a Bundle or null. Any other type throws
		// ClassCastException here, when the fragment is created rather than when the screen is
		// constructed. A null Bundle leaves the fragment without arguments.
		switch (this.screenIndex) {
			case 0:
				bundle = (Bundle) payload;
				fragment = new EnterOrganizationInfoFragment();
				break;
			case 1:
				bundle = (Bundle) payload;
				fragment = new MainFragment();
				break;
			case 2:
				bundle = (Bundle) payload;
				fragment = new OrderProcessedFragment();
				break;
			case 3:
				bundle = (Bundle) payload;
				fragment = new OrganizationListFragment();
				break;
			case 4:
				bundle = (Bundle) payload;
				fragment = new PaymentCompletedFragment();
				break;
			case 5:
				bundle = (Bundle) payload;
				fragment = new PaymentFragment();
				break;
			case 6:
				bundle = (Bundle) payload;
				fragment = new SelectDeliveryMethodFragment();
				break;
			case 7:
				bundle = (Bundle) payload;
				fragment = new SelectLegalFormFragment();
				break;
			case 8:
				bundle = (Bundle) payload;
				fragment = new SelectPaymentTypeFragment();
				break;
			case 9:
				bundle = (Bundle) payload;
				fragment = new SelectPhoneCountryFragment();
				break;
			case 10:
				bundle = (Bundle) payload;
				fragment = new SelectTariffFragment();
				break;
			case 11:
				bundle = (Bundle) payload;
				fragment = new TariffsFragment();
				break;
			case 12:
				bundle = (Bundle) payload;
				fragment = new TerminalListFragment();
				break;
			case 13:
				bundle = (Bundle) payload;
				fragment = new WebPaymentFragment();
				break;
			default:
				// Any index outside 0 to 13 lands here, so a Bundle payload, which the other
				// branches expect, throws ClassCastException; login-confirm screens must be built
				// with LoginConfirmScreenArgs.
				LoginConfirmScreenArgs args = (LoginConfirmScreenArgs) payload;
				// The args go into a fresh single-entry Bundle under the key data, so this
				// fragment gets them under that key rather than as the whole argument Bundle.
				bundle = BundleKt.bundleOf(
						new Pair[]{new Pair("data", args)}
				);
				fragment = new LoginConfirmFragment();
		}

		// Arguments are attached before the fragment is returned, while it is not yet added to any
		// FragmentManager, which is when Fragment.setArguments is permitted.
		fragment.setArguments(bundle);
		return fragment;
	}
}
