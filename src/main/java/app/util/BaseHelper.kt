package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import annotations.AnnotationDescriptor
import annotations.Annotations
import builders.CollectionBuilder
import builtins.BuiltIns
import calls.BoundCaller
import calls.Caller
import calls.InlineClassAwareCaller
import capture.CapturedSubstitution
import capture.CapturedType
import capture.CapturedTypeConstructor
import checks.StateGuard
import com.google.firebase.messaging.c0_2
import coroutines.ScopedCoroutine
import app.crash.ActionRunnable
import app.crash.CompositeSecurityHelper
import crash.CrashReportBuilder
import crash.CrashReportingState
import app.crash.CrashType
import app.crash.CrashUploader
import app.crash.RingBuffer
import app.crash.TaskRunnable
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.PackageFragmentDescriptor
import app.reflect.descriptors.PropertyDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.VariableDescriptor
import events.TrackedEvent
import executors.TaskQueue
import finder.BinaryClass
import finder.ClassFinder
import headers.DescriptorUtils
import internals.CompletedWithError
import internals.JobStates
import internals.ReflectionError
import jvm.JvmClassMapping
import lists.CompactList
import lookups.LookupLocation
import lookups.LookupTracker
import metadata.MetadataVersion
import app.classid.ClassId
import names.FqName
import names.Name
import proto.RequirementTableProto
import resolve.DescriptorNames
import results.Failure
import ru.pelralin.mitetix.databinding.DialogDefaultBinding
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import scopes.ChainedMemberScope
import scopes.EmptyMemberScope
import scopes.MemberScope
import session.EventLog
import session.SessionManager
import storage.LazyValue
import storage.LockBasedStorage
import tracer.TracerState
import types.IndexedParametersSubstitution
import types.KotlinType
import types.LazyWrappedType
import types.TypeAttributes
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.TypeUtils
import types.Variance
import app.core.ActionDialogClickListener
import mapcluster.visible
import versions.RequirementTable
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KProperty

abstract class BaseHelper(@JvmField public val type: Int) {

    override fun toString(): String =
        when (type) {
            // Only type 2 uses describe(); other types keep the default Object string.
            2 -> describe()
            else -> super.toString()
        }

    public abstract fun describe(): String

