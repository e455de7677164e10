/*
 * Decodes a query from protocol buffer bytes field by field with CodedInputStream, keeping the
 * last value seen for each of fields 1 to 3 and skipping all others.
 */
package store;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import java.io.IOException;

/** An encoded query (protocol buffer): parent (field 1), collection (field 2) and limit type (field 3). */
public class EncodedQuery {
    public final String parent;
    public final String collection;
    public final LimitType limitType;

    EncodedQuery(String parent, String collection, LimitType limitType) {
        this.parent = parent;
        this.collection = collection;
        this.limitType = limitType;
    }

    public static EncodedQuery parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // Absent fields keep these defaults: empty strings, and limit 0, which maps to FIRST.
        String parent = "";
        String collection = "";
        int limitType = 0;
        try {
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            // readTag returns 0 at the end of input, which ends the loop; the field number is the
            // tag shifted right by three bits.
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1:
                        parent = in.readString();
                        break;
                    case 2:
                        collection = in.readString();
                        break;
                    case 3:
                        limitType = in.readEnum();
                        break;
                    default:
                        // Unknown fields are skipped according to their wire type, so extra fields
                        // in the input still parse.
                        in.skipField(tag);
                }
            }
            // A limit value outside the enum, such as 2 or -1, throws
            // ArrayIndexOutOfBoundsException here, and that is converted below.
            return new EncodedQuery(parent, collection, LimitType.values()[limitType]);
        } catch (IOException | ArrayIndexOutOfBoundsException e) {
            // Truncated input and bad limit values both surface as InvalidProtocolBufferException
            // carrying the underlying message.
            throw new InvalidProtocolBufferException("Malformed query: " + e.getMessage());
        }
    }

    /**
     * Returned as Object, the type QuerySerializer.decodeQueryTarget takes.
     */
    public Object parent() {
        return parent;
    }

    public Object collection() {
        return collection;
    }

    public LimitType limitType() {
        return limitType;
    }
}
