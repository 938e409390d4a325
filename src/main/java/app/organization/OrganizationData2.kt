package app.organization

/**
 * One row of the organisation list: the organisation's INN and name, and whether it is the one
 * chosen to pay.
 */
data class OrganizationData2(
    val inn: String,
    val name: String,
    val isSelected: Boolean
)
