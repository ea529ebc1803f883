/*
 * Writes the TBF fit fields in a fixed order, then a length-prefixed Java serialization block for
 * the distribution; deserialize reads the same fields in the same order into a new
 * HRSubsystemData, so a change to one method must be made in the other.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import cl.cgs.rmes.calculators.reliability.HRSubsystemData;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes the TBF fit of a subsystem: its numbers and texts, then the fitted distribution as a
 * serialized block (length 0 when there is none).
 */
public class HRSubsystemDataSerializer implements BinarySerializer<HRSubsystemData> {

    @Override
    public void serialize(DataOutput stream, HRSubsystemData value) throws IOException {
        stream.writeDouble(value.getDistributionUpperLimit());
        stream.writeDouble(value.getEstadistico());
        // Null texts are written as empty strings, since writeUTF cannot take null, and so come
        // back as empty strings.
        stream.writeUTF(value.getMessage() == null ? "" : value.getMessage());
        stream.writeUTF(value.getLifeCycle() == null ? "" : value.getLifeCycle());
        stream.writeDouble(value.getLastMpHorometer());
        stream.writeInt(value.getLastMpHorometerType());
        stream.writeUTF(value.getLastMpHorometerMsg() == null ? "" : value.getLastMpHorometerMsg());
        if (value.getDistribution() == null) {
            stream.writeInt(0);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the object stream flushes it before toByteArray, so the block is complete.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value.getDistribution());
        }
        byte[] data = bytes.toByteArray();
        // The length prefix lets the reader take exactly this block, which carries its own stream
        // header.
        stream.writeInt(data.length);
        stream.write(data);
    }

    @Override
    public HRSubsystemData deserialize(DataInput stream) throws IOException {
        HRSubsystemData value = new HRSubsystemData();
        value.setDistributionUpperLimit(stream.readDouble());
        value.setEstadistico(stream.readDouble());
        value.setMessage(stream.readUTF());
        value.setLifeCycle(stream.readUTF());
        value.setLastMpHorometer(stream.readDouble());
        value.setLastMpHorometerType(stream.readInt());
        value.setLastMpHorometerMsg(stream.readUTF());
        int length = stream.readInt();
        // Length 0 leaves the distribution as the new object sets it.
        if (length > 0) {
            byte[] data = new byte[length];
            // readFully waits for all the bytes or fails at the end of input.
            stream.readFully(data);
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
                value.setDistribution((ARmesDistribution) in.readObject());
            } catch (ClassNotFoundException ex) {
                // Wrapped so that the failure fits the IOException of the interface.
                throw new IOException(ex);
            }
        }
        return value;
    }
}
