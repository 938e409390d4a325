package ru.pelralin.mitetix.ui.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.pelralin.mitetix.closeApp
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.onboarding.OnBoardingFragment
import ru.pelralin.mitetix.ui.selectPhoneCountry.SelectPhoneCountryFragment
import ru.pelralin.mitetix.visibleTexts
import stubs.server.StubServer

/** The way in for a new user: onboarding, login by phone, the SMS code, main. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun close() = closeApp()

    @Test
    fun aNewUserGoesFromOnboardingThroughLoginAndTheSmsCodeToMain() {
        val activity = startApp().get()
        val confirm = activity.loginWithPhone("9991112233")
        assertTrue(visibleTexts(confirm.binding.root).containsAll(listOf("The code was sent to +7 (999) 111 - 22 - 33")))
        confirm.typeCode(StubServer.lastSmsCode(PHONE))
        activity.awaitScreen<MainFragment>()
        assertTrue(StubServer.state().requestLog().containsAll(listOf("app_auth", "app_auth_confirm", "app_get_region", "app_get_tariff")))
    }

    @Test
    fun aWrongCodeShowsItsErrorAndTheThirdSendsTheUserBackToLoginUntilTheWaitIsOver() {
        val activity = startApp().get()
        val confirm = activity.loginWithPhone("9991112233")
        val wrong = if (StubServer.lastSmsCode(PHONE) == "000000") "111111" else "000000"
        for (attempt in 1..2) {
            confirm.typeCode(wrong)
            awaitMain { confirm.binding.etCode6.text.isEmpty().takeIf { it } }
            assertTrue(visibleTexts(confirm.binding.root).contains("Error incorrect code"))
        }
        confirm.typeCode(wrong)
        val login = activity.awaitScreen<LoginFragment>()
        assertTrue(visibleTexts(activity.mainBinding.root).contains("Attempts count exceeded"))

        login.binding.etPhoneNumber.setText("9991112233")
        login.binding.btnLoginByPhone.performClick()
        val error = activity.mainBinding.layoutError
        awaitMain { error.root.isShown.takeIf { it } }
        assertTrue(error.tvErrorMessage.text.startsWith("Send the code again in 0"))
        assertEquals(1, StubServer.state().smsLog().size)
    }

    @Test
    fun theCountryPickerSetsTheDialCodeAndThePhoneMask() {
        val activity = startApp().get()
        val login = activity.openLogin()
        login.binding.tvPhoneCode.performClick()
        val picker = activity.awaitScreen<SelectPhoneCountryFragment>()
        picker.binding.etSearch.setText("tajik")
        val list = picker.binding.rvOperators
        val row = awaitMain { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { list.adapter!!.itemCount == 1 } }
        assertEquals(listOf("Tajikistan", "+992"), visibleTexts(row))
        row.performClick()
        activity.onBackPressedDispatcher.onBackPressed()

        val back = activity.awaitScreen<LoginFragment>()
        assertEquals("+992", back.binding.tvPhoneCode.text.toString())
        back.binding.etPhoneNumber.setText("9271234567")
        assertEquals("(927) 12 - 3456", back.binding.etPhoneNumber.text.toString())
        back.binding.btnLoginByPhone.performClick()
        activity.awaitScreen<LoginConfirmFragment>()
        assertTrue(StubServer.state().smsLog().single().startsWith("SMS code for +992927123456:"))
    }

    companion object {
        const val PHONE = "+79991112233"

        fun MainActivity.openLogin(): LoginFragment {
            val onboarding = awaitScreen<OnBoardingFragment>()
            repeat(3) { onboarding.binding.nextText.performClick(); awaitMain { Unit } }
            return awaitScreen<LoginFragment>()
        }

        /** Onboarding, then the phone typed on login and sent: the confirm screen. */
        fun MainActivity.loginWithPhone(digits: String): LoginConfirmFragment {
            val login = openLogin()
            login.binding.etPhoneNumber.setText(digits)
            login.binding.btnLoginByPhone.performClick()
            return awaitScreen<LoginConfirmFragment>()
        }

        fun LoginConfirmFragment.typeCode(code: String) = with(binding) {
            listOf(etCode1, etCode2, etCode3, etCode4, etCode5, etCode6).forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
        }
    }
}
