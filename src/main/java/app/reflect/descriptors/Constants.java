/*
 * Holds one shared constant, a default level of 5 wrapped in an IntConstant.
 */
package app.reflect.descriptors;

public interface Constants {
    IntConstant DEFAULT_LEVEL = new IntConstant(5);
}
