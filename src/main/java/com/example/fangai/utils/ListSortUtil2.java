/*
 * Sorts a list by comparing objects field by field, reading each value through reflection on every
 * comparison. The comparator checks the named fields in order and returns at the first one that
 * differs. compareValues orders two values, and value searches up the class chain for the field.
 */
package com.example.fangai.utils;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list in place by several fields read by name; flags[i] true sorts by fieldNames[i]
 * descending, false ascending. Nulls come last.
 */
public class ListSortUtil2 {

    public static <T> void sort(List<T> list, String[] fieldNames, boolean[] flags) {
        list.sort(new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                for (int i = 0; i < fieldNames.length; i++) {
                    Object va = value(a, fieldNames[i]);
                    Object vb = value(b, fieldNames[i]);
                    int result = compareValues(va, vb);
                    if (result != 0) {
                        // Only differences between two non-null values are negated, so nulls stay
                        // last even in descending order. With flags[i] true, 5 against 3 gives -1
                        // and 5 sorts first, while null against 3 stays 1. flags must be at least
                        // as long as fieldNames.
                        return flags[i] && va != null && vb != null ? -result : result;
                    }
                }
                return 0;
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        // The values of one field must be Comparable with each other; otherwise the cast or
        // compareTo throws out of the sort.
        return ((Comparable) a).compareTo(b);
    }

    private static Object value(Object o, String fieldName) {
        // Private and inherited fields are both found, starting from the object's runtime class.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // A name that is in no class of the chain ends the sort with this exception.
        throw new IllegalArgumentException("no field " + fieldName);
    }
}
