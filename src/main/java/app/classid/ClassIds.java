/*
 * Static helpers that build ClassId values and invert a map. The three single-name factories
 * differ only in the BuiltinIds package they pair with Name.identifier(simpleName). The two
 * derived-id helpers make a new short name by string concatenation. invertMap copies entries into
 * a fresh LinkedHashMap, and none of the helpers keeps state between calls.
 */
package app.classid;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ClassIds {
   static {
      new FqName("java.lang").child(Name.identifier("annotation"));
   }

   public static final ClassId packageClassId(String simpleName) {
      return new ClassId(BuiltinIds.ROOT_PACKAGE, Name.identifier(simpleName));
   }

   public static final ClassId kotlinClassId(String simpleName) {
      return new ClassId(BuiltinIds.KOTLIN_PACKAGE, Name.identifier(simpleName));
   }

   public static final ClassId javaClassId(String simpleName) {
      return new ClassId(BuiltinIds.JAVA_PACKAGE, Name.identifier(simpleName));
   }

   // Builds a new map with the keys and values of the given map swapped.
   public static final LinkedHashMap invertMap(LinkedHashMap map) {
      Iterable entries = map.entrySet();
      // entrySet is a Collection, so its real size is used, and the default of 10 would apply only
      // to a non-collection iterable.
      int expectedCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
      // The capacity never drops below 16, whatever the size of the map.
      int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
      LinkedHashMap destination = new LinkedHashMap(capacity);

      for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
         Object key = entry.getKey();
         // If two keys share a value, the later key in iteration order overwrites the earlier one,
         // so the result can have fewer entries than the source.
         destination.put(entry.getValue(), key);
      }

      return destination;
   }

   public static final ClassId nestedClassId(Name name) {
      return new ClassId(BuiltinIds.ARRAY_CLASS_ID.getPackageFqName(), Name.identifier(name.asString().concat(BuiltinIds.ARRAY_CLASS_ID.getShortClassName().asString())));
   }

   public static final ClassId unsignedClassId(ClassId classId) {
      // For example, a class id named Int yields UInt in ROOT_PACKAGE, whatever package the input
      // came from.
      return new ClassId(BuiltinIds.ROOT_PACKAGE, Name.identifier("U".concat(classId.getShortClassName().asString())));
   }
}
