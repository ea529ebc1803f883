/*
 * Shows the given action plans in a read-only table with seven columns, reading each plan when a
 * cell is asked for; the list is kept by reference. Both the header and the contents of the third
 * column follow AcrRiskManager. In risk mode it shows the risk letter of the plan's highest risk;
 * otherwise it shows the plan's GLD017 as formatted text.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.enums.CriticalFailureEnumStatus;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Action plans of the selected subsystems: equipment, plan, GLD017 or risk, entry, start and end
 * dates and state.
 */
public class CfmApListModel extends AbstractTableModel {

    private final List<CriticalFailureActionPlan> actionPlansList;
    private final String[] columnNames;

    public CfmApListModel(List<CriticalFailureActionPlan> actionPlansList) {
        this.actionPlansList = actionPlansList;
        // The header is chosen once here, while getValueAt asks useRisk on each call. Both read
        // the same client check, so they agree.
        String crit = AcrRiskManager.instance.useRisk() ? Keys.get("Riesgo") : Keys.get("GLD017");
        columnNames = new String[]{Keys.Equipo, Keys.get("Plan_de_Accion"), crit, Keys.get("Ingresado"),
            Keys.get("Fecha_Inicio"), Keys.get("Fecha_Termino"), Keys.Estado};
    }

    public List<CriticalFailureActionPlan> getActionPlansList() {
        return actionPlansList;
    }

    @Override
    public int getRowCount() {
        return actionPlansList.size();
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
    public Object getValueAt(int row, int col) {
        CriticalFailureActionPlan ap = actionPlansList.get(row);
        switch (col) {
            case 0:
                // A plan without a subsystem shows an empty equipment cell.
                return ap.getSs() != null ? ap.getSs().getName() : "";
            case 1:
                return ap.getName();
            case 2:
                if (AcrRiskManager.instance.useRisk()) {
                    SimocaRisk risk = ap.getRisk();
                    // "-" marks a plan with no risk.
                    return risk != null ? risk.getLetter() : "-";
                }
                return RmesNumberFormat.format(1, ap.getGLD017());
            case 3:
                // The entry, start and end dates are shown as date-only text, and as empty text
                // when the date is null.
                return format(ap.getDateEntry());
            case 4:
                return format(ap.getDateInit());
            case 5:
                return format(ap.getDateEnd());
            default:
                // Column 6, and any higher index, shows the translated open or closed state name.
                return ap.isOpen() ? CriticalFailureEnumStatus.Abierto.getName() : CriticalFailureEnumStatus.Cerrado.getName();
        }
    }

    private static String format(Date date) {
        return date != null ? DateFormatRmes.getInstance().formatOnlyDateFormatB(date) : "";
    }
}
