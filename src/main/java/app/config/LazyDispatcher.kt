/*
 * Packs 29 numbered computations and a fallback into one zero-argument function: invoke() picks a
 * branch by index and casts arg to the type that branch expects. Two branches build the tracer's
 * session and settings file locations under the app cache directory, and one loads a key-value map
 * from a versioned binary file. Most others compute model values such as scopes, renderers,
 * annotation arguments, serial descriptors and supertypes. The dispatcher keeps no state of its
 * own, so each call recomputes its branch, and branch 1 also clears a field of arg. ConfigHolder
 * uses index 0 with its TracerConfig as a lazy initializer.
 */
package app.config

import android.content.Context
import android.net.Uri

import annotations.BuiltinAnnotation
import annotations.RetentionKind

import binaryclass.BinaryClass

import builtins.KnownNames

import captured.CapturedConstructor

import collectionutil.CollectionUtils

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

import constants.EnumConstant

import deserialized.DeserializedPackage

import deserializer.ClassDeserialization

import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.ScopesHolder
import descriptors.TypeParameter

import dots.IndicatorTask

import erasure.UpperBoundEraser

import errors.ErrorKind
import errors.ErrorTypes

import files.FileUtils

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicReference

import javaannotations.AnnotationNames
import javaannotations.RetentionAnnotation
import javaannotations.TargetAnnotation
import javaannotations.TargetMapper

import javaargs.ArrayArgument
import javaargs.EnumArgument

import javapackage.PackageFragment
import javapackage.PackageScope

import javaresolve.Components

import jvmbuiltins.BuiltinsSettings
import jvmbuiltins.JvmBuiltins

import kotlin.jvm.internal.x_2
import kotlin.reflect.d0_2

import lazyvalues.LazyValues

import model.ElementDispatcher
import model.FollowersHolder

import naming.ClassRef
import naming.Identifier

import nullability.NullabilitySettings

import overriding.OverrideGenerator

import prefs.FilePrefs

import process.ProcessNames

import provider.ConfigProvider

import renderer.OptionProperty
import renderer.Renderer
import renderer.RendererOptions

import scopes.GivenFunctionsScope
import scopes.LazyScope
import scopes.OverrideCollector
import scopes.Scope
import scopes.SubstitutedScope

import serialdesc.Descriptor
import serialdesc.DescriptorImpl
import serialdesc.ObjectKind

import serialsupport.DescriptorHashing
import serialsupport.EnumSerialDescriptor
import serialsupport.EnumSerializerBase
import serialsupport.GeneratedDescriptor
import serialsupport.ObjectSerializerImpl

import session.SessionFiles

import storage.StorageFiles

import tracer.TracerConfig

import types.Projection
import types.StarProjection
import types.StarProjections
import types.Substitutor
import types.SupertypeSource
import types.SupertypesSnapshot

import util.SharedUtils

/**
 * index is never checked against arg, so a mismatched pair fails with ClassCastException, and
 * every index outside 0 to 28, negatives included, falls to the indicator branch.
 */
