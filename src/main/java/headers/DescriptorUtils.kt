/*
 * Derives inline and value class facts from a class descriptor's classRepresentation. A class is
 * inline when that representation is an InlineClassRepresentation, and a value class when it is
 * that or a MultiFieldValueClassRepresentation. The type-level helpers go through the type
 * constructor's declaration descriptor, so a type without a class descriptor yields false or null.
 */
package headers

import app.classid.ClassId
import app.classid.PackageFqName
import app.reflect.descriptors.CallableMemberDescriptor
import app.reflect.descriptors.ClassDescriptor
import app.reflect.descriptors.DeclarationDescriptor
import app.reflect.descriptors.InlineClassRepresentation
import app.reflect.descriptors.MultiFieldValueClassRepresentation
import app.reflect.descriptors.PropertyGetterDescriptor
import app.reflect.descriptors.VariableDescriptor
import app.types.KotlinType
import app.types.SimpleType

@Suppress("unused")
private val JVM_INLINE_ANNOTATION_CLASS_ID = ClassId.topLevel(PackageFqName("kotlin.jvm.JvmInline"))

val CallableMemberDescriptor.isInlineClassProperty: Boolean
    get() = this is PropertyGetterDescriptor && hasUnderlyingName(correspondingProperty)

val DeclarationDescriptor.isInlineClass: Boolean
    get() = this is ClassDescriptor && classRepresentation is InlineClassRepresentation<*>

val KotlinType.isInlineClassType: Boolean get() = constructor.declarationDescriptor?.isInlineClass == true

/**
 * True only for a variable with no extension receiver, declared directly in an inline class, whose
 * name equals that class's underlying property name; for any other container the left side is
 * null.
 */
fun hasUnderlyingName(variable: VariableDescriptor) : Boolean =
    variable.getExtensionReceiverParameter() == null &&
            ((variable.getContainingDeclaration() as? ClassDescriptor)
                ?.let { (it.classRepresentation as? InlineClassRepresentation<*>)?.underlyingPropertyName } ==
                    variable.getName())

val DeclarationDescriptor.isValueClassDescriptor: Boolean
    get() = isInlineClass ||
            (this as? ClassDescriptor)?.classRepresentation is MultiFieldValueClassRepresentation

val KotlinType.underlyingType: SimpleType?
    get() = constructor.declarationDescriptor.let { it as? ClassDescriptor }
        ?.let { it.classRepresentation as? InlineClassRepresentation<*> }?.underlyingType as SimpleType?
