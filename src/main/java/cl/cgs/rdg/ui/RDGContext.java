/*
 * Mutable state shared by the report panels. RDGCalculatePanel writes the selected lists, the
 * interval and the calculated indicators into it, and other code reads them back through the
 * getters. The interval and the selected lists stay null until they are first set.
 */
package cl.cgs.rdg.ui;

import cl.cgs.rdg.ui.model.RDGIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the detention report by lists of subsystems: the chain, the interval, the lists
 * selected and the indicators last calculated for each list.
 */
public class RDGContext {

    private final Chain chain;
    /**
     * Null until setInterval is called.
     */
    private IInterval interval;
    private List<ListOfSubsystems> selectedListSs;
    /**
     * Starts as an empty map, so getData returns a non-null map before the first calculation.
     */
    private Map<ListOfSubsystems, RDGIndicators> data = new HashMap<ListOfSubsystems, RDGIndicators>();

    public RDGContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public List<ListOfSubsystems> getSelectedListSs() {
        return selectedListSs;
    }

    public void setSelectedListSs(List<ListOfSubsystems> selectedListSs) {
        this.selectedListSs = selectedListSs;
    }

    public Map<ListOfSubsystems, RDGIndicators> getData() {
        return data;
    }

    public void setData(Map<ListOfSubsystems, RDGIndicators> data) {
        // Replaces the whole map instead of merging, so lists from an earlier calculation that are
        // absent from the new one disappear.
        this.data = data;
    }
}
