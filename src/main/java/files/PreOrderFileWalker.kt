/*
 * Returns the root File first, then its direct children in listFiles order. The children are
 * listed on the second call, and a null return ends the walk.
 */
package files

import java.io.File

internal class PreOrderFileWalker(rootPath: File) : FileWalker(rootPath) {
    private var childIndex = 0
    private var rootReturned = false
    private var children: Array<File>? = null

    override fun next(): File? {
        if (!rootReturned) {
            rootReturned = true
            return root
        }
        val kids = children
        if (kids == null || childIndex < kids.size) {
            if (kids == null) {
                children = root.listFiles()
                // A missing listing keeps children null, so each later call lists the root again.
                if (children == null || children!!.isEmpty()) return null
            }
            return children!![childIndex++]
        }
        return null
    }
}
