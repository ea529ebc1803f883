package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.DurationUtil;

import java.io.Serializable;

/**
 * Detencion propagada de un subsistema usada en la confiabilidad historica: desde y hasta (en
 * segundos), su tipo de falla y una marca: 'F' falla de mantenimiento (MC o MP), 'X' otra
 * detencion.
 */
public class HRTuple implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final char FAILURE = 'F';
    public static final char DETENTION = 'X';

    private final int from;
    private final int to;
    private final FailureType failureType;

    public HRTuple(int from, int to, FailureType failureType) {
        this.from = from;
        this.to = to;
        this.failureType = failureType;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public FailureType getFailureType() {
        return failureType;
    }

    /**
     * A null failure type counts as neither MC nor MP, so it yields DETENTION.
     */
    public char getType() {
        return (isMc() || isMp()) ? FAILURE : DETENTION;
    }

    public boolean isMc() {
        return failureType != null && failureType.isMc();
    }

    public boolean isMp() {
        return failureType != null && failureType.isMp();
    }

    /**
     * The duration is to minus from, in seconds, before conversion; a tuple with to equal to from
     * gives zero hours.
     */
    public double getDurInHours() {
        return DurationUtil.secsToHours(to - from);
    }
}
