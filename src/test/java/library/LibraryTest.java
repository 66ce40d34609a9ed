/*
 * Robolectric tests for three library pieces: ParcelWriter's field layout in a Parcel, the
 * SparseArray lookups and compaction in SparseArrayKt, and the fields kept by the API exceptions.
 * The parcel test writes an object with many field kinds and reads the raw ints back to check each
 * header, size and value in order. The sparse array test sets the array's fields by hand to build
 * a state with a deleted entry pending compaction.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.api.error.ApiException;
import app.api.error.TypedApiException;
import core.Source;
import parcel.ParcelWriter;
import sparsearray.SparseArray;
import sparsearray.SparseArrayKt;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** Reads the long-form header of the field and returns where the field's data ends. */
    private static int fieldEnd(Parcel parcel, int id) {
        // A long-form header is 0xFFFF0000 combined with the field id, followed by the data size
        // as a separate int.
        assertEquals(0xFFFF0000 | id, parcel.readInt());
        int size = parcel.readInt();
        // The returned position is where the next header must begin.
        return parcel.dataPosition() + size;
    }

    @Test
    public void parcelFieldsReadBackWithTheirHeaders() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        // The object header is written first and its size is filled in by endObjectHeader once
        // every field is written.
        int object = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, 7);
        ParcelWriter.writeLong(parcel, 3, 9L);
        ParcelWriter.writeBoolean(parcel, 4, true);
        ParcelWriter.writeString(parcel, 5, "abc", false);
        // A null written with the null flag set leaves a header of id 6 with size 0; with the flag
        // clear, field 7 writes nothing at all.
        ParcelWriter.writeString(parcel, 6, null, true);
        ParcelWriter.writeString(parcel, 7, null, false);
        ParcelWriter.writeStringList(parcel, 8, Arrays.asList("x", "y"), false);
        ParcelWriter.writeIntArray(parcel, 9, new int[] {1, 2}, false);
        ParcelWriter.writeBundle(parcel, 10, bundle, false);
        ParcelWriter.writeParcelableList(parcel, 11, Arrays.asList(bundle, null), false);
        ParcelWriter.endObjectHeader(parcel, object);

        parcel.setDataPosition(0);
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        // The object size covers everything after its own 8-byte header.
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        // Fixed-size fields use a short header, id in the low 16 bits and size in the high: an int
        // is 2 | 4 << 16.
        assertEquals(2 | 4 << 16, parcel.readInt());
        assertEquals(7, parcel.readInt());
        // A long takes 8 bytes, and a boolean below is stored as the int 1.
        assertEquals(3 | 8 << 16, parcel.readInt());
        assertEquals(9L, parcel.readLong());
        assertEquals(4 | 4 << 16, parcel.readInt());
        assertEquals(1, parcel.readInt());
        int end = fieldEnd(parcel, 5);
        assertEquals("abc", parcel.readString());
        assertEquals(end, parcel.dataPosition());
        // The short header 6 | 0 << 16 is just 6; field 7 left no header, so field 8 follows at
        // once.
        assertEquals(6, parcel.readInt());
        end = fieldEnd(parcel, 8);
        assertEquals(Arrays.asList("x", "y"), parcel.createStringArrayList());
        assertEquals(end, parcel.dataPosition());
        end = fieldEnd(parcel, 9);
        assertArrayEquals(new int[] {1, 2}, parcel.createIntArray());
        assertEquals(end, parcel.dataPosition());
        end = fieldEnd(parcel, 10);
        assertEquals("v", parcel.readBundle(getClass().getClassLoader()).getString("k"));
        assertEquals(end, parcel.dataPosition());
        end = fieldEnd(parcel, 11);
        // A parcelable list starts with its item count, here 2, including the null item.
        assertEquals(2, parcel.readInt());
        int itemSize = parcel.readInt();
        int itemStart = parcel.dataPosition();
        // Each item is prefixed with its byte size, which must match what the item's creator
        // reads.
        assertEquals("v", Bundle.CREATOR.createFromParcel(parcel).getString("k"));
        assertEquals(itemSize, parcel.dataPosition() - itemStart);
        // The null item is written as a size of 0 with no data.
        assertEquals(0, parcel.readInt());
        assertEquals(end, parcel.dataPosition());
        // Nothing is written after the last field.
        assertEquals(parcel.dataSize(), end);
        parcel.recycle();
    }

    @Test
    public void sparseArrayLooksUpAndCompacts() {
        // Capacity is 4 while size is 3, so the last slot of keys and values lies past the used
        // range.
        SparseArray array = new SparseArray(4);
        array.keys = new int[] {1, 5, 9, 0};
        // Key 5 holds the deleted marker, which lookups must treat as absent.
        array.values = new Object[] {"a", SparseArrayKt.getDeletedMarker(), "c", null};
        array.size = 3;
        array.garbage = true;
        // Lookups work while garbage is still pending: 5 gives null through its marker, 4 is
        // absent, 9 is found.
        assertNull(SparseArrayKt.getOrNull(array, 5));
        assertNull(SparseArrayKt.getOrNull(array, 4));
        assertEquals("c", SparseArrayKt.getOrNull(array, 9));

        // Compaction drops the deleted entry, moves key 9 and c from index 2 to 1, sets size to 2,
        // clears garbage and nulls the freed value slots.
        SparseArrayKt.gc(array);
        assertEquals(2, array.size);
        assertFalse(array.garbage);
        assertArrayEquals(new Object[] {"a", "c", null, null}, array.values);
        assertEquals("c", SparseArrayKt.getOrNull(array, 9));
        assertEquals("a", SparseArrayKt.getOrNull(array, 1));
        // A null array is not accepted and throws NullPointerException.
        assertThrows(NullPointerException.class, () -> SparseArrayKt.getOrNull(null, 1));
    }

    @Test
    public void apiExceptionKeepsMessageLocationAndCause() {
        Source request = () -> "http://localhost:18080/api/top";
        TypedApiException typed = new TypedApiException(request, "failed", null, List.class);
        assertEquals("failed", typed.getMessage());
        assertEquals("http://localhost:18080/api/top", typed.getLocation());
        // Without a request source, the exception has no location.
        assertNull(new TypedApiException(null, "failed", null, List.class).getLocation());

        IOException cause = new IOException("refused");
        // ApiException is created through an empty anonymous subclass, and it keeps both the cause
        // and the request's location.
        ApiException withCause = new ApiException(request, "failed", cause) { };
        assertSame(cause, withCause.getCause());
        assertEquals("http://localhost:18080/api/top", withCause.getLocation());
    }
}
