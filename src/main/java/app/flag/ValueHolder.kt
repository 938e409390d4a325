/*
 * Holds a list of values of one type X as a FlagValue.
 */
package app.flag

class ValueHolder<X>(val values: List<X>) : FlagValue()
