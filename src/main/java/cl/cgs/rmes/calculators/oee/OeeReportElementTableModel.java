/*
 * Presents a list of effectiveness elements as a read-only, single-column Swing table with one
 * element per row. The id tells the row-drag handler which list of the report the table shows: 0
 * for the report elements, any other id for the temporary ones. The list is kept by reference, so
 * callers that change it must fire a table change themselves, as the drag handler does.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessElement;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Tabla de una columna con los elementos de un reporte de efectividad. El id dice que lista
 * muestra: 0 los elementos del reporte, 1 los temporales (no usados).
 */
public class OeeReportElementTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final int id;
    private final String columnName;
    /**
     * Replaced, not copied, by setElements; a null list counts as zero rows.
     */
    private List<EffectivenessElement> elements = new ArrayList<EffectivenessElement>();

    public OeeReportElementTableModel(int id, String columnName) {
        this.id = id;
        this.columnName = columnName;
    }

    public int getId() {
        return id;
    }

    public List<EffectivenessElement> getElements() {
        return elements;
    }

    public void setElements(List<EffectivenessElement> elements) {
        this.elements = elements;
    }

    @Override
    public int getRowCount() {
        return elements != null ? elements.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        return columnName;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return EffectivenessElement.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return elements.get(rowIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
