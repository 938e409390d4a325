package app.observers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import logging.Logger
import mifare.NfcResumeObserver

abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
  lateinit var viewModel: VM
  open val ready: Boolean = true
  val bindingClass: Class<VM>
  val inflateMethod: Method
  var binding: VB? = null

  init {
    // The binding and view model classes are taken from the subclass's type arguments.
    val type = javaClass.genericSuperclass as ParameterizedType
    val vbClass = type.actualTypeArguments[0] as Class<VB>
    bindingClass = type.actualTypeArguments[1] as Class<VM>
    // Boolean::class.java is primitive boolean, matching the generated static inflate signature.
    inflateMethod = vbClass.getMethod(
      "inflate",
      LayoutInflater::class.java,
      ViewGroup::class.java,
      Boolean::class.java
    )
  }

  fun requireBinding(): VB {
    return binding ?: throw Exception("${this::class.java.simpleName} _binding is null")
  }

  /**
   * Lazy, so ready is first read at onAttach, after subclass overrides are initialized.
   */
  val lifecycleObserver by lazy { NfcResumeObserver(ready) }

  fun requireViewModel(): VM {
    return viewModel
  }

  //  region FragLifecycle

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    lifecycle.addObserver(lifecycleObserver)
  }

  /*
    The system calls onCreate when creating the fragment. Within your implementation, you should
    initialize essential components of the fragment that you want to retain when the fragment is paused
    or stopped, then resumed.
  */
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Logger.log(this::class.java.simpleName + ".onCreate()")
    // Scoped to this fragment's ViewModelStore, so the instance outlives configuration changes.
    viewModel =
      createViewModelLazy(bindingClass.kotlin, { viewModelStore }).value
    // The host activity must implement NavigatorProvider, or this cast throws.
    requireViewModel().navigator = (activity as NavigatorProvider).getRouter()

    requireViewModel().arguments = arguments

    lifecycle.addObserver(requireViewModel())

    requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
  }

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    Logger.log(this::class.java.simpleName + ".onCreateView()")

    // The method is static, so the receiver is null. Passing false leaves attaching the view to
    // the fragment manager.
    binding = inflateMethod.invoke(null, inflater, container, false) as VB
    return requireBinding().root
  }

  final override fun onDestroyView() {
    Logger.log(this::class.java.simpleName + ".onDestroyView()")
    // Dropping the binding releases the destroyed views. requireBinding throws until the next
    // onCreateView.
    binding = null
    super.onDestroyView()
  }

//endregion FragLifecycle
}
