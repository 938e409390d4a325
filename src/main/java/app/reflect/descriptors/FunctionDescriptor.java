/*
 * Describes a function declaration through modifier flags, links to its original and initial
 * descriptors, and type substitution. Changed copies come from newBuilder: each setter returns a
 * Builder so calls can chain, and build() ends the chain with a new FunctionDescriptor. Setters
 * that take no argument carry no value in their signature.
 */
package app.reflect.descriptors;

import java.util.List;

import annotations.Annotations;
import app.classid.SimpleName;
import types.Substitution;
import types.TypeParameterList;
import types.TypeSubstitution;

public interface FunctionDescriptor extends Declaration {
    boolean isExternal();

    FunctionDescriptor getOriginal();

    FunctionDescriptor getInitialDescriptor();

    /**
     * Returns a FunctionDescriptor whose types are replaced according to the given substitution,
     * rather than changing this one.
     */
    FunctionDescriptor substitute(TypeSubstitution substitution);

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    boolean isTailrec();

    boolean hasStableParameterNames();

    /**
     * The Builder is returned raw, so its type parameter D is not tracked through the chain.
     */
    Builder newBuilder ();


    interface Builder<D extends FunctionDescriptor> {
        Builder setDispatchReceiver(ValuedDescriptor ValuedDescriptor);

        Builder setValueParameters(List list);

        /**
         * Every setter returns a raw Builder, so the chain's result is typed as FunctionDescriptor
         * rather than D.
         */
        FunctionDescriptor build();

        Builder setReturnType(KotlinType KotlinType);

        Builder setVisibility(VisibilityValue VisibilityValue);

        Builder setOriginal();

        Builder setAnnotations(Annotations annotations);

        Builder setContainingDeclaration(ByteString Named);

        Builder setCopy();

        Builder setKind();

        Builder setModality(OrderFlowType status);

        Builder setName();

        Builder setTypeParameters(TypeParameterList UnboundTypeParameterList);

        Builder setSignature(Signature signature);

        Builder setSource();

        Builder setSubstitution(Substitution Substitution);

        Builder setPreserveSource();

        Builder setTypeArguments(SimpleName name);

        Builder setUnwrapped();
    }
}
