/*
 * Walks a root File one level deep. It returns each direct child in listFiles order, then the root
 * itself, and after that next returns null.
 */
package files

import java.io.File

internal class PostOrderFileWalker(rootPath: File) : FileWalker(rootPath) {
    private var childrenListed = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var rootReturned = false

    override fun next(): File? {
        if (!childrenListed && children == null) {
            children = root.listFiles()
            // A null listing, such as for a non-directory, is remembered so that listFiles is not
            // called again.
            if (children == null) childrenListed = true
        }
        val kids = children
        if (kids != null && childIndex < kids.size) {
            return kids[childIndex++]
        }
        if (!rootReturned) {
            rootReturned = true
            return root
        }
        return null
    }
}
