/*
 * Shows a list of organization cards and add-organization entries, choosing layout and holder from
 * each item's class. getItemViewType returns the layout resource itself as the view type, which
 * onCreateViewHolder inflates and wraps in the matching holder. onBindViewHolder then fills
 * organization cards from OrganizationData2 and wires the add button to itemStyle. Rows are
 * compared with OrganizationDiffCallback, so callers hand the adapter new lists instead of
 * changing rows in place.
 */
package app.cards

import adapter.ClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.holderContext
import app.organization.OrganizationData2
import ru.pelralin.mitetix.individual.R

internal class OrganizationListAdapter(
    val itemActions: (OrganizationData2) -> Unit,
    val itemStyle: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    companion object {

        private val diffCallback = OrganizationDiffCallback()
    }

    /**
     * Any item other than OrganizationData2 or AddOrganizationItem throws here, so submitted lists
     * may hold only those two types.
     */
    override fun getItemViewType(position: Int): Int {

        val itemData = getItem(position)

        return when (itemData) {

            is OrganizationData2 -> R.layout.recycler_item_organization
            is AddOrganizationItem -> R.layout.recycler_item_add_organization
            else -> throw IllegalStateException(
                "Unknown view type at position: $position"
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            R.layout.recycler_item_organization -> {

                val itemView = inflater.inflate(
                    viewType,
                    parent,
                    false,
                )
                OrganizationViewHolder(
                    holderView = itemView,
                )
            }

            R.layout.recycler_item_add_organization -> {

                val itemView = inflater.inflate(
                    viewType,
                    parent,
                    false,
                )
                AddOrganizationViewHolder(
                    holderView = itemView,
                )
            }

            else -> {

                throw IllegalStateException(
                    "Unknown view type: $viewType"
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as CardTypeViewHolder

        val itemData = getItem(position)

        when (holder) {

            is OrganizationViewHolder -> {

                // An OrganizationViewHolder is only created for the organization layout, which
                // getItemViewType picks only for OrganizationData2 items.
                itemData as OrganizationData2

                val orgIsSelected = itemData.isSelected

                holder.apply {

                    // The selected flag drives both the card background and the toggle, so the two
                    // stay in step on every rebind.
                    itemView.background = if (orgIsSelected)
                        selectedCardBackground else unselectedCardBackground
                    innText.text = holderContext.getString(R.string.inn_mask, itemData.inn)
                    nameText.text = itemData.name
                    selectedToggle.isChecked = orgIsSelected

                    // A new listener is set on every bind, so a recycled view carries the item it
                    // currently shows.
                    itemView.setOnClickListener(
                        ClickAction(
                            16,
                            this@OrganizationListAdapter,
                            itemData
                        )
                    )
                }
            }

            is AddOrganizationViewHolder -> {

                // The add button calls itemStyle rather than itemActions and passes no item.
                holder.addOrganizationButton.setOnClickListener { itemStyle() }
            }

            else ->

                throw NoWhenBranchMatchedException()
        }
    }
}
