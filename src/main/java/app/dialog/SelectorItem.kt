/*
 * A serializable selectable list entry with an optional image resource id.
 */
package app.dialog

import java.io.Serializable

data class SelectorItem(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    val imageRes: Int?
) : Serializable
