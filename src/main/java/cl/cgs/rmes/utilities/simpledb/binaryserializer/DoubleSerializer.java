/*
 * Stores a Double as eight fixed bytes in IEEE 754 form and reads them back; a null value fails on
 * unboxing.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleSerializer implements BinarySerializer<Double> {

    @Override
    public void serialize(DataOutput stream, Double value) throws IOException {
        stream.writeDouble(value);
    }

    @Override
    public Double deserialize(DataInput stream) throws IOException {
        return stream.readDouble();
    }
}
