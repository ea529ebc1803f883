/*
 * Exposes a list of RbmRowCondAnalysis rows to a Swing JTable, one list element per table row
 * across seventeen fixed columns. Each COL_ constant is the index of its header in columnNames,
 * and getValueAt, getColumnClass and isCellEditable switch on those indices. The list is held by
 * reference and setRows fires no event, so callers fire the change themselves. The selection
 * checkbox is the only cell the table can write.
 */
package cl.cgs.mrbm.gui.reports.ca;

import cl.cgs.mrbm.module.RbmCondAnalysisConditionsEnum;
import cl.cgs.mrbm.module.RbmRowCondAnalysis;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RBMCAReportTableModel extends AbstractTableModel {

    /**
     * The order must match the COL_ constants. The last header is blank because that column holds
     * the selection checkbox.
     */
    private final String[] columnNames = {
        "Código equipo", "Nombre equipo", "Código inspección", "Nombre inspección",
        "Código medición", "Nombre medición", "Unidad", "Tipo",
        "Valor Medición", "Valor ideal", "Valor alerta (P)", "Valor falla (F)",
        "Condición", "Fecha y Hora", "Duración", "Tendencia", ""
    };
    
    /**
     * Starts empty, so the model reports zero rows until setRows is called.
     */
    private List<RbmRowCondAnalysis> listReports = new ArrayList<>();
    /**
     * Being final and initialised with constants, these fields can serve as case labels in the
     * switches below.
     */
    public final int COL_CODE = 0;
    public final int COL_NAME = 1;
    public final int COL_INSPECTION_CODE = 2;
    public final int COL_INSPECTION_NAME = 3;
    public final int COL_MEASURE_CODE = 4;
    public final int COL_MEASURE_NAME = 5;
    public final int COL_MEASURE_UNIT = 6;
    public final int COL_MEASURE_TYPE = 7;
    public final int COL_MEASURE_VALUE = 8;
    public final int COL_MEASURE_IDEAL  = 9;
    public final int COL_MEASURE_ALERT = 10;
    public final int COL_FAILURE_VALUE = 11;
    public final int COL_CONDITION = 12;
    public final int COL_DATE = 13;
    public final int COL_DURATION = 14;
    public final int COL_TENDENCY = 15;
    public final int COL_SELECTED = 16;
    
    @Override
    public int getRowCount() {
        return listReports.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int index) {
        return columnNames[index];
    }

        
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        // Read before the switch, so an invalid row index fails here for every column.
        RbmRowCondAnalysis row = listReports.get(rowIndex);

        switch (columnIndex) {
            case COL_CODE:
                return row.getNickname();
                
            case COL_NAME:
                return row.getName();
                
            case COL_INSPECTION_CODE:
                return row.getInspectionCode();
                
            case COL_INSPECTION_NAME:
                return row.getInspectionName();
                
            case COL_MEASURE_CODE:
                return row.getMeausureCode();
                
            case COL_MEASURE_NAME:
                return row.getMeasureName();
                
            case COL_MEASURE_UNIT:
                return row.getMeasureUnit();
                
            case COL_MEASURE_TYPE:
                return row.getMeasureType();
                
            case COL_MEASURE_VALUE:
                return row.getValue();
                
            case COL_MEASURE_IDEAL:
                return row.getIdealValue();
                
            case COL_MEASURE_ALERT:
                return row.getAlertValue();
                
            case COL_FAILURE_VALUE:
                return row.getFailureValue();
                
            case COL_CONDITION:
                return row.getCondition();
                
            case COL_DATE:
                return row.getDate();
                
            case COL_DURATION:
                return row.getDuration();
                
            case COL_TENDENCY:
                return row.getTendency();
                
            case COL_SELECTED:
                return row.isSelected();

            default:
                // Reached only for a column index outside 0 to 16.
                throw new RuntimeException("Estructura mal formateada de la tabla!");
        }

    }
    
    public RbmRowCondAnalysis getMeasureEquipment(int rowIndex, int columnIndex) {
        // columnIndex is ignored, so the whole row object is returned whichever column was
        // clicked.
        return listReports.get(rowIndex);//obtiene el obj RbmRowCondAnalysis de la fila seleccionada
    }

    /**
     * Varia la lista de medidas con condiciones en la tabla
     * @param list 
     */
    public void setRows(List<RbmRowCondAnalysis> list) {
        // Stores the caller's list itself without copying it or notifying listeners, so the caller
        // must fire a table change afterwards.
        listReports = list;
    }
    
    /**
     * Obtiene la lista de medidas con condiciones de la tabla de la actual vista
     * @return 
     */
    public List<RbmRowCondAnalysis> getListRows() {
        // Returns the live list, so changes made through it show in the table.
        return listReports;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        //se definen los tipos de obj contenidos en cada columna
        switch (columnIndex) {
            case COL_CODE:
                return String.class;
                
            case COL_NAME:
                return String.class;
                
            case COL_INSPECTION_CODE:
                return String.class;
                
            case COL_INSPECTION_NAME:
                return String.class;
                
            case COL_MEASURE_CODE:
                return String.class;
                
            case COL_MEASURE_NAME:
                return String.class;
                
            case COL_MEASURE_UNIT:
                return String.class;
                
            case COL_MEASURE_TYPE:
                return String.class;
                
            case COL_MEASURE_VALUE:
                return String.class;
                
            case COL_MEASURE_IDEAL:
                return String.class;
                
            case COL_MEASURE_ALERT:
                return String.class;
                
            case COL_FAILURE_VALUE:
                return String.class;
                
            case COL_CONDITION:
                // The condition column holds the enum itself, the same value isCellEditable
                // compares with NORMAL.
                return RbmCondAnalysisConditionsEnum.class;
                
            case COL_DATE:
                return String.class;
                
            case COL_DURATION:
                return String.class;
                
            case COL_TENDENCY:
                return Double.class;
                
            case COL_SELECTED:
                // Boolean makes JTable's default renderer and editor show a checkbox.
                return Boolean.class;

            default:
                // Unknown columns yield null here, while getValueAt throws for them.
                return null;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only the selection cell is editable, and only on rows whose condition is not NORMAL.
        // Example: a NORMAL row's checkbox is read-only, while a row in any other condition can be
        // ticked.
        return columnIndex == COL_SELECTED && listReports.get(rowIndex).getCondition() != RbmCondAnalysisConditionsEnum.NORMAL;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Other columns and non-Boolean values are ignored. The flag goes to the row object, which
        // getValueAt reads back for the same column.
        if ((columnIndex == COL_SELECTED) && value instanceof Boolean) {
            RbmRowCondAnalysis ms = listReports.get(rowIndex);
            ms.setSelected((Boolean) value);
        }
    }
    
}
