/*
 * Interface that declares no members of its own beyond those it inherits from Descriptive.
 */
package app.serialization

interface Serializer : Descriptive
