package ru.pelralin.mitetix.ui.terminals

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.databinding.DialogEnterCardNumberBinding
import ru.pelralin.mitetix.databinding.DialogListSelectorBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.main.dialogs.EnterCardNumberDialog
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.ui.terminalList.TerminalListFragment
import ru.pelralin.mitetix.ui.terminalsInstructions.TerminalsInstructionsFragment
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TerminalsTest {

    @After
    fun close() = closeApp()

    @Test
    fun mainOpensTheChosenRegionsTerminalsOnTheMapAndInTheList() {
        loginThroughSdk()
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>().binding.btnListOfTerminals.performClick()
        val terminals = activity.awaitScreen<TerminalListFragment>()

        chooseRegion(terminals, "Moscow")
        val moscow = setOf("55.7577, 37.6156", "55.7586, 37.6591", "55.7297, 37.6396")
        awaitTicking { visibleTexts(terminals.binding.mapView).toSet().takeIf { it == moscow } }
        terminals.click(R.id.rbListDisplayMode)
        val list = visibleTexts(terminals.binding.rvTerminals)
        assertEquals(listOf("Terminal Okhotny Ryad", "Moscow, Okhotny Ryad station", "24 hours"), list.take(3))
        assertEquals(3 * 3, list.size)
    }

    @Test
    fun aBoughtTicketGoesOnTransportFromItsSheetAndThenItsSheetOpensTheTerminalInstructions() {
        loginThroughSdk()
        val activity = startApp().get()
        enterCardNumber(activity.awaitScreen(), "0001234567")
        ticketSheet(activity.awaitScreen(), "60 rides").click(R.id.btnSelectTerminalForRecord)
        val terminals = activity.awaitScreen<TerminalListFragment>()

        terminals.click(R.id.rbTransport)
        terminals.binding.includeRecordTransportTerminal.btnRecordTicketOnTransport.tap()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(listOf("60 rides", "3250 ₽"), visibleTexts(confirm.window!!.decorView).take(2))
        confirm.findViewById<View>(R.id.tvOk).performClick()
        val done = awaitTicking { ShadowDialog.getLatestDialog().takeIf { it !== confirm } }
        assertTrue(texts(done).contains(activity.getString(R.string.now_you_can_write_ticket_in_yellow_terminal)))
        assertEquals("remote", StubServer.state().ticketStatus(9001))

        done.dismiss()
        activity.onBackPressed()
        ticketSheet(activity.awaitScreen(), "60 rides").click(R.id.tvInstructionForRecordOnTerminal)
        val instructions = activity.awaitScreen<TerminalsInstructionsFragment>()
        assertTrue(visibleTexts(instructions.requireView()).contains(activity.getString(R.string.instruction_one)))
    }

    @Test
    fun theTerminalsLinkOpensTheTerminalsOverMain() {
        loginThroughSdk()
        val app = startApp()
        val activity = app.get()
        activity.awaitScreen<MainFragment>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://card-portal.example/terminals"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)

        app.newIntent(link)
        activity.awaitScreen<TerminalListFragment>()
        activity.onBackPressed()
        activity.awaitScreen<MainFragment>()
    }
}

/** Runs the main looper a second on, as time passes for a user between taps (clicks are debounced). */
fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Like awaitMain, letting the app's clock run (the map searches 750 ms after its camera stops). */
fun <T> awaitTicking(value: () -> T?): T = awaitMain {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    value()
}

/** Taps a view as a user does, a moment after the last tap. */
fun View.tap() {
    tick()
    performClick()
    tick()
}

fun Fragment.click(id: Int) = requireView().findViewById<View>(id).tap()

fun texts(dialog: Dialog) = visibleTexts(dialog.window!!.decorView)

/** The row of a list that shows [text]. */
fun ViewGroup.row(text: String): View = awaitTicking {
    (0 until childCount).map(::getChildAt).firstOrNull { visibleTexts(it).contains(text) }
}

fun chooseRegion(terminals: TerminalListFragment, region: String) {
    terminals.click(R.id.btnRegion)
    val dialog = awaitMain { terminals.childFragmentManager.findFragmentByTag("SELECTOR_DIALOG") as? ListSelectorBottomDialog }
    awaitMain { (dialog.findBinding() as DialogListSelectorBinding?)?.rvSelector }.row(region).tap()
}

/** Opens main's "enter card number" dialog. */
fun openEnterCardNumberDialog(main: MainFragment): EnterCardNumberDialog {
    main.binding.btnEnterCardNumber.performClick()
    return awaitMain { main.childFragmentManager.findFragmentByTag("EnterCardNumberDialog") as? EnterCardNumberDialog }
}

/** Types a card number into main's "enter card number" dialog; main then shows the card's tickets. */
fun enterCardNumber(main: MainFragment, number: String) {
    val dialog = openEnterCardNumberDialog(main)
    val input = awaitMain { dialog.findBinding() as DialogEnterCardNumberBinding? }
    input.etCardNumber.setText(number)
    input.btnConfirmCardNumber.performClick()
}

/** Taps a bought ticket on main: its details sheet opens. */
fun ticketSheet(main: MainFragment, name: String): Fragment {
    main.binding.rvPurchasedTickets.row(name).tap()
    return awaitTicking { main.childFragmentManager.findFragmentByTag("TariffDetailsBottomSheetDialogFragment")?.takeIf { it.view != null } }
}
