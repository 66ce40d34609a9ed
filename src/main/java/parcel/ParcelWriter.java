/*
 * Writes typed fields into an Android Parcel in a tagged layout, where each field starts with an
 * int tag that holds the field id. Fixed-size values pack the id and byte size into one int.
 * Variable-size values write a long-form tag and a placeholder length, and finishHeader fills in
 * the length once the payload is written. An object's fields must be written between
 * beginObjectHeader and endObjectHeader, using the position returned by the first. A null value
 * writes nothing or a zero-size tag, depending on a boolean flag.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {

  /**
   * Returns the position just after the length placeholder; pass it unchanged to endObjectHeader
   * after the last field.
   */
  public static int beginObjectHeader(Parcel $this$writeHeader) {
    return writeHeader($this$writeHeader, 20293);
  }

  public static void endObjectHeader(Parcel $this$finishHeader, int headerPosition) {
    finishHeader($this$finishHeader, headerPosition);
  }

  /**
   * Booleans take a full 4-byte int, 1 or 0, after a tag that declares size 4.
   */
  public static void writeBoolean(Parcel $this$writeBoolean, int id, boolean value) {
    writeTagWithSize($this$writeBoolean, id, 4);
    $this$writeBoolean.writeInt(value ? 1 : 0);
  }

  /**
   * When the flag is set, a null bundle still leaves a tag with size 0 so the field is present but
   * empty; without it the field is left out.
   */
  public static void writeBundle(Parcel $this$writeBundle, int id, Bundle bundle, boolean needsHeaderBeforeFields) {
    if (bundle == null) {
      if (needsHeaderBeforeFields) {
        writeTagWithSize($this$writeBundle, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeBundle, id);
      $this$writeBundle.writeBundle(bundle);
      finishHeader($this$writeBundle, headerPosition);
    }
  }

  public static void writeBinder(Parcel $this$writeBinder, int id, IBinder binder, boolean needsHeaderBeforeFields) {
    if (binder == null) {
      if (needsHeaderBeforeFields) {
        writeTagWithSize($this$writeBinder, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeBinder, id);
      $this$writeBinder.writeStrongBinder(binder);
      finishHeader($this$writeBinder, headerPosition);
    }
  }

  public static void writeInt(Parcel $this$writeInt, int id, int value) {
    writeTagWithSize($this$writeInt, id, 4);
    $this$writeInt.writeInt(value);
  }

  public static void writeIntArray(Parcel $this$writeIntArray, int id, int[] values, boolean addHeaderBeforeFields) {
    if (values == null) {
      if (addHeaderBeforeFields) {
        writeTagWithSize($this$writeIntArray, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeIntArray, id);
      $this$writeIntArray.writeIntArray(values);
      finishHeader($this$writeIntArray, headerPosition);
    }
  }

  public static void writeLong(Parcel $this$writeLong, int id, long value) {
    writeTagWithSize($this$writeLong, id, 8);
    $this$writeLong.writeLong(value);
  }

  /**
   * The int argument is passed to writeToParcel as its flags, and the boolean decides whether a
   * null value leaves a zero-size tag.
   */
  public static void writeParcelable(Parcel $this$writeParcelable, int id, Parcelable parcelable, int addHeaderBeforeFields, boolean addHeaderAfterFields) {
    if (parcelable == null) {
      if (addHeaderAfterFields) {
        writeTagWithSize($this$writeParcelable, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeParcelable, id);
      parcelable.writeToParcel($this$writeParcelable, addHeaderBeforeFields);
      finishHeader($this$writeParcelable, headerPosition);
    }
  }

  public static void writeString(Parcel $this$writeString, int id, String value, boolean include) {
    if (value == null) {
      if (include) {
        writeTagWithSize($this$writeString, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeString, id);
      $this$writeString.writeString(value);
      finishHeader($this$writeString, headerPosition);
    }
  }

  public static void writeStringList(Parcel $this$writeStringList, int id, List list, boolean include) {
    if (list == null) {
      if (include) {
        writeTagWithSize($this$writeStringList, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeStringList, id);
      $this$writeStringList.writeStringList(list);
      finishHeader($this$writeStringList, headerPosition);
    }
  }

  /**
   * The payload is the element count, then for each element either 0 for null or a length-prefixed
   * nested parcelable; length is passed on as each item's writeToParcel flags.
   */
  public static void writeParcelableArray(Parcel $this$writeParcelableArray, int id, Parcelable[] array, int length, boolean include) {
    if (array == null) {
      if (include) {
        writeTagWithSize($this$writeParcelableArray, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeParcelableArray, id);
      int size = array.length;
      $this$writeParcelableArray.writeInt(size);

      for(int i = 0; i < size; ++i) {
        Parcelable item = array[i];
        if (item == null) {
          $this$writeParcelableArray.writeInt(0);
        } else {
          writeNestedParcelable($this$writeParcelableArray, item, length);
        }
      }

      finishHeader($this$writeParcelableArray, headerPosition);
    }
  }

  public static void writeParcelableList(Parcel $this$writeParcelableList, int id, List list, boolean include) {
    if (list == null) {
      if (include) {
        writeTagWithSize($this$writeParcelableList, id, 0);
      }

    } else {
      int headerPosition = writeHeader($this$writeParcelableList, id);
      int size = list.size();
      $this$writeParcelableList.writeInt(size);

      for(int i = 0; i < size; ++i) {
        Parcelable item = (Parcelable)list.get(i);
        if (item == null) {
          $this$writeParcelableList.writeInt(0);
        } else {
          // List items are always written with flags 0, unlike the array form, which passes its
          // own int through.
          writeNestedParcelable($this$writeParcelableList, (Parcelable)item, 0);
        }
      }

      finishHeader($this$writeParcelableList, headerPosition);
    }
  }

  /**
   * The tag is 0xFFFF0000 | id, with all upper 16 bits set to mark the long form, so id must fit
   * in the low 16 bits. The 0 written next is a length slot filled in later by finishHeader.
   */
  private static int writeHeader(Parcel $this$writeHeader, int id) {
    $this$writeHeader.writeInt(-65536 | id);
    $this$writeHeader.writeInt(0);
    return $this$writeHeader.dataPosition();
  }

  /**
   * Sizes of 0xFFFF or more cannot fit in 16 bits, so they use the long form: the marker tag, then
   * the size as a separate int.
   */
  private static void writeTagWithSize(Parcel $this$writeTagWithSize, int id, int fieldSize) {
    if (fieldSize >= '\uffff') {
      $this$writeTagWithSize.writeInt(-65536 | id);
      $this$writeTagWithSize.writeInt(fieldSize);
    } else {
      // The short form packs the size above the id: id 3 with size 4 becomes 0x00040003.
      $this$writeTagWithSize.writeInt(id | fieldSize << 16);
    }

  }

  /**
   * Writes a placeholder int, then the parcelable, then goes back and overwrites the placeholder
   * with the number of bytes written, leaving the position at the end.
   */
  private static void writeNestedParcelable(Parcel $this$writeNestedParcelable, Parcelable parcelable, int length) {
    int lengthStart = $this$writeNestedParcelable.dataPosition();
    $this$writeNestedParcelable.writeInt(1);
    int start = $this$writeNestedParcelable.dataPosition();
    parcelable.writeToParcel($this$writeNestedParcelable, length);
    int end = $this$writeNestedParcelable.dataPosition();
    $this$writeNestedParcelable.setDataPosition(lengthStart);
    $this$writeNestedParcelable.writeInt(end - start);
    $this$writeNestedParcelable.setDataPosition(end);
  }

  /**
   * The length slot is the 4 bytes just before fieldStartPosition; the length counts only the
   * payload after it, and the position is restored to the end so writing can go on.
   */
  private static void finishHeader(Parcel $this$finishHeader, int fieldStartPosition) {
    int end = $this$finishHeader.dataPosition();
    $this$finishHeader.setDataPosition(fieldStartPosition - 4);
    int length = end - fieldStartPosition;
    $this$finishHeader.writeInt(length);
    $this$finishHeader.setDataPosition(end);
  }
}
