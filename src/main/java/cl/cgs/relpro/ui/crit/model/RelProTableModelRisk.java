/*
 * Read-only Swing table model that lists the context's consequence subsystems with their rank,
 * name and a single risk letter. The letter is computed on each getValueAt call. For every failure
 * mode of the subsystem it asks the chain's failure-mode manager for a risk, then keeps the risk
 * whose letter sorts first.
 */
package cl.cgs.relpro.ui.crit.model;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RelProTableModelRisk extends AbstractTableModel {

    private String[] columnNames;

    int sizeColumns = 3;
    private final RelProContext relproContext;

    public RelProTableModelRisk(RelProContext relproContext) {
        this.relproContext = relproContext;
        setColumnNames();
    }

    public List<Subsystem> getListSubsystems() {
        return relproContext.getListSsConsecuence();
    }

    private void setColumnNames() {
        columnNames = new String[sizeColumns];
        columnNames[0] = Utilities.getString("Ranking");
        columnNames[1] = Keys.Equipo;
        columnNames[2] = Utilities.getString("Riesgo");
    }

    public int getColumnWidth(int col) {
        return 200;
    }

    @Override
    public Object getValueAt(int row, int col) {
        Subsystem ss = relproContext.getListSsConsecuence().get(row);
        switch (col) {
            case 0: return String.valueOf(row+1);
            case 1: return ss.getName();
            case 2: return calculateRisk(ss);
            default: return "";
        }
    }

    private String calculateRisk(Subsystem ss) {
        SimocaManagerNew simocaManager = relproContext.getChain().getSimocaManager();
        // A null list means no failure modes are known for this subsystem, which is shown as "-".
        List<ISO> listFms = simocaManager.getFailureModesFromSs(ss);
        if (listFms == null) {
            return "-";
        }
        List<RelProRisk> listRisks = new ArrayList<RelProRisk>();
        for (ISO iso : listFms) {
            // Each ISO in the list is expected to be a FailureModeRf; any other type throws
            // ClassCastException here.
            FailureModeRf fm = (FailureModeRf) (Object) iso;
            // Risks are keyed by the subsystem's nickname and the failure mode's code. Modes
            // without a risk are skipped.
            SimocaRisk simocaRisk = simocaManager.getRisk(ss.getNickname(), fm.getCode());
            if (simocaRisk != null) {
                listRisks.add(new RelProRisk(simocaRisk, fm));
            }
        }

        // Ascending letter order puts the smallest letter first, so risks "C", "A" and "B" yield
        // "A". An empty list, where no mode had a risk, also gives "-".
        Collections.sort(listRisks);
        if (listRisks.isEmpty()) {
            return "-";
        }
        return listRisks.get(0).getRisk().getLetter();
    }

    /**
     * Pairs a risk with its failure mode; ordering uses only the risk letter.
     */
    private class RelProRisk implements Comparable<RelProRisk>{

        private final SimocaRisk risk;
        private FailureModeRf fm;

        public RelProRisk(SimocaRisk simocaRisk, FailureModeRf fm) {
            this.risk = simocaRisk;
            this.fm = fm;
        }

        public SimocaRisk getRisk() {
            return risk;
        }

        public FailureModeRf getFm() {
            return fm;
        }

        @Override
        public int compareTo(RelProRisk o) {
            String letterThis = getRisk().getLetter();
            String letterO = o.getRisk().getLetter();
            // String.compareTo is lexicographic and case-sensitive, so "A" sorts before "B" and
            // every uppercase letter sorts before a lowercase one.
            return letterThis.compareTo(letterO);
        }
    }

    @Override
    public int getColumnCount() {
        return sizeColumns;
    }

    @Override
    public int getRowCount() {
        return relproContext.getListSsConsecuence().size();
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class getColumnClass(int col) {
        return String.class;
    }
}
