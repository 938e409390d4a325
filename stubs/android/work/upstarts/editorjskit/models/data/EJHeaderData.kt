// Stand-in for the Editor.js kit's header block data (work.upstarts.editorjskit, not on Maven Central).
package work.upstarts.editorjskit.models.data

data class EJHeaderData(val text: String, val level: Int) : EJData()
