package ru.pelralin.mitetix.ui.onboarding.mvp

import moxy.InjectViewState
import app.messaging2.MultiRoleHandler
import app.observers.NoArgScreen
import pager.OnBoardingPagerAdapter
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

    /**
     * Moves from [page] to the following page; after the last page the login screen becomes the
     * root.
     */
    fun nextScreen(page: Int) {
        if (page < OnBoardingPagerAdapter.PAGES.size - 1) {
            viewState.setNextPage(page + 1)
        } else {
            router.resetToFragment(NoArgScreen(3))
        }
    }

}
