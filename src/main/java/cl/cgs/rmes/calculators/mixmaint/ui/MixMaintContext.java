/*
 * Holds the selection shared by the mixed maintenance views: the chain, the chosen subsystems in
 * the order they were added, the indicator flags, the interval and the plugin data that charts
 * read values from. Plugin data and interval stay null until set.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicatorsFactory;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;

import java.util.ArrayList;
import java.util.List;

public class MixMaintContext {

    private static final PluginLogger LOG = PluginServices.getLogger(MixMaintContext.class);

    private Chain chain;
    private final List<Subsystem> selectedSubsystems = new ArrayList<Subsystem>();
    /**
     * Starts from the factory's flags until replaced.
     */
    private MixSelectedIndicators selectedIndicators = MixSelectedIndicatorsFactory.get();
    private IInterval interval;
    private PluginCalculatorSimpleData pluginData;

    public MixMaintContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    /**
     * Skips a subsystem that is already in the list by equals, so each one appears only once and
     * page counts match the subsystems shown.
     */
    public void addSubsystem(Subsystem ss) {
        if (!selectedSubsystems.contains(ss)) {
            selectedSubsystems.add(ss);
        }
    }

    public void removeSubsystem(Subsystem ss) {
        selectedSubsystems.remove(ss);
    }

    /**
     * Returns the live list; callers such as the chart panel read its size and order directly, and
     * updatePage checks its current size on each call.
     */
    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public MixSelectedIndicators getSelectedIndicators() {
        return selectedIndicators;
    }

    public void setSelectedIndicators(MixSelectedIndicators selectedIndicators) {
        this.selectedIndicators = selectedIndicators;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public void setPluginData(PluginCalculatorSimpleData pluginData) {
        this.pluginData = pluginData;
    }

    public PluginCalculatorSimpleData getPluginData() {
        return pluginData;
    }

}
