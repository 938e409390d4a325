/*
 * Several unrelated callbacks live in one class, and the kind and payload set by the constructor
 * decide what runs. In accept, kind 5 passes a Throwable to the settings presenter's error handler
 * and kind 11 shows the main view's progress. Any other kind resets the notifications presenter.
 * onTariffSelected forwards to the tariff fragment's presenter, and get builds a logging
 * interceptor. A payload that does not match its kind makes the casts throw ClassCastException.
 */
package app.dispatch

import android.os.Handler
import app.core.ErrorHandler
import app.mapactions.PresenterAction
import app.tariff.TariffDetailsActions
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Provider
import logging.Logger
import okhttp3.logging.HttpLoggingInterceptor
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.main.mvp.MainView
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsView
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.selectTariff.SelectTariffFragment
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter

// What each member does depends on [kind]; [payload] is the object it works on.
open class TaggedHolder : TariffDetailsActions, Consumer<Any>, Provider<Any?> {
    companion object {
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null
    }

    /**
     * Selects which branch get and accept take; each constructor sets it once.
     */
    val kind: Int
    val payload: Any?

    override fun get(): Any? {
        // payload is the ApiModule. BASIC logs request and response lines only, without headers
        // or bodies.
        val logger: HttpLoggingInterceptor = HttpLoggingInterceptor { message -> Logger.log(message) }
        logger.level = HttpLoggingInterceptor.Level.BASIC
        // Each call returns a new interceptor, and neither kind nor payload is read.
        return logger
    }

    /**
     * The payload must have the type that the kind's branch casts to, for example a
     * SettingsViewPresenter for kind 5.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * marker only selects this overload. Kind 1 holds the subscriptions of a card tag check.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        this.payload = CompositeDisposable()
    }

    /**
     * This casts payload to SelectTariffFragment whatever the kind is.
     */
    override fun onTariffSelected(data: QuariVexData) {
        (payload as SelectTariffFragment)
            .presenter
            .selectTariff(data)
    }

    /**
     * The service-selection, return, location and confirm callbacks have no effect here.
     */
    override fun onServiceSelected(service: CardAvailableService) {
    }

    override fun onServiceReturn(service: CardAvailableService) {
    }

    override fun selectLocation(service: CardAvailableService) {
    }

    override fun onConfirm() {
    }

    override fun accept(value: Any) {
        when (kind) {
            5 -> {
                val error: Throwable = value as Throwable
                val presenter: SettingsViewPresenter = payload as SettingsViewPresenter
                val networkUtils: ErrorHandler = presenter.networkUtils
                // The presenter goes in twice: as the second argument, and wrapped in a
                // PresenterAction of kind 3.
                networkUtils.processError(error, presenter, PresenterAction(3, presenter, null))
            }
            11 -> {
                ((payload as MainViewPresenter).viewState as MainView).setProgressVisible(true)
            }
            else -> {
                // This branch runs for every kind except 5 and 11, and it ignores value.
                val presenter: NotificationsViewPresenter = payload as NotificationsViewPresenter
                presenter.unreadIds.clear()
                val handler: Handler = presenter.handler
                // Both pending runnables are removed before the view refreshes, so a queued
                // refresh or mark-read cannot run after the reset.
                handler.removeCallbacks(presenter.refreshRunnable)
                handler.removeCallbacks(presenter.markReadRunnable)
                (presenter.viewState as NotificationsView).refreshNotifications()
            }
        }
    }

}
