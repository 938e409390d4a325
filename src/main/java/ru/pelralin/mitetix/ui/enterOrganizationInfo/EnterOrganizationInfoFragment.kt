package ru.pelralin.mitetix.ui.enterOrganizationInfo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.setVisible
import app.observers.ArgScreen
import app.observers.BackMode
import app.organization.OrganizationInfoWatcher
import app.organization.ui.OrganizationDropdownAdapter
import delivery.DeliveryItemClickListener
import model.AuthSuccessEvent
import model.LoadingEvent
import model.ToolbarEvent
import model.legalform.LegalForm
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentEnterOrganizationInfoBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoView
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoViewPresenter

/**
 * The organisation's INN (with suggestions found by INN), legal form, name, e-mail and contact
 * person. After login the data can be recorded or left for later; from the organisation list the
 * new organisation is created and the screen closes.
 */
class EnterOrganizationInfoFragment : BaseFragment<FragmentEnterOrganizationInfoBinding>(),
    EnterOrganizationInfoView {

    @InjectPresenter
    lateinit var presenter: EnterOrganizationInfoViewPresenter

    /**
     * Suggestions for the INN field; the presenter's search results are put into it.
     */
    private val organizationsAdapter: OrganizationDropdownAdapter by lazy {
        OrganizationDropdownAdapter(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(LoadingEvent(false))
        with(binding) {
            // Each field writes its value into the presenter's organisation builder; the INN field
            // also searches organisations by it.
            etFirstName.addTextChangedListener(OrganizationInfoWatcher(this@EnterOrganizationInfoFragment, 0))
            etLastName.addTextChangedListener(OrganizationInfoWatcher(this@EnterOrganizationInfoFragment, 1))
            etEmail.addTextChangedListener(OrganizationInfoWatcher(this@EnterOrganizationInfoFragment, 2))
            etInn.addTextChangedListener(OrganizationInfoWatcher(this@EnterOrganizationInfoFragment, 3))
            etOrganizationName.addTextChangedListener(OrganizationInfoWatcher(this@EnterOrganizationInfoFragment, 4))
            etInn.setLoadingIndicator(progressBarInn)
            etInn.setAdapter(organizationsAdapter)
            etInn.onItemClickListener = DeliveryItemClickListener(2, this@EnterOrganizationInfoFragment, this)
            legalFormContainer.setOnClickListener {
                presenter.router.pushFragment(ArgScreen(bundleOf("data" to presenter.legalForm), 7))
            }
            checkboxReceiveParcels.setOnCheckedChangeListener { _, isChecked ->
                presenter.saveUserForParcels = isChecked
            }
            btnRecordOrganizationData.setOnClickListener { presenter.createUserOrganization() }
            btnContinue.setOnClickListener { presenter.createUserOrganization() }
            // Leaving the data for later ends the login as a successful save does.
            tvFillDataLater.setOnClickListener { EventBus.getDefault().post(AuthSuccessEvent()) }
        }
    }

    override fun setAfterAuthVisible(visible: Boolean) {
        binding.btnRecordOrganizationData.setVisible(visible)
        binding.tvFillDataLater.setVisible(visible)
    }

    override fun setCreateNewVisible(visible: Boolean) {
        binding.btnContinue.setVisible(visible)
    }

    override fun setCreateNewMode(visible: Boolean) {
        EventBus.getDefault().post(
            ToolbarEvent(getString(R.string.title_organization_data), if (visible) BackMode.BACK else BackMode.NONE)
        )
    }

    override fun showLoading(loading: Boolean) {
        binding.includedCenterLoading.root.setVisible(loading)
    }

    override fun setLegalForm(legalForm: LegalForm?) {
        binding.tvLegalFormValue.text = legalForm?.name.orEmpty()
    }

    override fun updateOrganizationsListAutoComplete(organizations: List<OrganizationInfoData>) {
        organizationsAdapter.items.clear()
        organizationsAdapter.items.addAll(organizations)
        organizationsAdapter.notifyDataSetChanged()
    }

    override fun setOrgName(name: String) {
        binding.etOrganizationName.setText(name)
    }

    override fun setVatNumber(vatNumber: String) {
        binding.etInn.setText(vatNumber)
    }

    override fun setHint(hint: String) {
        binding.etInn.hint = hint
    }

    override fun showError(message: String) {
        presenter.router.showMessage(message)
    }
}
