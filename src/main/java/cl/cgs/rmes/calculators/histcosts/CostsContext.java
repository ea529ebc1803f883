/*
 * Holds the state shared by the historic costs views and runs their calculation. calculate builds
 * a CostsCalculateContext from the cutter's full interval and sub-intervals, runs it with the
 * current fail cost options and hands it to setCalculateContext. That method points both selected
 * intervals of the report context at the full interval and then notifies the calculate-done
 * listeners. Views read the result and their selections back through the getters; the report
 * context and the two subsystem report contexts are created once and live as long as this object.
 */
package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.utilities.components.report.SubsystemReportContext;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the views of the historic costs report: chain, options, the last calculation
 * and what the views have selected.
 */
public class CostsContext {

    /**
     * Command name given to listeners on each notification; the payload is the new calculate
     * context, possibly null.
     */
    public static final String CALCULATE_DONE = "calculateDone";

    private final Window parent;
    private final Chain chain;
    private final CostsOptions options;
    private final CostsReportContext reportContext = new CostsReportContext();
    private final SubsystemReportContext srcByIntervals;
    private final SubsystemReportContext srcFailCost;
    /**
     * Kept in registration order; a listener added twice is notified twice.
     */
    private final List<RmesListener> calculateDoneListeners = new ArrayList<>();
    /**
     * Null until the first successful calculation, or after being cleared with null.
     */
    private CostsCalculateContext calculateContext;

    public CostsContext(Window parent, Chain chain) {
        this(parent, chain, new CostsOptions());
    }

    public CostsContext(Window parent, Chain chain, CostsOptions options) {
        this.parent = parent;
        this.chain = chain;
        this.options = options;
        this.srcByIntervals = new SubsystemReportContext(chain);
        this.srcFailCost = new SubsystemReportContext(chain);
    }

    /**
     * Calculates the costs on the intervals of the cutter and tells the listeners.
     */
    public void calculate(IIntervalCutter cutter) throws FCCalculatorException {
        // A null interval list from the cutter becomes an empty list, so then only the full
        // interval is calculated.
        CostsCalculateContext ccontext = new CostsCalculateContext(cutter.getFullInterval(), cutter.getIntervalList());
        // If the calculation throws, the exception leaves before setCalculateContext, so the
        // previous result and selections stay and no listener is told.
        ccontext.calculate(chain, options.getFcOptions());
        setCalculateContext(ccontext);
    }

    /**
     * Sets the result (null clears it), selects the full interval in the report and tells the
     * calculate-done listeners.
     */
    public void setCalculateContext(CostsCalculateContext calculateContext) {
        this.calculateContext = calculateContext;
        // On null the selected intervals keep their old values; only the result is cleared.
        if (calculateContext != null) {
            reportContext.setSelectedReportInterval(calculateContext.getFullInterval());
            reportContext.setSelectedFailCostInterval(calculateContext.getFullInterval());
        }
        // Iterates over a copy, so a listener may add or remove listeners while being notified
        // without a ConcurrentModificationException.
        for (RmesListener listener : new ArrayList<>(calculateDoneListeners)) {
            listener.action(this, CALCULATE_DONE, calculateContext);
        }
    }

    public CostsCalculateContext getCalculateContext() {
        return calculateContext;
    }

    public void addCalculateDoneListener(RmesListener listener) {
        calculateDoneListeners.add(listener);
    }

    /**
     * Removes one registration only, matched by equals.
     */
    public void removeCalculateDoneListener(RmesListener listener) {
        calculateDoneListeners.remove(listener);
    }

    public Window getParent() {
        return parent;
    }

    public Chain getChain() {
        return chain;
    }

    public CostsOptions getOptions() {
        return options;
    }

    public CostsReportContext getReportContext() {
        return reportContext;
    }

    public SubsystemReportContext getSrcByIntervals() {
        return srcByIntervals;
    }

    public SubsystemReportContext getSrcFailCost() {
        return srcFailCost;
    }
}
