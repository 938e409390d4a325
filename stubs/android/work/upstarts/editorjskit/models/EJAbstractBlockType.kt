// Stand-in for the Editor.js kit's block type (work.upstarts.editorjskit, not on Maven Central):
// the name a block carries in the JSON.
package work.upstarts.editorjskit.models

interface EJAbstractBlockType {
    fun getJsonName(): String
}
