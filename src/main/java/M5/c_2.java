package M5;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import java.io.IOException;

/** An encoded query (protocol buffer): parent a (field 1), collection b (field 2) and limit type c (field 3). */
public class c_2 {
    public final String a;
    public final String b;
    public final b_2 c;

    c_2(String a, String b, b_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static c_2 C(byte[] bytes) throws InvalidProtocolBufferException {
        String parent = "";
        String collection = "";
        int limitType = 0;
        try {
            CodedInputStream in = CodedInputStream.newInstance(bytes);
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
                        in.skipField(tag);
                }
            }
            return new c_2(parent, collection, b_2.values()[limitType]);
        } catch (IOException | ArrayIndexOutOfBoundsException e) {
            throw new InvalidProtocolBufferException("Malformed query: " + e.getMessage());
        }
    }

    public Object z() {
        return a;
    }

    public Object A() {
        return b;
    }

    public b_2 y() {
        return c;
    }
}
