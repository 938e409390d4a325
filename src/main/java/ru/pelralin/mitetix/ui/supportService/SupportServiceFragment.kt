/*
 * Shows a support page in a WebView and serves as the Moxy view for SupportServiceViewPresenter.
 * When the view is created, it posts a toolbar title with back navigation and a loading-off event
 * over EventBus. It also hides the soft keyboard if something in the activity has focus, then sets
 * up the WebView with JavaScript and DOM storage. The presenter later drives the screen through
 * loadUrl and showLoading, and both post their work to the UI thread. On destroy it posts
 * FlagHolder(false), the counterpart of the FlagHolder(true) the presenter may post on first
 * attach.
 */
package ru.pelralin.mitetix.ui.supportService

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.observers.BackMode
import app.web.HostWebViewClient
import app.core.setVisible
import model.FlagHolder
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentSupportServiceBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceView
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceViewPresenter

class SupportServiceFragment :
    BaseFragment<FragmentSupportServiceBinding>(),
    SupportServiceView {

    /**
     * Moxy creates and binds this field through the annotation; the fragment never assigns it
     * itself.
     */
    @InjectPresenter
    lateinit var presenter: SupportServiceViewPresenter

    /**
     * Built once per fragment instance and attached to the WebView each time a view is created.
     */
    @JvmField
    val webViewClient = HostWebViewClient(this, 0)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(
            ToolbarEvent(
                resources.getString(R.string.title_support_service),
                BackMode.BACK
            )
        )
        EventBus.getDefault().post(LoadingEvent(false))
        // With no activity the keyboard step is skipped, and the as? cast yields null instead of
        // throwing, so a missing service skips the hide call too.
        activity?.let { activity ->
            if (activity.currentFocus != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as? InputMethodManager

                inputMethodManager?.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }
        requireBinding().apply {
            webView.webViewClient = webViewClient
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
            }
        }
    }

    override fun loadUrl(url: String) {
        requireBinding().apply {
            // requireBinding is evaluated at once, but the WebView call runs on the main thread
            // through the activity; with no activity the URL is dropped.
            activity?.runOnUiThread {
                webView.loadUrl(url)
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        activity?.runOnUiThread { safeBinding { includedCenterLoading.root.setVisible(loading) } }
    }

    override fun onDestroy() {
        // Clears the flag the presenter raises when the active network is metered at first attach.
        EventBus.getDefault().post(FlagHolder(false))
        super.onDestroy()
    }
}
