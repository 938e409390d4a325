/*
 * Shows the help screen: a searchable list of help items, support buttons, a notification badge
 * and error, empty and loading states, each switched by HelpViewPresenter through the HelpView
 * methods. The title-bar and button clicks go to HelpClickListener with a per-view index. Search
 * text goes to presenter.onEditing, and list taps reach the presenter through the adapter. The
 * fragment listens on EventBus only while resumed, for notification count updates.
 */
package ru.pelralin.mitetix.ui.help

import adapter.HelpAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import app.core.Section
import app.core.setBadgeCount
import app.core.setVisible
import app.mvp.binding.HelpClickListener
import common.openUrl
import app.observers.BackMode
import model.LoadingEvent
import model.MenuSelectEvent
import model.CodeHolder
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.pelralin.mitetix.databinding.FragmentHelpBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.help.mvp.HelpView
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter
import ru.pelralin.mitetix.ui.supportChat.SupportChatActivity
import ru.pelralin.mitetix.ui.supportService.SupportServiceFragment
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetSupportToken
import com.github.terrakok.cicerone.androidx.FragmentScreen

class HelpFragment : BaseFragment<FragmentHelpBinding>(), HelpView {

    @InjectPresenter
    lateinit var presenter: HelpViewPresenter

    /**
     * Lazy, so presenter is read only when the adapter is first needed in onViewCreated. Item taps
     * and help-link clicks both go to the presenter, and parameter clicks are ignored.
     */
    private val helpAdapter by lazy {
        HelpAdapter(presenter::onHelpItemClicked).apply {
            onHelpClickListener = object : HelpAdapter.OnHelpClickListener {

                override fun onHelpClick(url: String, isDocumentUrl: Boolean) {
                    presenter.onHelpClick(url, isDocumentUrl)
                }

                override fun onParamsClick(id: Long) {}
            }
        }
    }

    override fun setErrorVisible(visible: Boolean) = requireBinding().run {
        groupErrorLoadingHelpState.setVisible(visible)
    }

    override fun showNotificationsCount(count: Int) {
        requireBinding().includedTitle.tvNotificationCount.setBadgeCount(count)
    }

    override fun setEmptyVisible(visible: Boolean) = requireBinding().run {
        tvEmptyList.setVisible(visible)
    }

    override fun showLoading(visible: Boolean) = requireBinding().run {
        // While loading, the support and tips controls are hidden; passing false shows them again.
        loadingContainer.root.setVisible(visible)
        btnSupportService.setVisible(!visible)
        btnSupportTelegram.setVisible(!visible)
        tvSeeBasicTips.setVisible(!visible)
    }

    override fun setTitle(title: String) = requireBinding().run {
        includedTitle.tvTopTextTextInfo.text = title
    }

    /**
     * The chat needs the SDK's support token; without one the support service page (the SDK's
     * support URL) opens instead.
     */
    override fun openSupportChat() =
        if (PelraLinMitetixGetSupportToken().execute().isEmpty()) presenter.router.navigateTo(FragmentScreen("screen_support_service") { SupportServiceFragment() })
        else ContextCompat.startActivity(requireActivity(), Intent(requireActivity(), SupportChatActivity::class.java), null)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationsCountUpdated(notificationsCountEvent: CodeHolder?) {
        if (notificationsCountEvent != null) {
            presenter.viewState.showNotificationsCount(notificationsCountEvent.code)
        }
    }

    override fun onPause() {
        // Unregistering here pairs with registering in onResume, so events arrive only while
        // resumed and EventBus never sees this subscriber registered twice, which it rejects.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first display, these three posts happen before onResume registers this fragment, so
        // the fragment does not receive them itself.
        EventBus.getDefault().post(MenuSelectEvent(Section.HELP))
        EventBus.getDefault().post(LoadingEvent(true))
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.menu_about_app), BackMode.NONE))
        requireBinding().run {
            // With no item animator, list updates from showItems change the rows without
            // animation.
            rvHelp.itemAnimator = null
            rvHelp.adapter = helpAdapter
            // All six clickable views use the same listener class and are told apart only by the
            // index passed, from 0 to 5.
            includedTitle.locationContainer.setOnClickListener(HelpClickListener(this@HelpFragment, 0))
            includedTitle.notificationsContainer.setOnClickListener(HelpClickListener(this@HelpFragment, 1))
            // Fires on every text change, so each typed character reaches the presenter.
            etSearch.addTextChangedListener { editable ->
                presenter.onEditing(editable)
            }
            btnSupportService.setOnClickListener(HelpClickListener(this@HelpFragment, 2))
            btnSupportTelegram.setOnClickListener(HelpClickListener(this@HelpFragment, 3))
            tvSeeBasicTips.setOnClickListener(HelpClickListener(this@HelpFragment, 4))
            btnRefresh.setOnClickListener(HelpClickListener(this@HelpFragment, 5))
        }
    }

    override fun showItems(list: List<Any>) {
        helpAdapter.submitList(list)
    }

    override fun showMessage(url: String) {
        // Opens its argument as a URL through openUrl rather than showing it as text.
        openUrl(requireContext(), url)
    }
}
