package com.dorrinia.im.common;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Mainly used when synchronizing two collections. These methods allow to implement synchronization using provided collections one time.
 */
public class CollectionUtil {

    /**
     * Synchronize two collections (e.g. remote and local copy) of objects.
     * @param fromList collection which we synchronize
     * @param toList collection we synchronize
     * @param onAdd function called when object not found in <code>toList</code>
     * @param onRemove function called for objects of <code>toList</code> not found in <code>fromList</code>, may be null
     * @param onKeep function called when <code>fromList</code> contains object in toList
     * @param <T> type of objects to be synchronized
     */
    public static <T> void sync(Collection<T> fromList, Collection<T> toList, Function<T> onAdd, Function<T> onRemove,
            Function<T> onKeep) {
        // Copy of toList taken up front, so callbacks that change toList do not change which
        // elements get reported as removed. Relies on consistent equals and hashCode.
        Set<T> toDelete = new HashSet<>(toList);
        for (T fromElement : fromList) {
            // Duplicates in fromList trigger onKeep or onAdd once per occurrence.
            if (toList.contains(fromElement)) {
                toDelete.remove(fromElement);
                onKeep.ex(fromElement);
            } else {
                onAdd.ex(fromElement);
            }
        }
        // Removals are reported only after every add and keep. A null onRemove skips them.
        if (onRemove != null) {
            for (T tElement : toDelete) {
                onRemove.ex(tElement);
            }
        }
    }

    /**
     * Appends mapped items to the target collection, skipping items the mapper turns into null.
     */
    public static <F, T> void map(Collection<F> from, Mapper<F, T> mapper, Collection<T> to) {
        for (F item : from) {
            T mappedItem = mapper.map(item);
            if (mappedItem != null) {
                to.add(mappedItem);
            }
        }
    }
}
