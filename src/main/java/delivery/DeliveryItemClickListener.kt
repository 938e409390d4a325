/*
 * Reacts to a row picked from a list or dropdown, with kind choosing which screen it serves: 0
 * sets the delivery city, 1 fills a card number, and any other value fills organization details.
 * Each branch casts primary and secondary to the types it expects and reads the row with
 * parent.getItemAtPosition. A row of an unexpected type becomes null. That clears the city or card
 * field, or leaves the organization form as it was.
 */
package delivery

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import model.legalform.LegalForm
import ru.pelralin.mitetix.core.schemas.models.DeliveryVariant
import ru.pelralin.mitetix.core.schemas.models.TicketPageRecord
import ru.pelralin.mitetix.databinding.DialogEnterCardNumberBinding
import ru.pelralin.mitetix.databinding.FragmentEnterOrganizationInfoBinding
import ru.pelralin.mitetix.databinding.FragmentSelectDeliveryMethodBinding
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData
import ru.pelralin.mitetix.ui.enterOrganizationInfo.EnterOrganizationInfoFragment
import ru.pelralin.mitetix.ui.main.dialogs.EnterCardNumberDialog
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment

// primary and secondary hold a binding and its screen, in the order the kind expects
class DeliveryItemClickListener(
    val kind: Int,
    val primary: Any,
    val secondary: Any
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val binding = primary as FragmentSelectDeliveryMethodBinding
                val fragment = secondary as SelectDeliveryMethodFragment
                val item = parent.getItemAtPosition(position)
                val variant = if (item is DeliveryVariant) item else null
                binding.etDeliveryCity.setText(variant?.name ?: "")
                val presenter = fragment.presenter
                presenter.manualAddress.deliveryVariant = variant
                presenter.resetToManual()
                presenter.updateButtons()
                return
            }
            1 -> {
                val binding = primary as DialogEnterCardNumberBinding
                val dialog = secondary as EnterCardNumberDialog
                val item = parent.getItemAtPosition(position)
                val record = if (item is TicketPageRecord) item else null
                binding.etCardNumber.setText(record?.cardnumber ?: "")
                // The keyboard is hidden only when the activity exists and some view holds focus.
                // inputManager is non-null only when currentFocus was non-null at that check, and
                // the !! below relies on this.
                dialog.getActivity()?.let { hostActivity ->
                    val inputManager = if (hostActivity.currentFocus != null) {
                        val service = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        if (service is InputMethodManager) service else null
                    } else null
                    inputManager?.hideSoftInputFromWindow(hostActivity.currentFocus!!.windowToken, 0)
                }
                return
            }
            else -> {
                val fragment = primary as EnterOrganizationInfoFragment
                val binding = secondary as FragmentEnterOrganizationInfoBinding
                fragment.getActivity()?.let { hostActivity ->
                    val inputManager = if (hostActivity.currentFocus != null) {
                        val service = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        if (service is InputMethodManager) service else null
                    } else null
                    inputManager?.hideSoftInputFromWindow(hostActivity.currentFocus!!.windowToken, 0)
                }
                binding.etInn.clearFocus()

                val presenter = fragment.presenter
                val item = parent.getItemAtPosition(position)
                val org = if (item is OrganizationInfoData) item else null

                val builder = presenter.infoBuilder
                // Builder fields are set first, and the view is then filled from builder.build(),
                // so the screen shows what the builder holds. The legal form is kept on the
                // presenter and also passed to the view.
                if (org != null) {
                    builder.vatNumber(org.vatNumber)
                    builder.name(org.name)
                    builder.legalFormId(org.legalEntityTypeId)
                    presenter.legalForm = LegalForm(
                        org.legalEntityTypeId,
                        org.legalEntityTypeName,
                        true
                    )

                    val builtInfo = builder.build()
                    presenter.viewState.setVatNumber(builtInfo.vatNumber)
                    presenter.viewState.setOrgName(builtInfo.name)
                    presenter.viewState.setLegalForm(presenter.legalForm)
                }
                return
            }
        }
    }
}
