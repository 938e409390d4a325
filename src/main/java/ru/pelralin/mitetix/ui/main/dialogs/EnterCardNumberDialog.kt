/*
 * Collects a ten-digit card number in a bottom sheet and hands it to onCardNumberEntered.
 * onViewCreated attaches an input mask, wires a suggestion adapter whose picks replace the text,
 * and routes both the keyboard action and the confirm button to submitCardNumber. That method
 * strips the mask's spaces and checks the length. It then either shows a hint or delivers the
 * digits and closes.
 */
package ru.pelralin.mitetix.ui.main.dialogs

import app.delivery.ui.CardNumberAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import app.mask.MaskedText
import ru.pelralin.mitetix.databinding.DialogEnterCardNumberBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment
import app.mask.slots.MaskCharFactory
import app.mask.watcher.MaskFormatter

class EnterCardNumberDialog : BaseBottomSheetDialogFragment<DialogEnterCardNumberBinding>() {

    /**
     * Receives the digits without spaces and is skipped on invalid input; when null, valid input
     * still closes the dialog.
     */
    var onCardNumberEntered: ((String) -> Unit)? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun createBinding(): ViewBinding {
        binding = DialogEnterCardNumberBinding.inflate(layoutInflater)
        return requireBinding()
    }

    override fun findBinding(): ViewBinding? = binding

    override fun setBinding(binding: ViewBinding?) {
        this.binding = binding as DialogEnterCardNumberBinding?
    }

    private var binding: DialogEnterCardNumberBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding()) {
            val maskedText = MaskedText(
                "____ ___ ___".map {
                    if (it == '_') MaskCharFactory.slot() else MaskCharFactory.fixed(it)
                }.toTypedArray(),
                true
            )
            MaskFormatter(maskedText).attachTo(etCardNumber)

            etCardNumber.setAdapter(CardNumberAdapter(requireContext(), emptyList()))
            // Suggestions are requested only after three characters are typed.
            etCardNumber.threshold = 3
            etCardNumber.setLoadingIndicator(pbCardNumber)

            etCardNumber.setOnItemClickListener { parent, _, position, _ ->
                val selectedText = parent.getItemAtPosition(position).toString()
                etCardNumber.setText(selectedText)
                // Moves the cursor to the end of the inserted suggestion.
                etCardNumber.setSelection(selectedText.length)
            }

            etCardNumber.setOnEditorActionListener { _, _, _ ->
                submitCardNumber()
                true
            }
            btnConfirmCardNumber.setOnClickListener { submitCardNumber() }
        }
    }

    fun submitCardNumber() {
        // The keyboard is hidden before validation, so it also closes on bad input; if the view is
        // gone or the service is not an InputMethodManager, this step is skipped.
        val root = view
        val context = requireContext()
        root?.let { rootView ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return@let
            imm.hideSoftInputFromWindow(rootView.windowToken, 0)
        }

        val digits = requireBinding().etCardNumber.text
            .toString()
            .replace(" ", "")

        // For example, "1234 567 890" becomes "1234567890" and passes, while a partial "1234 56"
        // gives six characters, only shows the hint and leaves the dialog open.
        if (digits.length != 10) {
            view?.let {
                Snackbar.make(it, getString(R.string.hint_enter_card_number), Snackbar.LENGTH_SHORT).show()
            }
            return
        }

        onCardNumberEntered?.invoke(digits)
        dismiss()
    }
}
