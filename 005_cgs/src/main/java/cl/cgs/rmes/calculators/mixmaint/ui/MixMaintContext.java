/*
 * Holds the selections a mix maintenance chart works from: the chain, the chosen subsystems, the
 * chosen indicators, an interval and the plugin data that maps a subsystem and KPI to a value. The
 * chart panel reads subsystems, indicators and plugin data from here on each redraw, so any change
 * shows on its next update.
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

/**
 * El contexto;
 */
public class MixMaintContext {

    private static final PluginLogger LOG = PluginServices.getLogger(MixMaintContext.class);

    private Chain chain;
    /**
     * Kept in insertion order with no duplicates; this order is the one the chart uses when its
     * order is 0.
     */
    private final List<Subsystem> selectedSubsystems = new ArrayList<>();
    /**
     * Starts from whatever MixSelectedIndicatorsFactory.get() returns, and setSelectedIndicators
     * replaces the whole object.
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
     * Duplicates are found with equals through contains and are ignored, so adding twice leaves
     * one entry.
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
     * Returns the live list, not a copy, so a caller that edits it changes the selection directly.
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
