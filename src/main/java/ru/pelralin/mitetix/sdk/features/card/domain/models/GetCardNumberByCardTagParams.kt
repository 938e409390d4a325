/*
 * Request wrapper that carries the scanned NFC tag for a card-number lookup.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import android.nfc.Tag
import java.io.Serializable

class GetCardNumberByCardTagParams(val tag: Tag) : Serializable
