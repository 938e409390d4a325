/*
 * Empty generic marker interface; it declares no methods, so T only tags implementing types.
 */
package generics;

public interface Consumer2<T>
{
}
