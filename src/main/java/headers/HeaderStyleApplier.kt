package headers

import adapter.BlockViewHolder
import android.graphics.Paint
import geo.GeoUtils
import java.util.Locale
import ru.pelralin.mitetix.individual.R
import theme.ThemeConfig
import work.upstarts.editorjskit.models.EJHeaderBlock
import work.upstarts.editorjskit.ui.views.HeaderTextView

/**
 * Styles a header block for a theme: typeface, text size, top padding or margin,
 * typeface style and text colour are taken from the settings for the block's heading level.
 */
class HeaderStyleApplier(
    private val holder: BlockViewHolder,
    private val block: EJHeaderBlock
) : (ThemeConfig, Paint) -> Unit {
    override fun invoke(theme: ThemeConfig, paint: Paint) {
        val view = holder.view
        val headingLevel = block.data.level
        val headingTextView: HeaderTextView = view.findViewById(R.id.headerTv)

        // Uses the theme's typeface for this level when one is set, otherwise fakes bold on the
        // paint.
        theme.headerTypefaces[headingLevel]?.let(paint::setTypeface) ?: paint.setFakeBoldText(true)

        val headerSizes = ThemeConfig.HEADER_SIZES
        // Fails with IllegalStateException for levels above 6, since sizes are indexed level - 1,
        // so level 1 maps to index 0.
        check(
            value = headingLevel <= 6,
            lazyMessage = {
                "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`".format(
                    Locale.US,
                    headingLevel,
                    headerSizes.contentToString()
                )
            }
        )
        // subtract an index offset to match heading level semantics of [1..6]
        headingTextView.setHeaderLevel(headerSizes[headingLevel - 1])

        when {
            // Top padding from HEADER_PADDINGS is applied only when the theme gives no margin for
            // this level. A configured margin replaces the padding entirely. For example, level 2
            // without a margin uses HEADER_PADDINGS[1] dp, converted to px.
            theme.augmentedConfig.headerMargin?.get(headingLevel) == null -> {
                val headerPadding = ThemeConfig.HEADER_PADDINGS
                check(
                    value = headingLevel <= 6,
                    lazyMessage = {
                        "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`".format(
                            Locale.US,
                            headingLevel,
                            headerPadding.contentToString()
                        )
                    }
                )
                view.setPadding(
                    view.paddingLeft,
                    GeoUtils.dpToPx(headerPadding[headingLevel-1]),
                    view.paddingRight,
                    view.paddingBottom
                )
            }
            else -> theme.augmentedConfig.headerMargin[headingLevel]?.let { ThemeConfig.applyMargin(view, it) }
        }

        // allow the default typeface style to be overwritten if a new style is defined
        theme.headerTypefaceStyles[headingLevel]?.let {
            // Keeps the current typeface and changes only its style.
            headingTextView.setTypeface(headingTextView.typeface, it)
        }

        // Without a configured colour, the view keeps its existing text colour.
        theme.headerColors[headingLevel]?.let(headingTextView::setTextColor)
    }
}
