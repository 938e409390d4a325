/*
 * Empty final class with no state or behaviour of its own.
 */
package model;

public final class Marker {
}
