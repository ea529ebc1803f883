/*
 * Holds one EPM cycle of a subsystem in final fields set by the constructor; each EpmData getter
 * returns its stored value unchanged. The Date objects are kept as passed, so changing one after
 * construction also changes this cycle.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;

import java.util.Date;

/**
 * Ciclo EPM de un subsistema.
 */
public class EpmDataSubsystem implements EpmData {

    private final Subsystem subsystem;
    private final Date fromCicle;
    private final Date toCicle;
    /**
     * Operating hours between fromCicle and toCicle.
     */
    private final double horometer;
    private final String failureModeId;

    public EpmDataSubsystem(Subsystem subsystem, Date fromCicle, Date toCicle, double horometer, String failureModeId) {
        this.subsystem = subsystem;
        this.fromCicle = fromCicle;
        this.toCicle = toCicle;
        this.horometer = horometer;
        this.failureModeId = failureModeId;
    }

    @Override
    public Subsystem getSubsystem() {
        return subsystem;
    }

    @Override
    public Date getFromCicle() {
        return fromCicle;
    }

    @Override
    public Date getToCicle() {
        return toCicle;
    }

    @Override
    public double getHorometer() {
        return horometer;
    }

    @Override
    public String getFailureModeId() {
        return failureModeId;
    }
}
