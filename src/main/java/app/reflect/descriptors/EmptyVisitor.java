/*
 * Visitor that declares no methods of its own, used through the single shared INSTANCE.
 */
package app.reflect.descriptors;

public final class EmptyVisitor implements DeclarationVisitors.Visitor {

    public static final EmptyVisitor INSTANCE = new EmptyVisitor();
}
