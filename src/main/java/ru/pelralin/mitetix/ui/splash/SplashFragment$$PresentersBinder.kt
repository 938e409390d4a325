/*
 * Tells Moxy that SplashFragment has one presenter field, named presenter and of type
 * SplashViewPresenter, so the framework can create that presenter and inject it into the fragment.
 */
package ru.pelralin.mitetix.ui.splash

import app.mvp.binding.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter

class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SplashFragment>> {
        return mutableListOf<PresenterField<in SplashFragment>>(
            PresenterFieldBinder(
                9,
                SplashViewPresenter::class.java,
                "presenter",
                null
            )
        )
    }
}
