/*
 * Card error whose title is always the card-not-supported string resource.
 */
package app.viewcommands

import ru.pelralin.mitetix.individual.R

data class CardNotSupported(
    override val detailsErrorMessage: String,
) : CardErrorMessage {
    override val titleResId: Int
        get() = R.string.card_not_supported
}
