package model

import app.observers.BackMode

/**
 * What the toolbar shows: title, subtitle, back arrow, the notifications action (enabled, run by
 * action) and the divider (visible).
 */
class ToolbarEvent(
    val title: String? = null,
    val backMode: BackMode = BackMode.NONE,
    val action: (() -> Unit)? = null,
    val subtitle: String? = null,
    val enabled: Boolean = action != null,
    val visible: Boolean = true,
)