    public companion object {
        @JvmField
        public var sharedInstance: c0_2? = null

        @JvmStatic
        public fun <T : Enum<T>> pickEnum(
            set: Set<T>,
            first: T,
            second: T,
            unknown: T?,
            preferred: Boolean,
        ): T? {
            // In preferred mode, first wins over second when both are in the set. If first is
            // picked and unknown equals second, the result is null; otherwise a non-null unknown
            // overrides the pick.
            if (preferred) {
                val e = when {
                    first in set -> first
                    second in set -> second
                    else -> null
                }

                if (e == first && unknown == second) return null

                return unknown ?: e
            }

            // Otherwise a value comes back only when the set plus unknown holds exactly one
            // distinct value: {A} with unknown A gives A, and {A} with unknown B gives null.
            val availableValues = if (unknown != null) (set + unknown).toSet() else set

            return availableValues.singleOrNull()
        }

        @JvmStatic
        public fun <T> singletonSet(element: T): Set<T> = setOf(element)

        @JvmStatic
        public fun showDialog(context: Context, dialogData: CompositeSecurityHelper) {
            with(dialogData) {
                val dialogOkActionName = keyProvider as String?
                val dialogCancelActionName = associatedData as String?
                val tariffData = keyUri as QuariVexData?


                val dialog = AppCompatDialog(context)
                val binding = DialogDefaultBinding.inflate(LayoutInflater.from(context))
                with(binding) {
                    val tariffNameText = tariffNameText
                    val okText = okText
                    val cancelText = cancelText


                    dialog.setContentView(root)
                    // copyFrom keeps the window's other attributes, and only the width changes:
                    // 85% of the screen, so 1080 px gives 918 px.
                    val params = WindowManager.LayoutParams().apply {
                        copyFrom(dialog.window?.attributes)
                        width = (dialog.context.resources.displayMetrics.widthPixels * .85).toInt()
                    }
                    dialog.window?.attributes = params
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    titleText.text = dialogData.keysetSource as String?
                    messageText.apply {
                        // The cast makes a null message throw, while an empty message hides the
                        // view.
                        val message = dialogData.keysetDestination as String
                        text = message
                        visible(message.length > 0)
                    }
                    tariffNameText.text = tariffData?.name
                    tariffTitleText.visible(tariffData != null)
                    tariffNameText.visible(tariffData != null)
                    // A missing label leaves empty text, and the view is hidden below.
                    cancelText.text = dialogCancelActionName ?: ""
                    okText.text = dialogOkActionName ?: ""

                    cancelText.visible(dialogCancelActionName != null)
                    okText.visible(dialogOkActionName != null)

                    // The last argument tells the listener apart for ok (0) and cancel (1).
                    okText.setOnClickListener(ActionDialogClickListener(dialogData, dialog, 0))
                    cancelText.setOnClickListener(
                        ActionDialogClickListener(dialogData, dialog, 1),
                    )
                }
                dialog.show()
            }
        }

        @JvmStatic
        public fun <T> runSuspend(
            coroutine: ScopedCoroutine<T>,
            receiver: ScopedCoroutine<T>,
            block: suspend ScopedCoroutine<T>.() -> T,
        ): Any? {
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                // An exception thrown synchronously by the block becomes a failed completion, so
                // it goes through the same completion path as a normal result.
                CompletedWithError(false, e)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // A waiting-for-children state is reported as suspension, a failed state rethrows its
            // cause, and any other state is unboxed into the result.
            val state = coroutine.completeOnce(result)
            if (state === JobStates.COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            if (state is CompletedWithError) throw state.cause
            return JobStates.unboxState(state)
        }

        @JvmStatic
        public fun throwIfFailure(result: Any?) {
            if (result is Failure) throw result.exception
        }

        @JvmStatic
        public fun toJavaClass(classDescriptor: DeclarationDescriptor?): Class<*>? {
            // Anything that is not an inline class gives null. An inline class without a Java
            // class mapping throws instead.
            if (classDescriptor !is ClassDescriptor || !DescriptorUtils.isInlineClass(classDescriptor)) return null

            val javaClass = JvmClassMapping.toJavaClass(classDescriptor)
            if (javaClass != null) return javaClass

            throw ReflectionError("Class object for the class ${classDescriptor.name} cannot be found (classId=${DescriptorNames.classId(classDescriptor as ClassifierDescriptor)})")
        }

        @JvmStatic
        public fun KotlinType.toJavaClassOfType(): Class<*>? {
            val classDescriptor = typeConstructor().declarationDescriptor()
            val javaClass = toJavaClass(classDescriptor) ?: return null

            // A nullable type maps only when its underlying type is neither nullable nor primitive
            if (TypeUtils.isNullableType(this)) {
                val underlyingType = DescriptorUtils.underlyingTypeOf(this)
                    ?: return null

                if (TypeUtils.isNullableType(underlyingType) || BuiltIns.isPrimitiveType(underlyingType)) return null
            }

            return javaClass
        }

        @JvmStatic
        public fun substituteArguments(substitution: TypeSubstitution): TypeSubstitution = substitution.let { type ->
            when (type) {
                is IndexedParametersSubstitution -> {
                    val parameters = type.parameters
                    val arguments = type.arguments

                    // zip stops at the shorter of the two lists, so unmatched arguments or
                    // parameters are dropped.
                    arguments.zip(parameters).map { (first, second) ->
                        wrapTypeArgument(first, second)
                    }.toTypedArray().let { argumentsArray ->
                        IndexedParametersSubstitution(parameters, argumentsArray, true)
                    }
                }
                else -> CapturedSubstitution(type, 0)
            }
        }

        @JvmStatic
        public fun xorBuffers(
            result: ByteBuffer,
            x: ByteBuffer,
            y: ByteBuffer,
            length: Int,
        ) {
            // Perform a conditional check before xoring the values at the ByteBuffers
            // in order to guarantee no out of bond accesses ever happen, both at the allowed
            // 'x', 'y' and 'result' type's lengths.
            if (length < 0 ||
                x.remaining() < length ||
                y.remaining() < length ||
                result.remaining() < length
            ) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses.",
                )
            }

            // Relative get and put advance all three buffers by length bytes. The check runs
            // first, so a short buffer fails before any byte of result is written.
            for (i in 0 until length) {
                result.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
        }

        @JvmStatic
        public fun xorBytes(
            x: ByteArray,
            offset1: Int,
            offset2: Int,
            result: ByteArray,
            length: Int,
        ): ByteArray {
            // Perform a conditional check before xoring the values of the arrays
            // in order to guarantee no out of bond accesses ever happen.
            if (length < 0 || x.size - length < offset1 || result.size - length < offset2) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses.",
                )
            }

