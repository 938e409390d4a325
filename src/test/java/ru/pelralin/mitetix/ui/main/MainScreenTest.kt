package ru.pelralin.mitetix.ui.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectedRegion
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.settings.SettingsFragment
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.terminals.openEnterCardNumberDialog
import ru.pelralin.mitetix.viewWithText
import ru.pelralin.mitetix.visibleTexts
import stubs.nfc.NfcDevice
import stubs.nfc.TransitCard
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun close() = closeApp()

    @Test
    fun aCardHeldToThePhoneIsReadAndItsTicketsShown() {
        NfcDevice.turnOn(RuntimeEnvironment.getApplication())
        loginThroughSdk()
        val activity = startApp().get()
        val main = activity.awaitScreen<MainFragment>()

        NfcDevice.hold(activity, TransitCard.fromSeed("0001234567"))

        val texts = awaitMain { visibleTexts(main.requireView()).takeIf { "60 rides" in it } }
        assertTrue(texts.toString(), "№ 0001 234 567" in texts && "Wallet" in texts)
        val log = StubServer.state().requestLog()
        assertTrue(log.toString(), log.indexOf("cl_read") < log.indexOf("cl_status"))
    }

    @Test
    fun anotherCardsNumberEnteredByHandShowsItsTickets() {
        loginThroughSdk()
        val activity = startApp().get()
        val main = activity.awaitScreen<MainFragment>()
        val dialog = openEnterCardNumberDialog(main)
        awaitMain { dialog.view }
        val field = dialog.requireBinding().etCardNumber

        field.setText("0001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750))
        awaitMain { field.adapter.takeIf { it.count > 0 } }
        assertTrue(StubServer.state().requestLog().contains("app_search_card"))
        field.showDropDown() // on a screen the focused field drops its list down; Robolectric gives the dialog no window focus
        val suggestions = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        suggestions.measure(exactly(480), exactly(800))
        suggestions.layout(0, 0, 480, 800)
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
        dialog.requireBinding().btnConfirmCardNumber.performClick()

        val texts = awaitMain { visibleTexts(main.requireView()).takeIf { "60 rides" in it } }
        assertTrue(texts.toString(), "№ 0001 234 567" in texts)
        assertTrue(StubServer.state().requestLog().contains("app_get_tickets"))
    }

    @Test
    fun aCardNumberIsTakenOnlyWithAllTenDigits() {
        loginThroughSdk()
        val activity = startApp().get()
        val main = activity.awaitScreen<MainFragment>()
        val dialog = openEnterCardNumberDialog(main)
        val field = awaitMain { dialog.view?.let { dialog.requireBinding().etCardNumber } }

        for (typed in listOf("", "000123456", "0001-234-56x")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the previous hint is gone
            assertFalse(activity.getString(R.string.hint_enter_card_number) in visibleTexts(dialog.requireDialog().window!!.decorView))
            field.setText(typed)
            dialog.requireBinding().btnConfirmCardNumber.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(typed, dialog.isAdded)
            assertTrue(activity.getString(R.string.hint_enter_card_number) in visibleTexts(dialog.requireDialog().window!!.decorView))
        }
        assertFalse(StubServer.state().requestLog().contains("app_get_tickets"))

        field.setText("00012345678") // the mask keeps ten digits
        dialog.requireBinding().btnConfirmCardNumber.performClick()
        awaitMain { StubServer.state().requestLog().takeIf { "app_get_tickets" in it } }
        awaitMain { (dialog.isRemoving || !dialog.isAdded).takeIf { it } }
    }

    @Test
    fun theRegionPickerChangesTheRegion() {
        loginThroughSdk()
        val activity = startApp().get()
        val main = activity.awaitScreen<MainFragment>()
        main.binding.includeLocationNotificationContent.locationContainer.performClick()
        val picker = awaitMain { main.childFragmentManager.findFragmentByTag("SELECTOR_DIALOG") as? ListSelectorBottomDialog }
        val regions = awaitMain { picker.view?.let { picker.requireBinding().rvSelector }?.takeIf { it.childCount == 2 } }

        rowWithText(regions, "Moscow Region").performClick()

        assertEquals(2L, awaitMain { PelraLinMitetixSelectedRegion().execute()?.id })
    }

    @Test
    fun aBoughtTicketsTariffDetailsShowAndItIsReturnedOrTheReturnUndone() {
        val (activity, main) = startWithCardRead()

        val details = openDetailsAndReturn(activity, main, "60 rides")
        assertTrue(details.toString(), "60 rides within 45 days" in details)
        assertTrue(activity.getString(R.string.returned) in visibleTexts(activity.window.decorView))
        assertFalse("60 rides" in visibleTexts(main.requireView()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("payback", awaitMain { StubServer.state().ticketStatus(9001).takeIf { it != "pending" } })

        openDetailsAndReturn(activity, main, "Wallet")
        viewWithText(activity.window.decorView, activity.getString(R.string.button_cancel)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitMain { visibleTexts(main.requireView()).takeIf { "Wallet" in it } }
        assertEquals("pending", StubServer.state().ticketStatus(9002))
        assertEquals(1, StubServer.state().requestLog().count { it == "app_cancel_ticket" })
    }

    @Test
    fun aTicketReturnedJustBeforeLeavingMainIsStillReturned() {
        val (activity, main) = startWithCardRead()
        openDetailsAndReturn(activity, main, "60 rides")
        activity.mainBinding.bottomNavigation.selectedItemId = R.id.menu_settings
        activity.awaitScreen<SettingsFragment>()
        assertEquals("payback", awaitMain { StubServer.state().ticketStatus(9001).takeIf { it != "pending" } })
    }

    /** Logged in with NFC on, the seed card 0001234567 held to the phone and its tickets shown. */
    private fun startWithCardRead(): Pair<MainActivity, MainFragment> {
        NfcDevice.turnOn(RuntimeEnvironment.getApplication())
        loginThroughSdk()
        val activity = startApp().get()
        val main = activity.awaitScreen<MainFragment>()
        NfcDevice.hold(activity, TransitCard.fromSeed("0001234567"))
        awaitMain { visibleTexts(main.requireView()).takeIf { "Wallet" in it } }
        return activity to main
    }

    /** Taps the bought ticket's row, taps Return on its details sheet and confirms; gives what the sheet showed. */
    private fun openDetailsAndReturn(activity: MainActivity, main: MainFragment, ticket: String): List<String> {
        rowWithText(main.binding.rvPurchasedTickets, ticket).performClick()
        val sheet = awaitMain { (main.childFragmentManager.findFragmentByTag("TariffDetailsBottomSheetDialogFragment") as? TariffDetailsBottomSheetDialogFragment)?.view }
        val details = visibleTexts(sheet)
        assertTrue(details.toString(), ticket in details)
        sheet.findViewById<View>(R.id.tvReturnTicket).performClick()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(activity.getString(R.string.question_return_ticket) in visibleTexts(confirm))
        viewWithText(confirm, activity.getString(R.string.button_return_ticket)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return details
    }
}

/** The list row (a direct child of [list]) that shows [text]. */
private fun rowWithText(list: View, text: String): View =
    (list as ViewGroup).children.first { text in visibleTexts(it) }

private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
