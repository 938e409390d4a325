/*
 * Tells Moxy that OnBoardingFragment has one presenter field, named "presenter", of class
 * OnBoardingViewPresenter.
 */
package ru.pelralin.mitetix.ui.onboarding

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.mvp.binding.PresenterFieldBinder
import ru.pelralin.mitetix.ui.onboarding.mvp.OnBoardingViewPresenter

class `OnBoardingFragment$$PresentersBinder` : PresenterBinder<OnBoardingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnBoardingFragment>> {
        val presenterFields = mutableListOf<PresenterField<in OnBoardingFragment>>()

        // The name "presenter" must keep matching the fragment's @InjectPresenter property.
        presenterFields.add(PresenterFieldBinder(24, OnBoardingViewPresenter::class.java, "presenter", null))

        return presenterFields
    }
}
