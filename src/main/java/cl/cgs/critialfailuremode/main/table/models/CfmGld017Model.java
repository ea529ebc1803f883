/*
 * Lists subsystems for a table, one row per subsystem, with every cell computed on demand through
 * the CriticalFailureManager taken from the context and the static helpers shared with
 * CfmTableModel. Nothing is cached, so each repaint asks the manager again. The row list is
 * filtered once, in the constructor. The class of the criticity column depends on the current risk
 * mode, and must agree with what CfmTableModel.criticity returns.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Equipment ranked by GLD017 (or risk): equipment, code, GLD017 or risk, state, end date of the
 * last plan and vulnerabilities. For export only equipment with action plans is kept.
 */
public class CfmGld017Model extends AbstractTableModel {

    /**
     * Indices follow the order of columnNames; VULS has no case of its own in getValueAt and is
     * served by the default branch.
     */
    public static final int NAME = 0, NICK = 1, CRITICITY = 2, STATE = 3, DATE_END = 4, VULS = 5;
    private final List<Subsystem> ssList;
    private final boolean includeClosedPlan;
    private final CriticalFailureManager manager;
    private final String[] columnNames;

    public CfmGld017Model(List<Subsystem> list, boolean export, boolean includeClosedPlan, AcrGuiContext context) {
        this.includeClosedPlan = includeClosedPlan;
        this.manager = context.getCfmManager();
        // A new list is built, so the caller's list is never kept or changed by this model.
        ssList = new ArrayList<Subsystem>();
        for (Subsystem ss : list) {
            // Without export every subsystem is kept; with export only those whose action plan
            // list is non-null and non-empty.
            if (!export || CfmTableModel.hasActionPlans(manager, ss)) {
                ssList.add(ss);
            }
        }
        columnNames = new String[]{Keys.Equipo, Keys.Nickname, CfmTableModel.criticityName(), Keys.Estado,
            Keys.get("Fecha_Termino_Ultimo_Plan"), Keys.get("Vulnerabilidades")};
    }

    public Subsystem getSubsystem(int row) {
        return ssList.get(row);
    }

    public List<Subsystem> getListSs() {
        return ssList;
    }

    public List<Subsystem> getSsList() {
        return ssList;
    }

    @Override
    public int getRowCount() {
        return ssList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class<?> getColumnClass(int col) {
        if (col == VULS) {
            return Integer.class;
        }
        // In risk mode the criticity cell is a letter or "-", so it is declared String; otherwise
        // it is the GLD017 number, declared Double.
        return col == CRITICITY && !AcrRiskManager.instance.useRisk() ? Double.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        Subsystem ss = ssList.get(row);
        switch (col) {
            case NAME:
                return ss.getName();
            case NICK:
                return ss.getNickname();
            case CRITICITY:
                return CfmTableModel.criticity(manager, ss);
            case STATE:
                return manager.getStatus(ss).getName();
            case DATE_END:
                return CfmTableModel.dateEndLastPlan(manager, ss);
            default:
                // Vulnerability count for the VULS column, honouring includeClosedPlan and the
                // manager's currently selected interval.
                return manager.getCountVuls(ss, includeClosedPlan, manager.selectedInterval);
        }
    }
}
