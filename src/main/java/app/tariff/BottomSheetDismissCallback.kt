/*
 * Dismisses the tariff details dialog fragment when its bottom sheet becomes hidden, so swiping
 * the sheet away closes the dialog.
 */
package app.tariff

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.pelralin.mitetix.ui.tariffDetails.TariffDetailsBottomSheetDialogFragment

internal class BottomSheetDismissCallback(
    private val dialogFragment: TariffDetailsBottomSheetDialogFragment,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newStateIndex: Int) {

        if (newStateIndex == BottomSheetBehavior.STATE_HIDDEN) {
            dialogFragment.dismiss()
        }
    }

    /**
     * Slide offsets are ignored; only the final state matters.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
