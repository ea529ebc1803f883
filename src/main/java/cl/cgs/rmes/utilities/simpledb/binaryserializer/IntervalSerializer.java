/*
 * Stores an interval as two longs, start then end in epoch milliseconds, sixteen bytes in all, and
 * reads them back as a new Interval whatever class was written.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
 * Writes an interval as its start and end in milliseconds.
 */
public class IntervalSerializer implements BinarySerializer<IInterval> {

    @Override
    public void serialize(DataOutput stream, IInterval value) throws IOException {
        // Millisecond times carry no time zone, so the stored instant is read back unchanged.
        stream.writeLong(value.getFromAsDate().getTime());
        stream.writeLong(value.getToAsDate().getTime());
    }

    @Override
    public IInterval deserialize(DataInput stream) throws IOException {
        Date from = new Date(stream.readLong());
        Date to = new Date(stream.readLong());
        return new Interval(from, to);
    }
}
