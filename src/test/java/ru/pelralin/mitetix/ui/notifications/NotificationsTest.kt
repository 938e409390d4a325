package ru.pelralin.mitetix.ui.notifications

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import app.payment2.PaymentFragmentArgs
import ru.pelralin.mitetix.ui.payment.PaymentFragment
import androidx.paging.PagingSource
import app.loader.PushListPagingSource
import kotlinx.coroutines.runBlocking
import notifications.NotificationHeader
import notifications.NotificationItem
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.services.messaging.MitetixMessagingService
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun close() = closeApp()

    private val phone = "+79991112233"

    private fun openNotifications(): Pair<MainActivity, NotificationsFragment> {
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>().binding.includeLocationNotificationContent.notificationsContainer.performClick()
        val screen = activity.awaitScreen<NotificationsFragment>()
        awaitMain { screen.binding.notificationsRecycler.adapter!!.itemCount.takeIf { it > 0 } }
        return activity to screen
    }

    private fun requests(type: String) = StubServer.state().requestLog().count { it == type }

    private fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun aUserReadsTheMessagesPageByPageAndMarksThemRead() {
        loginThroughSdk()
        repeat(12) { StubServer.state().addPush(phone, "Note $it", "Text $it", "default", null) }
        val (activity, screen) = openNotifications()
        val list = screen.binding.notificationsRecycler
        assertTrue(visibleTexts(list).containsAll(listOf("Note 11", "Text 11")))

        // the end of the first page asks for the second
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitMain { list.adapter!!.itemCount.takeIf { it > 11 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        awaitMain { visibleTexts(list).takeIf { "Welcome" in it } }
        assertEquals(2, requests("app_get_push_list"))

        // the shown messages are marked read 2 s after they are shown; the bell's count follows
        passTime(2)
        awaitMain { requests("app_set_push_read").takeIf { it == 1 } }
        val unread = StubServer.state().unreadCount(phone)
        assertTrue(unread in 1..14)
        awaitMain { Hawk.get("NOTIFICATIONS_COUNT", 0).takeIf { it == unread } }

        activity.mainBinding.toolbar.menu.getItem(0).actionView!!.findViewById<View>(R.id.iconNotifications).performClick()
        awaitMain { visibleTexts(activity.window.decorView).takeIf { "All messages marked read" in it } }
        passTime(4)
        awaitMain { StubServer.state().unreadCount(phone).takeIf { it == 0 } }

        activity.onBackPressed()
        val badge = activity.awaitScreen<MainFragment>().binding.includeLocationNotificationContent.tvNotificationCount
        awaitMain { badge.takeIf { it.visibility != View.VISIBLE } }
    }

    @Test
    fun aTappedMessageOpensTheTicketItPointsTo() {
        loginThroughSdk()
        val (activity, screen) = openNotifications()
        val ticketReady = screen.binding.notificationsRecycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue("Ticket ready" in visibleTexts(ticketReady))
        ticketReady.performClick()

        val main = activity.awaitScreen<MainFragment>()
        val dialog = awaitMain { main.childFragmentManager.findFragmentByTag("RecordTicketDialog") as DialogFragment? }
        assertTrue(StubServer.state().requestLog().contains("app_get_ticket"))
        assertTrue(visibleTexts(dialog.requireView()).containsAll(listOf("60 rides", "3250")))
    }

    @Test
    fun thePushIdIsRegisteredAndADataMessageShowsANotification() {
        loginThroughSdk()
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>()
        // the push id is registered at the start
        val token = FirebaseMessaging.getInstance().token.result
        awaitMain { StubServer.state().registrationId(phone)?.takeIf { it == token } }

        // the host delivers a data message to the service
        Robolectric.buildService(MitetixMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").setData(mapOf("title" to "Ticket ready", "body" to "<b>Write</b> it",
                "payload" to """{"cardNumber":"0001234567","orderTariffId":"9002"}""")).build())
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ticket ready", shown.extras.getString("android.title"))
        assertEquals("Write it", shown.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun aMessageOnATariffOpensItsPurchaseAndOneWithoutATargetOpensTheMessages() {
        loginThroughSdk()
        val app = startApp()
        app.get().awaitScreen<MainFragment>()
        val service = Robolectric.buildService(MitetixMessagingService::class.java).create().get()
        // MainActivity is single-task: a tap while the app runs reaches the running activity
        fun tap(payload: String?): MainActivity {
            val notifications = service.getSystemService(NotificationManager::class.java).apply { cancelAll() } // ids are random
            service.onMessageReceived(RemoteMessage.Builder("app").setData(listOfNotNull("body" to "Text", payload?.let { "payload" to it }).toMap()).build())
            val shown = shadowOf(notifications).allNotifications.single()
            return app.newIntent(shadowOf(shown.contentIntent).savedIntent).get()
        }
        val payment = tap("""{"cardNumber":"0001234567","tariffId":"102"}""").awaitScreen<PaymentFragment>()
        val args = payment.requireArguments().getSerializable("data") as PaymentFragmentArgs
        assertEquals("102" to "0001234567", args.selectedTariff?.id to args.cardNumber)
        tap(null).awaitScreen<NotificationsFragment>()
    }

    @Test
    fun pageKeysCountFromZeroAndStopAtTheLastPageWhoseDaysEachGetAHeader() {
        loginThroughSdk()
        repeat(8) { StubServer.state().addPush(phone, "Note $it", "Text $it", "default", null) }
        val source = PushListPagingSource()
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 5, false)) } as PagingSource.LoadResult.Page
        assertEquals(null to 1, first.prevKey to first.nextKey)
        val last = runBlocking { source.load(PagingSource.LoadParams.Append(1, 10, false)) } as PagingSource.LoadResult.Page
        assertEquals(0 to null, last.prevKey to last.nextKey)
        assertEquals(listOf("01 June 2024", "Welcome 10:00"),
            last.data.map { (it as? NotificationHeader)?.dateTime ?: (it as NotificationItem).pushDataPayload.let { p -> "${p.title} ${p.time}" } })
    }

    @Test
    fun readMarksGoOutOnceAndReadAllWaitsForItsCancelAndForUnreadOnes() {
        loginThroughSdk()
        val (activity, screen) = openNotifications()
        passTime(2)
        awaitMain { requests("app_set_push_read").takeIf { it == 1 } }
        // shown again, the rows already marked are not sent again
        screen.presenter.markReadRunnable.run()
        assertEquals(1, requests("app_set_push_read"))

        // read-all waits 4 s: its snackbar's cancel stops it
        val readAll = activity.mainBinding.toolbar.menu.getItem(0).actionView!!.findViewById<View>(R.id.iconNotifications)
        readAll.performClick()
        awaitMain { viewWithText(activity.window.decorView, "Button cancel") }.performClick()
        passTime(5)
        assertEquals(0, requests("app_set_push_read_all"))

        // once all are read, the count is 0 and the action does nothing
        readAll.performClick()
        passTime(5)
        awaitMain { Hawk.get("NOTIFICATIONS_COUNT", -1).takeIf { it == 0 && requests("app_set_push_read_all") == 1 } }
        readAll.performClick()
        passTime(5)
        assertEquals(1, requests("app_set_push_read_all"))
    }

    @Test
    fun aMessageWithoutTitleOrWithABadPayloadIsStillShown() {
        val service = Robolectric.buildService(MitetixMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("body" to "Hello", "payload" to "{not json")).build())
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(service.getString(R.string.app_name), shown.extras.getString("android.title"))
        assertEquals(null, shadowOf(shown.contentIntent).savedIntent.getSerializableExtra("push_data"))
    }
}

private fun viewWithText(view: View, text: String): View? = when {
    view is android.widget.TextView && view.text.toString() == text -> view
    view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}

