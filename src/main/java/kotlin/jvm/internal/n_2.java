/*
 * Base for lambda objects: it stores a fixed arity and renders itself through e0_2.a.i, which
 * strips the kotlin.jvm.functions. prefix from the first interface.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import annotations2.NonNull2;

public abstract class n_2 implements g, Serializable {

    private final int arity;

    public n_2(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    @NonNull2
    public String toString() {
        String lambdaToString = e0_2.a.i(this);
        l.e(lambdaToString, "renderLambdaToString(...)");
        return lambdaToString;
    }

}
