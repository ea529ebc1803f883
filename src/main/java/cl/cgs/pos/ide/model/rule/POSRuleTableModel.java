/*
 * Table model that shows a list of rules, one row per rule and eight columns taken from localized
 * headers. Each cell is formatted to text in getValueAt and drawn with one shared right-aligned
 * string cell manager. The list passed to the constructor is kept, not copied, so addRule and
 * removeRuleAt change the caller's list itself.
 */
package cl.cgs.pos.ide.model.rule;

import cl.cgs.pos.core.main.POSRule;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.DecimalFormat;
import java.util.List;

import javax.swing.SwingConstants;

public class POSRuleTableModel extends APOSTableModel {

    /**
     * The column order must match the cases in getValueAt; getColumnCount comes from this array's
     * length.
     */
    private String[] columnNames = {Keys.get("Cada"), Keys.get("Periodos"), Keys.get("Dia_del_mes"), Keys.get("Mes"),
    Keys.get("Dia_de_la_semana"), Keys.get("Hora"), Keys.get("Duracion"), Keys.get("Tipo")};
    private List<POSRule> rules;
    private StringCellManager strManager = new StringCellManager(SwingConstants.RIGHT);
    /**
     * Pads to two digits, so 7 becomes "07".
     */
    private DecimalFormat df = new DecimalFormat("00");

    public POSRuleTableModel(List<POSRule> rules) {
        this.rules = rules;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        return strManager;
    }

    @Override
    public int getRowCount() {
        return rules.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        final POSRule rule = rules.get(rowIndex);

        switch (columnIndex) {
            case 0:
                return RmesNumberFormat.formatInteger(rule.getMetricCount());
            case 1:
                return rule.getMetric().getName();
            case 2:
                // A day of month of -1 shows as "-".
                return (rule.getDayOfMonth() != -1) ? RmesNumberFormat.formatInteger(rule.getDayOfMonth()) : "-";
            case 3:
                return rule.getMonth().getName();
            case 4:
                return rule.getDayOfWeek().getName();
            case 5:
                // An hour of -1 shows "-"; otherwise, for example, 9, 5 and 0 give "09:05:00".
                if (rule.getHour() != -1) {
                    String hour = df.format(rule.getHour());
                    String min = df.format(rule.getMin());
                    String sec = df.format(rule.getSec());
                    return hour + ":" + min + ":" + sec;
                } else {
                    return "-";
                }
            case 6:
                // Duration in hours, formatted with two decimals.
                return RmesNumberFormat.format(2, rule.getDurInHours());
            case 7:
                return rule.getType().name();
            default:
                // Any column outside 0 to 7 fails here.
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    /**
     * Appends to the list passed to the constructor.
     */
    public void addRule(POSRule rule) {
        this.rules.add(rule);
    }

    /**
     * Removes by row index from the shared list.
     */
    public void removeRuleAt(int selectedRow) {
        this.rules.remove(selectedRow);
    }
}
