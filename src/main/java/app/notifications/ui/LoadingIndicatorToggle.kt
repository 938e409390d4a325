/*
 * Shows or hides the central loading indicator on the notifications screen when applied to its
 * binding. While pull-to-refresh is active, it leaves the spinner to that view instead.
 */
package app.notifications.ui

import app.core.ViewUtils
import ru.pelralin.mitetix.databinding.FragmentNotificationsBinding

class LoadingIndicatorToggle(private val loading: Boolean) : Function1<FragmentNotificationsBinding, Unit> {
    override fun invoke(binding: FragmentNotificationsBinding) {
        val centerLoadingIndicator = binding.centerLoadingIndicator
        val swipeRefresh = binding.swipeRefresh
        if (this.loading) {
            // the swipe refresh already shows its own indicator
            if (swipeRefresh.isRefreshing) {
                return
            }
            ViewUtils.setVisible(centerLoadingIndicator.root, true)
        } else {
            ViewUtils.setVisible(centerLoadingIndicator.root, false)
            // Ending loading also stops the swipe spinner, so whichever indicator was showing is
            // cleared.
            swipeRefresh.isRefreshing = false
        }
    }
}
