/*
 * Binds recorded card services into ticket rows. Each row shows the name, a title and value line
 * chosen by balance type, an image loaded with Glide, active or inactive styling, and icons for
 * the transport types served. The public items list is filled by callers, and every entry is cast
 * to CardCurrentService when bound. Nothing here notifies the adapter, so callers must do that
 * after changing items. Because recycled rows keep state from earlier binds, every bind resets the
 * title texts, the visibility toggles and the transport icons before setting them again.
 */
package app.ticket.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ViewUtils
import com.bumptech.glide.Glide
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.enums.BalanceType
import ru.pelralin.mitetix.core.schemas.models.CardCurrentService
import ru.pelralin.mitetix.databinding.RecyclerItemRecordedTicketBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TransportType
import storage.AppPreferences

/**
 * A tap on a row calls clickHandler with the service bound to that row, not with a position.
 */
class RecordedTicketAdapter(
    private val clickHandler: (CardCurrentService) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    init {
        val app = MitetixApp.instance
        if (app != null) {
            val pref = (app.appComponent.preferencesProvider.get() as AppPreferences)
        }
    }

    /**
     * Although it is typed Any, this list must hold only CardCurrentService values, because any
     * other element makes the cast in onBindViewHolder throw ClassCastException.
     */
    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only RecordedTicketViewHolder
        // instances.
        val holder = holder as RecordedTicketViewHolder
        val item = items[position]
        item as CardCurrentService

        val safeString = ""
        with(holder) {
            with(binding) {
                val contextItem = root.context

                // Both lines start empty, so a NONE balance with neither date blank-fills them and
                // clears text left over from a recycled row.
                var titleText = safeString
                var titleValueText = safeString

                tvTariffName.text = item.name ?: safeString
                when(item.balanceType) {
                    BalanceType.CURRENCY -> {
                        titleText = contextItem.getString(R.string.balance)
                        // CURRENCY formats the balance through the price_mask string, while RIDE
                        // below shows the raw count and shows 0 when the balance is null.
                        titleValueText = contextItem.getString(R.string.price_mask, item.balance)
                    }
                    BalanceType.RIDE -> {
                        titleText = contextItem.getString(R.string.remaining_trips)
                        titleValueText = (item.balance ?: 0).toString()
                    }
                    BalanceType.NONE -> {
                        when {
                            // validFrom wins when both dates are set: that row shows only the
                            // use_with label and validFrom, and validTill is ignored.
                            !item.validFrom.isNullOrBlank() -> {
                                titleText = contextItem.getString(R.string.use_with)
                                titleValueText = item.validFrom ?: safeString
                            }
                            !item.validTill.isNullOrBlank() -> {
                                titleText = contextItem.getString(R.string.valid_until)
                                titleValueText = item.validTill ?: safeString
                            }
                        }
                    }
                }

                tvTitle.text = titleText
                tvTitleValue.text = titleValueText

                Glide.with(ivQuariVex)
                    .load(item.imageUrl)
                    .into(ivQuariVex)

                // This one flag drives both status labels, the status background image and the
                // card colour, so they always agree.
                val isActiveTicket = item.isActiveTicket()

                ViewUtils.setVisible(tvActiveStatus, isActiveTicket)
                ViewUtils.setVisible(tvInActiveStatus, !isActiveTicket)
                ViewUtils.setVisible(ivActiveCardStatusBackground, isActiveTicket)

                ivCardBackground.setBackgroundColor(
                    when {
                        isActiveTicket -> activeColor.value as Int
                        else -> inactiveColor.value as Int
                    }
                )

                // A null transportTypes is treated as empty, which hides both the transport title
                // and the icon container.
                val listOfTypeOfTransport = item.transportTypes ?: emptyList<String>()
                val isTransportTypesNotEmpty = !listOfTypeOfTransport.isNullOrEmpty()

                ViewUtils.setVisible(tvTypeOfTransportTitle, isTransportTypesNotEmpty)
                ViewUtils.setVisible(transportTypesContainer, isTransportTypesNotEmpty)

                // Every icon is hidden first so that icons from a previously bound item do not
                // remain on a recycled row.
                ViewUtils.setVisible(ivMetro, false)
                ViewUtils.setVisible(ivTram, false)
                ViewUtils.setVisible(ivBus, false)
                ViewUtils.setVisible(ivTrolleybus, false)
                ViewUtils.setVisible(ivMonorail, false)

                listOfTypeOfTransport?.forEach { type ->
                    val enumType = TransportType.fromIdentifier(type)
                    when(enumType){
                        TransportType.METRO -> ViewUtils.setVisible(ivMetro, true)
                        TransportType.TRAM -> ViewUtils.setVisible(ivTram, true)
                        TransportType.BUS -> ViewUtils.setVisible(ivBus, true)
                        TransportType.TROLLEYBUS -> ViewUtils.setVisible(ivTrolleybus, true)
                        TransportType.TRAIN -> ViewUtils.setVisible(ivMonorail, true)
                        null -> {}
                    }
                }

                // The listener is replaced on every bind, so a recycled row reports its current
                // item.
                root.setOnClickListener { clickHandler.invoke(item) }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return RecordedTicketViewHolder(
            RecyclerItemRecordedTicketBinding.inflate(inflater, parent, false)
        )
    }
}
