// Stand-in for the Editor.js kit's custom block registration (work.upstarts.editorjskit, not on Maven
// Central): a block type of the app's own and the data class its JSON is read into.
package work.upstarts.editorjskit.models

import work.upstarts.editorjskit.models.data.EJData

class EJAbstractCustomBlock(val type: EJAbstractBlockType, val dataClass: Class<out EJData>)
