/*
 * Once registered and enabled, each back press is logged, then the view model's navigator pops to
 * its root.
 */
package app.observers

import androidx.activity.OnBackPressedCallback
import logging.Logger

class BackPressCallback(val fragment: BaseViewModelFragment<*, *>) : OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {
    Logger.log(this::class.java.simpleName + ".handleOnBackPressed()")

    fragment.requireViewModel().navigator!!.popToRoot()
  }
}
