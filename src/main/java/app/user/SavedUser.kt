package app.user

import java.io.Serializable

/**
 * The organisation's contact kept for receiving parcels when the user asks to save it
 * (stored under "saved_user_for_receive_parcels").
 */
data class SavedUser(
    val firstName: String,
    val legalEntityTypeId: Int,
    val lastName: String,
    val email: String,
    val vatNumber: String,
    val name: String,
    val phone: String
) : Serializable
