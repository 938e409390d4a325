/*
 * Copies text typed on the delivery screen into the presenter, with kind naming the field: 0
 * street address, 1 city, 2 house, 3 zip, 4 search query, 5 first name, and any other value last
 * name. Only afterTextChanged does work. The address kinds also call resetToManual and
 * updateButtons after each change. The name kinds only update deliveryInfoBuilder.
 */
package delivery

import android.text.Editable
import android.text.TextWatcher
import ru.pelralin.mitetix.ui.selectDeliveryMethod.SelectDeliveryMethodFragment

class DeliveryTextWatcher(
    val fragment: SelectDeliveryMethodFragment,
    val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString()
        when (kind) {
            0 -> {
                val presenter = fragment.presenter
                presenter.manualAddress.address = text
                presenter.resetToManual()
                presenter.updateButtons()
            }
            1 -> {
                val presenter = fragment.presenter
                // Typing never sets a city; it only keeps the chosen variant while the text equals
                // the variant's name. With "Omsk" chosen, editing to "Oms" clears the variant, and
                // typing "Omsk" again does not restore it.
                if (text.isEmpty()) {
                    presenter.manualAddress.deliveryVariant = null
                } else {
                    val variant = presenter.manualAddress.deliveryVariant
                    if (variant?.name != text) {
                        presenter.manualAddress.deliveryVariant = null
                    }
                }
                presenter.resetToManual()
                presenter.updateButtons()
            }
            2 -> {
                val presenter = fragment.presenter
                presenter.manualAddress.house = text
                presenter.resetToManual()
                presenter.updateButtons()
            }
            3 -> {
                val presenter = fragment.presenter
                presenter.manualAddress.zip = text
                presenter.resetToManual()
                presenter.updateButtons()
            }
            4 -> {
                val presenter = fragment.presenter
                // searchQuery changes on every keystroke, while only the runnable is rescheduled;
                // removing it first leaves at most one pending.
                presenter.searchQuery = text
                // debounce: only the last change within 750 ms triggers the update
                presenter.handler.removeCallbacks(presenter.searchRunnable)
                presenter.handler.postDelayed(presenter.searchRunnable, 750)
            }
            5 -> {
                val presenter = fragment.presenter
                presenter.deliveryInfoBuilder.firstName(text)
            }
            else -> {
                val presenter = fragment.presenter
                presenter.deliveryInfoBuilder.lastName(text)
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
        }
    }
}
