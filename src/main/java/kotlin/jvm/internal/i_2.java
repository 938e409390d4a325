/*
 * Extends FunctionReference with two constructors that forward arity, owner, name, signature and
 * flags unchanged. The first supplies CallableReference.NO_RECEIVER and the second a caller-given
 * receiver.
 */
package kotlin.jvm.internal;

public class i_2 extends FunctionReference {
    /**
     * This constructor passes CallableReference.NO_RECEIVER in place of a receiver.
     */
    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

}
