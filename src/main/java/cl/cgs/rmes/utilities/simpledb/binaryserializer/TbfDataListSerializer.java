/*
 * Converts a list of TbfData to and from a binary stream: serialize writes an int count and then
 * one double and one boolean per entry, and deserialize reads that same layout in the same order
 * to build new TbfData objects. The stream carries no field markers, so both methods must keep the
 * same field order.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import cl.cgs.rmes.imported.fitter.TbfData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a list of times between failures: the count, then each time and whether it ends in a
 * corrective maintenance.
 */
public class TbfDataListSerializer implements BinarySerializer<List<TbfData>> {

    @Override
    public void serialize(DataOutput stream, List<TbfData> value) throws IOException {
        stream.writeInt(value.size());
        for (TbfData data : value) {
            stream.writeDouble(data.getTbf());
            stream.writeBoolean(data.isMc());
        }
    }

    @Override
    public List<TbfData> deserialize(DataInput stream) throws IOException {
        int n = stream.readInt();
        List<TbfData> list = new ArrayList<TbfData>(n);
        for (int i = 0; i < n; i++) {
            double tbf = stream.readDouble();
            // The flag is read after the time, as it was written; reading them in the other order
            // would misalign every later entry.
            boolean mc = stream.readBoolean();
            list.add(new TbfData(tbf, mc));
        }
        return list;
    }
}
