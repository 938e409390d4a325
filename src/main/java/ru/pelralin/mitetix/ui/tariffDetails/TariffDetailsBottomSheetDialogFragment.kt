/*
 * Shows the details of one tariff in a bottom sheet that cannot be dragged, built from a
 * TariffDetailsArgs serialized under the "data" argument. The fragment holds its own nullable
 * binding, which the base class reaches through findBinding, createBinding and setBinding;
 * onDestroyView clears it and resets callbacks. onViewCreated reads the arguments, then setUI
 * fills the name, transport icons, zone colours, zone map, price and a block of actions chosen by
 * ticket state. setHandlers then wires the click listeners. Missing or mistyped arguments end in
 * an exception rather than an empty sheet.
 */
package ru.pelralin.mitetix.ui.tariffDetails

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.args.TariffDetailsArgs
import app.callbacks.GlideHolder
import app.core.TariffActionClickListener
import app.core.setDebouncedClickListener
import app.core.setVisible
import app.factory.ServiceFactory
import logging.Logger
import app.mapactions.PresenterAction
import app.tariff.BottomSheetDismissCallback
import app.tariff.SheetClickListener
import app.tariff.TariffDetailsActions
import app.tariff.TariffDetailsClickListener
import app.tariff.TicketState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.databinding.FragmentTariffDetailsBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffZone
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment

class TariffDetailsBottomSheetDialogFragment() : BaseBottomSheetDialogFragment<FragmentTariffDetailsBinding>() {

    /**
     * Null before createBinding runs and again after onDestroyView; findBinding hands it to the
     * base class.
     */
    @JvmField
    var binding: FragmentTariffDetailsBinding? = null

    /**
     * Replaced by a fresh instance in onDestroyView, so any value assigned from outside lasts for
     * only one view lifetime.
     */
    @JvmField
    var callbacks: TariffDetailsActions = ServiceFactory(3)

    override fun findBinding(): ViewBinding? = binding
    override fun createBinding(): ViewBinding {
        // The field is set before requireBinding is called on the next line, which returns the
        // same binding.
        binding = FragmentTariffDetailsBinding.inflate(layoutInflater)
        return requireBinding()
    }

    override fun setBinding(binding: ViewBinding?) {
        // A null argument clears the field; a non-null binding of any other type fails the cast
        // with ClassCastException.
        this.binding = binding as FragmentTariffDetailsBinding?
    }

    override fun getTheme(): Int = R.style.BottomSheetTransparentDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only a BottomSheetDialog exposes behavior; with dragging off, the sheet cannot be swiped
        // down to close.
        if (dialog is BottomSheetDialog) {
            dialog.behavior.isDraggable = false
        }

