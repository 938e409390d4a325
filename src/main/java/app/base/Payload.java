/*
 * Generic interface declaring no methods that adds a type parameter to OrderFlowType.
 */
package app.base;

public interface Payload<T> extends OrderFlowType {
}
