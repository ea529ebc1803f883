package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the maintenance view: the chain, whether the view is shown as a report, the
 * interval last calculated, the metric calculated for each subsystem and the subsystem selected
 * in the tree. Only the chain is fixed at construction.
 */
public class MantContext {

    private final Chain chain;
    /**
     * False until setIsReport is called.
     */
    private boolean report;
    /**
     * Null until the first calculation; the calculate action then preloads its dialog with it.
     */
    private IInterval interval;
    /**
     * Null until the tree selection sets it; getReport of the report panel needs it non-null.
     */
    private Subsystem selectedSs;
    /**
     * Empty until a calculation fills it; the panel ignores row clicks while it is empty.
     */
    private Map<Subsystem, IMetric> ssToMetric = new HashMap<Subsystem, IMetric>();

    public MantContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public boolean isReport() {
        return report;
    }

    public void setIsReport(boolean report) {
        this.report = report;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public Subsystem getSelectedSs() {
        return selectedSs;
    }

    public void setSelectedSs(Subsystem selectedSs) {
        this.selectedSs = selectedSs;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Subsystem, IMetric> getSsToMetric() {
        return ssToMetric;
    }

    /**
     * Replaces the whole map; a null map is kept as an empty one so that callers can test
     * isEmpty.
     */
    public void setSsToMetric(Map<Subsystem, IMetric> ssToMetric) {
        this.ssToMetric = ssToMetric == null ? new HashMap<Subsystem, IMetric>() : ssToMetric;
    }
}
