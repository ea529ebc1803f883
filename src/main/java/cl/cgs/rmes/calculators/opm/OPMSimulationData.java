package cl.cgs.rmes.calculators.opm;

import cl.cgs.rmes.common.Subsystem;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Input of an OPM simulation requested by another module: the simulated period and the data of
 * each equipment, looked up by the original subsystem.
 */
public class OPMSimulationData {

    private final Date start;
    private final Date end;
    /**
     * Keyed by Subsystem, so lookups depend on its equals and hashCode. A second setSubsystemData
     * for the same subsystem replaces the earlier data.
     */
    private final Map<Subsystem, OPMSystemSimulationData> subsystemData = new HashMap<Subsystem, OPMSystemSimulationData>();

    /**
     * Both dates are stored as given.
     */
    public OPMSimulationData(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    /**
     * Null for a subsystem without data; such systems keep their own configuration.
     */
    public OPMSystemSimulationData getSubsystemData(Subsystem ss) {
        return subsystemData.get(ss);
    }

    public void setSubsystemData(Subsystem ss, OPMSystemSimulationData data) {
        subsystemData.put(ss, data);
    }

    /**
     * Returns the live map, so entries put through it are seen by getSubsystemData(ss).
     */
    public Map<Subsystem, OPMSystemSimulationData> getSubsystemData() {
        return subsystemData;
    }
}
