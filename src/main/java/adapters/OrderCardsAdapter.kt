/*
 * Turns a mixed list of order cards, add-card buttons, dividers and delete-or-add rows into
 * RecyclerView rows. getItemViewType returns a layout id for each item class, and
 * onCreateViewHolder inflates that same id, so the two mappings must stay in step. Binding casts
 * each item to the type its holder implies. For order cards, the old watchers and the radio
 * listener are detached before the fields are refilled, so refilling a reused holder is not
 * reported as a user edit.
 */
package adapters

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ClickAction
import com.bumptech.glide.Glide
import app.core.ViewUtils
import app.presenter.callbacks2.OrdersResultHandler
import ru.pelralin.mitetix.individual.R

class OrderCardsAdapter constructor(
    val onAddCardClick: OrdersResultHandler,
    val onDeleteCardClick: OrdersResultHandler,
    val onAmountChanged: OrdersResultHandler,
    val onCountChanged: OrdersResultHandler,
    val onOptionSelected: OrdersResultHandler,
    val onCardTextClick: OrdersResultHandler,
    val onCardSelected: OrdersResultHandler,
    val onCardRemoved: OrdersResultHandler,
    val onCardUpdated: OrdersResultHandler
) : ListAdapter<Any, RecyclerView.ViewHolder>(OrderCardDiffCallbacks.callback) {

  /**
   * Any other class, or null, throws, so every list item must be one of these four classes.
   */
  override fun getItemViewType(position: Int): Int {
    return when (val item = getItem(position)) {
      is OrderCardItem -> R.layout.recycler_item_order_card
      is OrderCardsAddCard -> R.layout.recycler_item_order_card_add_card
      is DividerItem -> R.layout.recycler_item_order_card_divider
      is OrderCardsDeleteOrAddCard -> R.layout.recycler_item_order_card_delete_or_add
      else -> throw IllegalStateException("Unknown view type at position: ${position}")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val baseHolder = holder as BaseViewHolder
    val item = getItem(position)
    when (baseHolder) {
      is OrderCardViewHolder -> {
        // This cast holds because only OrderCardItem maps to the layout that creates this holder.
        item as OrderCardItem

        val holder = baseHolder
        val ticketText = holder.ticketText
        val tariffImage = holder.tariffImage
        val priceGroup = holder.priceRadioGroup
        val optionInput = holder.priceInput
        val countInput = holder.amountInput
        val cardTypeText = holder.cardTypeText


        cardTypeText.text = item.cardType?.name ?: ""
        // Here and for the ticket text the listener gets the same item; only the last argument, 0
        // or 1, differs.
        cardTypeText.setOnClickListener(ItemClickListener(this, item, 0))

        Glide.with(tariffImage)
            .load(item.quariVex?.imageUrl)
            .centerCrop()
            .into(tariffImage)

        ViewUtils.setVisible(tariffImage, item.quariVex != null)

        // Assumes a LinearLayout parent; params is edited in place and applied again below, with a
        // left margin only when there is no quariVex.
        val params = ticketText.layoutParams as LinearLayout.LayoutParams
        if (item.quariVex == null) {
          val context = baseHolder.itemView.context
          if (context == null) {
            params.setMargins(0, 0, 0, 0);
          } else {
            // 24 is scaled by xdpi over DENSITY_DEFAULT (160), so an xdpi of 320 gives 48 pixels.
            var dpMargin = Math.round(24 * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
            params.setMargins(dpMargin, 0, 0, 0);
          }
        } else {
          params.setMargins(0, 0, 0, 0);
        }

        ticketText.text = item.quariVex?.name ?: ""
        ticketText.setOnClickListener(ItemClickListener(this, item, 1));
        ticketText.setLayoutParams(params);

        // Zero shows as an empty field; 15 shows as "15" with the cursor at index 2.
        val countText = if (item.amount == 0) "" else item.amount.toString()
        // A recycled holder still carries the previous item's watcher; removing it first keeps
        // setText from reporting that item as edited, and the new watcher is stored for the next
        // bind.
        countInput.removeTextChangedListener(holder.amountWatcher)
        countInput.setText(countText)
        countInput.setSelection(countText.length)

        // Amount input
        var watcher = AmountTextWatcher(this, item)
        countInput.addTextChangedListener(watcher)
        holder.amountWatcher = watcher

        // Amount container is shown only for wallet tariffs
        val countVisible = item.quariVex?.isWalletTariff() ?: false
        ViewUtils.setVisible(holder.amountContainer, countVisible)

        // The price field works the same way, with its watcher kept in holder.callbacks.
        optionInput.removeTextChangedListener(holder.callbacks)
        val optionText = if (item.price == 0) "" else item.price.toString()
        optionInput.setText(optionText)
        optionInput.setSelection(optionText.length)

        // Option input
        var checkedListener = RadioCheckedListener(this, item)
        // One RadioCheckedListener is shared by this watcher, the minus (0) and plus (1) buttons
        // and the radio group.
        val optionWatcher = TextChangeWatcher(this, item, holder, checkedListener);
        optionInput.addTextChangedListener(optionWatcher);
        holder.callbacks = optionWatcher

        // Option range text
        holder.sumRangeText.text = ViewUtils.holderContext(holder).getString(
            R.string.specify_amount_from_to_mask,
            item.quariVex?.priceMin,
            item.quariVex?.priceMax)

        // Option controls
        holder.minusButton.setOnClickListener(
            StoreLinkClickListener(this, item, holder, checkedListener, 0)
        )
        holder.plusButton.setOnClickListener(
            StoreLinkClickListener(this, item, holder, checkedListener, 1)
        )

        // The listener is detached so that restoring the stored choice does not fire
        // checkedListener; -1 means no choice and clears the group.
        priceGroup.setOnCheckedChangeListener(null)
        if (item.selectedPriceId != -1) {
          priceGroup.check(item.selectedPriceId)
        } else {
          priceGroup.clearCheck()
        }
        priceGroup.setOnCheckedChangeListener(checkedListener)

      }
      is AddCardViewHolder -> {
        item as OrderCardsAddCard
        // ClickAction gets code 6, the adapter and the item.
        baseHolder.addButton.setOnClickListener(ClickAction(6, this, item))
      }
      is ItemViewHolder -> {
      }
      is DeleteCardViewHolder -> {
        item as OrderCardsDeleteOrAddCard
        // Both buttons share the item and differ only in the last argument.
        baseHolder.deleteButton.setOnClickListener(ActionClickListener(this, item, 0))
        baseHolder.addButton.setOnClickListener(ActionClickListener(this, item, 1))
      }
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Each branch inflates viewType directly, which works because getItemViewType returns layout
    // ids.
    when (viewType) {
      R.layout.recycler_item_order_card -> {
        return OrderCardViewHolder(
            inflater.inflate(viewType, parent, false)
        )
      }
      R.layout.recycler_item_order_card_add_card -> {
        return AddCardViewHolder(
            inflater.inflate(viewType, parent, false)
        )
      }
      R.layout.recycler_item_order_card_divider -> {
        return ItemViewHolder(
            inflater.inflate(viewType, parent, false)
        )
      }
      R.layout.recycler_item_order_card_delete_or_add -> {
        return DeleteCardViewHolder(
            inflater.inflate(viewType, parent, false)
        )
      }
      else -> throw IllegalStateException("Unknown view type: $viewType")
    }
  }
}
