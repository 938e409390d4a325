package ru.pelralin.mitetix.ui.payment

import android.os.SystemClock
import app.args.MainFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.web.WebPaymentFragment
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.currentScreen
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.paymentCompleted.PaymentCompletedFragment
import ru.pelralin.mitetix.ui.paymentMethod.PaymentMethodFragment
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.tariffs.TariffsFragment
import ru.pelralin.mitetix.ui.terminalList.TerminalListFragment
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer
import stubs.webview.ShadowPageWebView
import terminalstate.TerminalListSavedState

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPageWebView::class])
class BuyTicketTest {

    @After
    fun close() = closeApp()

    @Test
    fun aTicketPaidOnTheBankPageStaysNotPaidWhileTheBankHasNotConfirmedItAndCanBeOrderedAgain() {
        loginThroughSdk()
        val activity = startApp().get()
        val payment = activity.openPaymentFromMain()

        // The tariff picker: the single tickets' tab, a tariff's details, "buy".
        tap(payment.requireBinding().tariffContainer)
        val tariffs = activity.awaitScreen<TariffsFragment>()
        tapText(activity.window.decorView, activity.getString(R.string.tariff_type_single))
        tapText(activity.window.decorView, "60 rides")
        val details = awaitMain {
            tariffs.childFragmentManager.fragments.filterIsInstance<TariffDetailsBottomSheetDialogFragment>().firstOrNull()
        }
        tap(details.requireBinding().btnBuyTicket)
        awaitMain { activity.awaitScreen<PaymentFragment>().requireBinding().tvTariffName.text.takeIf { it == "60 rides" } }

        val page = activity.payOnBankPage(payment, "0001234567")
        assertTrue(page.pageText, page.pageText.contains("Amount: 3250 RUB"))
        page.submitForm(mapOf("pan" to "4111 1111 1111 1111", "expiry" to "12/30", "cvc" to "123"))
        val paidAt = SystemClock.uptimeMillis()
        val loadsBefore = orderLoads()

        val result = awaitWhileTimePasses { activity.currentScreen as? PaymentCompletedFragment }
        // The success page's own check, then at least two more ten seconds apart, before giving up (the screen's start
        // spends one attempt, and its wait may have ended before the payment).
        assertTrue(SystemClock.uptimeMillis() - paidAt >= 20_000)
        assertTrue(orderLoads() - loadsBefore >= 3)
        assertEquals("pending", StubServer.state().orderStatus(page.orderId))
        val texts = visibleTexts(activity.window.decorView)
        for (text in listOf(R.string.title_ticket_no_paid, R.string.title_payment_failed, R.string.button_repeat_order))
            assertTrue(texts.toString(), texts.contains(activity.getString(text)))
        assertTrue(texts.contains("60 rides"))

        tap(result.requireBinding().positiveActionButton)
        assertEquals(page.orderId + 1, bankPage(activity.awaitScreen<WebPaymentFragment>()).orderId)
    }

    @Test
    fun onceTheBankConfirmsThePaymentTheResultShowsPaidWithTheTicketToWrite() {
        loginThroughSdk()
        val activity = startApp().get()
        val payment = activity.openPaymentFromMain()
        tap(payment.requireBinding().paymentMethodContainer)
        val methods = activity.awaitScreen<PaymentMethodFragment>()
        assertTrue(visibleTexts(methods.requireView()).contains(activity.getString(R.string.payment_method_add_bank_card)))
        activity.onBackPressedDispatcher.onBackPressed()
        val back = activity.awaitScreen<PaymentFragment>()

        val page = activity.payOnBankPage(back, "0001234567", "500")
        page.submitForm(mapOf("pan" to "4111111111111111", "expiry" to "12/30", "cvc" to "123"))
        awaitMain { orderLoads().takeIf { it > 0 } }
        StubServer.markPaid(page.orderId)

        val result = awaitWhileTimePasses { activity.currentScreen as? PaymentCompletedFragment }
        val texts = visibleTexts(activity.window.decorView)
        for (text in listOf(activity.getString(R.string.title_ticket_paid), "Wallet", "500 ₽"))
            assertTrue(texts.toString(), texts.contains(text))

        // The bought ticket goes to be written here when the phone has NFC, else at a terminal.
        tap(result.requireBinding().positiveActionButton)
        val ticket = if (result.presenter.hasNfc)
            (activity.awaitScreen<MainFragment>().arguments?.getSerializable("data") as MainFragmentArgs).ticketForRecord
        else (activity.awaitScreen<TerminalListFragment>().arguments?.getSerializable("data") as TerminalListSavedState).cardService
        assertEquals("Wallet", ticket?.name)
        assertEquals("pending", StubServer.state().ticketStatus(ticket!!.orderTariffId!!))
    }
}
