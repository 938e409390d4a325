/*
 * Callback contract for adding or removing a card service and for retry and close actions.
 */
package app.cards.callbacks

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

interface CardServiceCallbacks {
    fun onServiceAdded(service: CardAvailableService)
    fun onServiceRemoved(service: CardAvailableService)
    fun onRetry()
    fun onClose()
}
