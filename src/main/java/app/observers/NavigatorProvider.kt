package app.observers

import app.messaging2.MultiRoleHandler

/**
 * Implementations expose the MultiRoleHandler through getRouter.
 */
interface NavigatorProvider {
    fun getRouter(): MultiRoleHandler
}
