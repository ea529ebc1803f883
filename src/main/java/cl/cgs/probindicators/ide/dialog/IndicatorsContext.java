/*
 * Holds what the indicators dialog pieces share: the chain being analysed, the user's subsystem
 * selection, and calculator results produced once and read later. The table in IndicatorsPanelData
 * reads the calculator and both maps cell by cell, so they must be stored here before rows are
 * shown.
 */
package cl.cgs.probindicators.ide.dialog;

import cl.cgs.probindicators.plugin.IndicatorsModuleAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.PCalculator;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndicatorsContext {

    private static PluginLogger LOG = PluginServices.getLogger(IndicatorsModuleAction.class);
    
    //ENTRADA:
    private List<Subsystem> selectedSsList = new ArrayList<Subsystem>();
    private Chain chain;
    
    //para almacenar valores intermedios calculados que serán utilizados luego
    //consumidos por IndicatorsPanelData
    private PCalculator pc;
    /**
     * Availability per subsystem; a subsystem absent from this map yields a null cell in the
     * panel's availability column.
     */
    private Map<Subsystem, Double> ssToAvail;
    private Map<Subsystem, Double> ssToFailCost;

    public IndicatorsContext(Window directParent, Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    /**
     * A subsystem already present is ignored, so this method never adds duplicates; contains
     * compares with equals.
     */
    public void addSelectedSs(Subsystem ss) {
        if (!selectedSsList.contains(ss)) {
            selectedSsList.add(ss);
        }
    }
    
    public void removeSelectedSs(Subsystem ss) {
        if (selectedSsList.contains(ss)) {
            selectedSsList.remove(ss);
        }
    }

    /**
     * Returns the live list, not a copy; IndicatorsPanelData gives it to its table model, so the
     * Remove action there shrinks this same list.
     */
    public List<Subsystem> getSelectedSsList() {
        return selectedSsList;
    }

    public void setSelectedSsList(List<Subsystem> selectedSsList) {
        this.selectedSsList = selectedSsList;
    }

    
    public PCalculator getPc() {
        return pc;
    }

    public void setPc(PCalculator pc) {
        this.pc = pc;
    }

    public Map<Subsystem, Double> getSsToAvail() {
        return ssToAvail;
    }

    public void setSsToAvail(Map<Subsystem, Double> ssToAvail) {
        this.ssToAvail = ssToAvail;
    }

    public Map<Subsystem, Double> getSsToFailCost() {
        return ssToFailCost;
    }

    public void setSsToFailCost(Map<Subsystem, Double> ssToFailCost) {
        this.ssToFailCost = ssToFailCost;
    }

    
    
}
