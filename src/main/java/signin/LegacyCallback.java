/*
 * Empty interface with no methods, marked deprecated.
 */
package signin;

@Deprecated
public interface LegacyCallback {
}
