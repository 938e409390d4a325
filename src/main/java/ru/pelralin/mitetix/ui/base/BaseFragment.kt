package ru.pelralin.mitetix.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core.simpleClassName
import moxy.MvpAppCompatFragment
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens' fragments: inflates the binding named by the subclass's type argument and
 * drops it when the view is destroyed.
 */
abstract class BaseFragment<VB : ViewBinding> : MvpAppCompatFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw Exception("${this::class.java.simpleName} _binding is null")

    val logTag: String by lazy { simpleClassName() }

    fun logTag(): String = logTag

    open fun isInflatable(): Boolean = true

    fun requireBinding(): VB = binding

    /**
     * Runs block only while the view is bound.
     */
    fun safeBinding(block: VB.() -> Unit) {
        _binding?.block()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding class is taken from the subclass's type argument; its static inflate is
        // called with attachToParent false.
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        _binding = inflate.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
