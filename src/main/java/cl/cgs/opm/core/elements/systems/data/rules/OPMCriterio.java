/*
 * Lists criteria, each labelled by an OPMKeys key that both getKey and toString return. Predicates
 * group the constants: the three Asociated ones count as associated, and isNew returns false for
 * every constant.
 */
package cl.cgs.opm.core.elements.systems.data.rules;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

public enum OPMCriterio {

    Average(OPMKeys.Promedio), Optimo(OPMKeys.Tiempo_Optimo), Manual(OPMKeys.Manual),
    AsociatedPrincipal(OPMKeys.AsociadoPrimario), AsociatedSecondary(OPMKeys.AsociadoSecundario),
    AsociatedTertiary(OPMKeys.AsociadoTerciario),
    Repeat(OPMKeys.Repetir)
    ;
    private final String key;
    /**
     * asociated and interval are mutable fields on enum constants, which are single program-wide
     * instances. A value set through one reference is therefore seen by every user of that
     * constant.
     */
    private OPMSystem asociated;
    private Interval interval;

    OPMCriterio(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isAsociated() {
        return this == AsociatedPrincipal
                || this == AsociatedSecondary
                || this == AsociatedTertiary;
    }

    public boolean isManual() {
        return this == Manual;
    }

    public boolean isAverage() {
        return this == Average;
    }

    public boolean isRepeat() {
        return this == Repeat;
    }

    public boolean isNew() {
        return false;
    }

    public boolean isOptimo() {
        return this == Optimo;
    }

    public void setAsociated(OPMSystem asociated) {
        this.asociated = asociated;
    }

    public OPMSystem getAsociated() {
        return asociated;
    }

    public void setInterval(Interval interval) {
        this.interval = interval;
    }

    public Interval getInterval() {
        return interval;
    }

    public String toString() {
        return key;
    }
}
