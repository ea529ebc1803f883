/*
 * Table-tree row that pairs one failure mode with its CSA factor and failure cost factor. The
 * row's display name is copied from the failure mode once, in the constructor.
 */
package cl.cgs.criticalanalysis.ide.model.costos;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

/**
 * Wraps cost information for a failure mode.
 */
public class CostsRowFM extends ATableTreeRow {
    
    private static transient PluginLogger logger = PluginServices.getLogger(CostsRow.class.getName());

    private FailureModeRf failureMode;
    private double factorCSA;
    private double failureCostFactor;

    /**
     * failureMode must be non-null, since its name is read at once to name the row.
     */
    public CostsRowFM(FailureModeRf failureMode, double factorCSA, double failureCostFactor) {
        this.factorCSA = factorCSA;
        this.failureCostFactor = failureCostFactor;
        this.failureMode = failureMode;
        super.setName(failureMode.getName());
    }

    public double getFailureCostFactor() {
        return failureCostFactor;
    }

    public void setFailureCostFactor(double failureCostFactor) {
        this.failureCostFactor = failureCostFactor;
    }

    public FailureModeRf getFailureModeRf() {
        return failureMode;
    }

    /**
     * Replacing the failure mode does not rename the row; the name set in the constructor stays,
     * while toString reads the new mode's name.
     */
    public void setFailureModeRf(FailureModeRf failureMode) {
        this.failureMode = failureMode;
    }

    public double getFactorCSA() {
        return factorCSA;
    }

    public final void setFactorCSA(double factorCSA) {
        this.factorCSA = factorCSA;
    }

    @Override
    public String toString() {
        return "Modo de Falla: " + failureMode.getName() + " Factor CSA: " + factorCSA;
    }
}
