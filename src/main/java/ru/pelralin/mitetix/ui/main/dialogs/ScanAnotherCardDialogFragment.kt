/*
 * Asks whether to scan another card: the confirm button invokes onScanAnotherCard and then closes
 * the sheet, while the no button only closes it. Both use dismissAllowingStateLoss, so the sheet
 * can close even after the host's state has been saved.
 */
package ru.pelralin.mitetix.ui.main.dialogs

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import ru.pelralin.mitetix.databinding.DialogScanAnotherCardBinding
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment

class ScanAnotherCardDialogFragment : BaseBottomSheetDialogFragment<DialogScanAnotherCardBinding>() {

    /**
     * Left null, the confirm button just closes the sheet.
     */
    var onScanAnotherCard: (() -> Unit)? = null

    override fun createBinding(): ViewBinding {
        binding = DialogScanAnotherCardBinding.inflate(layoutInflater)
        return requireBinding()
    }

    override fun findBinding(): ViewBinding? = binding

    override fun setBinding(binding: ViewBinding?) {
        this.binding = binding as DialogScanAnotherCardBinding?
    }

    private var binding: DialogScanAnotherCardBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            btnScanAnotherCard.setOnClickListener {
                onScanAnotherCard?.invoke()
                dismissAllowingStateLoss()
            }
            btnNo.setOnClickListener { dismissAllowingStateLoss() }
        }
    }
}
