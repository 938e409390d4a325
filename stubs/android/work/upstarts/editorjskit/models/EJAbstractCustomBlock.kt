// Stand-in for the Editor.js kit's custom block (work.upstarts.editorjskit, not on Maven Central):
// a block type with the data class its content maps to.
package work.upstarts.editorjskit.models

import work.upstarts.editorjskit.models.data.EJData

class EJAbstractCustomBlock(
    val type: EJAbstractBlockType,
    val dataClass: Class<out EJData>,
)
