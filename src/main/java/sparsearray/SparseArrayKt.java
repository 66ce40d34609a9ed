package sparsearray;

import containers.ContainerHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the helpers for a SparseArray whose removed entries stay in place, marked by the shared
 * DELETED sentinel, until a compaction.
 */
public abstract class SparseArrayKt {

  private static final Object DELETED = new Object();

  public static final void gc(SparseArray $this$gc) {
    compact($this$gc);
  }

  public static final Object getDeletedMarker() {
    return DELETED;
  }

  public static final Object getOrNull(SparseArray $this$getOrNull, int key) {
    Intrinsics.checkNotNullParameter($this$getOrNull, "<this>");
    // A negative index means the key is absent. A slot holding DELETED is also reported as absent.
    int i = ContainerHelpers.binarySearch($this$getOrNull.keys, $this$getOrNull.size, key);
    return i < 0
        ? null
        : ($this$getOrNull.values[i] == DELETED
            ? null
            : $this$getOrNull.values[i]);
  }

  /**
   * Moves live entries down over the DELETED slots while keeping key order. Afterwards j is the
   * number of live entries.
   */
  private static final void compact(SparseArray $this$compact) {
    int size = $this$compact.size;
    int[] keys = $this$compact.keys;
    Object[] values = $this$compact.values;
    int j = 0;

    for(int i = 0; i < size; ++i) {
      Object value = values[i];
      if (value != DELETED) {
        if (i != j) {
          keys[j] = keys[i];
          values[j] = value;
          // Nulls the vacated value slot so it no longer holds a reference.
          values[i] = null;
        }

        ++j;
      }
    }

    $this$compact.garbage = false;
    $this$compact.size = j;
  }
}
