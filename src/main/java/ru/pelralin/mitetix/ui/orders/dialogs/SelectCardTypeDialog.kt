package ru.pelralin.mitetix.ui.orders.dialogs

import android.os.Build
import android.os.Bundle
import android.view.View
import carddata.CardTypeData2
import app.cardtype.CardTypeAdapter
import app.observers.ObserverCallback
import ru.pelralin.mitetix.databinding.DialogSelectCardTypeBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.orders.dialogs.selectCardType.model.CardTypeUI

class SelectCardTypeDialog :
    BaseBottomSheetDialogFragment<DialogSelectCardTypeBinding>() {

    override var binding: DialogSelectCardTypeBinding? = null

    override fun createBinding(): DialogSelectCardTypeBinding {
        val createdBinding = DialogSelectCardTypeBinding.inflate(layoutInflater)
        binding = createdBinding
        return requireBinding()
    }

    override fun getTheme(): Int =
        R.style.BottomSheetDialogTheme

    var factory: ObserverCallback? = null

    val cardTypes = ArrayList<CardTypeUI>()
    val cardAdapter = CardTypeAdapter(::onSelectCardClicked)

    private fun onSelectCardClicked(cardType: CardTypeUI) {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val data = arguments?.run {
            // API 33 added the typed getSerializable overload. Older versions use the untyped call
            // with a safe cast, so a value of another type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable("data", CardTypeData2::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("data") as? CardTypeData2
            }
        }

        // Clearing first stops entries from doubling if the view is recreated on the same
        // fragment. When the "data" argument is absent, the list is left empty.
        cardTypes.clear()
        cardTypes.addAll(data?.types ?: emptyList())

        with(requireBinding()) {
            rvCardTypes.adapter = cardAdapter
            cardAdapter.submitList(cardTypes)
        }
    }

}
