package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers shared by the binary serializers.
 */
public class SerializerUtils {

    /**
     * Closes the stream if there is one. A failure while closing is ignored: the data were
     * already written or read.
     */
    public static void close(Closeable stream) {
        // Null is accepted, so callers can close in a finally block even when opening failed.
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ex) {
            // nothing left to do with the stream
        }
    }
}
