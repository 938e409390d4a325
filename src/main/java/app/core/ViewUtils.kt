/*
 * Provides Kotlin extension helpers for views, text and errors, plus a ViewUtils object whose
 * static methods wrap them for callers that do not use extensions. The link helpers copy the
 * TextView's text into a SpannableString, attach spans and set it back. setClickableLinks also
 * installs LinkMovementMethod so taps reach the spans. Clicks and link styling delegate to
 * DebouncedClickListener, CallbackClickableSpan and NoUnderlineUrlSpan from this package.
 */
package app.core

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import ru.pelralin.mitetix.individual.R
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.TimeoutException

fun StringBuilder.appendSeparator() {
    append(" | ")
}

fun Any.simpleClassName(): String {
    // For an anonymous class simpleName is null, so this returns the text "null".
    return this::class.simpleName.toString()
}

val RecyclerView.ViewHolder.holderContext: Context
    get() {
    return this.itemView.context
}

// True for I/O and timeout failures, false for JSON parsing errors and truncated input.
fun Throwable.isNetworkError(): Boolean {
        // The false cases come first because EOFException and Moshi's JsonEncodingException are
        // IOException subclasses and would otherwise count as network errors.
        return when (this) {
            is JsonEncodingException,
            is JsonDataException,
            is EOFException -> false
            is IOException,
            is TimeoutException -> true
            else -> false
        }
    }

fun TextView.removeUnderlineFromLinks() {
    val spannable = SpannableString(this.text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val url = span.url
        // Each URLSpan's range also gets a NoUnderlineUrlSpan with the same url.
        spannable.setSpan(NoUnderlineUrlSpan(url), spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
    }
    this.text = spannable
}

fun View.setDebouncedClickListener(listener: () -> Unit) {
    this.setOnClickListener(DebouncedClickListener(listener))
}

fun TextView.setClickableLinks(vararg links: Pair<*, *>) {
    val spannable = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = CallbackClickableSpan(link)
        val linkText = link.first as String
        // Only the first case-sensitive occurrence of each link text is linked, and text that is
        // not found is skipped; first must be a String.
        val startIndex = this.text.toString().indexOf(linkText, 0, false)
        if (startIndex != -1) {
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at the edges does not join the link.
            spannable.setSpan(clickableSpan, startIndex, startIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Without this movement method, ClickableSpan taps are not delivered.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannable, TextView.BufferType.SPANNABLE)
}

fun TextView.setBadgeCount(count: Int) {
    // For example, 150 shows the notification_more_99 string, 5 shows "5", and 0 or any negative
    // count hides the view.
    if (count > 99) {
        this.setVisible(true)
        this.text = this.resources.getString(R.string.notification_more_99)
    } else if (count > 0) {
        this.setVisible(true)
        this.text = count.toString()
    } else {
        this.visibility = View.GONE
    }
}

fun View?.setVisible(visible: Boolean) {
    // A null view is left untouched.
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun Number?.numberToString(): String {
    // For example, null gives "" and 3.5 gives "3.5".
    return this?.toString() ?: ""
}

fun FrameLayout.attachTextWatcher(editText: EditText) {
    // Every call adds another watcher, and earlier ones stay attached.
    editText.addTextChangedListener(CodeTextWatcher(editText, this, 1))
}

/**
 * The functions of this file for callers that call them on ViewUtils.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun simpleClassName(any: Any): String = any.simpleClassName()

    @JvmStatic
    fun appendSeparator(builder: StringBuilder) = builder.appendSeparator()

    @JvmStatic
    fun holderContext(holder: RecyclerView.ViewHolder): Context = holder.holderContext

    /**
     * Same result as holderContext.
     */
    @JvmStatic
    fun getContext(holder: RecyclerView.ViewHolder): Context = holder.holderContext

    @JvmStatic
    fun numberToString(number: Number?): String = number.numberToString()

    /**
     * Same result as numberToString.
     */
    @JvmStatic
    fun toText(number: Number?): String = number.numberToString()

    @JvmStatic
    fun setDebouncedClickListener(view: View, listener: () -> Unit) = view.setDebouncedClickListener(listener)

    @JvmStatic
    fun setClickableLinks(textView: TextView, vararg links: Pair<*, *>) = textView.setClickableLinks(*links)

    @JvmStatic
    fun removeUnderlineFromLinks(textView: TextView) = textView.removeUnderlineFromLinks()

    @JvmStatic
    fun setBadgeCount(textView: TextView, count: Int) = textView.setBadgeCount(count)
}
