/*
 * Writes the count, then each name in the set's sorted order; reading adds them to a new TreeSet
 * of natural order.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.TreeSet;

/**
 * Writes the names of the selected subsystems: their count, then each name.
 */
public class SelectedSubsystemsSerializer implements BinarySerializer<TreeSet<String>> {

    @Override
    public void serialize(DataOutput stream, TreeSet<String> value) throws IOException {
        stream.writeInt(value.size());
        for (String name : value) {
            // writeUTF takes names of up to 65535 encoded bytes; longer ones fail with
            // UTFDataFormatException.
            stream.writeUTF(name);
        }
    }

    @Override
    public TreeSet<String> deserialize(DataInput stream) throws IOException {
        TreeSet<String> set = new TreeSet<String>();
        // The count says how many names follow, since the record carries no end marker.
        int n = stream.readInt();
        for (int i = 0; i < n; i++) {
            set.add(stream.readUTF());
        }
        return set;
    }
}
