package mitetix.support

import android.net.ConnectivityManager
import android.net.Network
import model.FlagHolder
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetSupportUrl
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceViewPresenter

class SupportNetworkCallback(
    val presenter: SupportServiceViewPresenter
) : ConnectivityManager.NetworkCallback() {

    /**
     * Shows loading as the network comes back, before fetching the support URL; an empty URL is
     * treated as a failure and shows the chat error instead of loading it.
     */
    override fun onAvailable(network: Network) {
        EventBus.getDefault().post(FlagHolder(false))
        presenter.viewState.showLoading(true)
        val url = PelraLinMitetixGetSupportUrl().execute()
        if (url.isEmpty())
            presenter.showSupportChatError()
        else
            presenter.viewState.loadUrl(url)
    }

    /**
     * Only posts the lost flag; the view's network availability is not reset here.
     */
    override fun onLost(network: Network) {
        EventBus.getDefault().post(FlagHolder(true))
    }
}
