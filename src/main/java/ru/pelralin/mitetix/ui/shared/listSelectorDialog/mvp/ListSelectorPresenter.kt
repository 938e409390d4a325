package ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp

import android.os.Build
import android.os.Bundle
import app.dialog.ListSelectorDialogData
import app.dialog.SelectorItem
import moxy.InjectViewState
import ru.pelralin.mitetix.navigation.BasePresenter

/**
 * Shows the list the dialog was opened with (ListSelectorDialogData under "data") and hands a
 * chosen item to its listener after closing the dialog.
 */
@InjectViewState
class ListSelectorPresenter(arguments: Bundle?) : BasePresenter<ListSelectorView>() {

    val data: ListSelectorDialogData? = if (Build.VERSION.SDK_INT >= 33) {
        arguments?.getSerializable("data", ListSelectorDialogData::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getSerializable("data") as? ListSelectorDialogData
    }

    val onClick: (SelectorItem) -> Unit = { item ->
        viewState.dismissDialog()
        data?.onItemClickListener?.invoke(item)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        data?.let { viewState.showDialogData(it) }
    }
}
