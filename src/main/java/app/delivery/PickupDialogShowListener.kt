/*
 * Shows the pickup-point bottom sheet at full height with a gap at the top, and opens it fully
 * expanded. When the dialog is shown, this listener finds the Material sheet view, rewrites its
 * layout params and sets the behavior state. If the sheet view is missing, nothing changes.
 */
package app.delivery

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.pelralin.mitetix.ui.selectDeliveryMethod.dialogs.PickupPointsListDialog

class PickupDialogShowListener(private val dialog: PickupPointsListDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(shownDialog: DialogInterface) {
        val bottomSheetDialog = shownDialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The top margin is 44 scaled by xdpi over the default density of 160. For example,
            // xdpi 320 gives round(320 / 160 * 44) = 88 px.
            layoutParams.setMargins(
                0,

                Math.round(dialog.requireContext().resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * 44),
                0,
                0
            )
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
