package ru.pelralin.mitetix.ui.terminals

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.terminalList.TerminalListFragment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TerminalRulesTest {

    @After
    fun close() = closeApp()

    /** Opens the terminals from main and waits for the server's terminals (the display modes then show). */
    private fun openTerminals(cardNumber: String? = null): TerminalListFragment {
        loginThroughSdk()
        val activity = startApp().get()
        cardNumber?.let { enterCardNumber(activity.awaitScreen(), it) }
        activity.awaitScreen<MainFragment>().binding.btnListOfTerminals.tap()
        val terminals = activity.awaitScreen<TerminalListFragment>()
        awaitTicking { terminals.binding.radioGroupDisplayMode.takeIf { it.isShown } }
        return terminals
    }

    /** Which of the map, the list and the metro map show. */
    private fun TerminalListFragment.shown() = with(binding) { listOf(containerMap, rvTerminals, photoViewMetro).map { it.isShown } }

    @Test
    fun recordingOnTransportHidesTheTerminalsAndThePartnersBringBackTheChosenDisplayMode() {
        val terminals = openTerminals()
        terminals.click(R.id.rbListDisplayMode)

        terminals.click(R.id.rbTransport)
        assertTrue(terminals.binding.includeRecordTransportTerminal.root.isShown)
        assertEquals(listOf(false, false, false), terminals.shown())
        assertFalse(terminals.binding.radioGroupDisplayMode.isShown || terminals.binding.rbInstruction.isShown)

        terminals.click(R.id.rbMkbAndElek)
        assertFalse(terminals.binding.includeRecordTransportTerminal.root.isShown)
        assertEquals(listOf(false, true, false), terminals.shown())
        terminals.click(R.id.rbInstruction)
        assertTrue(terminals.requireView().findViewById<View>(R.id.tvInstructionOne).isShown)
    }

    @Test
    fun eachDisplayModeShowsOnlyItsOwnViewAndMetroShowsTheServersMetroMap() {
        val terminals = openTerminals()
        assertEquals(listOf(true, false, false), terminals.shown())
        assertTrue(terminals.binding.rbMetroDisplayMode.isShown)
        terminals.click(R.id.rbMetroDisplayMode)
        assertEquals(listOf(false, false, true), terminals.shown())
        awaitTicking { terminals.binding.photoViewMetro.drawable }
        terminals.click(R.id.rbMapDisplayMode)
        assertEquals(listOf(true, false, false), terminals.shown())
    }

    @Test
    fun withoutTheSubwayMapFeatureThereIsNoMetroMode() {
        StubServer.state().serverConfig()["featureTags"] = listOf("canWriteRemote", "writeCheck")
        val terminals = openTerminals()
        assertFalse(terminals.binding.rbMetroDisplayMode.isShown)
    }

    @Test
    fun aTicketTheTransportSystemCannotTakeIsExplainedAndNotSent() {
        val terminals = openTerminals(cardNumber = "0001234567")
        terminals.click(R.id.rbTransport)
        val record = terminals.binding.includeRecordTransportTerminal.btnRecordTicketOnTransport
        assertFalse(record.isEnabled)

        terminals.binding.includeRecordTransportTerminal.rvPurchasedTickets.row("Wallet").tap()
        record.tap()
        val texts = texts(ShadowDialog.getLatestDialog())
        assertEquals(listOf(terminals.getString(R.string.transport_registration_not_available), "Ready to be written to the card"), texts.take(2))
        assertFalse(StubServer.state().requestLog().contains("app_remotepay_ticket"))
    }
}
