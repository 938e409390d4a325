/*
 * Delivery options keyed both by wire identifier, which matches the Moshi @Json names, and by
 * radio-button id.
 */
package ru.pelralin.mitetix.core.schemas.enums

import androidx.annotation.IdRes
import com.squareup.moshi.Json
import ru.pelralin.mitetix.individual.R

/**
 * @param buttonId is the id of a radioButton
 */
enum class DeliveryType(val identifier: String, @IdRes val buttonId: Int) {
    @Json(name = "none")
    NONE("none", 0),

    @Json(name = "pickup")
    PICKUP("pickup", R.id.rbPickup),

    @Json(name = "courier")
    COURIER("courier", R.id.rbCourier);

    companion object {

        /**
         * Returns null for an id that no entry holds; an id of 0 resolves to NONE.
         */
        fun fromButtonId(buttonId: Int): DeliveryType? = entries.firstOrNull {
            it.buttonId == buttonId
        }

        fun fromIdentifier(identifier: String?): DeliveryType? = entries.firstOrNull {
            it.identifier == identifier
        }
    }
}
