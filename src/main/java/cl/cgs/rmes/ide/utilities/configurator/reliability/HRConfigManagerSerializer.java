/*
 * Turns an HRConfigManager into a flat byte stream and back. serialize walks the
 * nickname-to-container map and hands each container's two mode maps to writeModes. deserialize
 * builds a new manager by reading the same fields in the same order, filling each container's mode
 * maps through readModes. Reader and writer must stay in step field by field: adding, dropping or
 * reordering one write without the matching read shifts every value after it.
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.cgs.rmes.utilities.simpledb.binaryserializer.BinarySerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Binary form of an HRConfigManager: a container count, then per container its nickname, the three
 * include flags and the MC and MP mode maps (count, then key, code, name and include of each mode).
 * deserialize reads in exactly this order.
 */
public class HRConfigManagerSerializer implements BinarySerializer<HRConfigManager> {

    @Override
    public void serialize(DataOutput stream, HRConfigManager manager) throws IOException {
        Map<String, HRConfigContainer> map = manager.getNickToContainer();
        // The count goes first so deserialize knows how many containers follow; entries are
        // written in the map's iteration order, which the reader does not rely on.
        stream.writeInt(map.size());
        for (Map.Entry<String, HRConfigContainer> e : map.entrySet()) {
            HRConfigContainer container = e.getValue();
            stream.writeUTF(e.getKey());
            stream.writeBoolean(container.isIncluded());
            stream.writeBoolean(container.isIncludeNullFailureModeMc());
            stream.writeBoolean(container.isIncludeNullFailureModeMp());
            writeModes(stream, container.getMcModes());
            writeModes(stream, container.getMpModes());
        }
    }

    @Override
    public HRConfigManager deserialize(DataInput stream) throws IOException {
        HRConfigManager manager = new HRConfigManager();
        Map<String, HRConfigContainer> map = new HashMap<String, HRConfigContainer>();
        int n = stream.readInt();
        for (int i = 0; i < n; i++) {
            String nick = stream.readUTF();
            HRConfigContainer container = new HRConfigContainer();
            container.setIncluded(stream.readBoolean());
            container.setIncludeNullFailureModeMc(stream.readBoolean());
            container.setIncludeNullFailureModeMp(stream.readBoolean());
            readModes(stream, container.getMcModes());
            readModes(stream, container.getMpModes());
            // If a nickname appears twice in the stream, put keeps the later container.
            map.put(nick, container);
        }
        manager.setNickToContainer(map);
        return manager;
    }

    private static void writeModes(DataOutput stream, Map<String, HRConfigModeData> modes) throws IOException {
        stream.writeInt(modes.size());
        for (Map.Entry<String, HRConfigModeData> e : modes.entrySet()) {
            HRConfigModeData data = e.getValue();
            stream.writeUTF(e.getKey());
            // A null code or name is written as an empty string, so after a round trip it comes
            // back as "" rather than null.
            stream.writeUTF(data.getCode() != null ? data.getCode() : "");
            stream.writeUTF(data.getName() != null ? data.getName() : "");
            stream.writeBoolean(data.isInclude());
        }
    }

    private static void readModes(DataInput stream, Map<String, HRConfigModeData> modes) throws IOException {
        int n = stream.readInt();
        for (int i = 0; i < n; i++) {
            String key = stream.readUTF();
            // Java evaluates constructor arguments left to right, so the first string read becomes
            // the code and the second the name, matching the order writeModes uses.
            HRConfigModeData data = new HRConfigModeData(stream.readUTF(), stream.readUTF());
            data.setInclude(stream.readBoolean());
            modes.put(key, data);
        }
    }
}
