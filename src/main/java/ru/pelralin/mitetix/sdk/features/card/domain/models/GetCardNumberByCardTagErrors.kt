/*
 * Callbacks for tag-reading failures, adding two card cases to the common error set.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.CommonErrors

interface GetCardNumberByCardTagErrors : CommonErrors {

    fun cardNotSupported()
    fun emptyCardNumber()
}
