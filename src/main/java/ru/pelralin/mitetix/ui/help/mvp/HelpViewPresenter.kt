package ru.pelralin.mitetix.ui.help.mvp

import android.content.Context
import callbacks.Callback
import com.orhanobut.hawk.Hawk
import contract.MainContract
import app.core.ErrorHandler
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import moxy.InjectViewState
import orders.OrdersState
import requests.ForceRefresh
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import scheduling.MainThreadScheduler
import schedulers.RxSchedulers

@InjectViewState
class HelpViewPresenter(val router: MultiRoleHandler) : MainContract, BasePresenter<HelpView>() {

    @Inject
    lateinit var config: ErrorHandler

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var getStrapiQuestionsUseCase: OrdersState

    /**
     * Injection runs in init; if the app instance or component is null, the lateinit fields stay
     * unset and their first access throws.
     */
    init {
        MitetixApp.instance?.appComponent?.inject(this)
    }

    val items = ArrayList<Any>()

    override fun attachView(moxyView: HelpView?) {
        super.attachView(moxyView)

        // Falls back to 0 when Hawk holds nothing under this key.
        viewState.showNotificationsCount(Hawk.get("NOTIFICATIONS_COUNT", 0))

        viewState.setTitle(context.getString(R.string.title_how_can_we_help))

        // Runs on every attach, so each reattach starts a new request.
        loadQuestions(this)
    }

    companion object {

        fun loadQuestions(presenter: HelpViewPresenter, finder: String? = null, forceRefresh: Boolean = false) {
            presenter.viewState.setLoadingVisible(true)
            presenter.viewState.setErrorVisible(false)
            presenter.viewState.setEmptyVisible(false)

            // getAndDecrement yields 3, 2, 1, then 0, so three retries follow the first failure
            // (four attempts in all) before the error branch runs.
            val retriesLeft = AtomicInteger(3)
            // Work runs on the io scheduler and results come back on the main thread, where view
            // calls are made.
            val disposable = presenter.getStrapiQuestionsUseCase.execute(ForceRefresh(forceRefresh))
                .subscribeOn(RxSchedulers.io)
                .observeOn(MainThreadScheduler.get())
                .retry { _: Throwable -> retriesLeft.getAndDecrement() > 0 }
                .subscribe(
                    { questions ->
                        presenter.viewState.setLoadingVisible(false)
                        // Only nullness of finder matters: any non-null value counts as filtered
                        // and hides the empty state.
                        presenter.setItems(questions, finder != null)
                    },
                    {
                        presenter.viewState.setLoadingVisible(false)
                        presenter.viewState.setErrorVisible(true)
                    }
                )
            presenter.addDisposable(disposable)
        }
    }

    // The empty state is shown only when the list is empty and not filtered
    fun setItems(items: List<Any>, isFiltered: Boolean) {
        // Clearing first makes repeated loads replace the list instead of appending.
        this.items.clear()
        this.items.addAll(items)

        viewState.showItems(items)
        viewState.setEmptyVisible(items.isEmpty() && !isFiltered)
    }

    override fun onEventReceived(event: String?, data: Callback?) {}

    override fun onResultReceived(event: String?, resultCode: Callback?) {}

}
