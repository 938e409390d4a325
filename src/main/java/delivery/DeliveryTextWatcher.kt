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
                p.getManualAddress().setAddress(text)
                p.resetToManual()
                p.updateButtons()
            }
            1 -> {
                val p = fragment.presenter
                // The chosen city stays set only while the field text equals its name. Editing any
                // character or clearing the field drops it, so a city has to be picked from the
                // list.
                if (text.isEmpty()) {
                    p.getManualAddress().setDeliveryVariant(null)
                } else {
                    val v = p.getManualAddress().getDeliveryVariant()
                    if (v?.getName() != text) {
                        p.getManualAddress().setDeliveryVariant(null)
                    }
                }
                p.resetToManual()
                p.updateButtons()
            }
            2 -> {
                val p = fragment.presenter
                p.getManualAddress().setHouse(text)
                p.resetToManual()
                p.updateButtons()
            }
            3 -> {
                val p = fragment.presenter
                p.getManualAddress().setZip(text)
                p.resetToManual()
                p.updateButtons()
            }
            4 -> {
                val p = fragment.presenter
                p.setSearchQuery(text)
                // debounce: only the last change within 750 ms triggers the update
                p.getHandler().removeCallbacks(p.getRadiusUpdater())
                p.getHandler().postDelayed(p.getRadiusUpdater(), 750)
            }
            // The name kinds update only the delivery info builder. They do not call resetToManual
            // or refresh the buttons.
            5 -> {
                val p = fragment.presenter
                p.getDeliveryInfoBuilder().firstName(text)
            }
            else -> {
                val p = fragment.presenter
                p.getDeliveryInfoBuilder().lastName(text)
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
        }
    }
}
