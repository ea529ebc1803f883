package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import java.util.ArrayList;
import java.util.List;

/**
 * Options of the preventive maintenance effectiveness report: the equipments and chain it covers,
 * the failure modes of the preventive stops that open a cycle (empty: all) and whether every
 * corrective stop after a preventive one counts or only the first. By default all preventive
 * stops open a cycle and only the first corrective stop counts.
 */
public class KpiClusterLosEpmOptionsDialogData {

    private Chain chain;
    /**
     * Null until set; the options dialog then offers no failure modes.
     */
    private List<Equipment> listEqs;
    private List<String> listFmsToProcessMP = new ArrayList<String>();
    /**
     * False by default: only the first corrective stop after a preventive one counts.
     */
    private boolean allMc;

    public Chain getChain() {
        return chain;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public List<Equipment> getListEqs() {
        return listEqs;
    }

    public void setListEqs(List<Equipment> listEqs) {
        this.listEqs = listEqs;
    }

    public List<String> getListFmsToProcessMP() {
        return listFmsToProcessMP;
    }

    public void setListFmsToProcessMP(List<String> listFmsToProcessMP) {
        // Stores the given list itself; the dialog passes a fresh list on each accept.
        this.listFmsToProcessMP = listFmsToProcessMP;
    }

    public boolean isAllMc() {
        return allMc;
    }

    public void setAllMc(boolean allMc) {
        this.allMc = allMc;
    }
}
