/*
 * Hosts the payment web view on top of WebPaymentViewModel. onViewCreated clears the web view's
 * cache and history, enables JavaScript and DOM storage, and installs the host client and back-key
 * listener. It then sets the bottom margin to the system-bar inset, either at once or, if the view
 * is not yet attached, through a one-shot WebViewInsetsListener. Finally it observes the events
 * and loading streams through WebPaymentEventHandler kinds 0 and 1. Each onResume posts a toolbar
 * event and a loading-off event to the default EventBus.
 */
package payment.web

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import app.observers.BackMode
import app.observers.BaseViewModelFragment
import app.observers.ObserverWrapper
import app.web.HostWebViewClient
import model.LoadingEvent
import model.ToolbarEvent
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentWebPaymentBinding
import ru.pelralin.mitetix.individual.R

class WebPaymentFragment :
    BaseViewModelFragment<FragmentWebPaymentBinding, WebPaymentViewModel>() {

    override val ready: Boolean = false

    override fun onResume() {
        super.onResume()
        // The toolbar event is posted on every resume, so the title and back arrow come back after
        // returning to this screen.
        EventBus.getDefault().post(
            ToolbarEvent(
                title = getString(R.string.menu_buy),
                backMode = BackMode.BACK
            )
        )
        EventBus.getDefault().post(LoadingEvent(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().webView.apply {
            // Passing true also deletes the cache files on disk, so each payment page starts from
            // a fresh load.
            clearCache(true)
            clearHistory()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.defaultTextEncodingName = "utf-8"
            webViewClient = HostWebViewClient(fragment = this@WebPaymentFragment, 2)
            setOnKeyListener(WebPaymentBackKeyListener(fragment = this@WebPaymentFragment))
        }

        val root = requireBinding().root
        // rootWindowInsets is only available once the view is attached, hence the two branches.
        if (root.isAttachedToWindow) {
            root.rootView.rootWindowInsets?.let { insets ->
                val bottomMargin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    insets.getInsets(WindowInsets.Type.systemBars()).bottom
                } else {
                    @Suppress("DEPRECATION")
                    insets.systemWindowInsetBottom
                }

                val layoutParams = requireBinding().webView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = bottomMargin
                // The params are assigned back so that the view requests a new layout with the
                // changed margin.
                requireBinding().webView.layoutParams = layoutParams
            }
        } else {
            // If the view is not attached to the window, apply the margin when it is attached.
            root.addOnAttachStateChangeListener(WebViewInsetsListener(
                constraintLayout = root,
                fragment = this@WebPaymentFragment
            ))
        }

        // Tying the observers to viewLifecycleOwner stops delivery once the view is destroyed,
        // even while the fragment itself lives on.
        requireViewModel().events.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                WebPaymentEventHandler(
                    fragment = this, 0
                ),
                4
            )
        )

        requireViewModel().loading.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                WebPaymentEventHandler(
                    fragment = this, 1
                ),
                4
            )
        )
    }
}
