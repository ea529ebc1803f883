/*
 * Converts a list of TtrData to and from a binary stream: an int count followed by one double per
 * entry. deserialize must read exactly what serialize wrote, so the two loops stay in step.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import cl.cgs.rmes.calculators.reliability.TtrData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a list of times to repair: the count, then each time.
 */
public class TtrDataListSerializer implements BinarySerializer<List<TtrData>> {

    @Override
    public void serialize(DataOutput stream, List<TtrData> value) throws IOException {
        stream.writeInt(value.size());
        for (TtrData data : value) {
            stream.writeDouble(data.getTtr());
        }
    }

    @Override
    public List<TtrData> deserialize(DataInput stream) throws IOException {
        // A count of zero yields an empty list; the count is also used as the list's initial
        // capacity.
        int n = stream.readInt();
        List<TtrData> list = new ArrayList<TtrData>(n);
        for (int i = 0; i < n; i++) {
            list.add(new TtrData(stream.readDouble()));
        }
        return list;
    }
}
