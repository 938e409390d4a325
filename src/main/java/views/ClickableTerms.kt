package views

import android.widget.TextView
import androidx.core.text.HtmlCompat
import ru.pelralin.mitetix.individual.R

/**
 * Shows the agreement text; links written into the string (as HTML anchors) become clickable once
 * the caller sets a LinkMovementMethod.
 */
fun TextView.setupClickableTerms() {
    text = HtmlCompat.fromHtml(
        context.getString(R.string.title_confirm_your_agreement_with_terms),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}
