package app.ticket.view

/**
 * The "buy a ticket" row that heads the purchased tickets list.
 */
object BuyTicketItem
