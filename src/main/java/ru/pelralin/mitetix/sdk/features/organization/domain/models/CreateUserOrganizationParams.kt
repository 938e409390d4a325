/*
 * Holds serializable parameters for creating a user organization, reachable only through Builder
 * because the constructor is private. Builder setters mutate and return the same builder for
 * chaining, and build copies its current values into an immutable instance. Fields never set stay
 * as empty strings, and legalEntityTypeId stays -1.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

class CreateUserOrganizationParams private constructor(
    val firstName: String,
    val lastName: String,
    val email: String,
    val vatNumber: String,
    val legalEntityTypeId: Int,
    val name: String,
) : Serializable {

    data class Builder(
        var firstName: String = "",
        var lastName: String = "",
        var email: String = "",
        var vatNumber: String = "",
        var legalEntityTypeId: Int = -1,
        var name: String = "",
    ) : Serializable {
        /**
         * Falls back to -1 when the id is not a number.
         */
        fun legalFormId(value: String) = apply { this.legalEntityTypeId = value.toIntOrNull() ?: -1 }
        fun firstName(value: String) = apply { this.firstName = value }
        fun name(value: String) = apply { this.name = value }
        fun lastName(value: String) = apply { this.lastName = value }
        fun email(value: String) = apply { this.email = value }
        fun vatNumber(value: String) = apply { this.vatNumber = value }
        /**
         * build copies the values as they stand without checking them, so a fresh builder yields
         * empty strings and -1.
         */
        fun build() = CreateUserOrganizationParams(
            firstName = firstName,
            lastName = lastName,
            email = email,
            vatNumber = vatNumber,
            legalEntityTypeId = legalEntityTypeId,
            name = name
        )
    }
}
