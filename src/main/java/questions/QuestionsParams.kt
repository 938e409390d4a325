package questions

/**
 * Parameters of a help questions load.
 */
data class QuestionsParams(val forceRefresh: Boolean)
