/*
 * Three positions whose ordinals run 0 to 2 in declaration order.
 */
package app.classid;

public enum NamePosition {
   BEGINNING,
   MIDDLE,
   AFTER_DOT;
}
