package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.utilities.IntervalUtilities;

/**
 * Celda elegida para graficar sus fallas: nombre del subsistema, datos de propagacion y periodo.
 */
public class FailurePlotCell {

    /**
     * Set once in the constructor; the dialog reads all three on each updateForm.
     */
    private final String name;
    private final PropagationData propagationData;
    private final IInterval interval;

    public FailurePlotCell(String name, PropagationData propagationData, IInterval interval) {
        this.name = name;
        this.propagationData = propagationData;
        this.interval = interval;
    }

    public String getName() {
        return name;
    }

    public PropagationData getPropagationData() {
        return propagationData;
    }

    public IInterval getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        // This text is what the dialog shows in both cell labels, so changing it changes what the
        // user sees.
        return name + " (" + IntervalUtilities.toString(interval) + ")";
    }
}
