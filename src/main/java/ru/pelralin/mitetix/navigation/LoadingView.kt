package ru.pelralin.mitetix.navigation

import moxy.MvpView

/**
 * A view that shows a loading indicator while its presenter waits for data.
 */
interface LoadingView : MvpView {
    fun showLoading(loading: Boolean)
}
