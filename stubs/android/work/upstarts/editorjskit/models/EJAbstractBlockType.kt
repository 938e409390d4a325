// Stand-in for the Editor.js kit's block type contract (work.upstarts.editorjskit, not on Maven Central):
// a block type is known by the name it has in the JSON.
package work.upstarts.editorjskit.models

interface EJAbstractBlockType {
    val jsonName: String
}
