package ru.pelralin.mitetix.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.help.HelpFragment
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.onboarding.OnBoardingFragment
import ru.pelralin.mitetix.ui.settings.SettingsFragment
import ru.pelralin.mitetix.useStubServer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun close() = closeApp()

    @Test
    fun splashPingsTheServerAndSendsANewUserToOnboarding() {
        useStubServer()
        val activity = startApp().get()
        activity.awaitScreen<OnBoardingFragment>()
        assertTrue(StubServer.state().requestLog().contains("srv_ping"))
    }

    @Test
    fun aStoredLoginStartsOnMainAndTheBottomMenuOpensItsSections() {
        useStubServer()
        loginThroughSdk()
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>()

        val menu = activity.mainBinding.bottomNavigation
        menu.selectedItemId = R.id.menu_help
        activity.awaitScreen<HelpFragment>()
        menu.selectedItemId = R.id.menu_settings
        activity.awaitScreen<SettingsFragment>()
        assertEquals(R.id.menu_settings, menu.selectedItemId)
    }
}
