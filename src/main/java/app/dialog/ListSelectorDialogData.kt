/*
 * Serializable dialog data whose click listener is transient, so it is not serialized.
 */
package app.dialog

import java.io.Serializable

data class ListSelectorDialogData(
    val title: String,
    val items: ArrayList<SelectorItem>,
    @Transient
    val onItemClickListener: (SelectorItem) -> Unit
) : Serializable
