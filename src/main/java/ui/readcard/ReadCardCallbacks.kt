/*
 * Declares confirm and cancel callbacks for an implementer; there are no defaults.
 */
package ui.readcard

interface ReadCardCallbacks {
    fun onConfirm()
    fun onCancel()
}
