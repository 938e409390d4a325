/*
 * Card error shape: a detail text plus a title string resource id.
 */
package app.viewcommands

sealed interface CardErrorMessage {
    val detailsErrorMessage: String

    val titleResId: Int
}
