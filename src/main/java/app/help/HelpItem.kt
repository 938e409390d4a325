/*
 * One help entry: its title, expanded flag and the content blocks it shows.
 */
package app.help

import work.upstarts.editorjskit.models.data.EJData

data class HelpItem(
    val id: Int,
    val title: String,
    val isExpanded: Boolean,
    val expandedContentBlocks: List<EJData>
)
