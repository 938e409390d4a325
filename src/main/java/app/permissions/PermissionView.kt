/*
 * View contract for asking for permissions. The skip strategy keeps calls from being stored for
 * replay to a view that attaches later.
 */
package app.permissions

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface PermissionView {
    fun requestPermissions(request: PermissionRequest)
}
