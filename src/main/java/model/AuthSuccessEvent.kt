package model

/**
 * Posted once the user is logged in; the activity then opens the main screen.
 */
class AuthSuccessEvent
