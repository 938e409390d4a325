/*
 * A plain Moxy fragment whose second constructor lets a page use a given layout.
 */
package ru.pelralin.mitetix.ui.onboarding

import androidx.annotation.LayoutRes
import moxy.MvpAppCompatFragment

class OnBoardingPageScreenFragment : MvpAppCompatFragment {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
