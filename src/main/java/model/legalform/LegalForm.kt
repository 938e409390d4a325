/*
 * Serializable value holding a legal form's id, name and selection flag.
 */
package model.legalform

import java.io.Serializable

data class LegalForm(
    val id: String,
    val name: String,
    val isSelected: Boolean
) : Serializable
