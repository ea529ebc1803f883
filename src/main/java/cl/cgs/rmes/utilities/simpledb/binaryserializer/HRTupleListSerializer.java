/*
 * Writes the whole list as one Java serialization block prefixed by its byte length and reads it
 * back as a list; every element must be serializable.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the list of tuples of a subsystem (HRTuple) as one serialized block: its length, then
 * its bytes.
 */
public class HRTupleListSerializer implements BinarySerializer<List<?>> {

    @Override
    public void serialize(DataOutput stream, List<?> value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Copied into an ArrayList so that the written object is serializable whatever list
            // class is passed in; the reader gets an ArrayList back.
            out.writeObject(new ArrayList<Object>(value));
        }
        byte[] data = bytes.toByteArray();
        stream.writeInt(data.length);
        stream.write(data);
    }

    @Override
    public List<?> deserialize(DataInput stream) throws IOException {
        // The length prefix sizes the buffer, so reading stops exactly at the end of this record.
        byte[] data = new byte[stream.readInt()];
        stream.readFully(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (List<?>) in.readObject();
        } catch (ClassNotFoundException ex) {
            throw new IOException(ex);
        }
    }
}