            // A new array is returned. The array passed as result is only read, as the second
            // operand, and never written. For example, x = [0x0F, 0xF0] and result = [0xFF, 0xFF],
            // both at offset 0 with length 2, give [0xF0, 0x0F].
            return ByteArray(length) { i ->
                (x[i + offset1].toInt() xor result[i + offset2].toInt()).toByte()
            }
        }

        @JvmStatic
        public fun xorArrays(x: ByteArray, y: ByteArray): ByteArray {
            require(x.size == y.size) { "The lengths of x and y should match." }
            return xorBytes(
                x = x,
                offset1 = 0,
                offset2 = 0,
                result = y,
                length = x.size,
            )
        }

        @JvmStatic
        public fun Boolean?.toByte(): Byte = when (this) {
            true -> 0x01
            false -> 0x00
            null -> -0x01
        }

        @JvmStatic
        public fun Byte.toBoolean(): Boolean? = when (this.toInt()) {
            0x00 -> false
            0x01 -> true
            else -> null
        }

        @JvmStatic
        public fun ArrayList<TrackedEvent>.toBundles(): ArrayList<Bundle> = mapTo(ArrayList()) {
            Bundle().apply {
                // Each event becomes a Bundle holding only its type and timestamp.
                putInt(EVENT_TYPE_KEY, it.type)
                putLong(EVENT_TIME_STAMP_KEY, it.timeStamp)
            }
        }

        @JvmStatic
        public fun CollectionBuilder.ifEmptyUseDefault(): CollectionBuilder {
            backing.build()
            // build() runs before the size check, and an empty builder is replaced by the shared
            // EMPTY.
            return if (size > 0) this else CollectionBuilder.EMPTY
        }

        @JvmStatic
        public fun Any?.requireNonNull(message: String) {
            if (this == null) throw NullPointerException(message)
        }

        @JvmStatic
        public fun Float.validateZoomLevels(mediumScaleValue: Float, maximumScale: Float) {
            // The ordering is strict, so equal levels fail; a minimum of 1 with a medium of 1
            // throws.
            require(this < mediumScaleValue) { "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value" }
            require(mediumScaleValue < maximumScale) { "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value" }
        }

        @JvmStatic
        public fun unboxValue(v: Any?, propertyDescriptor: CallableDescriptor): Any? {
            var value = v
            // The cast to VariableDescriptor is reached only for properties. The value is left
            // unchanged when there is no receiver type or it maps to no inline class.
            if (propertyDescriptor !is PropertyDescriptor || !DescriptorUtils.hasUnderlyingName(propertyDescriptor as VariableDescriptor)) {
                val underlyingType = propertyDescriptor.getUnderlyingType()
                if (underlyingType != null) {
                    val kotlinType = underlyingType.toJavaClassOfType()
                    if (kotlinType != null) {
                        value = getUnboxMethod(kotlinType, propertyDescriptor)
                            .invoke(value)
                    }
                }
            }
            return value
        }

        @JvmStatic
        public fun <T> requireAll(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
            // An empty selector list fails when the comparator is created, not when it compares.
            require(selectors.size > 0)
            return Comparator { a, b ->
                // Compare by each selector in turn until one differs
                for (selector in selectors) {
                    @Suppress("UNCHECKED_CAST")
                    val diff = compareNullable(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
                    if (diff != 0) return@Comparator diff
                }
                0
            }
        }

        @JvmStatic
        public fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int = when {
            // The same reference, including two nulls, compares equal, and null sorts before any
            // non-null value.
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        public fun concatBytes(vararg chunks: ByteArray): ByteArray {
            var size = 0
            chunks.forEach {
                // The test runs before adding so the sum cannot wrap past Int.MAX_VALUE. With size
                // already at Int.MAX_VALUE - 10, an 11-byte chunk throws instead of turning size
                // negative.
                if (size > Int.MAX_VALUE - it.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                size += it.size
            }
            val flattened = ByteArray(size)
            var start = 0
            chunks.forEach {
                System.arraycopy(it, 0, flattened, start, it.size)
                start += it.size
            }
            return flattened
        }

        @JvmStatic
        public fun createChainedScope(debugName: String, scopes: List<MemberScope>): MemberScope {
            val members = CompactList<MemberScope>()
            scopes.forEach {
                if (it !== EmptyMemberScope.INSTANCE) {
                    if (it is ChainedMemberScope) {
                        members.addAll(it.scopes)
                    } else {
                        members.add(it)
                    }
                }
            }
            // Empty scopes are dropped and chained scopes are flattened one level. Zero members
            // yield the shared empty scope, and a single member is returned as is, without a
            // wrapper.
            return when (members.size) {
                0 -> EmptyMemberScope.INSTANCE
                1 -> members[0]
                else -> ChainedMemberScope(debugName, members.toTypedArray())
            }
        }

        @JvmStatic
        public fun createRequirements(table: RequirementTableProto): RequirementTable {
            // An empty requirement list maps to the shared EMPTY table.
            return if (table.requirementList.size == 0) RequirementTable.EMPTY else RequirementTable(table.requirementList)
        }

        @JvmStatic
        public fun wrapTypeArgument(
            argument: TypeProjection,
            parameter: TypeParameterDescriptor?,
        ): TypeProjection {
            // The argument is returned unchanged when there is no parameter or the argument is
            // invariant.
            if (parameter == null || argument.projectionKind() == Variance.INVARIANT) return argument

            // When the projection kind matches the parameter's declared variance, the projection
            // becomes a plain one of the same type. A star projection's type is read lazily,
            // without locking.
            if (parameter.variance() == argument.projectionKind()) {
                val type = if (argument.isStarProjection()) {
                    LazyWrappedType(LockBasedStorage.NO_LOCKS) {
                        argument.type
                    }
                } else {
                    argument.type
                }
                return TypeProjectionImpl(type)
            }

            // Any other variance mismatch becomes a captured type.
            val substitution = CapturedTypeConstructor(argument)
            return TypeProjectionImpl(
                CapturedType(
                    argument,
                    substitution,
                    false,
                    TypeAttributes.EMPTY,
                ),
            )
        }

        @JvmStatic
        public fun toFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

        @JvmStatic
        public fun wrapIfInlineRequired(descriptor: CallableDescriptor, caller: Caller<*>, useHiddenConstructor: Boolean): Caller<*> {
            if (!DescriptorUtils.isInlineClassProperty(descriptor)) {
                val hasInlineClassArgumentsInValueParameters = descriptor.valueParameters.any {
                    DescriptorUtils.isInlineClassType(it.type)
                }
                if (!hasInlineClassArgumentsInValueParameters) {
                    val hasInlineClassTypeInSignature = descriptor.returnType?.let { DescriptorUtils.isInlineClassType(it) } == true
                    // The caller is returned unwrapped only when no inline class type appears in
                    // the property, a value parameter or the return type, and the caller is bound
                    // or the receiver type is not an inline class type.
                    if (!hasInlineClassTypeInSignature &&
                        (caller is BoundCaller || descriptor.getUnderlyingType()?.let { DescriptorUtils.isInlineClassType(it) } != true)
                    ) {
                        return caller
                    }
                }
            }

            return InlineClassAwareCaller(descriptor, caller, useHiddenConstructor)
        }

        @JvmStatic
        public fun ByteArray?.constantTimeEquals(other: ByteArray?): Boolean {
            if (this == null || other == null || this.size != other.size) {
                return false
            }
            // Differences are ORed over every index with no early exit, so the running time
            // depends on the length, not on where the arrays first differ. A null on either side
            // or a length mismatch returns false at once, so two nulls are not equal.
            var result = 0
            this.indices.forEach { index ->
                result = result or (this[index].toInt() xor other[index].toInt())
            }
            return result == 0
        }

        @JvmStatic
        public fun Annotations.findByFqName(fqName: FqName): AnnotationDescriptor? {
            // The first matching annotation is returned.
            for (annotation in this) if (annotation.fqName() == fqName) return annotation
            return null
        }

        @JvmStatic
        public fun ClassFinder.readClassData(classId: ClassId, jvmMetadataVersion: MetadataVersion): BinaryClass? {
            return findClass(classId, jvmMetadataVersion)?.binaryClass
        }

        @JvmStatic
        public fun CallableDescriptor.getUnderlyingType(): KotlinType? {
            val property = extensionReceiverParameter()
            val parameter = dispatchReceiverParameter()
            // The extension receiver's type wins. Otherwise, with a dispatch receiver, a
            // constructor uses that receiver's type and any other callable uses its containing
            // class's default type (null if the container is not a class). With no receivers the
            // result is null.
            return property?.type ?: if (parameter != null) {
                when (this) {
                    is ConstructorDescriptor -> parameter.type
                    else -> (containingDeclaration() as? ClassDescriptor)
                        ?.defaultType()
                }
            } else null
        }

        @JvmStatic
        public fun getUnboxMethod(cls: Class<*>, descriptor: CallableDescriptor): Method {
            return try {
                // A missing "unbox-impl" method becomes a ReflectionError naming the class and the
                // descriptor.
                cls.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw ReflectionError("No unbox method found in inline class: $cls (calling $descriptor)")
            }
        }

        @JvmStatic
        public fun LazyValue<*>.invokeNoArgs(p: KProperty<*>): Any? {
            // The property argument is ignored; the value comes only from the lazy value.
            return invoke()
        }

        @JvmStatic
        public fun Annotations.containsFqName(fqName: FqName): Boolean {
            return findAnnotation(fqName) != null
        }

        @JvmStatic
        public fun maxOf(a: Float, vararg other: Float): Float {
            var result = a
            for (element in other) {
                // kotlin.math.max returns NaN when either argument is NaN, so one NaN makes the
                // result NaN.
                result = max(result, element)
            }
            return result
        }

        @JvmStatic
        public fun minOf(a: Float, vararg other: Float): Float {
            var min = a
            for (element in other) {
                // kotlin.math.min likewise turns any NaN into a NaN result.
                min = min(min, element)
            }
            return min
        }

        @JvmStatic
        public fun LookupTracker.recordClassLookup(
            from: LookupLocation,
            scopeOwner: ClassDescriptor,
            name: Name,
        ) {
            // Class lookups are not recorded
        }

        @JvmStatic
        public fun LookupTracker.recordPackageLookup(
            from: LookupLocation,
            scopeOwner: PackageFragmentDescriptor,
            name: Name,
        ) {
            scopeOwner.fqName().asString()
            name.asString()
        }

        @JvmStatic
        public fun recordNonFatal(e: Throwable) {
            if (CrashUploader.disabled || TracerState.stopped) {
                return
            }

            // An unset log buffer makes checkNotNull throw. That exception is caught and the call
            // returns, so recording a non-fatal error never throws itself.
            val crashUploader = try { checkNotNull(CrashUploader.logBuffer) } catch (exception: IllegalStateException) { return }

            // The flags are checked again after the buffer is fetched, since they may have been
            // set in between.
            if (CrashUploader.disabled || TracerState.stopped) {
                return
            }

            val sessionManager = crashUploader.keysetDestination as SessionManager
            // The refresh runs under the session manager's lock so it does not interleave with
            // other code holding that lock.
            synchronized(sessionManager.lock) {
                sessionManager.refresh()
                sessionManager.currentSessionStateData
            }
            if (StateGuard.isBlocked(CrashReportingState.current)) {
                return
            }

            // The counter keeps rising past the limit, so with MAX_NON_FATAL_REPORTS = 8 the 9th
            // error enqueues the ActionRunnable once, and the 10th and later errors are dropped
            // without building a report.
            val currentNonFatalErrorCount = (crashUploader.parameters as AtomicInteger).incrementAndGet()
            if (currentNonFatalErrorCount > MAX_NON_FATAL_REPORTS) {
                // Only the first error past the limit is handed on
                if (currentNonFatalErrorCount - MAX_NON_FATAL_REPORTS == 1) {
                    TaskQueue.enqueue(ActionRunnable(crashUploader, 0))
                }
                return
            }

            val report = (crashUploader.keysetSource as CrashReportBuilder).buildCrashReport(
                CrashType.NON_FATAL,
                e,
                (crashUploader.keysetDestination as SessionManager).currentSession(),
                (crashUploader.keyUri as EventLog).snapshot(),
                emptyList(),
                (crashUploader.associatedData as RingBuffer).entries.toList(),
            )
            if (report != null) {
                TaskQueue.submit(TaskRunnable(0, crashUploader, report))
            }
        }

        private const val EVENT_TYPE_KEY = "event_type"

        private const val EVENT_TIME_STAMP_KEY = "event_timestamp"

        private const val MAX_NON_FATAL_REPORTS = 8
    }
}
