package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes a value of one type to the binary records of a SimpleDatabase and reads it back.
 */
public interface BinarySerializer<T> {

    /**
     * deserialize must read exactly the fields serialize writes, in the same order.
     */
    void serialize(DataOutput stream, T value) throws IOException;

    T deserialize(DataInput stream) throws IOException;
}
