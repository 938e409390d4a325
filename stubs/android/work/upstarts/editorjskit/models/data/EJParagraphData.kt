// Stand-in for the Editor.js kit's paragraph block data (work.upstarts.editorjskit, not on Maven Central).
package work.upstarts.editorjskit.models.data

data class EJParagraphData(val text: String) : EJData()
