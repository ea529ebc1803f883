/*
 * Serves as the table model for the scenario summary without storing rows of its own. The row
 * count and every cell value are read on each call from the static scenario list in
 * LCCMainInternalFrame, so the table shows that list's current contents whenever it repaints. The
 * index constants fix the columns and drive both the header names and the column classes. The only
 * editable column is a checkbox that behaves like a radio button, tracked by one index that
 * getSelectedIndicator uses to return the chosen scenario.
 */
package cl.cgs.lcc.gui.resumen.table;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.utilities.Keys;

import java.util.Date;

import javax.swing.table.DefaultTableModel;

public class LCCResumenTableModel extends DefaultTableModel {

    /**
     * Column indices, each one past the previous: SELECTED is 0 and CREACION is 12, so COUNT is
     * 13, the column total.
     */
    public static final int SELECTED = 0;
    public static final int MODIFICACION = SELECTED + 1;
    public static final int NOMBRE = MODIFICACION + 1;
    public static final int EBT = NOMBRE + 1;
    public static final int RONA = EBT + 1;
    public static final int EVA = RONA + 1;
    public static final int NPV = EVA + 1;
    public static final int INGRESO = NPV + 1;
    public static final int UTILIZACION = INGRESO + 1;
    public static final int INVERSION = UTILIZACION + 1;
    public static final int CAPEX = INVERSION + 1;
    public static final int OPEX = CAPEX + 1;
    public static final int CREACION = OPEX + 1;
    public static final int COUNT = CREACION + 1;


    /**
     * Index of the single checked row; it starts at 0, so the first scenario counts as selected
     * until the user picks another.
     */
    private int selected = 0;

    @Override
    public int getRowCount() {
        return LCCMainInternalFrame.getScenario().size();
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Boolean makes the selection column render as a checkbox. The name and modification
        // columns are text and creation is a date; every other index, including out-of-range ones,
        // is reported as Double.
        if(columnIndex == SELECTED)
            return Boolean.class;
        else
            if(columnIndex == NOMBRE || columnIndex == MODIFICACION)
                return String.class;

        if(columnIndex == CREACION)
            return Date.class;
        else
            return Double.class;
    }

    @Override
    public String getColumnName(int column) {
        switch(column) {
            case SELECTED:
                return Keys.get("Seleccion");
            case MODIFICACION:
                return Keys.get("Modificacion");
            case NOMBRE:
                return Keys.Nombre;
            case EBT:
                return Keys.get("EBT");
            case RONA:
                return Keys.get("RONA");
            case EVA:
                return Keys.get("EVA");
            case NPV:
                return Keys.get("NPV");
            case INGRESO:
                return Keys.get("Ingreso");
            case UTILIZACION:
                return Keys.get("Utilizacion");
            case INVERSION:
                return Keys.get("Inversion");
            case CAPEX:
                return Keys.get("CAPEX");
            case OPEX:
                return Keys.get("OPEX");
            case CREACION:
                return Keys.get("Fecha_Creacion");
            default:
                // Indices outside 0 to 12 fall back to DefaultTableModel's default
                // spreadsheet-style letter names.
                return super.getColumnName(column);
        }

    }

    @Override
    public Object getValueAt(int row, int column) {
        LCCScenarioIndicator scenario = 
                LCCMainInternalFrame.getScenario().get(row);
        // Stays null for any column not matched below.
        Object value = null;

        switch(column) {
            case SELECTED:
                // True only for the row equal to selected; for example, with selected at 2 only
                // row 2 shows a check.
                value = this.selected == row;
                break;
            case MODIFICACION:
                value = scenario.getModifications();

                break;
            case NOMBRE:
                value = scenario.getName();
                break;
            case EBT:
                value = scenario.getEBT();
                break;
            case RONA:
                value = scenario.getRONA();
                break;
            case EVA:
                value = scenario.getEVA();
                break;
            case NPV:
                value = scenario.getNPV();
                break;
            case INGRESO:
                value = scenario.getIngreso();
                break;
            case UTILIZACION:
                value = scenario.getUtilizacion();
                break;
            case INVERSION:
                value = scenario.getInversion();
                break;
            case CAPEX:
                value = scenario.getCapex();
                break;
            case OPEX:
                value = scenario.getOpex();
                break;
            case CREACION:
                value = scenario.getCreationDate();
                break;

        }

        return value;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the checkbox column is editable, so table edits reach setValueAt only from that
        // column.
        return column == SELECTED;
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        // The new value is ignored, so clicking any row's checkbox makes that row the selection
        // and clicking the already checked one leaves it checked. For example, clicking row 3 sets
        // selected to 3.
        this.selected = row;

        // Fires a full data change so every row's checkbox repaints, which clears the previous
        // check.
        this.fireTableDataChanged();
    }

    public LCCScenarioIndicator getSelectedIndicator() {
        // Reads the entry at the checked index from the shared list at call time.
        return LCCMainInternalFrame.getScenario()
                .get(this.selected);
    }



}
