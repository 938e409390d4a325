/*
 * Empty final class whose sole trait is implementing ei.Marker.
 */
package app.config2;

public final class Placeholder implements ei.Marker {

}
