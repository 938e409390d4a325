package app.viewcommands

import app.core.ViewUtils
import app.util.BaseHelper

/**
 * No ticket is waiting to be recorded: the next card tap only reads the card.
 */
class NoAction : BaseHelper(16) {
    override fun describe(): String = ViewUtils.simpleClassName(this)
}
