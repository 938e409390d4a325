/*
 * Splash screen fragment whose SplashViewPresenter is injected by Moxy. When its view is created,
 * it posts two EventBus events: LoadingEvent(false) and a ToolbarEvent with BackMode.NONE, for
 * whichever subscribers own the loading indicator and the toolbar. showLoading has an empty body,
 * so the presenter's loading calls leave this screen unchanged.
 */
package ru.pelralin.mitetix.ui.splash

import android.os.Bundle
import android.view.View
import app.observers.BackMode
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentSplashBinding
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.splash.mvp.SplashView
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter

class SplashFragment : BaseFragment<FragmentSplashBinding>(), SplashView {
    override fun isInflatable(): Boolean = false

    @InjectPresenter
    lateinit var presenter: SplashViewPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(LoadingEvent(false))
        EventBus.getDefault().post(ToolbarEvent(backMode = BackMode.NONE))
    }

    override fun showLoading(loading: Boolean) {
    }
}
