// Stand-in for the Editor.js kit's registry of custom block types (work.upstarts.editorjskit, not on
// Maven Central): the app registers its own block types here at start.
package work.upstarts.editorjskit

import work.upstarts.editorjskit.models.EJAbstractCustomBlock

object CustomBlocks {
    val blocks: MutableList<EJAbstractCustomBlock> = mutableListOf()
}
