// Stand-in for Apache Tika's ExternalEmbedder as the code calls it (static a): copies the input stream to the output.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ExternalEmbedder {
    public static long a(InputStream in, OutputStream out) throws IOException {
        return in.transferTo(out);
    }
}
