/*
 * Acts as a one-shot attach listener that, once the layout is attached, sets the web view's bottom
 * margin to the bottom system-bar inset. On API 30 and later it uses the typed inset, and on older
 * versions the deprecated field.
 */
package payment.web

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

internal class WebViewInsetsListener(
    private val constraintLayout: ConstraintLayout,
    private val fragment: WebPaymentFragment
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first means the listener runs only once, even when the insets turn out
        // to be null and the method returns early.
        constraintLayout.removeOnAttachStateChangeListener(this)

        val insets = view.rootView.rootWindowInsets ?: return

        val bottomMargin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.systemBars()).bottom
        } else {
            @Suppress("DEPRECATION")
            insets.systemWindowInsetBottom
        }

        // Keep the web view above the system bars.
        val layoutParams = fragment.requireBinding().webView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        fragment.requireBinding().webView.layoutParams = layoutParams
    }

    /**
     * Detaching needs no action, because the listener has already removed itself.
     */
    override fun onViewDetachedFromWindow(v: View) {}
}
