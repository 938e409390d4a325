package delivery

import android.text.Editable
import android.text.TextWatcher
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment

class DeliveryTextWatcher(
    val fragment: SelectDeliveryMethodFragment,
    val kind: Int
) : TextWatcher {
    /**
     * Only afterTextChanged acts. This callback and onTextChanged do nothing for any kind.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable becomes the text "null", because toString on a nullable receiver returns
        // that in Kotlin.
        val text = editable.toString()
        when (kind) {
            0 -> {
                val p = fragment.presenter
                p.manualAddress.address = text
                p.resetToManual()
                p.updateButtons()
            }
            1 -> {
                val p = fragment.presenter
                // The chosen city stays set only while the field text equals its name. Editing any
                // character or clearing the field drops it, so a city has to be picked from the
                // list.
                if (text.isEmpty()) {
                    p.manualAddress.deliveryVariant = null
                } else {
                    val v = p.manualAddress.deliveryVariant
                    if (v?.name != text) {
                        p.manualAddress.deliveryVariant = null
                    }
                }
                p.resetToManual()
                p.updateButtons()
            }
            2 -> {
                val p = fragment.presenter
                p.manualAddress.house = text
                p.resetToManual()
                p.updateButtons()
            }
            3 -> {
                val p = fragment.presenter
                p.manualAddress.zip = text
                p.resetToManual()
                p.updateButtons()
            }
            4 -> {
                val p = fragment.presenter
                p.searchQuery = text
                // debounce: only the last change within 750 ms triggers the update
                p.handler.removeCallbacks(p.searchRunnable)
                p.handler.postDelayed(p.searchRunnable, 750)
            }
            // The name kinds update only the delivery info builder. They do not call resetToManual
            // or refresh the buttons.
            5 -> {
                val p = fragment.presenter
                p.deliveryInfoBuilder.firstName(text)
            }
            else -> {
                val p = fragment.presenter
                p.deliveryInfoBuilder.lastName(text)
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
        }
    }
}
