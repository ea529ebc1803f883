package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;

import java.util.Date;

/**
 * Un ciclo EPM: desde el fin de una mantencion preventiva hasta el inicio de la siguiente falla
 * correctiva, con las horas de operacion entre ambos y el modo de falla que lo cerro.
 */
public interface EpmData {

    Subsystem getSubsystem();

    Date getFromCicle();

    Date getToCicle();

    /** Operating hours of the cycle (calendar time minus stops). */
    double getHorometer();

    /**
     * Failure mode that closed the cycle. When it is null, EpmDialog shows an empty cell.
     */
    String getFailureModeId();
}
