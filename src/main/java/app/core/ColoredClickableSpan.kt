/*
 * Makes a clickable text span that forwards taps to the given listener and draws its text in the
 * app's red color without an underline.
 */
package app.core

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import ru.pelralin.mitetix.individual.R

class ColoredClickableSpan(
    val context: Context,
    val clickListener: View.OnClickListener
) : ClickableSpan() {

    override fun onClick(widget: View) {
        this.clickListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The color is read from the stored context every time the span is redrawn.
        ds.color = ContextCompat.getColor(this.context, R.color.red)
        ds.isUnderlineText = false
    }
}
