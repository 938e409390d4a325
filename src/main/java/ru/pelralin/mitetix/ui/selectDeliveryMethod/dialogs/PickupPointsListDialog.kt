/*
 * Shows the pick-up points passed in its arguments as a list in a transparent bottom sheet and
 * reports the one the user taps. createBinding inflates and stores the binding, and findBinding
 * and setBinding let the base class read or clear it. onViewCreated reads the args, fills a
 * PickPointAdapter and shows tvEmptyList when there are no points. A tap invokes
 * onVariantSelected, if one is set, and then dismisses the sheet.
 */
package ru.pelralin.mitetix.ui.selectDeliveryMethod.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.viewbinding.ViewBinding
import app.core.setVisible
import app.delivery.PickupDialogShowListener
import app.delivery2.PickPointAdapter
import ui.pickup.PickupPointsListDialogArgs
import ru.pelralin.mitetix.databinding.DialogPickupPointsListBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment

class PickupPointsListDialog : BaseBottomSheetDialogFragment<DialogPickupPointsListBinding>() {
	/**
	 * A plain field that is not kept in the arguments, so a dialog the system recreates starts
	 * with null here; with null, a tap only dismisses.
	 */
	var onVariantSelected: ((DeliveryVariantData) -> Unit)? = null
	private var binding: DialogPickupPointsListBinding? = null

	override fun findBinding(): ViewBinding? = binding

	override fun createBinding(): ViewBinding {
		binding = DialogPickupPointsListBinding.inflate(layoutInflater)
		return requireBinding()
	}

	override fun setBinding(binding: ViewBinding?) {
		this.binding = binding as DialogPickupPointsListBinding?
	}

	override fun getTheme(): Int {
		return R.style.BottomSheetTransparentDialogTheme
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetTransparentDialogTheme)
		dialog.setOnShowListener(PickupDialogShowListener(this))
		return dialog
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val args =
			arguments?.let {
				// API 33 added the typed getSerializable. Older releases use the untyped call with
				// a safe cast, so a missing or wrong value becomes null and the list is empty.
				if (Build.VERSION.SDK_INT >= 33) {
					it.getSerializable("data", PickupPointsListDialogArgs::class.java)
				} else {
					it.getSerializable("data") as? PickupPointsListDialogArgs
				}
			}

		val deliveryVariants = args?.deliveryVariants ?: emptyList()

		val adapter = PickPointAdapter { deliveryVariant: DeliveryVariantData ->
			onVariantSelected?.invoke(deliveryVariant)
			dismiss()
		}
		requireBinding().apply {
			rvPickupPoints.adapter = adapter
			adapter.submitList(deliveryVariants)
			tvEmptyList.setVisible(deliveryVariants.isEmpty())
		}
	}

}
