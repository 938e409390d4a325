/*
 * Drives the post-login request chain on the confirmation screen, with one instance per step
 * selected by caseIndex. A verified SMS code (case 0) starts a regions request handled by a new
 * instance with case 2. Its success stores the regions and starts a card tariffs request handled
 * by case 3, whose success saves the tariffs and posts AuthSuccessEvent. Case 1 handles the result
 * of a code request. Each step casts the untyped result to the type its case expects, so a
 * caseIndex must be paired only with the matching request, or the cast throws.
 */
package app.auth.callbacks

import com.orhanobut.hawk.Hawk
import app.callbacks2.PresenterErrorCallback
import model.AuthSuccessEvent
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneError
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsError
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsResult
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixGetRegions
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmViewPresenter
import storage.TariffsStorage

/**
 * Implements a plain function type, so an instance can be passed straight to an SDK execute call
 * as its callback.
 */
class LoginConfirmResultHandler(
    val presenter: LoginConfirmViewPresenter,
    val caseIndex: Int
) : (PelraLinResult<Any?, Any?>) -> Unit {
    override fun invoke(result: PelraLinResult<Any?, Any?>) {
        when (caseIndex) {
            // Loading is cleared first and switched back on after a successful verification,
            // because the regions and tariffs steps that follow never toggle it themselves.
            0 -> {
                (presenter.viewState as LoginConfirmView).showLoading(false)

                when (result) {
                    is PelraLinResult.Success -> {
                        result.value as VerifyLoginByPhoneData
                        (presenter.viewState as LoginConfirmView).showLoading(true)
                        PelraLinMitetixGetRegions(presenter.presenterScope)
                            .execute(LoginConfirmResultHandler(presenter, 2))
                    }

                    is PelraLinResult.Failure ->
                        (result.error as VerifyLoginByPhoneError).handleError(VerifyLoginByPhoneErrorHandler(presenter))
                }
            }

            1 -> {
                (presenter.viewState as LoginConfirmView).showLoading(false)

                when (result) {
                    is PelraLinResult.Success -> {
                        // The code from the response is kept as the presenter's requestId. The
                        // focus change is posted to the presenter's handler, so it runs later
                        // rather than inside this callback.
                        presenter.requestId = (result.value as LoginByPhoneData).code
                        presenter.handler.post(presenter.focusTask)
                        presenter.startResendTimer()
                    }

                    is PelraLinResult.Failure ->
                        (result.error as LoginByPhoneError).handleError(LoginByPhoneErrorHandler(presenter))
                }
            }

            2 -> {
                when (result) {
                    is PelraLinResult.Failure ->
                        (result.error as GetRegionsError).handleError(RegionsErrorHandler(presenter))

                    is PelraLinResult.Success -> {
                        val data = result.value as GetRegionsResult
                        val settingsManager = presenter.settingsManager
                        val regions = data.regions
                        settingsManager.checkPreferences()
                        // Regions are saved in Hawk under the key "regions" before tariffs are
                        // fetched, so they stay stored even if the tariffs request fails.
                        Hawk.put("regions", regions)
                        PelraLinMitetixGetCardTariffs(presenter.presenterScope).execute(
                            GetCardTariffsParams(),
                            LoginConfirmResultHandler(presenter, 3)
                        )
                    }
                }
            }

            else -> {
                // Any caseIndex other than 0, 1 or 2 lands here, and in this chain it is 3.
                // AuthSuccessEvent is posted only after the tariffs have been saved.
                when (result) {
                    is PelraLinResult.Failure ->
                        (result.error as GetCardTariffsError).handleError(PresenterErrorCallback(presenter, 2))

                    is PelraLinResult.Success -> {
                        val data = result.value as GetCardTariffsResult
                        val settingsManager = presenter.settingsManager
                        TariffsStorage(settingsManager, presenter.context).saveTariffs(data)
                        EventBus.getDefault().post(AuthSuccessEvent())
                    }
                }
            }
        }
    }
}
