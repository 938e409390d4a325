package model

import app.observers.BackMode

class ToolbarEvent(
    val title: String? = null,
    val subtitle: String? = null,
    val navigationType: BackMode,
    val isTitleVisible: Boolean = false,
    val isDividerVisible: Boolean = false,
    val onNavigationClick: Function1<*, *>? = null,
)
