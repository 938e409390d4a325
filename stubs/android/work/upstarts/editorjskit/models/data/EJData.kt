// Stand-in for the Editor.js kit's block data base class (work.upstarts.editorjskit, not on Maven
// Central).
package work.upstarts.editorjskit.models.data

open class EJData
