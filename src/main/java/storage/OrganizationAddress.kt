/*
 * Holds one organization delivery address as a Serializable value. withSelected returns a copy
 * that differs only in isSelected, the one read-only property.
 */
package storage

import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.DeliveryVariant

data class OrganizationAddress(
    var id: String? = null,
    var address: String = "",
    var house: String = "",
    var zip: String = "",
    val isSelected: Boolean = false,
    var deliveryVariant: DeliveryVariant? = null
): Serializable {
    companion object {
        fun withSelected(address: OrganizationAddress, isSelected: Boolean): OrganizationAddress {
            return address.copy(isSelected = isSelected)
        }
    }
}
