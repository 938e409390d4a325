/*
 * Declares a sealed, experimental list type restricted to enum constants.
 */
package enums

@SinceKotlin("1.8")
@ExperimentalStdlibApi
public sealed interface EnumEntries<E : Enum<E>> : List<E>
