/*
 * Round-trips a TTR fit through HRSubsystemDataTtrSerializer. serialize writes the object into an
 * in-memory byte buffer, and deserialize reads those same bytes back. The assertions then compare
 * the exponential rate, the bound derived from it, the upper limit and the message.
 */
package cl.cgs.rmes.utilities.simpledb.binaryserializer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.math.distributions.continuous.Exponential;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataTtr;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.Test;

/** A stored TTR fit of the historic reliability report reads back with its distribution. */
class HRSubsystemDataTtrSerializerTest {

    @Test
    void exponentialFitReadsBack() throws Exception {
        HRSubsystemDataTtr data = new HRSubsystemDataTtr();
        data.setDistribution(new Exponential(4.0 / 9)); // TTRs 1, 2, 2, 4 h: mean 9/4 h
        data.setDistributionUpperLimit(7.5);
        data.setMessage("ok");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        HRSubsystemDataTtrSerializer serializer = new HRSubsystemDataTtrSerializer();
        serializer.serialize(new DataOutputStream(bytes), data);
        // The reader is given exactly the bytes the writer produced, so every assertion below
        // passes only if deserialize reads the fields in the order serialize wrote them.
        HRSubsystemDataTtr read = serializer.deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        Exponential dist = (Exponential) read.getDistribution();
        // 4/9 has no exact binary form; the 1e-15 tolerance accepts the rate back as written or
        // within rounding.
        assertEquals(4.0 / 9, dist.getLambda(), 1e-15);
        // Bounds are rebuilt from lambda: 99% quantile = ln(100) / lambda = 10.3616 h.
        assertEquals(Math.log(100) * 9 / 4, dist.getUpperBound(), 1e-9);
        // No delta here: 7.5 is exact in binary and must come back unchanged.
        assertEquals(7.5, read.getDistributionUpperLimit());
        assertEquals("ok", read.getMessage());
    }
}
