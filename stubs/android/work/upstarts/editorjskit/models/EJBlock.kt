// Stand-in for the Editor.js kit's block model (work.upstarts.editorjskit, not on Maven Central).
package work.upstarts.editorjskit.models

open class EJBlock
