package ru.pelralin.mitetix.navigation

import app.core.simpleClassName
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Base of the screens' presenters: a log tag and the Rx subscriptions disposed with the presenter.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    val logTag: String by lazy { simpleClassName() }

    private val disposables = CompositeDisposable()

    fun logTag(): String = logTag

    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
