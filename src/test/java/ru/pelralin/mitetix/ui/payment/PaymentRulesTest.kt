package ru.pelralin.mitetix.ui.payment

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {

    @After
    fun close() = closeApp()

    private fun ordersMade() = StubServer.state().requestLog().count { it == "app_create_order" }

    @Test
    fun aMissingOrShortCardNumberAndABadEmailAreRefusedBeforeAnyOrder() {
        loginThroughSdk()
        val activity = startApp().get()
        val form = activity.openPaymentFromMain().requireBinding()

        tap(form.payButton)
        activity.awaitText(activity.getString(R.string.error_card_number_empty))
        form.cardNumberInput.setText("000 123")
        tap(form.payButton)
        activity.awaitText(activity.getString(R.string.error_card_number_invalid_length, "10"))

        // Asking for the receipt by e-mail shows the e-mail field, which must then hold an address.
        form.cardNumberInput.setText("0001234567")
        assertEquals(View.GONE, form.emailEditText.visibility)
        tap(form.tvSendCheckToEmail)
        assertEquals(View.VISIBLE, form.emailEditText.visibility)
        tap(form.payButton)
        activity.awaitText(activity.getString(R.string.error_email_empty))
        form.emailEditText.setText("me@example")
        tap(form.payButton)
        activity.awaitText(activity.getString(R.string.email_helper))
        assertEquals(0, ordersMade())

        form.emailEditText.setText("me@example.com")
        tap(form.payButton)
        awaitMain { ordersMade().takeIf { it == 1 } }
    }

    @Test
    fun aWalletAmountOutsideTheTariffsRangeIsRefusedAndTheStepsStayWithinIt() {
        loginThroughSdk()
        val activity = startApp().get()
        val payment = activity.openPaymentFromMain()
        val form = payment.requireBinding()
        val amount = form.inputAmountContainer
        val outOfRange = activity.getString(R.string.error_price_incorrect, "100", "3000")
        form.cardNumberInput.setText("0001234567")

        // The wallet tariff takes 100 to 3000; the steps of 100 stop at its ends.
        assertEquals("100", amount.etPrice.text.toString())
        tap(amount.btnMinusPrice)
        assertEquals("100", amount.etPrice.text.toString())
        amount.etPrice.setText("2950")
        tap(amount.btnPlusPrice)
        assertEquals("3000", amount.etPrice.text.toString())

        tap(amount.radioGroupPrice.findViewById(R.id.rb5000))
        assertEquals("5000", amount.etPrice.text.toString())
        tap(form.payButton)
        activity.awaitText(outOfRange)
        amount.etPrice.setText("99")
        tap(form.payButton)
        assertFalse(StubServer.state().requestLog().contains("app_create_order"))

        // Both ends of the range are accepted.
        amount.etPrice.setText("3000")
        tap(form.payButton)
        awaitMain { ordersMade().takeIf { it == 1 } }
    }

    @Test
    fun pricesAreReadWithoutGroupSeparatorsOrFractions() {
        assertEquals(1500, PaymentViewPresenter.parsePrice("1 500"))
        assertEquals(99, PaymentViewPresenter.parsePrice("99.90"))
        assertEquals(0, PaymentViewPresenter.parsePrice("about 100"))
        assertEquals(0, PaymentViewPresenter.parsePrice(null))
    }
}
