/*
 * Runs as a plant-tree visitor. Each visit to a Subsystem that has a nickname scans the caller's
 * pending row list for matching rows. For each match it adds a uniquely named clone of the plan to
 * that subsystem's critical failure object, registers the plan's manual failure modes with the
 * manager, and removes the row from the caller's list. After the walk that list holds only the
 * rows that were not assigned, and getListAsignedSubsystems lists each receiving subsystem once.
 */
package cl.cgs.critialfailuremode.main.export;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureObject;
import cl.cgs.critialfailuremode.main.table.models.CfmApImportRow;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the plant and gives each subsystem the imported action plans whose source equipment code
 * equals its nickname, unless it already holds them. A copy of the plan is attached (renamed with
 * a numeric suffix when the name is taken) and assigned rows leave the pending list.
 */
public class CfmAutomaticImportVisitor implements IMesNodeVisitor {

    private final List<CfmApImportRow> listRows;
    private final CriticalFailureManager manager;
    private final List<Subsystem> listAsignedSubsystems = new ArrayList<Subsystem>();

    public CfmAutomaticImportVisitor(List<CfmApImportRow> listRows, AcrGuiContext context) {
        this.listRows = listRows;
        this.manager = context.getCfmManager();
    }

    @Override
    public void visit(IMesNode node) {
        if (!(node instanceof Subsystem)) {
            return;
        }
        Subsystem ss = (Subsystem) node;
        String nick = ss.getNickname();
        if (nick == null) {
            return;
        }
        // The loop runs over a copy so that rows can be removed from listRows inside it without a
        // ConcurrentModificationException.
        for (CfmApImportRow row : new ArrayList<CfmApImportRow>(listRows)) {
            // Both codes are trimmed, so "P-01 " matches "P-01". Rows without a code never match
            // and stay pending.
            if (row.getSsNick() == null || !nick.trim().equals(row.getSsNick().trim())) {
                continue;
            }
            CriticalFailureObject cfo = manager.getCriticalFailureObject(ss);
            // The duplicate check only looks at this subsystem's plans, by trimmed name and equal
            // start and end dates. A repeated import therefore adds nothing, and such a row is not
            // removed from the pending list.
            if (cfo.containsActionPlan(row.getActionPlan())) {
                continue;
            }
            CriticalFailureActionPlan apCloned = row.getActionPlan().getClone();
            apCloned.setSs(ss);
            String name = apCloned.getName().trim();
            // Name clashes are checked across the whole manager. If "Plan" and "Plan (1)" already
            // exist, copy goes from 1 to 2 and the clone is named "Plan (2)".
            if (manager.containsActionPlan(name)) {
                int copy = 1;
                while (manager.containsActionPlan(name + " (" + copy + ")")) {
                    copy++;
                }
                apCloned.setName(name + " (" + copy + ")");
            }
            cfo.addActionPlan(apCloned);
            manager.setManualFailureModes(ss, apCloned);
            // Once removed, the row is not seen by a later subsystem with the same nickname, so
            // each row is assigned at most once.
            listRows.remove(row);
            if (!listAsignedSubsystems.contains(ss)) {
                listAsignedSubsystems.add(ss);
            }
        }
    }

    public List<Subsystem> getListAsignedSubsystems() {
        return listAsignedSubsystems;
    }
}
