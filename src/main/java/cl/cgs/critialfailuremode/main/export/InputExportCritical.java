/*
 * Carries the inputs of the critical report export as final references, set once in the
 * constructor. A null list of action plan tables is replaced by an empty list, so getListTables
 * never returns null. The manager and the two ranking tables are stored exactly as passed and may
 * be null.
 */
package cl.cgs.critialfailuremode.main.export;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * What the critical report PDF is made from: the manager, the ranking tables and the tables of
 * open action plans.
 */
public class InputExportCritical {

    private final CriticalFailureManager manager;
    private final JTable tableRanked;
    private final JTable tableGld017;
    private final List<JTable> listTables;

    public InputExportCritical(CriticalFailureManager manager, JTable tableRanked, JTable tableGld017, List<JTable> listTables) {
        this.manager = manager;
        this.tableRanked = tableRanked;
        this.tableGld017 = tableGld017;
        this.listTables = listTables != null ? listTables : new ArrayList<JTable>();
    }

    public CriticalFailureManager getManager() {
        return manager;
    }

    public JTable getTableRanked() {
        return tableRanked;
    }

    public JTable getTableGld017() {
        return tableGld017;
    }

    public List<JTable> getListTables() {
        return listTables;
    }
}
