package ru.pelralin.mitetix.ui.main

import android.view.ViewGroup
import androidx.core.view.children
import java.nio.ByteBuffer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.dialogs.record.RecordTicketDialog
import ru.pelralin.mitetix.viewWithText
import ru.pelralin.mitetix.visibleTexts
import stubs.nfc.NfcDevice
import stubs.nfc.TransitCard
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CardWriteTest {

    /**
     * The card workers run through WorkManager itself: as on a phone, the app runs in its package's (default) process,
     * which Robolectric leaves unnamed, and the network is connected and validated, which Robolectric's default lacks.
     */
    @Before
    fun onlineInTheAppsProcess() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun close() = closeApp()

    @Test
    fun aBoughtTicketIsWrittenOntoTheCardConfirmedAndShownAsWrittenOnTheNextRead() {
        val (activity, main, card) = startWithCardRead()
        val dialog = writeTicket(activity, main, card, "60 rides")

        assertEquals("written", awaitMain { StubServer.state().ticketStatus(9001).takeIf { it == "written" } })
        val block = ByteBuffer.wrap(card.block(8, 0))
        assertEquals(102, block.int) // the server's block: tariff id, order tariff id, ...
        assertEquals(9001, block.int)
        awaitMain { visibleTexts(dialog.requireView()).takeIf { activity.getString(R.string.recorded_ticket) in it } }

        viewWithText(dialog.requireView(), activity.getString(R.string.button_done)).performClick()
        val rate = awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== dialog.dialog } }
        viewWithText(rate.window!!.decorView, activity.getString(R.string.dialog_rateus_ok)).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().startsWith("market://details?id="))

        NfcDevice.hold(activity, card)
        val onCard = activity.getString(R.string.title_tickets_on_card) + " (1)"
        val texts = awaitMain { visibleTexts(main.requireView()).takeIf { onCard in it } }
        assertTrue(texts.toString(), "60 rides" in texts && "Wallet" in texts)
    }

    @Test
    fun aWriteCutShortByTakingTheCardAwayIsReportedWithItsLog() {
        val (activity, main, card) = startWithCardRead()
        card.takeAwayAtWrite()
        val dialog = writeTicket(activity, main, card, "60 rides")

        val texts = awaitMain { visibleTexts(dialog.requireView()).takeIf { activity.getString(R.string.ticket_recording_error) in it } }
        assertTrue(texts.toString(), activity.getString(R.string.repeat) in texts)
        val session = awaitMain { StubServer.state().cardSession(main.presenter.sessionId)?.takeIf { it["state"] == "error" } }
        assertEquals(CardError.WRITE_ERROR.itemId.toLong(), (session["errorType"] as Number).toLong())
        assertTrue((session["errorTrace"] as List<*>).any { "write" in it.toString() })
        assertEquals("pending", StubServer.state().ticketStatus(9001))
        assertArrayEquals(ByteArray(16), card.block(8, 0))
    }

    /** Logged in with NFC on, the seed card 0001234567 held to the phone and its tickets shown. */
    private fun startWithCardRead(): Triple<MainActivity, MainFragment, TransitCard> {
        NfcDevice.turnOn(RuntimeEnvironment.getApplication())
        loginThroughSdk()
        val activity = startApp().get()
        val main = activity.awaitScreen<MainFragment>()
        val card = TransitCard.fromSeed("0001234567")
        NfcDevice.hold(activity, card)
        awaitMain { visibleTexts(main.requireView()).takeIf { "Wallet" in it } }
        return Triple(activity, main, card)
    }

    /** Taps Write on the bought ticket's row, then holds the card to the phone for the record dialog. */
    private fun writeTicket(activity: MainActivity, main: MainFragment, card: TransitCard, ticket: String): RecordTicketDialog {
        val row = (main.binding.rvPurchasedTickets as ViewGroup).children.first { ticket in visibleTexts(it) }
        viewWithText(row, activity.getString(R.string.button_write_ticket)).performClick()
        val dialog = awaitMain { main.childFragmentManager.findFragmentByTag("RecordTicketDialog") as? RecordTicketDialog }
        awaitMain { dialog.view }
        NfcDevice.hold(activity, card)
        awaitMain { StubServer.state().requestLog().takeIf { "cl_write" in it } }
        return dialog
    }
}
