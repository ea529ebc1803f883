/*
 * Read-only Swing table model listing one MeasureEquipment per row across twelve fixed string
 * columns, from the equipment and inspection codes through the ideal, alert and failure values to
 * detention. It reads only its own rows list. Callers replace that list with setRows and then
 * refresh the view by firing a data change themselves.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.module.MeasureEquipment;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Parametros de medicion por equipo: una fila por medicion configurada, con sus valores ideal,
 * de alerta y de falla.
 */
public class MeasureParametersConfigTableModel extends DefaultTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * The order of these headers must match the case numbers in getValueAt, and the last header,
     * Detención, is served by the default branch.
     */
    private static final String[] COLUMNS = {
        "Código equipo", "Nombre equipo", "Código inspección", "Nombre inspección",
        "Código medición", "Nombre medición", "Tipo", "Unidad",
        "Valor ideal", "Valor alerta (P)", "Valor falla (F)", "Detención"
    };

    private List<MeasureEquipment> rows;

    public MeasureParametersConfigTableModel(List<MeasureEquipment> rows) {
        // A null list becomes an empty one, so every other method can use rows without a null
        // check.
        this.rows = rows != null ? rows : new ArrayList<MeasureEquipment>();
    }

    /**
     * Keeps the caller's list itself and fires no event, so callers must call fireTableDataChanged
     * afterwards, as the parameters divider does.
     */
    public void setRows(List<MeasureEquipment> rows) {
        this.rows = rows != null ? rows : new ArrayList<MeasureEquipment>();
    }

    public List<MeasureEquipment> getRows() {
        return rows;
    }

    /**
     * row must be a valid index into the current list, otherwise List.get throws.
     */
    public MeasureEquipment getMeasureEquipment(int row) {
        return rows.get(row);
    }

    @Override
    public int getRowCount() {
        // DefaultTableModel's constructor asks for the row count before the list is set
        return rows == null ? 0 : rows.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return String.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
        MeasureEquipment me = rows.get(row);
        switch (column) {
            case 0:
                return me.getNickname();
            case 1:
                return me.getName();
            case 2:
                return me.getInspectionCode();
            case 3:
                return me.getInspectionName();
            case 4:
                return me.getMeausureCode();
            case 5:
                return me.getMeasureName();
            case 6:
                return me.getMeasureType();
            case 7:
                return me.getMeasureUnit();
            case 8:
                return me.getIdealValue();
            case 9:
                return me.getAlertValue();
            case 10:
                return me.getFailureValue();
            // Column 11 and any higher index fall here and show the detention value.
            default:
                return me.getDetention();
        }
    }
}
