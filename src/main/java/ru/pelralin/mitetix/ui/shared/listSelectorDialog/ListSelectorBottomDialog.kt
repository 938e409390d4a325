/*
 * Shows a titled list of selectable items in a bottom sheet, or an empty-list message, as
 * ListSelectorPresenter directs through ListSelectorView. The base class gets the view binding
 * through createBinding, findBinding and setBinding, and this class keeps it in a nullable field.
 * The adapter's click handler comes from the presenter, so the adapter is built only on first use.
 * onViewCreated attaches the adapter to the RecyclerView, and showDialogData fills it.
 */
package ru.pelralin.mitetix.ui.shared.listSelectorDialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core.ViewUtils
import app.dialog.ListSelectorDialogData
import app.selector.SelectorAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.presenter.InjectPresenter
import ru.pelralin.mitetix.databinding.DialogListSelectorBinding
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp.ListSelectorPresenter
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp.ListSelectorView

class ListSelectorBottomDialog : BaseBottomSheetDialogFragment<DialogListSelectorBinding>(), ListSelectorView {

    @InjectPresenter
    lateinit var presenter: ListSelectorPresenter

    private var binding: DialogListSelectorBinding? = null
    /**
     * Built lazily so that presenter.onClick is read only on first use; reading the lateinit
     * presenter before it has been injected would throw.
     */
    private val adapter: Lazy<SelectorAdapter> = lazy { SelectorAdapter(presenter.onClick) }

    override fun findBinding(): ViewBinding? = binding
    override fun createBinding(): ViewBinding {
        binding = DialogListSelectorBinding.inflate(layoutInflater)
        return requireBinding()
    }

    override fun setBinding(viewBinding: ViewBinding?) {
        binding = viewBinding as DialogListSelectorBinding?
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of the binding root; BottomSheetBehavior.from throws
        // if that view's layout params carry no BottomSheetBehavior.
        val view = requireBinding().root.parent as View
        val behavior = BottomSheetBehavior.from(view)
        behavior.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT

        // Opens the sheet fully expanded rather than at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().rvSelector.adapter = adapter.value
    }

    override fun showDialogData(dialogData: ListSelectorDialogData) {
        val items = dialogData.items
        adapter.value.submitList(items)
        val isEmpty = items.isEmpty()
        val binding = requireBinding()
        binding.tvSelectorTitle.text = dialogData.title
        // The two views swap: an empty list hides rvSelector and shows tvEmptyList, and a
        // non-empty list does the reverse.
        ViewUtils.setVisible(binding.rvSelector, !isEmpty)
        ViewUtils.setVisible(binding.tvEmptyList, isEmpty)
    }

    override fun dismissDialog() {
        dismiss()
    }
}
