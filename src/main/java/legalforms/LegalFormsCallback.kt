package legalforms

import app.observers.ScreenPresenterLambda
import model.legalform.LegalForm
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForms
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.OrganizationLegalFormsError
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormViewPresenter

/**
 * Kind 0 returns the tapped legal form to the screen that asked for it (result key 202), kind 1
 * handles the loaded legal forms, any other kind a load error.
 */
internal class LegalFormsCallback(
    private val presenter: SelectLegalFormViewPresenter,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> presenter.router.deliverResult(202, value as LegalForm)
            1 -> {
                presenter.viewState.showLoading(false)
                when (val result = value as PelraLinResult<*, *>) {
                    is PelraLinResult.Success -> {
                        val legalForms = (result.value as OrganizationLegalForms).legalForms
                        // The list is replaced, so a retry never doubles it.
                        presenter.allLegalForms.clear()
                        legalForms.forEach { presenter.allLegalForms.add(LegalForm(it.id, it.name, false)) }
                        presenter.applyFilter()
                    }
                    is PelraLinResult.Failure ->
                        (result.error as OrganizationLegalFormsError).handleThrowable(LegalFormsCallback(presenter, 2))
                }
            }
            // Loading again is the retry.
            else -> presenter.errorHandler?.processError(value as Throwable, presenter, ScreenPresenterLambda(presenter, 11))
        }
    }
}
