package containers;

/**
 * Search over the sorted keys of the sparse containers.
 */
public final class ContainerHelpers {

    private ContainerHelpers() {
    }

    /**
     * The index of value among the first size entries of the ascending array, or, when it is
     * absent, the bitwise complement of the index where it would be inserted.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
