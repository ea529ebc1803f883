/*
 * Shows the same inherited failure mode values as CfmJackKnifeModel, without the code column and
 * without the action plan column. Every index after NAME is therefore one lower than in that
 * model. Vulnerable is given as Yes/No text rather than a Boolean, and no editing methods are
 * overridden here.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

/**
 * Read-only Jack-Knife table without the failure mode code, for the reports: failure mode,
 * failures, MTTR, quadrant, GLD017 or risk, Ishikawa and vulnerable.
 */
public class CfmJackKnifeModelNoFModeId extends AbstractCfmJackKnifeTableModel {

    /**
     * VULNERABLE is served by the default branch of getValueAt.
     */
    public static final int NAME = 0, MC = 1, MTTR = 2, CUADRANTE = 3, CRITICITY = 4, ISHIKAWA = 5, VULNERABLE = 6;
    private final String[] columnNames;

    public CfmJackKnifeModelNoFModeId(List<CriticalFailureMode> listCfm, double markX, double markY, MesXYDataset dataSet,
            CriticalFailureManager manager) {
        super(listCfm, markX, markY, dataSet, manager);
        String crit = AcrRiskManager.instance.useRisk() ? Keys.get("Riesgo") : Keys.get("GLD017");
        columnNames = new String[]{Keys.get("M_Falla"), Keys.get("Fallas"), Keys.get("MTTR"), Keys.get("Cuadrante"),
            crit, Keys.get("Ishikawa"), Keys.get("Vulnerable")};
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
        // Only failures and MTTR are numeric; criticity is already text and vulnerable is a Yes/No
        // key.
        return (col == MC || col == MTTR) ? Double.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        CriticalFailureMode cfm = listCfm.get(row);
        switch (col) {
            case NAME:
                return getLabel(cfm);
            case MC:
                return getMc(cfm);
            case MTTR:
                return getMttr(cfm);
            case CUADRANTE:
                return getCuadrante(cfm);
            case CRITICITY:
                return String.valueOf(getCriticity(cfm));
            case ISHIKAWA:
                return getIshikawa(cfm) != null ? Keys.Si : Keys.No;
            default:
                // Text keys, not a Boolean, so the value matches the String column class.
                return isVulnerable(cfm) ? Keys.Si : Keys.No;
        }
    }
}
