/*
 * Shows the paged notifications list. The presenter sends PagingData through showNotifications
 * into a lazily built NotificationAdapter, and that adapter's events go back to the presenter's
 * handleAdapterIntent. The adapter's load states drive the swipe-refresh spinner through
 * updateBinding. When the view is created, the fragment posts a toolbar title, back mode and
 * read-all action, and hides the shared loader over the EventBus. refresh() resets navigation
 * through the presenter's router and does not reload data.
 */
package ru.pelralin.mitetix.ui.notifications

import snackbar.AlertButtonAction
import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import app.observers.ArgScreen
import app.observers.BackMode
import app.observers.Refreshable
import com.orhanobut.hawk.Hawk
import common.observeLoadStates
import app.factory.ServiceFactory
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import notifications.NotificationAdapter
import notifications.NotificationDisplayableItem
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentNotificationsBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsView
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import app.core.setVisible

class NotificationsFragment :
    BaseFragment<FragmentNotificationsBinding>(),
    NotificationsView,
    Refreshable {
    /**
     * Lazy, so the adapter is built on first access, after Moxy has injected presenter. The method
     * reference reads presenter at that moment and would throw if it came before injection.
     */
    private val adapter: Lazy<NotificationAdapter> = lazy { NotificationAdapter(presenter::handleAdapterIntent) }
    
    @InjectPresenter
    lateinit var presenter: NotificationsViewPresenter
    
    override fun showNotifications(values: PagingData<Any>) {
        // Generics are erased, so this cast only re-types PagingData<Any> for the adapter and
        // checks no item.
        @Suppress("UNCHECKED_CAST")
        adapter.value.submitData(lifecycle, values as PagingData<NotificationDisplayableItem>)
    }

    override fun showLoading(loading: Boolean) {
        // The loading flag is passed straight to the empty-list text's visibility, not to the
        // swipe spinner.
        binding.emptyListText.setVisible(loading)
    }

    override fun refreshNotifications() {
        adapter.value.refresh()
    }

    override fun updateBinding(loading: Boolean) {
        // Uses safeBinding, unlike showLoading. It is called from the adapter's load-state
        // callbacks below.
        safeBinding { swipeRefresh.isRefreshing = loading }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar action tells the presenter whether unread notifications are counted.
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.menu_notifications), BackMode.BACK, { presenter.onUnreadNotificationClicked(Hawk.get("NOTIFICATIONS_COUNT", 0) > 0) }))
        // Tells bus listeners that loading is finished once this screen's view exists.
        EventBus.getDefault().post(LoadingEvent(false))

        with(binding) {
            // Reading adapter.value here forces the lazy creation, so presenter must already be
            // injected.
            notificationsRecycler.adapter = this@NotificationsFragment.adapter.value

            // Loading, loaded and error states of the paged list
            this@NotificationsFragment.adapter.value.observeLoadStates(
                { updateBinding(true) },
                { updateBinding(false) },
                { updateBinding(false) }
            )

            // Pull-to-refresh makes the adapter reload from a new paging source. The spinner stops
            // when the load states report loaded or error.
            swipeRefresh.setOnRefreshListener {
                refreshNotifications()
            }
        }
    }

    override fun showMessage(message: String, action: AlertButtonAction?) {
        ServiceFactory.makeSnackBar(requireView(), message, action = action).show()
    }
    
    /**
     * The navigation reset depends on the parent back stack. With any entries it pops to the root;
     * with none it resets the router to ArgScreen(null, 1).
     */
    override fun refresh() {
        val fm = parentFragmentManager
        val router  = presenter.router
        when {
            fm.backStackEntryCount != 0 -> router.popToRoot()
            else -> router.resetToFragment(ArgScreen(null, 1))
        }
    }
}
