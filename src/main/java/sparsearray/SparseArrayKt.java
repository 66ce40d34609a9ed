/*
 * Helper functions for a SparseArray that marks removed entries with a shared sentinel value
 * instead of shifting arrays at once. getOrNull treats a missing key and a marked entry alike and
 * returns null for both. gc compacts the arrays in place, dropping marked slots, setting size to
 * the live count and clearing the garbage flag.
 */
package sparsearray;

import containers.ContainerHelpers;
import kotlin.jvm.internal.Intrinsics;

public abstract class SparseArrayKt {

  /**
   * A single identity-compared sentinel; no stored value can equal it, so a slot holding it always
   * means removed.
   */
  private static final Object DELETED = new Object();

  public static final void gc(SparseArray array) {
    compact(array);
  }

  public static final Object getDeletedMarker() {
    return DELETED;
  }

  /**
   * A negative search result means the key is absent. A found slot holding DELETED also returns
   * null, so callers cannot tell a removed key from a missing one.
   */
  public static final Object getOrNull(SparseArray array, int key) {
    Intrinsics.checkNotNullParameter(array, "<this>");
    int i = ContainerHelpers.binarySearch(array.keys, array.size, key);
    return i < 0
        ? null
        : (array.values[i] == DELETED
            ? null
            : array.values[i]);
  }

  /**
   * Slides live entries down over removed ones, keeping key order: keys [1,2,3] with values [a,
   * DELETED, c] become keys [1,3] and values [a,c] with size 2.
   */
  private static final void compact(SparseArray array) {
    int size = array.size;
    int[] keys = array.keys;
    Object[] values = array.values;
    int j = 0;

    for(int i = 0; i < size; ++i) {
      Object value = values[i];
      if (value != DELETED) {
        if (i != j) {
          keys[j] = keys[i];
          values[j] = value;
          // Clears the value slot that was moved from so the array no longer references the value
          // there; the key slot is left as is, because size now excludes it.
          values[i] = null;
        }

        ++j;
      }
    }

    array.garbage = false;
    array.size = j;
  }
}
