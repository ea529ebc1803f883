package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.Date;

/**
 * Una fila de la tabla de microeventos: una unidad de falla (con su falla compuesta padre, si la
 * tiene) y la descripcion ya resuelta de su modo de falla.
 */
public class MicroeventosBean {

    private final IFailure parent;
    private final IFailure unit;
    private final String failureModeKey;
    private final String failureModeName;
    private final String comment;

    public MicroeventosBean(IFailure parent, IFailure unit, String failureModeKey, String failureModeName, String comment) {
        this.parent = parent;
        this.unit = unit;
        this.failureModeKey = failureModeKey;
        this.failureModeName = failureModeName;
        this.comment = comment;
    }

    public IFailure getParent() {
        return parent;
    }

    public IFailure getUnit() {
        return unit;
    }

    /**
     * These getters read the unit on every call rather than copying it at construction, so they
     * reflect its current state. A null unit makes each of them throw NullPointerException.
     */
    public Date getFrom() {
        return unit.getFromAsDate();
    }

    public Date getTo() {
        return unit.getToAsDate();
    }

    public IMesNode getOrigin() {
        return unit.getNodeOrigin();
    }

    /**
     * Duracion en horas.
     */
    public Double getDuration() {
        return unit.getDurInHours();
    }

    /**
     * Duracion ponderada por el impacto: 2 h con impacto 0,5 dan 1 h.
     */
    public Double getDurationEquivalent() {
        // Computed on each call from the unit's current duration and impact.
        return unit.getDurInHours() * unit.getImpact();
    }

    public FailureType getType() {
        return unit.getType();
    }

    public String getFailureModeKey() {
        return failureModeKey;
    }

    public String getFailureModeName() {
        return failureModeName;
    }

    public String getComment() {
        return comment;
    }
}
