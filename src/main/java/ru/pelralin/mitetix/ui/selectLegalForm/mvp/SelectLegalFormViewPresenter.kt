/*
 * Presenter for the legal-form picker. On the first view attach, it reads the preselected form
 * from its arguments, shows the adapter and the loading state, and starts the legal-forms use case
 * in presenterScope. applyFilter rebuilds the shown list from allLegalForms and query, marks the
 * preselected form and toggles the empty-list view. The init block resolves the error handler and
 * context from the app component, when the app instance exists.
 */
package ru.pelralin.mitetix.ui.selectLegalForm.mvp

import android.content.Context
import android.os.Bundle
import contract.MainContract
import app.converters.ApiService
import app.core.ErrorHandler
import model.legalform.LegalForm
import legalform.LegalFormAdapter
import legalforms.LegalFormsCallback
import app.callbacks.Callback
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import app.messaging2.MultiRoleHandler
import moxy.InjectViewState
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.PelraLinMitetixGetOrganizationLegalForms

@InjectViewState
class SelectLegalFormViewPresenter(
    val router: MultiRoleHandler,
    val arguments: Bundle?,
) : BasePresenter<SelectLegalFormView>(), MainContract {

    /**
     * Set from the "data" argument when the view first attaches, and null if that argument is
     * missing or is not a LegalForm.
     */
    var selectedLegalForm: LegalForm? = null

    /**
     * The full unfiltered list, and the source that applyFilter always reads. The list object is
     * never replaced, so any update must change its contents.
     */
    val allLegalForms = mutableListOf<LegalForm>()
    var query = ""
    /**
     * One adapter for the presenter's whole life; onFirstViewAttach passes it to the view once,
     * and applyFilter only submits new lists to it.
     */
    val adapter = LegalFormAdapter(LegalFormsCallback(this, 0))
    var errorHandler: ErrorHandler? = null
    var context: Context? = null

    /**
     * If MitetixApp.instance is null, nothing is resolved and errorHandler and context stay null.
     */
    init {
        MitetixApp.instance?.let { app ->
            val component = app.appComponent
            val api: ApiService = component.apiServiceProvider.get()
            errorHandler = component.errorHandlerProvider.get()
            context = component.contextProvider.get()
        }
    }

    override fun logMessage(message: String?, action: Callback?) { EventBus.getDefault().post(EventMessage(message, action)) }
    /**
     * The message is not passed on: every exception is posted as a ShowNoInternetConnectionEvent
     * with false and the given action.
     */
    override fun logException(message: String?, action: Callback?) { EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action)) }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        selectedLegalForm = arguments?.getSerializable("data") as? LegalForm
        viewState.setAdapter(adapter)
        viewState.showLoading(true)
        // The result comes back through a LegalFormsCallback that holds this presenter. Since the
        // use case runs in presenterScope, its work is tied to the presenter's lifetime.
        PelraLinMitetixGetOrganizationLegalForms(presenterScope).execute(LegalFormsCallback(this, 1))
    }

    /**
     * How it works: if query is "llc" and the forms are "LLC Alpha" and "Sole trader", only "LLC
     * Alpha" passes the check. Each form that passes is copied with isSelected true only if its id
     * equals the selected form's id, and the copies are submitted as a new list.
     */
    fun applyFilter() {
        val finalList = mutableListOf<LegalForm>()
        val filteredForms = mutableListOf<LegalForm>()
        for (legal in allLegalForms) {
            // An empty query keeps every form; otherwise the match ignores case and may appear
            // anywhere in the name.
            if (query.isNotEmpty()) {
                if (legal.name.contains(query, true)) filteredForms.add(legal)
            } else {
                filteredForms.add(legal)
            }
        }
        for (legalForm in filteredForms) {
            // The copy leaves the items in allLegalForms unchanged, so the selection flag is
            // worked out again on each call.
            val finalLegalForm = legalForm.copy(
                isSelected = legalForm.id == selectedLegalForm?.id,
            )
            finalList.add(finalLegalForm)
        }
        adapter.submitList(finalList)
        // Goes through SkipStrategy, so if no view is attached the empty-list state is not kept.
        viewState.showEmptyList(finalList.isEmpty())
    }
}
