package app.observers

import app.messaging2.MultiRoleHandler

/**
 * Implementations expose the MultiRoleHandler under the name navigator.
 */
interface NavigatorProvider {
    val navigator: MultiRoleHandler
}
