/*
 * Immutable value holding a method's return type, value parameters, type parameters and errors.
 * Equality is based on the values of all four fields.
 */
package app.metadata;

import app.types.TypeReference;

import java.util.ArrayList;
import java.util.List;

public final class MethodSignature {
    public final TypeReference returnType;
    public final ArrayList typeParameters;
    public final List errors;
    public final List valueParameters;

    /**
     * The parameter order differs from the field order: value parameters come second and type
     * parameters third, so check positions when calling.
     */
    public MethodSignature(TypeReference returnType, List valueParameters, ArrayList typeParameters, List errors) {
        this.returnType = returnType;
        this.valueParameters = valueParameters;
        this.typeParameters = typeParameters;
        this.errors = errors;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodSignature)) {
            return false;
        }
        MethodSignature methodSignature = (MethodSignature) obj;
        // Each field uses its own equals, so list element order and element equality both matter.
        return this.returnType.equals(methodSignature.returnType) && this.valueParameters.equals(methodSignature.valueParameters) && this.typeParameters.equals(methodSignature.typeParameters) && this.errors.equals(methodSignature.errors);
    }

    @Override
    public int hashCode() {
        // Only the four fields that equals compares feed the hash. returnType's hash is scaled by
        // 961 before the helper call, and the result is scaled by 961 again before errors is
        // added.
        return this.errors.hashCode() + ((this.typeParameters.hashCode() + android.support.v4.media.h.c(this.valueParameters, this.returnType.hashCode() * 961, 31)) * 961);
    }

    @Override
    public String toString() {
        // Prints receiverType=null and hasStableParameterNames=false as fixed text, although
        // neither is a field here. The printed class name is MethodSignatureData.
        return "MethodSignatureData(returnType=" + this.returnType + ", receiverType=null, valueParameters=" + this.valueParameters + ", typeParameters=" + this.typeParameters + ", hasStableParameterNames=false, errors=" + this.errors + ")";
    }
}
