/*
 * Writes the TTR fit fields, then the distribution in one of three forms chosen by the length
 * field: -1 for a parametric one with a public no-argument constructor, a positive byte count for
 * a serialized one, or 0 for none. deserialize reads in the same order and branches on that field,
 * rebuilding the parametric form by reflection.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import cl.cgs.math.distributions.continuous.AContinuousParametricDistribution;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataTtr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Writes the TTR fit of a subsystem: its numbers and message, then the fitted distribution. A
 * parametric distribution (what the TTR estimators give) goes as the marker -1, its class name and
 * its parameters, and is rebuilt with its no-argument constructor and setParameters; any other
 * distribution goes as a serialized block (length 0 when there is none or it cannot be
 * serialized).
 */
public class HRSubsystemDataTtrSerializer implements BinarySerializer<HRSubsystemDataTtr> {

    /** Length marker of a parametric distribution written by class name and parameters */
    private static final int PARAMETRIC = -1;

    @Override
    public void serialize(DataOutput stream, HRSubsystemDataTtr value) throws IOException {
        stream.writeDouble(value.getDistributionUpperLimit());
        stream.writeDouble(value.getEstadistico());
        stream.writeUTF(value.getMessage() == null ? "" : value.getMessage());
        // Both tests are needed: the reader rebuilds through the no-argument constructor, so a
        // parametric class without one falls through to serialization.
        if (value.getDistribution() instanceof AContinuousParametricDistribution && hasNoArgConstructor(value.getDistribution())) {
            AContinuousParametricDistribution dist = (AContinuousParametricDistribution) value.getDistribution();
            // Example: a two-parameter distribution writes -1, its class name, 2, then both
            // parameters.
            stream.writeInt(PARAMETRIC);
            stream.writeUTF(dist.getClass().getName());
            int count = dist.getParametersCount();
            stream.writeInt(count);
            for (int i = 0; i < count; i++) {
                stream.writeDouble(dist.getParameters()[i]);
            }
            return;
        }
        // A null distribution is not Serializable either, so it is written as 0.
        if (!(value.getDistribution() instanceof Serializable)) {
            stream.writeInt(0);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing flushes the object stream before its bytes are taken.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value.getDistribution());
        }
        byte[] data = bytes.toByteArray();
        stream.writeInt(data.length);
        stream.write(data);
    }

    @Override
    public HRSubsystemDataTtr deserialize(DataInput stream) throws IOException {
        HRSubsystemDataTtr value = new HRSubsystemDataTtr();
        value.setDistributionUpperLimit(stream.readDouble());
        value.setPvalue(stream.readDouble());
        value.setMessage(stream.readUTF());
        int length = stream.readInt();
        // -1 never occurs as a byte count, which is zero or more, so the marker cannot clash with
        // a serialized block.
        if (length == PARAMETRIC) {
            String className = stream.readUTF();
            double[] pars = new double[stream.readInt()];
            for (int i = 0; i < pars.length; i++) {
                pars[i] = stream.readDouble();
            }
            try {
                // The class must be loadable here under the written name and extend
                // AContinuousParametricDistribution; otherwise reading fails with an IOException
                // that names it.
                AContinuousParametricDistribution dist = (AContinuousParametricDistribution) Class.forName(className)
                        .getDeclaredConstructor().newInstance();
                // Parameters are set after construction, in the order they were written.
                dist.setParameters(pars);
                value.setDistribution(dist);
            } catch (ReflectiveOperationException | ClassCastException ex) {
                throw new IOException("Distribucion no valida: " + className, ex);
            }
        } else if (length > 0) {
            byte[] data = new byte[length];
            stream.readFully(data);
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
                value.setDistribution((IContinuousDistribution) in.readObject());
            } catch (ClassNotFoundException ex) {
                throw new IOException(ex);
            }
        }
        return value;
    }

    /**
     * Accepts only a public constructor with no arguments; getConstructor does not see non-public
     * ones.
     */
    private static boolean hasNoArgConstructor(Object o) {
        try {
            o.getClass().getConstructor();
            return true;
        } catch (NoSuchMethodException ex) {
            return false;
        }
    }
}
