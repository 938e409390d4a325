/*
 * Index 0 builds a new resume observer from ready; any other index yields the fragment's
 * viewModelStore.
 */
package app.observers

import mifare.NfcResumeObserver

class FragmentProviderLambda(val fragment: BaseViewModelFragment<*,*>, val index: Int) :
  () -> Any {
  override fun invoke(): Any = when (index) {
    0 -> NfcResumeObserver(fragment.ready)
    else -> fragment.viewModelStore
  }
}
