package ru.pelralin.mitetix.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.ContentViewCallback
import ru.pelralin.mitetix.individual.R

/**
 * The app's snackbar content (layout_mitetix_snack_bar): a message and an optional action button.
 * It is its own ContentViewCallback, fading its children in and out with the bar.
 */
class MitetixSnackBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ContentViewCallback {

    class Views(val messageText: TextView, val actionButton: TextView)

    /** The children from the layout; read after inflation. */
    val binding: Views by lazy {
        Views(
            ViewCompat.requireViewById(this, R.id.tvSnackBarMessage),
            ViewCompat.requireViewById(this, R.id.tvSnackBarAction)
        )
    }

    fun setMessageText(message: CharSequence) {
        binding.messageText.text = message
    }

    /** Next to an action button the message starts at the left; alone it is centred. */
    fun setMessageTextGravity(hasAction: Boolean) {
        binding.messageText.gravity =
            if (hasAction) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.alpha = 0f
            child.animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.alpha = 1f
            child.animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
        }
    }
}
