/*
 * Returns a fixed-size list view backed by the array, so element writes pass through to the array.
 */
package app.util4;

import java.util.Arrays;
import java.util.List;

/**
 * Arrays.asList() wrapper.
 */
class CollectionUtils {
    static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
