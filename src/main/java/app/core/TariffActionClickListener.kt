/*
 * Handles a tap on a tariff service in one of two modes, chosen by the constructor; owner and
 * payload are typed Any and cast in onClick according to that mode. Mode 0 passes the service to a
 * callback, then dismisses a dialog. Mode 1 acts only on a service that can be written and
 * branches on its write type. NORMAL hands the service to the fragment's callbacks and closes the
 * sheet. LATER shows an informational dialog with the service comment. COMMENT shows a
 * cancel/confirm dialog that carries the tariff and a CardServiceAction.
 */
package app.core

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.crash.CompositeSecurityHelper
import app.tariff.CardServiceAction
import app.util.BaseHelper
import ru.pelralin.mitetix.core.schemas.enums.WriteType
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment

class TariffActionClickListener : View.OnClickListener {
    /**
     * Only 0 selects the callback path; any other value goes to the fragment branch.
     */
    val mode: Int
    val owner: Any
    val payload: Any
    val service: CardAvailableService?

    constructor(context: (CardAvailableService?) -> Any?, service: CardAvailableService, dialog: AppCompatDialog) {
        // Mode 0 requires owner to be a function of the service and payload an AppCompatDialog.
        this.mode = 0
        // The callback runs before the dialog is dismissed.
        this.owner = context
        this.service = service
        this.payload = dialog
    }

    constructor(service: CardAvailableService?, fragment: TariffDetailsBottomSheetDialogFragment, model: QuariVexData) {
        // Mode 1 requires owner to be a TariffDetailsBottomSheetDialogFragment and payload a
        // QuariVexData.
        this.mode = 1
        this.service = service
        this.owner = fragment
        this.payload = model
    }

    override fun onClick(v: View?) {
        when (this.mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (this.owner as (CardAvailableService?) -> Any?).invoke(this.service)
                (this.payload as AppCompatDialog).dismiss()
            }
            else -> {
                val fragment = this.owner as TariffDetailsBottomSheetDialogFragment
                val tariff = this.payload as QuariVexData
                val svc = this.service
                // A null service, or canWrite being false or null, ends the click with no action
                // and leaves the sheet open.
                if (svc == null || svc.canWrite != true) return
                when (svc.getWriteTypeEnum()) {
                    WriteType.NORMAL -> {
                        fragment.callbacks.onServiceSelected(svc)
                        fragment.dismiss()
                    }
                    WriteType.LATER -> {
                        BaseHelper.showDialog(fragment.requireActivity(), CompositeSecurityHelper(
                            fragment.requireActivity().getString(R.string.title_record_ticket_later),
                            svc.comment.orEmpty(),
                            positiveButtonTitle = fragment.requireActivity().getString(R.string.good)))
                    }
                    WriteType.COMMENT -> {
                        val ctx = fragment.requireContext()
                        val dialogData = CompositeSecurityHelper(
                            title = fragment.requireActivity().getString(R.string.ticket_record),
                            message = svc.comment.orEmpty(),
                            model = tariff,
                            negativeButtonTitle = fragment.requireActivity().getString(R.string.cancel),
                            positiveButtonTitle = fragment.requireActivity().getString(R.string.good))
                        // The action object is set on the dialog data before showing, binding this
                        // fragment and service to the dialog.
                        dialogData.parameters = CardServiceAction(fragment, svc, 1)
                        BaseHelper.showDialog(ctx, dialogData)
                    }
                    else -> {}
                }
            }
        }
    }
}
