/*
 * Stores a tuple's start and end as RMES integer dates, together with its type and failure mode.
 * Both isMc and isMp delegate to the stored type.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

/**
 * Evento EPM tomado directamente de una tupla, recortada al periodo analizado.
 */
public class EpmMacroEventTuple implements EpmMacroEvent {

    private final int from;
    private final int to;
    private final TupleType type;
    private final String failureModeId;

    public EpmMacroEventTuple(int from, int to, TupleType type, String failureModeId) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.failureModeId = failureModeId;
    }

    @Override
    public int getFrom() {
        return from;
    }

    @Override
    public int getTo() {
        return to;
    }

    @Override
    public boolean isMc() {
        // A null type makes the event neither corrective nor preventive, so it neither opens nor
        // closes a cycle.
        return type != null && type.isMc();
    }

    @Override
    public boolean isMp() {
        return type != null && type.isMp();
    }

    @Override
    public String getFailureModeId() {
        return failureModeId;
    }
}
