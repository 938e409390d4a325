/*
 * Namespace interface holding a nested empty Marker interface, which is implicitly public and
 * static.
 */
package core.collections;

public interface Markers {

    interface Marker
    {
    }
}
