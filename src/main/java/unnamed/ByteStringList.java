/*
 * Declares a string list that can also add and return protobuf ByteString elements, and that
 * offers raw and unmodifiable views.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ByteStringList extends BaseStringList {
    void addByteString(ByteString byteString);

    ByteString getByteString(int index);

    List<?> getUnderlyingElements();

    ByteStringList getUnmodifiableView();
}
