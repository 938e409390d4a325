package ru.pelralin.mitetix.ui.onboarding.mvp

import moxy.InjectViewState
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter

/**
 * Moxy gives this presenter a view state, so commands pass through it on their way to the view.
 */
@InjectViewState
class OnBoardingViewPresenter(@JvmField val router: MultiRoleHandler) : BasePresenter<OnBoardingView>() {


    init {
        // The preferences are fetched from the app component but not kept
        val appPreferences = MitetixApp.instance?.appComponent?.preferences()
    }

}
