package ru.pelralin.mitetix.ui.help

import android.content.Intent
import android.net.ConnectivityManager
import app.help.EJQuestionData
import app.help.EJSpaceData
import app.help.parseAnswerBlocks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.supportChat.SupportChatActivity
import ru.pelralin.mitetix.ui.supportService.SupportServiceFragment
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer
import work.upstarts.editorjskit.models.data.EJListData
import work.upstarts.editorjskit.models.data.EJParagraphData

@RunWith(RobolectricTestRunner::class)
class HelpTest {

    @After
    fun close() = closeApp()

    private fun openHelp(): Pair<MainActivity, HelpFragment> {
        loginThroughSdk()
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>()
        activity.mainBinding.bottomNavigation.selectedItemId = R.id.menu_help
        return activity to activity.awaitScreen()
    }

    private fun HelpFragment.shown() = visibleTexts(binding.rvHelp)

    @Test
    fun aUserReadsTheFaqAndSearchesIt() {
        val (_, help) = openHelp()
        val questions = listOf("How do I top up my card?", "Can I return a ticket?", "How do I order cards for employees?")
        awaitMain { help.shown().takeIf { it == questions } }

        help.binding.rvHelp.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { help.shown().takeIf { "Choose Return" in it.last() } }

        help.binding.etSearch.setText(" RETURN ")
        awaitMain { help.shown().takeIf { it == listOf("Can I return a ticket?") } }
        help.binding.etSearch.setText("parking")
        awaitMain { visibleTexts(help.requireView()).takeIf { "List is empty" in it && help.shown().isEmpty() } }
    }

    @Test
    fun theSupportButtonsOpenTheChatAndTelegram() {
        val (activity, help) = openHelp()
        help.binding.btnSupportTelegram.performClick()
        val telegram = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://t.me/ExampleSupportBot", telegram.action to telegram.dataString)

        help.binding.btnSupportService.performClick()
        val chat = Robolectric.buildActivity(SupportChatActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("stub-support-token", chat.getBinding().chatView.token)
    }

    @Test
    fun withoutASupportTokenTheSupportButtonOpensTheSupportPage() {
        StubServer.state().serverConfig()["supportToken"] = ""
        val (activity, help) = openHelp()
        help.binding.btnSupportService.performClick()
        val page = activity.awaitScreen<SupportServiceFragment>()
        // Android reports the available network to the callback the page registered
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertEquals(StubServer.baseUrl() + "support", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun answersAreReadFromEditorJsBlocksSkippingUnknownOnes() {
        val blocks = parseAnswerBlocks("""{"blocks":[{"type":"paragraph","data":{"text":"Hi"}},{"type":"image","data":{}},
            {"type":"list","data":{"items":["a","b"]}},{"type":"question","data":{"question":"Why?"}},{"type":"space"}]}""")
        assertEquals(listOf("Hi", listOf("a", "b"), "Why?", "space"), blocks.map {
            when (it) {
                is EJParagraphData -> it.text
                is EJListData -> it.items
                is EJQuestionData -> it.question
                is EJSpaceData -> "space"
                else -> it
            }
        })
        assertEquals(1, parseAnswerBlocks("""[{"type":"paragraph","data":{"text":"Bare"}}]""").size)
        assertTrue(parseAnswerBlocks("not json").isEmpty())
    }
}
