/*
 * Map key pairing a subsystem with an interval; two keys are equal when both parts are equal by
 * their own equals, nulls included, and the hash follows the same two parts.
 */
package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Objects;

/**
 * Clave de los datos de costos calculados: un subsistema en un intervalo.
 */
public class CostsKey {

    private final Subsystem ss;
    private final IInterval interval;

    public CostsKey(Subsystem ss, IInterval interval) {
        this.ss = ss;
        this.interval = interval;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CostsKey)) {
            return false;
        }
        CostsKey other = (CostsKey) obj;
        // Equality rests on the equals of Subsystem and IInterval; lookups succeed only with parts
        // that those methods match.
        return Objects.equals(ss, other.ss) && Objects.equals(interval, other.interval);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ss, interval);
    }
}
