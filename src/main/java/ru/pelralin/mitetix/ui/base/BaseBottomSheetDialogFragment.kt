package ru.pelralin.mitetix.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.pelralin.mitetix.navigation.MvpBottomSheetDialogFragment

/**
 * Base of the bottom-sheet dialogs: each subclass creates and keeps its own binding.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : MvpBottomSheetDialogFragment() {

    abstract fun createBinding(): ViewBinding

    abstract fun findBinding(): ViewBinding?

    abstract fun setBinding(binding: ViewBinding?)

    @Suppress("UNCHECKED_CAST")
    fun requireBinding(): VB =
        findBinding() as VB? ?: throw Exception("${this::class.java.simpleName} binding is null")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding().root

    override fun onDestroyView() {
        setBinding(null)
        super.onDestroyView()
    }
}
