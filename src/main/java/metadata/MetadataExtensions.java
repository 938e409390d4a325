/*
 * Declares fourteen static u_2 values, all built once in the static initializer by
 * GeneratedMessageLite.d or GeneratedMessageLite.a. Each value is tied to the default instance of
 * a protos message type, given as the first argument. That type is what counts, not the field
 * name: propertyAnnotation and propertyFlags use TypeProto; typeFlags, typeAnnotation, classFlags
 * and packageFlags use PackageProto; functionVersionFlags uses TypeParameterProto. Nothing here is
 * computed later, so reading any field after class loading sees the finished value.
 */
package metadata;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.u_2;
import kotlin.reflect.jvm.internal.impl.protobuf.x0_2;

import protos.AnnotationProto;
import protos.ClassProto;
import protos.FunctionProto;
import protos.PackageProto;
import protos.PropertyAccessorProto;
import protos.PropertyProto;
import protos.TypeParameterProto;
import protos.TypeProto;

public abstract class MetadataExtensions {
	public static final u_2 classAnnotation;

	public static final u_2 functionAnnotation;

	public static final u_2 functionFlags;

	public static final u_2 propertyAnnotation;
	public static final u_2 propertyFlags;

	public static final u_2 propertyGetterAnnotation;

	public static final u_2 isConst;

	public static final u_2 propertySetterAnnotation;
	public static final u_2 typeFlags;

	public static final u_2 typeAnnotation;
	public static final u_2 classFlags;
	public static final u_2 packageFlags;
	public static final u_2 functionVersionFlags;
	public static final u_2 typeParameterAnnotation;

	static {
		// For d calls, the two arguments after the first are FunctionMessage.DEFAULT_INSTANCE
		// twice for message entries, and 0 or Boolean.FALSE followed by null for scalar ones. Then
		// come a number, an x0_2 kind and the Java class that matches that kind.
		classAnnotation =
				GeneratedMessageLite.d(ClassProto.DEFAULT_INSTANCE, FunctionMessage.DEFAULT_INSTANCE, FunctionMessage.DEFAULT_INSTANCE, 100, x0_2.MESSAGE, FunctionMessage.class);
		functionAnnotation =
				GeneratedMessageLite.d(FunctionProto.DEFAULT_INSTANCE, FunctionMessage.DEFAULT_INSTANCE, FunctionMessage.DEFAULT_INSTANCE, 100, x0_2.MESSAGE, FunctionMessage.class);
		// No number repeats within one first-argument type: ClassProto 100, FunctionProto 100 and
		// 101, TypeProto 100 and 101, PropertyProto 100 and 101, PropertyAccessorProto 100,
		// PackageProto 101 to 104, and TypeParameterProto 101 and 102.
		functionFlags = GeneratedMessageLite.d(FunctionProto.DEFAULT_INSTANCE, 0, null, 101, x0_2.INT32, Integer.class);
		propertyAnnotation =
				GeneratedMessageLite.d(TypeProto.DEFAULT_INSTANCE, PropertyMessage.DEFAULT_INSTANCE, PropertyMessage.DEFAULT_INSTANCE, 100, x0_2.MESSAGE, PropertyMessage.class);
		propertyFlags = GeneratedMessageLite.d(TypeProto.DEFAULT_INSTANCE, 0, null, 101, x0_2.INT32, Integer.class);
		// The AnnotationProto default instance is read once and passed to both a calls that
		// follow, for PropertyProto and PropertyAccessorProto, each at 100 with MESSAGE kind.
		AnnotationProto defaultInstance = AnnotationProto.DEFAULT_INSTANCE;
		propertyGetterAnnotation = GeneratedMessageLite.a(PropertyProto.DEFAULT_INSTANCE, defaultInstance, 100, x0_2.MESSAGE, AnnotationProto.class);
		// The only BOOL entry; its default is Boolean.FALSE, where the INT32 entries use 0.
		isConst = GeneratedMessageLite.d(PropertyProto.DEFAULT_INSTANCE, Boolean.FALSE, null, 101, x0_2.BOOL, Boolean.class);
		propertySetterAnnotation = GeneratedMessageLite.a(PropertyAccessorProto.DEFAULT_INSTANCE, defaultInstance, 100, x0_2.MESSAGE, AnnotationProto.class);
		typeFlags = GeneratedMessageLite.d(PackageProto.DEFAULT_INSTANCE, 0, null, 101, x0_2.INT32, Integer.class);
		// The a calls take one fewer argument than d calls: the owning default instance, one
		// default instance for the value, a number, a kind and a class.
		typeAnnotation = GeneratedMessageLite.a(PackageProto.DEFAULT_INSTANCE, TypeProto.DEFAULT_INSTANCE, 102, x0_2.MESSAGE, TypeProto.class);
		classFlags = GeneratedMessageLite.d(PackageProto.DEFAULT_INSTANCE, 0, null, 103, x0_2.INT32, Integer.class);
		packageFlags = GeneratedMessageLite.d(PackageProto.DEFAULT_INSTANCE, 0, null, 104, x0_2.INT32, Integer.class);
		functionVersionFlags = GeneratedMessageLite.d(TypeParameterProto.DEFAULT_INSTANCE, 0, null, 101, x0_2.INT32, Integer.class);
		typeParameterAnnotation = GeneratedMessageLite.a(TypeParameterProto.DEFAULT_INSTANCE, TypeProto.DEFAULT_INSTANCE, 102, x0_2.MESSAGE, TypeProto.class);
	}
}
