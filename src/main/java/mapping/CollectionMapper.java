/*
 * Neighbors implementation that maps a descriptor to related descriptors, choosing the mapping by
 * its kind field. Kind 0, used by the shared INSTANCE, maps a parameter to the originals of the
 * parameters it overrides; any other kind returns a member's overridden collection, or an empty
 * list when the member or that collection is null.
 */
package mapping;

import descriptors.Descriptor;
import descriptors.MemberDescriptor;
import descriptors.ParameterDescriptor;
import graph.Neighbors;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class CollectionMapper implements Neighbors
{
    public static final CollectionMapper INSTANCE
            = new CollectionMapper(0);

    // Selects which mapping map() performs
    public final int kind;

    public CollectionMapper(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Iterable map(Object item)
    {
        switch (kind)
        {
            case 0:
            {
                // Kind 0 requires a ParameterDescriptor: another type throws ClassCastException,
                // and a null item fails with NullPointerException at getOverridden.
                Descriptor descriptor = (ParameterDescriptor) item;
                // Reading this field initialises DescriptorUtils
                int marker = DescriptorUtils.marker;
                Iterable overridden = descriptor.getOverridden();
                // The list is presized from the overridden collection's size, or 10 when
                // overridden is not a Collection.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(overridden, 10));
                // Every element must be a ParameterDescriptor; with three overridden parameters
                // the list holds their three originals in iteration order.
                for (ParameterDescriptor parameter : (Iterable<ParameterDescriptor>) overridden)
                {
                    list.add(parameter.getOriginal());
                }
                return list;
            }
            default:
            {
                MemberDescriptor member = (MemberDescriptor) item;
                Collection collection;
                if (member != null)
                {
                    collection = member.getOverridden();
                }
                else
                {
                    collection = null;
                }
                // Both null cases collapse to the shared empty list, so this branch never returns
                // null.
                return collection == null ? EmptyList.INSTANCE : collection;
            }
        }
    }
}
