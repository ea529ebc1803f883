package cl.cgs.critialfailuremode.main.table;

import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Failure modes of an action plan: name, code, manual, vulnerable, risk (or GLD017), whether it
 * has an Ishikawa diagram (Si/No) and its Jack-Knife quadrant.
 */
public class TableModelFailureMode extends AbstractTableModel {

    /**
     * Column indexes read by getValueAt; they must stay in the same order as columnNames.
     */
    public static final int NAME = 0, CODE = 1, MANUAL = 2, VULNERABLE = 3, CRITICITY = 4, ISHIKAWA = 5, CUADRANTE = 6;
    private final List<CriticalFailureMode> listFm;
    private final CriticalFailureManager manager;
    private final String[] columnNames;

    public TableModelFailureMode(List<CriticalFailureMode> listFm, CriticalFailureManager manager) {
        // A null list becomes empty, so the table shows no rows instead of throwing.
        this.listFm = listFm != null ? listFm : new ArrayList<CriticalFailureMode>();
        this.manager = manager;
        // Whether the fifth header says risk or GLD017 is decided once, when the model is built.
        String crit = AcrRiskManager.instance.useRisk() ? Keys.get("Riesgo") : Keys.get("GLD017");
        columnNames = new String[]{Keys.get("M_Falla"), Keys.get("Codigo"), Keys.get("Manual"),
            Keys.get("Vulnerable"), crit, Keys.get("Ishikawa"), Keys.get("Cuadrante")};
    }

    @Override
    public int getRowCount() {
        return listFm.size();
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
    public boolean isCellEditable(int row, int col) {
        // Only the Ishikawa column reports itself as editable; every other cell is display-only.
        return col == ISHIKAWA;
    }

    public CriticalFailureMode getFailureMode(int row) {
        return listFm.get(row);
    }

    @Override
    public Object getValueAt(int row, int col) {
        CriticalFailureMode cfm = listFm.get(row);
        switch (col) {
            case NAME:
                return cfm.getName();
            case CODE:
                return cfm.getId();
            case MANUAL:
                // Flags are shown as the translated Si/No keys, not as booleans.
                return cfm.isManual() ? Keys.Si : Keys.No;
            case VULNERABLE:
                return cfm.isVulnerable() ? Keys.Si : Keys.No;
            case CRITICITY:
                CfmObjectI obj = cfm.getCfmObject();
                if (obj == null) {
                    return "-";
                }
                // A GLD017 rating is shown as its number. Any other rating is resolved to a risk
                // for the manager's selected subsystem and this failure mode's id. The cell shows
                // "-" when the rating, the manager or the risk is missing.
                if (obj instanceof CfmGLD017) {
                    return ((CfmGLD017) obj).getValueAsDouble();
                }
                Object risk = manager != null ? obj.getRisk(manager.getSelectedSubsystem(), cfm.getId()) : null;
                return risk != null ? risk : "-";
            case ISHIKAWA:
                return cfm.getIshikawa() != null ? Keys.Si : Keys.No;
            // CUADRANTE, and any index after ISHIKAWA, ends up here.
            default:
                return cfm.getCuadranteJackKnife();
        }
    }
}
