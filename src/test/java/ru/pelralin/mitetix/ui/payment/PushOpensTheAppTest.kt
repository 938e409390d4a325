package ru.pelralin.mitetix.ui.payment

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.currentScreen
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.services.messaging.MitetixMessagingService
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.main.dialogs.record.RecordTicketDialog
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PushOpensTheAppTest {

    @After
    fun close() = closeApp()

    /** The messaging service shows [payload]'s push; the intent a tap on its notification starts. */
    private fun tapOnPush(payload: String): Intent {
        Robolectric.buildService(MitetixMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.example").addData("title", "Mitetix").addData("body", "Tap to open")
                .addData("payload", payload).build()
        )
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
    }

    @Test
    fun aPushOnATariffStartsTheAppOnBuyingItForTheCard() {
        loginThroughSdk()
        val intent = tapOnPush("""{"cardNumber":"0001234567","tariffId":"103"}""")
        val activity = startApp(intent).get()
        val payment = activity.awaitScreen<PaymentFragment>()
        awaitMain { payment.requireBinding().tvTariffName.text.takeIf { it == "30 days unlimited" } }
        assertEquals("0001234567", payment.presenter.cardNumber)
    }

    @Test
    fun aPushOnABoughtTicketOpensTheRunningAppOnWritingIt() {
        loginThroughSdk()
        val app = startApp()
        app.get().awaitScreen<MainFragment>()
        app.newIntent(tapOnPush("""{"cardNumber":"0001234567","tariffId":"102","orderTariffId":"9001"}"""))
        val record = awaitMain {
            (app.get().currentScreen as? MainFragment)?.childFragmentManager?.findFragmentByTag("RecordTicketDialog") as? RecordTicketDialog
        }
        assertTrue(StubServer.state().requestLog().contains("app_get_ticket"))
        assertTrue(visibleTexts(record.dialog!!.window!!.decorView).contains("60 rides"))
    }
}
