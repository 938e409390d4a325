/*
 * Splash screen view contract, built from MvpView and LoadingView with no methods of its own.
 */
package ru.pelralin.mitetix.ui.splash.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.navigation.LoadingView

@StateStrategyType(SkipStrategy::class)
interface SplashView : MvpView, LoadingView
