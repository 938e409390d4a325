// Stand-in for the Editor.js kit's list block data (work.upstarts.editorjskit, not on Maven Central).
package work.upstarts.editorjskit.models.data

data class EJListData(val style: String, val items: List<String>) : EJData()
