/*
 * A bottom-sheet dialog that shows the card types passed in its arguments under the key "data" and
 * reports the one the user taps. The adapter's click callback runs onSelectCardClicked, which
 * hands the card type to onCardTypeSelected and then closes the dialog. The view binding is kept
 * in a nullable field that the base class reaches through createBinding, findBinding and
 * setBinding.
 */
package ru.pelralin.mitetix.ui.orders.dialogs

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.cards.CardType
import app.cards.CardTypeData2
import app.cardtype.CardTypeAdapter
import ru.pelralin.mitetix.databinding.DialogSelectCardTypeBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment

class SelectCardTypeDialog :
    BaseBottomSheetDialogFragment<DialogSelectCardTypeBinding>() {

    private var binding: DialogSelectCardTypeBinding? = null

    override fun createBinding(): ViewBinding {
        binding = DialogSelectCardTypeBinding.inflate(layoutInflater)
        // Reads back the binding assigned on the line above.
        return requireBinding()
    }

    override fun findBinding(): ViewBinding? = binding

    override fun setBinding(binding: ViewBinding?) {
        // A null argument clears the field, but a binding of any other type throws
        // ClassCastException.
        this.binding = binding as DialogSelectCardTypeBinding?
    }

    override fun getTheme(): Int =
        R.style.BottomSheetDialogTheme

    var onCardTypeSelected: ((CardType) -> Unit)? = null

    val cardTypes = ArrayList<CardType>()
    /**
     * Taps on list items are routed to onSelectCardClicked.
     */
    val cardAdapter = CardTypeAdapter(::onSelectCardClicked)

    /**
     * The listener runs before dismiss, so it sees the selection while the dialog is still
     * attached; with no listener set, a tap only closes the dialog.
     */
    private fun onSelectCardClicked(cardType: CardType) {
        onCardTypeSelected?.invoke(cardType)
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments?.run {
            // API 33 and later use the typed lookup; older versions use the untyped one with a
            // safe cast, so a value of another type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable("data", CardTypeData2::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("data") as? CardTypeData2
            }
        }

        // Clearing first stops a second onViewCreated on the same instance from adding the types
        // twice; missing arguments or a missing entry leave the list empty.
        cardTypes.clear()
        cardTypes.addAll(data?.types ?: emptyList())

        with(requireBinding()) {
            rvCardTypes.adapter = cardAdapter
            cardAdapter.submitList(cardTypes)
        }
    }

}
