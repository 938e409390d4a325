package app.cards

/**
 * The last row of the organisation list, the button that adds an organisation.
 */
object AddOrganizationItem
