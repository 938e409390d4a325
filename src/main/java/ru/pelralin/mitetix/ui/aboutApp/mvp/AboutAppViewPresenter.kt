/*
 * Fills the about screen on every attach, since SkipStrategy keeps nothing for later views: a
 * version line from a string resource plus the SDK's API version, and the authorized phone number.
 */
package ru.pelralin.mitetix.ui.aboutApp.mvp

import android.content.Context
import moxy.InjectViewState
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetApiVersion

@InjectViewState
class AboutAppViewPresenter() : BasePresenter<AboutAppView>() {

    /**
     * Must be set before the first attach, or attachView throws.
     */
    lateinit var context: Context

    override fun attachView(view: AboutAppView) {
        super.attachView(view)

        viewState.showAppVersion(
            context.getString(
                R.string.app_version_mask,
                "2.3.3",
                10020445,
                PelraLinMitetixGetApiVersion().execute(),
            )
        )

        viewState.showAccountTitle(PelraLinMitetixAuthorizedPhoneNumber().execute())
    }
}
