/*
 * Holds the state shared between a plugin action and the cost panels for one chain: the chain
 * itself, a report flag, a subsystem list and a per-subsystem value map. Actions build it with a
 * chain and set the flag before handing it to a panel constructor; CRMCMainPanel reads the flag
 * while setting up its buttons.
 */
package cl.cgs.probcosts.ide.gui;

import cl.cgs.probcosts.plugin.ChainReportMaintenanceCostsModuleAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CRMCContext {

    private static PluginLogger LOG = PluginServices
            .getLogger(ChainReportMaintenanceCostsModuleAction.class);
    private Chain chain;
    private boolean isReport;
    /**
     * Starts as the immutable empty list, so getSsList never returns null before setSsList is
     * called; mapData, by contrast, stays null until setMapData.
     */
    private List<Subsystem> ssList = Collections.EMPTY_LIST;
    private HashMap<Subsystem, Double> mapData;

    public CRMCContext(Chain chain) {
        this.chain = chain;

    }

    public Chain getChain() {
        return chain;
    }

    public boolean isReport() {

        return isReport;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    public List<Subsystem> getSsList() {
        return ssList;
    }

    public void setSsList(List<Subsystem> ssList) {
        this.ssList = ssList;
    }

    public HashMap<Subsystem, Double> getMapData() {
        return mapData;
    }

    public void setMapData(HashMap<Subsystem, Double> mapData) {
        this.mapData = mapData;
    }

}
