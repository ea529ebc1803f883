/*
 * Writes an HREstimatorManager as an int count followed by one UTF key and one boolean per key,
 * and reads the same layout back into a new manager. Flags are written through isInclude, so a
 * stored null round-trips as false. Key order follows HashMap iteration, which does not matter
 * because entries are read back into a map.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.utilities.simpledb.binaryserializer.BinarySerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

public class HREstimatorManagerSerializer implements BinarySerializer<HREstimatorManager> {
    @Override
    public void serialize(DataOutput stream, HREstimatorManager tWrap) throws IOException {
        Set<String> keys = tWrap.keys();
        stream.writeInt(keys.size());
        for (Iterator<String> it = keys.iterator(); it.hasNext();) {
            String key = it.next();
            stream.writeUTF(key);
            stream.writeBoolean(tWrap.isInclude(key));
        }
    }

    @Override
    public HREstimatorManager deserialize(DataInput stream) throws IOException {
        HREstimatorManager tWrap = new HREstimatorManager();
        int n = stream.readInt();
        for (int i = 0 ; i < n ; i++) {
            String key = stream.readUTF();
            boolean include = stream.readBoolean();
            tWrap.setInclude(key, include);
        }
        
        return tWrap;
    }
}
