package ru.pelralin.mitetix.ui.auth

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import java.security.KeyPairGenerator
import java.security.KeyStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.onboarding.OnBoardingFragment
import ru.pelralin.mitetix.ui.settings.SettingsFragment
import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog

/** Leaving a login: logging out, and logging in again when the request signature is corrupted. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @After
    fun close() = closeApp()

    @Test
    fun loggingOutFromSettingsClearsTheLoginAndStartsAgain() {
        loginThroughSdk()
        val activity = startApp().get()
        activity.awaitScreen<MainFragment>()
        activity.mainBinding.bottomNavigation.selectedItemId = R.id.menu_settings
        val settings = activity.awaitScreen<SettingsFragment>()
        settings.binding.tvLogout.performClick()
        val dialog = awaitMain { (settings.childFragmentManager.findFragmentByTag("LogoutDialog") as? LogoutDialog)?.takeIf { it.view != null } }
        dialog.requireBinding().btnLogout.performClick()
        activity.awaitScreen<OnBoardingFragment>()
        assertFalse(PelraLinMitetixUserLogged().execute())
    }

    @Test
    fun aCorruptedSignatureAsksToAuthoriseAgainAndLoginStartsAnew() {
        loginThroughSdk()
        // the device key no longer matches the one the server holds
        val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val other = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        for (alias in store.aliases().toList()) store.setKeyEntry(alias, other.private, null, store.getCertificateChain(alias))
        val activity = startApp().get()
        val alert = awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(activity.getString(R.string.signature_corrupted), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = activity.awaitScreen<LoginFragment>()
        login.binding.etPhoneNumber.setText("9991112233")
        login.binding.btnLoginByPhone.performClick()
        activity.awaitScreen<LoginConfirmFragment>()
    }
}
