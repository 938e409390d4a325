package app.navigation

/**
 * Where the payment result screen goes with the bought ticket: the main screen, to write it onto
 * the card, or the terminals, to write it there.
 */
enum class NavigationTarget {
    TO_MAIN_SCREEN,
    TO_TERMINALS_SCREEN
}
