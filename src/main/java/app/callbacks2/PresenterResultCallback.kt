package app.callbacks2

import actions.ViewActionCallback
import androidx.compose.ui.node.e_2
import androidx.constraintlayout.core.state.a_2
import b6.b
import com.orhanobut.hawk.Hawk
import app.handler.ActionHandler
import java.util.concurrent.atomic.AtomicInteger
import k6.d
import moxy.presenterScope
import questions.QuestionsParams
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsError
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsResult
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixGetRegions
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerError
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter
import usecase.SettingsUseCase
import v6.f_2

/**
 * One class serves every step of the splash loading chain, and index picks the step: 0 is ping, 1
 * is regions, 2 and 3 handle errors, and any other value handles tariffs.
 */
class PresenterResultCallback(
    val presenter: SplashViewPresenter,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                // obj must be the type this step expects, or the cast throws ClassCastException.
                val result = obj as PelraLinResult<*, *>
                when (result) {
                    is PelraLinResult.Failure<*> ->
                        (result.error as PingServerError).handleThrowable(PresenterResultCallback(presenter, 2))
                    is PelraLinResult.Success<*> ->
                        PelraLinMitetixGetRegions(presenter.presenterScope).execute(PresenterResultCallback(presenter, 1))
                }
            }
            1 -> {
                val result = obj as PelraLinResult<*, *>
                when (result) {
                    is PelraLinResult.Failure<*> ->
                        (result.error as GetRegionsError).handleThrowable(PresenterResultCallback(presenter, 3))
                    is PelraLinResult.Success<*> -> {
                        val regions = (result.value as GetRegionsResult).regions
                        // The stored region is reset before the new region list is saved to Hawk
                        // under "regions".
                        presenter.settingsManager.resetRegion()
                        Hawk.put("regions", regions)
                        // Index 4 has no branch of its own, so the tariffs result lands in else.
                        PelraLinMitetixGetCardTariffs(presenter.presenterScope)
                            .execute(GetCardTariffsParams(), PresenterResultCallback(presenter, 4))
                    }
                }
            }
            2 -> {
                val throwable = obj as Throwable
                // A ping failure retries through SplashRetryAction step 0, and a regions failure
                // below uses step 2.
                presenter.networkUtils.handleNetworkError(throwable, presenter, SplashRetryAction(presenter, 0))
            }
            3 -> {
                val throwable = obj as Throwable
                presenter.networkUtils.handleNetworkError(throwable, presenter, SplashRetryAction(presenter, 2))
            }
            else -> {
                val result = obj as PelraLinResult<*, *>
                when (result) {
                    is PelraLinResult.Failure<*> ->
                        (result.error as GetCardTariffsError).handleError(PresenterErrorCallback(presenter, 0))
                    is PelraLinResult.Success<*> -> {
                        val value = result.value as GetCardTariffsResult
                        SettingsUseCase(presenter.settingsManager, presenter.context).saveTariffs(value)
                        val questions = presenter.getStrapiQuestionsUseCase.buildSingle(QuestionsParams(false))
                        val scheduler = f_2.c
                        val observed = e_2.d(scheduler, "scheduler is null", questions, scheduler).e(b.a())
                        val attempts = AtomicInteger(3)
                        val retried = observed.c(a_2(attempts, 3))
                        val observer = d(ActionHandler(presenter, 8), ViewActionCallback(presenter, 7))
                        retried.a(observer)
                        // Handed to the presenter so it can dispose of the subscription.
                        presenter.addDisposable(observer)
                    }
                }
            }
        }
    }
}
