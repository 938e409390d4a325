package app.flag

/**
 * The result of a load: a ValueHolder with the values, or EmptyResult when there are none.
 */
abstract class FlagValue
