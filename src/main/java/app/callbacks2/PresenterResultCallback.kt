/*
 * Drives the splash start-up sequence as a single function type whose index says which step's
 * outcome the argument carries. A ping success requests regions, and a regions success stores them
 * and requests card tariffs. A tariffs success saves the tariffs and loads the help questions.
 * Each request gets a new instance carrying the next step's index. Ping and regions failures send
 * their throwable through indexes 2 and 3 to processError, while tariffs failures go to
 * PresenterErrorCallback with index 0, and every step works on the one splash presenter passed in.
 */
package app.callbacks2

import com.orhanobut.hawk.Hawk
import app.handler.ActionHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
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
import storage.TariffsStorage

class PresenterResultCallback(
    val presenter: SplashViewPresenter,
    val index: Int
) : (Any?) -> Unit {

    /**
     * Index 0 expects the ping result, 1 the regions result, 2 and 3 a Throwable from the ping and
     * regions errors, and any other value the tariffs result. An argument of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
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
                        presenter.settingsManager.resetRegion()
                        // The region is reset and the regions are stored under the Hawk key
                        // "regions" before the tariffs request starts, so they are already in
                        // storage when the tariffs result arrives.
                        Hawk.put("regions", regions)
                        PelraLinMitetixGetCardTariffs(presenter.presenterScope)
                            .execute(GetCardTariffsParams(), PresenterResultCallback(presenter, 4))
                    }
                }
            }
            2 -> {
                val throwable = obj as Throwable
                // A ping failure retries the ping, and a regions failure below retries the regions.
                presenter.networkUtils.processError(throwable, presenter) { presenter.pingServer() }
            }
            3 -> {
                val throwable = obj as Throwable
                // The retry repeats only the regions request, with index 1, so a later success
                // goes on to tariffs.
                presenter.networkUtils.processError(throwable, presenter) {
                    PelraLinMitetixGetRegions(presenter.presenterScope).execute(PresenterResultCallback(presenter, 1))
                }
            }
            else -> {
                val result = obj as PelraLinResult<*, *>
                when (result) {
                    is PelraLinResult.Failure<*> ->
                        (result.error as GetCardTariffsError).handleError(PresenterErrorCallback(presenter, 0))
                    is PelraLinResult.Success<*> -> {
                        val value = result.value as GetCardTariffsResult
                        TariffsStorage(presenter.settingsManager, presenter.context).saveTariffs(value)
                        val questions = presenter.appState.buildSingle(QuestionsParams(false))
                        val scheduler = Schedulers.io()
                        // Subscription work for the questions runs on the IO scheduler, while
                        // results and errors are delivered on the Android main thread.
                        val observed = questions.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                        val attempts = AtomicInteger(3)
                        // getAndDecrement returns 3, 2 and then 1 on the first three errors, so
                        // the stream is resubscribed three times. The fourth error sees 0 and goes
                        // to the error handler, which makes four attempts in all.
                        val retried = observed.retry { _: Throwable -> attempts.getAndDecrement() > 0 }
                        // The help questions only fill a cache: a failure is logged and the start
                        // goes on.
                        val observer = retried.subscribe(
                            { result -> ActionHandler(presenter, 8).accept(result) },
                            { throwable ->
                                Logger.logError(presenter.logTag() + ".loadStrapiQuestions", throwable)
                                presenter.proceed()
                            }
                        )
                        // The presenter keeps the subscription through addDisposable, so it is not
                        // dropped here.
                        presenter.addDisposable(observer)
                    }
                }
            }
        }
    }
}
