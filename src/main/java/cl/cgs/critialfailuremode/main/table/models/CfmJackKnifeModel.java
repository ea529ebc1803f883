/*
 * Presents the failure modes held by the inherited listCfm, one per row, with cell values taken
 * from inherited helpers. The only editable column is VULNERABLE. An edit there is not written
 * into the failure mode but into a CfmDataContainer in the manager's temporary map, created on
 * first edit. The failure mode's clicked flag is set and a cell update is fired. A refused mark
 * leaves the data untouched and only raises the public showNoIshikawaMessage flag, which this
 * class only ever sets to true.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CfmDataContainer;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

/**
 * Jack-Knife table used to build or modify an action plan: failure mode, code, failures, MTTR,
 * quadrant, GLD017 or risk, Ishikawa, vulnerable (editable) and whether it belongs to the plan.
 * Marking a failure mode vulnerable needs an Ishikawa diagram; otherwise the mark is refused and
 * showNoIshikawaMessage is raised for the dialog.
 */
public class CfmJackKnifeModel extends AbstractCfmJackKnifeTableModel {

    /**
     * Indices follow columnNames; IN_PLAN is reached through the default branch of getValueAt.
     */
    public static final int NAME = 0, CODE = 1, MC = 2, MTTR = 3, CUADRANTE = 4, CRITICITY = 5, ISHIKAWA = 6,
            VULNERABLE = 7, IN_PLAN = 8;
    public boolean showNoIshikawaMessage = false;
    private final CriticalFailureActionPlan actionPlan;
    private final String[] columnNames;

    public CfmJackKnifeModel(List<CriticalFailureMode> listCfm, double markX, double markY, MesXYDataset dataSet,
            CriticalFailureActionPlan actionPlan, CriticalFailureManager manager) {
        super(listCfm, markX, markY, dataSet, manager);
        this.actionPlan = actionPlan;
        // The criticity header is fixed when the model is built, so it reflects the risk mode at
        // that moment.
        String crit = AcrRiskManager.instance.useRisk() ? Keys.get("Riesgo") : Keys.get("GLD017");
        columnNames = new String[]{Keys.get("M_Falla"), Keys.get("Codigo"), Keys.get("Fallas"), Keys.get("MTTR"),
            Keys.get("Cuadrante"), crit, Keys.get("Ishikawa"), Keys.get("Vulnerable"), Keys.get("Plan_de_Accion")};
    }

    public CriticalFailureActionPlan getActionPlan() {
        return actionPlan;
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
        switch (col) {
            case MC:
            case MTTR:
                return Double.class;
            case VULNERABLE:
                return Boolean.class;
            default:
                return String.class;
        }
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return col == VULNERABLE;
    }

    @Override
    public Object getValueAt(int row, int col) {
        CriticalFailureMode cfm = listCfm.get(row);
        switch (col) {
            case NAME:
                return getLabel(cfm);
            case CODE:
                return cfm.getId();
            case MC:
                return getMc(cfm);
            case MTTR:
                return getMttr(cfm);
            case CUADRANTE:
                return getCuadrante(cfm);
            case CRITICITY:
                // Criticity is turned into text and its column class is String, so any sorter
                // orders it as text. For example "10.0" comes before "9.0".
                return String.valueOf(getCriticity(cfm));
            case ISHIKAWA:
                return getIshikawa(cfm) != null ? Keys.Si : Keys.No;
            case VULNERABLE:
                // A Boolean value, matching the Boolean column class, so the cell can be shown and
                // edited as a check box.
                return isVulnerable(cfm);
            default:
                // "No" both when there is no action plan (null) and when the plan has no failure
                // mode with this id.
                return actionPlan != null && actionPlan.getCfm(cfm.getId()) != null ? Keys.Si : Keys.No;
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        if (col != VULNERABLE) {
            return;
        }
        CriticalFailureMode cfm = listCfm.get(row);
        // A null or non-Boolean value counts as unmarking.
        boolean vulnerable = Boolean.TRUE.equals(value);
        // Unmarking is always accepted; only marking requires an Ishikawa diagram. A refused mark
        // returns without firing an event, so the check box keeps showing the stored state.
        if (vulnerable && getIshikawa(cfm) == null) {
            showNoIshikawaMessage = true;
            return;
        }
        // Edits are kept in the manager's temporary map per failure mode; the first edit of a mode
        // creates and registers its container.
        CfmDataContainer container = manager.getContainerFromTempMap(cfm);
        if (container == null) {
            container = new CfmDataContainer();
            manager.setContainerToTempMap(cfm, container);
        }
        container.setIsVulnerable(vulnerable);
        cfm.clicked = true;
        fireTableCellUpdated(row, col);
    }
}