class LazyDispatcher(
    val arg: Any,
    val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val arg = arg as TracerConfig
                ConfigProvider(ConfigDispatcher(arg, 0))
            }

            1 -> {
                val arg = arg as JvmBuiltins
                // The computation must have been set before this runs; a null one raises
                // AssertionError.
                val computation = arg.settingsComputation
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = computation.invoke() as BuiltinsSettings
                // Cleared after use so the builtins no longer hold the computation; a second run
                // of this branch on the same instance therefore hits the AssertionError above.
                arg.settingsComputation = null
                settings
            }

            2 -> {
                arg
            }

            3 -> {
                // The stored factory is called with the holder's typeRefiner, and its result must
                // be a Scope.
                val arg = arg as ScopesHolder
                (arg.scopeFactory as (Any?) -> Any?).invoke(arg.typeRefiner) as Scope
            }

            4 -> {
                val arg = arg as BuiltinAnnotation
                arg.builtIns.classByFqName(arg.fqName).defaultType()
            }

            5 -> {
                val arg = arg as Renderer
                val options = arg.options
                // Copies every delegated option into a fresh instance, then locks it
                val copy = RendererOptions()
                // declaredFields lists only fields declared in RendererOptions itself; static ones
                // are skipped since they belong to no instance.
                for (field in RendererOptions::class.java.declaredFields) {
                    if ((field.modifiers and Modifier.STATIC) == 0) {
                        // declaredFields includes non-public fields, so access is opened before
                        // each read and write.
                        field.isAccessible = true
                        val property = field.get(options) as? OptionProperty<*>
                        if (property != null) {
                            field.name.startsWith("is")
                            var getterName = field.name
                            if (getterName.length > 0) {
                                getterName = Character.toUpperCase(getterName[0]).toString() + getterName.substring(1)
                            }
                            x_2(RendererOptions::class, field.name, "get$getterName")
                            // The copy gets its own OptionProperty holding the same value and tied
                            // to the copy, so later updates on the copy go through a holder the
                            // original does not share.
                            field.set(copy, OptionProperty(property.value, copy))
                        }
                    }
                }
                // The copy's current exclusion set is widened with the two function-type names
                // from KnownNames.
                val excluded = copy.excludedTypeAnnotationClasses() +
                    setOf(KnownNames.extensionFunctionType, KnownNames.contextFunctionTypeParams)
                // Index 35 picks the property metadata passed to the delegate and must stay in
                // step with the order of RendererOptions.delegatedProperties.
                copy.excludedTypeAnnotationClassesDelegate.update(excluded, RendererOptions.delegatedProperties[35])
                // Locked only after the update, so the widened set is already in place when the
                // copy is handed to the new Renderer.
                copy.locked = true
                Renderer(copy)
            }

            6 -> {
                arg as FollowersHolder
                arg.followers.value as List<*>
            }

            7 -> {
                val arg = arg as Projection
                arg.type
            }

            8 -> {
                val arg = arg as SessionFiles
                val context = arg.context
                // The process name decides the folder, so secondary processes never share the main
                // process folder.
                val processName = ProcessNames.currentProcessName(context)

                val tracerName = "tracer"

                // Example: the main process, named like the package, uses cache/tracer; a process
                // named app:sync uses cache/tracer-app-sync, since colons become hyphens and
                // Uri.encode leaves letters, dots and hyphens as they are.
                val dir = File(
                    context.cacheDir,
                    if (processName != context.packageName) {
                        "$tracerName-" + Uri.encode(processName.replace(':', '-'))
                    } else {
                        tracerName
                    }
                )
                // The directory is made to exist before the file inside it is resolved.
                FileUtils.ensureDirectory(dir)
                StorageFiles.resolve("session.data", dir)
            }

            9 -> {
                val arg = arg as FilePrefs
                // Unsupported versions, a missing file or any read failure give an empty map
                AtomicReference(
                    try {
                        // The provider is asked on every run, so the file read is the one it names
                        // at that moment.
                        val primary = (arg.fileProvider as () -> Any?).invoke() as File
                        if (!primary.exists()) {
                            emptyMap<String, Any>()
                        } else {
                            DataInputStream(BufferedInputStream(FileInputStream(primary))).use { stream ->
                                if (stream.readInt() > 1) {
                                    emptyMap<String, Any>()
                                } else {
                                    // A count of zero or below skips the loop and yields an empty
                                    // map.
                                    val count = stream.readInt()
                                    // LinkedHashMap keeps file order; a repeated key overwrites
                                    // the earlier value but keeps its first position.
                                    val values = LinkedHashMap<String, Any>()
                                    for (i in 1..count) {
                                        val key = stream.readUTF()
                                        val typeInt = stream.readInt()
                                        // Each record is a UTF key, an int type tag and a value
                                        // whose encoding the tag picks; for example tag 4 is
                                        // followed by an 8-byte long.
                                        val value: Any = when (typeInt) {
                                            1 -> stream.readUTF()
                                            2 -> stream.readBoolean()
                                            3 -> stream.readInt()
                                            4 -> stream.readLong()
                                            5 -> stream.readFloat()
                                            6 -> stream.readDouble()
                                            7 -> {
                                                // Skipped entries; only consumed from the stream
                                                val entryVersion = stream.readInt()
                                                // size entries follow, each made of two longs and
                                                // three UTF strings in the order read below.
                                                val size = stream.readInt()
                                                for (j in 0 until size) {
                                                    stream.readUTF()
                                                    stream.readLong()
                                                    stream.readUTF()
                                                    stream.readUTF()
                                                    stream.readLong()
                                                    // Entries of version 1 end with one more int, which
                                                    // must be read so the next record starts at the
                                                    // right byte.
                                                    if (entryVersion == 1) {
                                                        stream.readInt()
                                                    }
                                                }
                                                // Unit becomes the stored value, so the key still
                                                // appears in the map.
                                                Unit
                                            }

                                            else -> throw IllegalArgumentException(
                                                "Read unknown type $typeInt with key $key"
                                            )
                                        }
                                        values[key] = value
                                    }
                                    values
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failure midway, such as an unknown tag or a truncated file, drops the
                        // entries already read rather than returning part of the map.
                        emptyMap<String, Any>()
                    }
                )
            }

            10 -> {
                val arg = arg as Array<*>
                arg.iterator()
            }

            11 -> {
                arg as Iterable<*>
                arg.iterator()
            }

            12 -> {
                arg as NullabilitySettings
                // The array holds the global level first, then an under-migration entry if a
                // migration level is set, then one @token entry per annotation; with a migration
                // level and two annotations it has four elements.
                buildList {
                    add(arg.globalLevel.description())
                    arg.migrationLevel?.also { under ->
                        add("under-migration:${under.description()}")
                    }
                    arg.levelsByAnnotation.forEach { (token, flag) ->
                        add("@$token:${flag.description()}")
                    }
                }.toTypedArray()
            }

            13 -> {
                arg as GivenFunctionsScope
                // Declared functions come first in the result; members generated from supertypes
                // are appended after them.
                val parameters = arg.computeDeclaredFunctions()
                val generated = ArrayList<FunctionMember>(3)
                val containingClass = arg.containingClass
                val fromSupertypes = ArrayList<Any?>()
                // Members are gathered from the member scope of every supertype of the containing
                // class.
                for (supertype in containingClass.typeConstructor().supertypes()) {
                    fromSupertypes.addAll(d0_2.z(supertype.memberScope(), null, 3))
                }
                // Members are grouped by name, then split by whether each is a FunctionMember, and
                // each group goes to the override generator separately.
                for ((name, members) in fromSupertypes.filterIsInstance<CallableMember>().groupBy { it.getName() }) {
                    for ((isSecondaryConstructor, values) in members.groupBy { it is FunctionMember }) {
                        // Only the FunctionMember group is matched against declared functions of
                        // the same name; the other group gets an empty list.
                        val fromCurrent = if (isSecondaryConstructor) {
                            parameters.filter { (it as FunctionMember).getName() == name }
                        } else {
                            emptyList()
                        }
                        // The generated list is filled only through the OverrideCollector built
                        // here; nothing else in this branch adds to it.
                        OverrideGenerator.DEFAULT.generateOverrides(
                            name,
                            values,
                            fromCurrent,
                            containingClass,
                            OverrideCollector(generated, arg)
                        )
                    }
                }
                parameters + CollectionUtils.compact(generated)
            }

            14 -> {
                // arg is a function producing a Scope; a LazyScope is replaced by its worker
                // scope, any other scope is returned as is.
                when (val result = (arg as () -> Any?).invoke() as Scope) {
                    is LazyScope -> result.workerScope()
                    else -> result
                }
            }

            15 -> {
                arg as SubstitutedScope
                arg.substitute(
                    d0_2.z(arg.workerScope, null, 3)
                )
            }

            16 -> {
                arg as Substitutor
                arg.getSubstitution().let(::Substitutor)
            }

            17 -> {
                arg as RetentionAnnotation

                val argument = arg.argument

                // Only an enum argument whose entry name appears in TargetMapper.retentionNames
                // yields a value; any other argument kind or unknown name leads to an empty map.
                val retention = (argument as? EnumArgument)
                    ?.let { TargetMapper.retentionNames[it.entryName().asString()] as RetentionKind? }
                val value = retention?.let {
                    // The constant refers to the top-level annotationRetention class and is named
                    // after the matched RetentionKind.
                    EnumConstant(ClassRef.topLevel(KnownNames.annotationRetention), Identifier.of(it.name))
                }
                value?.let { mapOf(AnnotationNames.retentionArgument to it) } ?: emptyMap()
            }

            18 -> {
                arg as TargetAnnotation

                val argument = arg.argument

                // An array argument maps all its elements, a single enum argument is wrapped in a
                // one-element list, and anything else yields null and thus an empty map.
                val targets = when (argument) {
                    is ArrayArgument -> TargetMapper.mapTargets(argument.elements())
                    is EnumArgument -> TargetMapper.mapTargets(listOf(argument))
                    else -> null
                }
                targets?.let { mapOf(AnnotationNames.targetArgument to it) } ?: emptyMap()
            }

            19 -> {
                val context = arg as Context
                val processName = ProcessNames.currentProcessName(context)

                val tracerName = "tracer"

                val dir = File(
                    context.cacheDir,
                    if (processName != context.packageName) {
                        "$tracerName-" + Uri.encode(processName.replace(':', '-'))
                    } else {
                        tracerName
                    }
                )
                FileUtils.ensureDirectory(dir)
                StorageFiles.resolve("settings.data", dir)
            }

            20 -> {
                arg as DeserializedPackage
                // Keeps only class ids whose relative name has a root parent, that is a single
                // segment, and which are not blacklisted, then returns their short names.
                arg.classFinder.classesById.keys
                    .filter { it.relativeName.parent().isRoot() && it !in ClassDeserialization.blacklist }
                    .map { it.shortName() }
            }

            21 -> {
                arg as PackageScope
                val fragment = arg.packageFragment
                // binaryClasses is read through its lazy delegate, with the first delegated
                // property of PackageFragment as metadata.
                val binaryClasses = LazyValues.getValue(
                    fragment.binaryClasses,
                    PackageFragment.delegatedProperties[0]
                ) as Map<*, *>
                val scopes = ArrayList<Scope>()
                for (binaryClass in binaryClasses.values) {
                    val partScope = (arg.context.components as Components).binaryResolver
                        .createPartScope(fragment, binaryClass as BinaryClass)
                    // A binary class for which the resolver gives no part scope is left out.
                    if (partScope != null) {
                        scopes.add(partScope)
                    }
                }
                SharedUtils.nonEmptyScopes(scopes).toTypedArray()
            }

            22 -> {
                arg as DescriptorImpl
                DescriptorHashing.hashCodeOf(arg, arg.typeParameters)
            }

            23 -> {
                arg as SupertypeSource
                SupertypesSnapshot(arg.computeSupertypes())
            }

            24 -> {
                arg as StarProjection
                StarProjections.starProjectionType(arg.typeParameter as TypeParameter)
            }

            25 -> {
                // No erased bound is computed here: the result is always an error type of kind
                // CANNOT_COMPUTE_ERASED_BOUND, labelled with the eraser's toString.
                ErrorTypes.createErrorType(
                    ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
                    (arg as UpperBoundEraser).toString()
                )
            }

            26 -> {
                arg as EnumSerializerBase
                val values = arg.values
                // The descriptor is sized to the number of enum values and gets one element per
                // value, named after it and in the order of arg.values.
                val descriptor: GeneratedDescriptor = EnumSerialDescriptor(values.size)
                for (entry in values) {
                    descriptor.addElement(entry.name, false)
                }
                descriptor
            }

            27 -> {
                arg as ObjectSerializerImpl
                // Describes the Unit object: serial name kotlin.Unit, object kind, no type
                // parameters, and ElementDispatcher index 2 on this serializer as the final
                // argument.
                SharedUtils.buildDescriptor(
                    "kotlin.Unit",
                    ObjectKind,
                    arrayOf<Descriptor>(),
                    ElementDispatcher(arg, 2)
                )
            }

            28 -> {
                arg as CapturedConstructor
                // With no supertypes computation set, the result is null rather than an empty
                // list.
                arg.supertypesComputation?.invoke() as List<*>?
            }

            else -> {
                arg as BaseDotsIndicator

                // post queues the task on the view's message queue, so it runs later on the UI
                // thread, not within this call; the branch returns Unit at once.
                arg.post(IndicatorTask(arg, 3))
                Unit
            }
        }
    }
}
