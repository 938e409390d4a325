package ru.pelralin.mitetix.ui.settings

import android.app.NotificationManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectedRegion
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixEnabledMultipleRecord
import ru.pelralin.mitetix.services.messaging.MitetixMessagingService
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.aboutApp.AboutAppFragment
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.onboarding.OnBoardingFragment
import ru.pelralin.mitetix.ui.settings.commonSettings.CommonSettingsFragment
import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun close() = closeApp()

    private fun openSettings(): Pair<MainActivity, SettingsFragment> {
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>()
        activity.mainBinding.bottomNavigation.selectedItemId = R.id.menu_settings
        return activity to activity.awaitScreen()
    }

    private fun pushAMessage(): Int {
        val service = Robolectric.buildService(MitetixMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Hello", "body" to "Text")).build())
        return shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.size
    }

    @Test
    fun notificationsTurnedOffStayOffAcrossARestartAndStopMessagesUntilTurnedOn() {
        loginThroughSdk()
        val (_, settings) = openSettings()
        assertTrue(settings.binding.switchNotifications.isChecked)
        settings.binding.switchNotifications.performClick()
        closeApp()

        val (_, again) = openSettings()
        assertFalse(again.binding.switchNotifications.isChecked)
        assertEquals(0, pushAMessage())
        again.binding.switchNotifications.performClick()
        assertEquals(1, pushAMessage())
    }

    @Test
    fun theSwitchesReachTheSdkAndKeepTheirStateOnReturn() {
        loginThroughSdk()
        val (activity, settings) = openSettings()
        assertTrue("No NFC: cards can't be read" in visibleTexts(settings.requireView()))
        settings.binding.switchMultipleRecord.performClick()
        settings.binding.switchExperimentalFeatures.performClick()
        assertTrue(PelraLinMitetixEnabledMultipleRecord().execute())

        settings.binding.tvAboutApp.performClick()
        activity.awaitScreen<AboutAppFragment>()
        activity.onBackPressed()
        val back = activity.awaitScreen<SettingsFragment>()
        awaitMain { back.view }
        assertTrue(back.binding.switchNotifications.isChecked)
        assertTrue(back.binding.switchMultipleRecord.isChecked)
        assertTrue(back.binding.switchExperimentalFeatures.isChecked)
    }

    @Test
    fun aUserChangesLanguageAndRegionAndReadsAboutTheApp() {
        loginThroughSdk()
        val (activity, settings) = openSettings()
        settings.binding.tvCommonSettings.performClick()
        val common = activity.awaitScreen<CommonSettingsFragment>()
        assertEquals("English", common.binding.tvSelectedLocale.text.toString())

        common.binding.containerLocale.performClick()
        pick(common, "Spanish")
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("Spanish", common.binding.tvSelectedLocale.text.toString())

        common.binding.includeRegion.container.performClick()
        pick(common, "Moscow Region")
        awaitMain { common.binding.includeRegion.tvSelectedRegion.text.toString().takeIf { it == "Moscow Region" } }
        assertEquals("Moscow Region", PelraLinMitetixSelectedRegion().execute()?.name)

        activity.onBackPressed()
        activity.awaitScreen<SettingsFragment>().binding.tvAboutApp.performClick()
        val about = activity.awaitScreen<AboutAppFragment>()
        assertTrue(visibleTexts(about.requireView()).containsAll(listOf("Version 2.3.3 (10020445), API 2.3.3-stub", "+79991112233")))
    }

    /** Picks the row showing [text] in the list selector that [host] shows. */
    private fun pick(host: CommonSettingsFragment, text: String) {
        val dialog = awaitMain { host.childFragmentManager.fragments.lastOrNull { it is ListSelectorBottomDialog && it.isResumed } }
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rvSelector)
        val row = awaitMain { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in visibleTexts(it) } }
        row.performClick()
    }

    @Test
    fun debugInfoReachesTheServerAndAFailedSendSaysSo() {
        loginThroughSdk()
        val (activity, settings) = openSettings()
        settings.binding.tvRequestDebugInformation.performClick()
        val error = activity.mainBinding.layoutError
        awaitMain { error.tvErrorMessage.text.toString().takeIf { it == "Debug information received" && error.root.visibility == View.VISIBLE } }
        val sent = StubServer.state().debugMessages().single()
        assertEquals("+79991112233", sent["phone"])
        assertTrue((sent["message"] as String).contains("\"deviceInfo\""))

        StubServer.stop()
        settings.binding.tvRequestDebugInformation.performClick()
        awaitMain { activity.mainBinding.layoutNoConnection.root.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun logOutAsksFirstThenLeavesForOnboarding() {
        loginThroughSdk()
        val (activity, settings) = openSettings()
        settings.binding.tvLogout.performClick()
        val dialog = awaitMain { settings.childFragmentManager.findFragmentByTag("LogoutDialog") as LogoutDialog? }
        dialog.requireView().findViewById<View>(R.id.btnNo).performClick()
        assertTrue(PelraLinMitetixUserLogged().execute())

        settings.binding.tvLogout.performClick()
        val again = awaitMain { (settings.childFragmentManager.findFragmentByTag("LogoutDialog") as LogoutDialog?)?.takeIf { it !== dialog && it.view != null } }
        again.requireView().findViewById<View>(R.id.btnLogout).performClick()
        activity.awaitScreen<OnBoardingFragment>()
        assertFalse(PelraLinMitetixUserLogged().execute())
    }
}