        return dialog
    }

    override fun onDestroyView() {
        // Drops the view references when the view is destroyed, while the fragment instance itself
        // may stay alive.
        binding = null
        callbacks = ServiceFactory(3)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 added the typed getSerializable overload; older versions use the deprecated call
        // with an as? cast, so a value of the wrong type becomes null and reaches the throw below.
        val fragmentArgs = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(
                "data",
                TariffDetailsArgs::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("data") as? TariffDetailsArgs
        }
            ?: throw Exception("TariffDetailsBottomSheetDialogFragment TariffDetailsBottomSheetDialogFragmentArgs not provided")

        return with(fragmentArgs) {
            with(requireBinding()) {
                setUI(
                    this,
                    service,
                    tariff,
                    ticketState ?: TicketState.NONE,
                    skipRecord
                )
                setHandlers(this, service, tariff)
            }
        }
    }
    //region ******************************************      Initialization     *******************************************
    private fun setUI(
        binding: FragmentTariffDetailsBinding,
        service: CardAvailableService?,
        tariff: QuariVexData,
        ticketState: TicketState,
        skipRecord: Boolean
    ) {
        with(binding) {
            // Example: with a writable or null service, tariff name "Day", priceMin 50, priceMax
            // 100 and a group other than PURSE, the name is "Day", a newline, then price_mask
            // formatted with 100. A service with canWrite false shows its own name, or
            // tariff_outdated when that name is null, and no price.
            val tariffName = StringBuilder().apply {
                if (service?.canWrite == false) {
                    append(service.name ?: getString(R.string.tariff_outdated))
                } else {
                    append(tariff.name)
                    if (tariff.priceMin != tariff.priceMax && tariff.tariffGroup != TariffGroup.PURSE) {
                        appendLine()
                        append(
                            resources.getString(
                                R.string.price_mask,
                                tariff.priceMax
                            )
                        )
                    }
                }
            }.toString()

            tvTariffName.text = tariffName

            ivMetro.setVisible(tariff.isAvailableMetro())
            ivMonorail.setVisible(tariff.isAvailableTrain())
            ivTrolleybus.setVisible(tariff.isAvailableTrolleybus())
            ivTram.setVisible(tariff.isAvailableTram())
            ivBus.setVisible(tariff.isAvailableBus())

            // Only a service that cannot write and is not used by remote shows its comment, empty
            // if null; a null service gets the tariff description.
            tvTariffDescription.text = if (service?.canWrite == false && service.isUsedByRemote.not()) {
                service.comment.orEmpty()
            } else {
                tariff.description
            }

            // A zone missing from the list or a colour that parseColor rejects is logged, and that
            // colour stays null, so the matching button keeps its layout background.
            val mapZoneA = tariff.zoneInfo.zones.firstOrNull { it.id == TariffZone.A.identifier }?.color.orEmpty()
            val mapZoneB = tariff.zoneInfo.zones.firstOrNull { it.id == TariffZone.B.identifier }?.color.orEmpty()
            var colorZoneA: Int? = null
            var colorZoneB: Int? = null
            try {
                colorZoneA = Color.parseColor(mapZoneA)
            } catch (e: Exception) {
                Logger.logError("TariffDetailsBottomSheetDialogFragment.setUI colorZoneA", e)
            }
            try {
                colorZoneB = Color.parseColor(mapZoneB)
            } catch (e: Exception) {
                Logger.logError("TariffDetailsBottomSheetDialogFragment.setUI colorZoneB", e)
            }

            // BOTH colours both zone buttons. Any other zone hides the zone group entirely.
            when (tariff.getTariffZoneType()) {
                // A or B colours only its own button; the other button keeps its layout
                // background.
                TariffZone.A -> {
                    colorZoneA?.let { btnZoneA.setBackgroundColor(it) }
                }

                TariffZone.B -> {
                    colorZoneB?.let { btnZoneB.setBackgroundColor(it) }
                }

                TariffZone.BOTH -> {
                    colorZoneA?.let { btnZoneA.setBackgroundColor(it) }
                    colorZoneB?.let { btnZoneB.setBackgroundColor(it) }
                }

                else -> groupContentTariffZone.visibility = View.GONE
            }

            // With an empty link the map view is hidden and Glide is not called.
            val zoneMapLink = tariff.zoneInfo.current.imagePng
            if (zoneMapLink.isNotEmpty()) {
                GlideHolder.with(ivMapZone)
                    .load(zoneMapLink)
                    .transform()
                    .into(ivMapZone)
            } else {
                ivMapZone.visibility = View.GONE
            }

            tvPriceTitle.text = if (tariff.isWalletTariff()) {
                getString(R.string.title_top_up_balance)
            } else {
                getString(R.string.title_cost)
            }

            // Example: priceMin 50 and priceMax 100 give price_mask_before with 100, and equal
            // prices use price_mask; unlike the name above, this also applies to PURSE tariffs.
            tvPrice.text = if (tariff.priceMin != tariff.priceMax) {
                resources.getString(R.string.price_mask_before, tariff.priceMax)
            } else {
                resources.getString(R.string.price_mask, tariff.priceMax)
            }

            // Only NONE hides bottomActionContainer outright; WRITE_TICKET shows it only when the
            // service can write or cancel.
            when (ticketState) {
                TicketState.BUY_TICKET -> buyTicketContainer.setVisible(true)

                TicketState.WRITE_TICKET -> {
                    val canWrite = service?.isCanWrite == true
                    val canCancel = service?.isCanCancel == true
                    // skipRecord from the arguments turns off remote recording even when the
                    // service allows it; a null service makes all four flags false.
                    val canWriteRemote = skipRecord.not() && service?.isCanWriteRemote == true
                    val usedByRemote = service?.isUsedByRemote == true

                    btnRecordTicketNow.setVisible(canWrite)
                    tvReturnTicket.setVisible(canCancel)
                    groupContentTariffOutdated.setVisible(canWrite || usedByRemote)
                    bottomActionContainer.setVisible(canWrite || canCancel)
                    tvInstructionForRecordOnTerminal.setVisible(usedByRemote)
                    btnSelectTerminalForRecord.setVisible(canWriteRemote)
                }

                TicketState.ACTIVE_TICKET -> tvActiveTicket.setVisible(true)
                TicketState.INACTIVE_TICKET -> tvInActiveTicket.setVisible(true)
                TicketState.NONE -> bottomActionContainer.visibility = View.GONE
            }

            val btnBuyTicketTitle = if (tariff.isWalletTariff()) R.string.top_up else R.string.button_buy_ticket
            btnBuyTicket.text = getString(btnBuyTicketTitle)

            // Opened fully at once, since dragging is disabled in onCreateDialog and the user
            // cannot pull the sheet open; the callback holds a reference to this fragment.
            val bottomSheetBehavior = BottomSheetBehavior.from(contentBottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.addBottomSheetCallback(BottomSheetDismissCallback(this@TariffDetailsBottomSheetDialogFragment))
        }
    }

    private fun setHandlers(binding: FragmentTariffDetailsBinding, service: CardAvailableService?, tariff: QuariVexData) {
        with(binding) {
            root.setOnClickListener(SheetClickListener(this@TariffDetailsBottomSheetDialogFragment, 0))
            // Buy is the only button wired through setDebouncedClickListener; the others use a
            // plain setOnClickListener.
            btnBuyTicket.setDebouncedClickListener {
                PresenterAction(8, this@TariffDetailsBottomSheetDialogFragment, tariff).invoke()
            }
            // service may be null here; in the WRITE_TICKET state, setUI hides these buttons when
            // a null service makes their flags false.
            btnRecordTicketNow.setOnClickListener(TariffActionClickListener(service, this@TariffDetailsBottomSheetDialogFragment, tariff))
            btnSelectTerminalForRecord.setOnClickListener(TariffDetailsClickListener(this@TariffDetailsBottomSheetDialogFragment, service, 0))
            tvInstructionForRecordOnTerminal.setOnClickListener(SheetClickListener(this@TariffDetailsBottomSheetDialogFragment, 1))
            tvReturnTicket.setOnClickListener(TariffDetailsClickListener(this@TariffDetailsBottomSheetDialogFragment, service, 1))
        }
    }
    //endregion
}
