package countries

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.individual.R

/**
 * The country list of the phone country picker; a tap hands the country to [onCountryClick].
 */
class CountryAdapter(
    private val onCountryClick: (Country) -> Unit
) : ListAdapter<Country, CountryAdapter.CountryViewHolder>(CountryDiff) {

    class CountryViewHolder(val root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val flag: ImageView = root.findViewById(R.id.ivCountryFlag)
        val name: TextView = root.findViewById(R.id.tvCountryName)
        val dialCode: TextView = root.findViewById(R.id.tvPhoneCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_country, parent, false) as ViewGroup
        )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.flag.setImageResource(country.countryFlagRes ?: 0)
        holder.name.text = country.name
        holder.dialCode.text = country.dialCode
        holder.root.setBackgroundResource(
            if (country.isSelected) R.drawable.bg_rounded_selected_country_operator
            else R.drawable.bg_rounded_unselected_country_operator
        )
        holder.root.setOnClickListener { onCountryClick(country) }
    }

    private object CountryDiff : DiffUtil.ItemCallback<Country>() {
        override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.iso2 == newItem.iso2

        override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
    }
}
