package results

import app.flag.FlagValue

/**
 * A load that found nothing.
 */
object EmptyResult : FlagValue()
