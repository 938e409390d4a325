package quarivex.ui

import android.view.View
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * clickType picks the callback: the adapter passes 0 for the row and 1 for the buy button.
 */
class TariffClickListener(
    private val adapter: TariffAdapter,
    private val tariff: QuariVexData,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 is a click on the whole item, anything else the buy button
        when (clickType) {
            // onBuyClick is nullable, so a buy click does nothing when no callback was given.
            0 ->
                adapter.onItemClickListener.invoke(tariff)
            else ->
                adapter.onBuyClick?.invoke(tariff)
        }
    }
}
