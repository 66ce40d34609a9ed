package sparsearray;

/**
 * Maps int keys to values in two arrays sorted by key. A removed entry keeps its slot, holding
 * SparseArrayKt's deleted marker, and garbage tells that a compaction is due.
 */
public class SparseArray {
    public int[] keys;
    public Object[] values;
    public int size;
    public boolean garbage;

    public SparseArray(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
    }
}
