package model

/**
 * Asks the activity to fetch and register the push token again.
 */
class PushIdEvent
