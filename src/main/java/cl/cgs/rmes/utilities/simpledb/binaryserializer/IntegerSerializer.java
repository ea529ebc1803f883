/*
 * Stores an Integer as four fixed big-endian bytes and reads them back; a null value fails on
 * unboxing.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntegerSerializer implements BinarySerializer<Integer> {

    @Override
    public void serialize(DataOutput stream, Integer value) throws IOException {
        stream.writeInt(value);
    }

    @Override
    public Integer deserialize(DataInput stream) throws IOException {
        return stream.readInt();
    }
}
