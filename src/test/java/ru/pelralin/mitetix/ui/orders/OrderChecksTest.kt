package ru.pelralin.mitetix.ui.orders

import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.organizationList.OrganizationListFragment
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.useStubServer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderChecksTest {

    @After
    fun close() = closeApp()

    @Test
    fun anOrderOfNewCardsGoesOnOnlyWithTypeTariffQuantityAndAPriceInTheTariffsRange() {
        val (activity, orders) = openOrders()
        orders.binding.orderCardsRadio.performClick()
        orders.binding.continueButton.performClick()
        activity.message(activity.getString(R.string.error_select_card_type))

        orders.chooseCardType("Transit card")
        orders.binding.continueButton.performClick()
        activity.message(activity.getString(R.string.error_select_tariff_type))

        // A wallet: its price is typed, from 100 to 3000
        val back = orders.chooseTariff(activity, "Tariff type purse", "Wallet")
        back.binding.continueButton.performClick()
        activity.message(activity.getString(R.string.error_enter_amount_cards))

        back.firstRow.findViewById<EditText>(R.id.etAmountValue).setText("2")
        back.firstRow.findViewById<EditText>(R.id.etPrice).setText("50")
        back.binding.continueButton.performClick()
        activity.message(activity.getString(R.string.price_mask_helper, "100", "3000"))

        // (card 80 + wallet 500) x 2
        back.firstRow.findViewById<EditText>(R.id.etPrice).setText("500")
        assertTrue(back.binding.totalValueText.text.toString().replace('\u00A0', ' ').replace('\u202F', ' ').startsWith("1 160.00"))
        back.binding.continueButton.performClick()
        activity.screenNow<OrganizationListFragment>()
    }

    @Test
    fun suspendedSalesStopOrdering() {
        useStubServer()
        @Suppress("UNCHECKED_CAST")
        (StubServer.state().serverConfig()["featureTags"] as MutableList<Any>).add("suspendedSales")
        loginThroughSdk()
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>()
        activity.mainBinding.bottomNavigation.selectedItemId = R.id.menu_orders
        val orders = activity.screenNow<OrdersFragment>()

        orders.requireView().shownText(activity.getString(R.string.text_inability_info))
        assertFalse(orders.binding.continueButton.isEnabled)
        assertFalse(orders.binding.orderCardsRadio.isEnabled)
        assertFalse(orders.binding.cardNumberInput.isEnabled)
    }
}
