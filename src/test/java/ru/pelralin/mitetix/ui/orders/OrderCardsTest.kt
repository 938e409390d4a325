package ru.pelralin.mitetix.ui.orders

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import payment.web.WebPaymentFragment
import ru.pelralin.mitetix.ui.selectTariff.SelectTariffFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.enterOrganizationInfo.EnterOrganizationInfoFragment
import ru.pelralin.mitetix.ui.orderProcessed.OrderProcessedFragment
import ru.pelralin.mitetix.ui.organizationList.OrganizationListFragment
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment
import ru.pelralin.mitetix.ui.selectLegalForm.SelectLegalFormFragment
import ru.pelralin.mitetix.ui.selectPaymentType.SelectPaymentTypeFragment
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderCardsTest {

    @After
    fun close() = closeApp()

    @Test
    fun anOrganisationOrdersTwoCardsPaidByInvoiceAndFetchedAtAPickUpPoint() {
        val (activity, orders) = openOrders()
        orders.binding.orderCardsRadio.performClick()
        orders.chooseCardType("Transit card")
        val back = orders.chooseTariff(activity, "Tariff type single", "60 rides")
        back.firstRow.findViewById<EditText>(R.id.etAmountValue).setText("2")
        back.binding.continueButton.performClick()

        // A new organisation: its INN and legal form are asked for before it is recorded
        val organizations = activity.screenNow<OrganizationListFragment>()
        organizations.requireView().shownText(activity.getString(R.string.button_add_organization)).performClick()
        val info = activity.screenNow<EnterOrganizationInfoFragment>()
        info.type(R.id.etOrganizationName, "Acme Transit")
        info.type(R.id.etEmail, "office@acme.example")
        info.type(R.id.etFirstName, "Anna")
        info.type(R.id.etLastName, "Petrova")
        info.click(R.id.btnContinue)
        activity.message(activity.getString(R.string.error_enter_inn))
        info.type(R.id.etInn, "5001234561")
        info.click(R.id.btnContinue)
        activity.message(activity.getString(R.string.error_enter_legal_form))
        assertFalse(StubServer.state().requestLog().contains("app_create_userorganization"))
        info.click(R.id.legalFormContainer)
        val forms = activity.screenNow<SelectLegalFormFragment>()
        forms.requireView().shownText("Limited liability company").row.performClick()
        activity.screenNow<EnterOrganizationInfoFragment>().click(R.id.btnContinue)

        val withNew = activity.screenNow<OrganizationListFragment>()
        withNew.requireView().shownText("Acme Transit").row.performClick()
        withNew.click(R.id.btnContinue)
        activity.screenNow<SelectPaymentTypeFragment>().click(R.id.btnPaymentOnBill)

        // The pick-up points come on the map and in their list
        val delivery = activity.screenNow<SelectDeliveryMethodFragment>()
        delivery.click(R.id.rbPickup)
        delivery.type(R.id.etFirstName, "Anna")
        delivery.type(R.id.etLastName, "Petrova")
        awaitUi { delivery.presenter.deliveryVariants.takeIf { it.isNotEmpty() } }
        delivery.requireView().shownText(activity.getString(R.string.button_show_list)).performClick()
        val points = awaitUi { delivery.childFragmentManager.fragments.firstOrNull { it is DialogFragment } as? DialogFragment }
        points.content.shownText("Pick-up point North").row.performClick()
        delivery.requireView().shownText(activity.getString(R.string.button_pickup_here)).performClick()

        val processed = activity.screenNow<OrderProcessedFragment>()
        processed.requireView().shownText(activity.getString(R.string.button_download))
        val seen = visibleTexts(processed.requireView()).map { it.replace('\u00A0', ' ').replace('\u202F', ' ') }
        listOf("Acme Transit", "Pick-up point North, Moscow, 40 North avenue", "Invoice № INV-1001", "2 cards",
            "150.00 ₽", "6 810.00 ₽").forEach { assertTrue("$it in $seen", it in seen) }

        val order = StubServer.state().orderForPage(1001)
        assertEquals("5001234561", order["vatNumber"])
        assertEquals("dv2", (order["deliveryData"] as Map<*, *>)["deliveryVariantId"])
        assertEquals(2L, ((order["orderData"] as List<*>)[0] as Map<*, *>)["quantity"])
        assertEquals("pending", StubServer.state().orderStatus(1001))
    }

    @Test
    fun anOrganisationTopsUpTwoOfItsCardsAndGoesOnToTheBankPage() {
        val (activity, orders) = openOrders()
        recordNorthwind()

        orders.binding.continueButton.performClick()
        activity.message(activity.getString(R.string.error_select_tariff_type))
        orders.binding.ticketContainer.performClick()
        val tariffs = activity.screenNow<SelectTariffFragment>()
        (tariffs.requireView().shownText("Tariff type single").parent as View).performClick()
        tariffs.requireView().shownText("60 rides").row.findViewById<View>(R.id.btnBuyTicket).performClick()
        val back = activity.screenNow<OrdersFragment>()
        back.binding.continueButton.performClick()
        activity.message(activity.getString(R.string.error_enter_card_numbers))
        back.binding.cardNumberInput.setText("0001234567")
        back.binding.cardNumberInput.setText("0007654321")
        back.binding.continueButton.performClick()

        activity.screenNow<SelectPaymentTypeFragment>().click(R.id.btnPaymentByBankCard)
        val organizations = activity.screenNow<OrganizationListFragment>()
        organizations.requireView().shownText("Northwind Logistics").row.performClick()
        organizations.click(R.id.btnContinue)
        activity.screenNow<WebPaymentFragment>()

        val lines = StubServer.state().orderForPage(1001)["orderData"] as List<*>
        assertEquals(listOf("0001234567", "0007654321"), lines.map { (it as Map<*, *>)["cardNumber"] })
        assertEquals(listOf("102", "102"), lines.map { (it as Map<*, *>)["tariffId"].toString() })
    }
}
