package ui.readcard

/**
 * Two outcomes of the read-card dialog; the dialog confirms when it opens, and cancel is optional.
 */
fun interface ReadCardCallbacks {
    fun onConfirm()
    fun onCancel() {}
}
