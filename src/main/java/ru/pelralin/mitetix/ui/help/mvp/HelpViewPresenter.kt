/*
 * Drives the help screen: on attach it shows the stored notification count and title, then loads
 * questions through the injected use case. Loading, searching and tapping a question all end in
 * setItems, which replaces the items list and updates the list and the empty flag on the view. At
 * most one load runs at a time, because each new load disposes the previous one through
 * questionsDisposable.
 */
package ru.pelralin.mitetix.ui.help.mvp

import android.content.Context
import android.text.Editable
import app.callbacks.Callback
import app.help.HelpItem
import app.help.toHelpItems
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable

@InjectViewState
class HelpViewPresenter(@JvmField val router: MultiRoleHandler) : MainContract, BasePresenter<HelpView>() {

    @Inject
    lateinit var networkUtils: ErrorHandler

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var getStrapiQuestionsUseCase: OrdersState

    init {
        // Fills the lateinit fields below from the app component, so it must run before attachView
        // reads context and the use case.
        MitetixApp.instance?.appComponent?.inject(this)
    }

    /**
     * The list currently on screen; onHelpItemClicked builds its new list from this one.
     */
    val items = ArrayList<HelpItem>()

    private var questionsDisposable: Disposable? = null

    override fun attachView(moxyView: HelpView?) {
        super.attachView(moxyView)

        // Hawk returns 0 when no count has been stored yet.
        viewState.showNotificationsCount(Hawk.get("NOTIFICATIONS_COUNT", 0))

        viewState.setTitle(context.getString(R.string.title_how_can_we_help))

        loadQuestions(this)
    }

    companion object {

        /**
         * Lives in the companion, so it takes the presenter as an argument; a null finder means
         * the load is not a search.
         */
        fun loadQuestions(presenter: HelpViewPresenter, finder: String? = null, forceRefresh: Boolean = false) {
            presenter.viewState.showLoading(true)
            presenter.viewState.setErrorVisible(false)
            presenter.viewState.setEmptyVisible(false)

            // The retry predicate sees 3, 2 and 1 and retries each time, then sees 0 and lets the
            // error through, so there are up to four attempts in all.
            val retriesLeft = AtomicInteger(3)
            // Cancels a load still in flight, so a slower, older result cannot replace the list
            // from a newer search.
            presenter.questionsDisposable?.dispose()
            val disposable = presenter.getStrapiQuestionsUseCase.execute(ForceRefresh(forceRefresh))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry { _: Throwable -> retriesLeft.getAndDecrement() > 0 }
                .subscribe(
                    { questions ->
                        presenter.viewState.showLoading(false)
                        // toHelpItems decides which questions match finder; finder != null becomes
                        // isFiltered.
                        presenter.setItems(toHelpItems(questions, finder), finder != null)
                    },
                    {
                        presenter.viewState.showLoading(false)
                        // Reached only once the retries are used up.
                        presenter.viewState.setErrorVisible(true)
                    }
                )
            presenter.questionsDisposable = disposable
            presenter.addDisposable(disposable)
        }
    }

    // The empty state is shown whenever the list is empty, a search that finds nothing included
    fun setItems(items: List<HelpItem>, isFiltered: Boolean) {
        // The argument must not be this.items itself, because clear would empty it before addAll
        // runs.
        this.items.clear()
        this.items.addAll(items)

        viewState.showItems(items)
        viewState.setEmptyVisible(items.isEmpty())
    }

    /**
     * Expands a collapsed question or collapses an expanded one; the other questions keep their
     * state.
     */
    fun onHelpItemClicked(clicked: HelpItem) {
        val list = ArrayList<HelpItem>()
        for (item in items) {
            if (item.id == clicked.id) {
                // The new state is the opposite of clicked.isExpanded, not of the stored item's
                // state; every other item is copied unchanged.
                list.add(item.copy(isExpanded = !clicked.isExpanded))
                continue
            }
            list.add(item.copy())
        }
        setItems(list, false)
    }

    /** A link in an answer opens in the app that handles it. */
    fun onHelpClick(url: String, isDocumentUrl: Boolean) {
        // Passes the url to the view's showMessage.
        viewState.showMessage(url)
    }

    /** Each change of the search text loads the questions again, keeping those that match. */
    fun onEditing(text: Editable?) {
        // A null text gives a null finder, so the questions load with no search applied.
        loadQuestions(this, text?.toString())
    }

    override fun logMessage(message: String?, action: Callback?) {}

    override fun logException(message: String?, action: Callback?) {}

}
