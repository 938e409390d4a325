/*
 * AutoCompleteTextView that debounces filtering. Each performFiltering call stores the text,
 * cancels the pending run and posts a new one on the main looper after the delay, so only the last
 * input in a burst is filtered. An optional loading view is shown when filtering is requested and
 * hidden in onFilterComplete.
 */
package ru.pelralin.mitetix.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.annotation.NonNull

class DelayAutoCompleteTextView(@NonNull context: Context, @NonNull attrs: AttributeSet) :
    AppCompatAutoCompleteTextView(context, attrs) {
    /**
     * Delay in milliseconds, 750 by default; setAutoCompleteDelay affects later posts only, and a
     * run already posted keeps its old delay.
     */
    private var autoCompleteDelay: Long = 750
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var filterText: CharSequence? = null

    // Runs the actual filtering once no new input arrived within the delay
    val filterRunnable = Runnable {
        super@DelayAutoCompleteTextView.performFiltering(filterText, autoCompleteDelay.toInt())
    }

    private var loadingIndicator: View? = null
    fun setLoadingIndicator(view: View) {
        loadingIndicator = view
    }

    fun setAutoCompleteDelay(delayMs: Long) {
        autoCompleteDelay = delayMs
    }

    /**
     * Hides the loading view, if one was set, before the base class handles the result count.
     */
    override fun onFilterComplete(count: Int) {
        if (loadingIndicator != null) {
            loadingIndicator!!.visibility = View.GONE
        }
        super.onFilterComplete(count)
    }

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        if (loadingIndicator != null) {
            loadingIndicator!!.visibility = View.VISIBLE
        }
        filterText = text
        // Removing first restarts the timer on every call: with 750 ms, input at t=0 and t=500
        // gives a single filter run at t=1250 with the later text.
        handler.removeCallbacks(filterRunnable)
        handler.postDelayed(filterRunnable, autoCompleteDelay)
    }
}
