/*
 * Table model and renderer for a flat list of tuples shown over twelve columns: a row number
 * followed by eleven tuple fields. Column 0 yields the tuple's 1-based place in the constructor
 * list. Every other column yields the tuple itself, which the renderer turns into text through
 * TupleUtilities.parseField, with the field index shifted down by one.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.model;

import cl.cgs.rmes.ide.components.tables.GroupingTableModel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleUtilities;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RepositoryViewAllTableModel extends GroupingTableModel<Tuple> implements TableCellRenderer {

    private String[] columnNames = {
        Keys.Nro,
        Keys.Fecha,
        Keys.Duracion,
        Keys.Tipo,
        Keys.Costo,
        Keys.Nick,
        Keys.Sintoma,
        Keys.Modo_de_Falla,
        Keys.Causa,
        Keys.Orden,
        Keys.Impacto,
        Keys.Detencion
    };
    private int[] sizes = new int[]{50, 150, 100, 100, 100, 150, 150, 150, 150, 100, 100, 100};

    /**
     * One shared label serves every cell; its text and background are reset on each call, so no
     * earlier cell's values remain.
     */
    private JLabel label = new JLabel();
    /**
     * Row numbers keyed by tuple, so a number follows its tuple wherever that tuple appears in
     * showingData. Equal tuples share one key and keep the last position.
     */
    private HashMap<Tuple, Integer> iitToIdx;

    public RepositoryViewAllTableModel(List<Tuple> iitList) {
        super(iitList);

        label.setOpaque(true);

        //Poblar los indices
        iitToIdx = new HashMap<Tuple, Integer>();
        int n = iitList.size();
        for (int i = 0; i < n; i++) {
            Tuple iit = iitList.get(i);
            // Numbering is 1-based, so the first tuple is numbered 1.
            iitToIdx.put(iit, i + 1);
        }
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Reads the rows currently shown, held by GroupingTableModel, not the constructor list.
        Tuple iit = showingData.get(rowIndex);

        switch (columnIndex) {
            case 0:
                return iitToIdx.get(iit);
            default:
                return iit;
        }
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return Object.class;
    }

    @Override
    public int[] getPreferedSizes() {
        return sizes;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        String valueStr = "";

        if (value != null) {

            if (value instanceof Integer) {

                int intValue = ((Number) value).intValue();
                valueStr = Integer.toString(intValue);

            } else if (value instanceof Tuple) {
                Tuple iit = (Tuple) value;
                // Column 1 maps to field 0, column 2 to field 1, and so on, because column 0 holds
                // the row number.
                TupleField field = TupleField.getField(column - 1);
                valueStr = TupleUtilities.parseField(field, iit);
            } else {
                // Only Integer row numbers and Tuple values are expected; any other type stops
                // rendering with an exception.
                throw new RuntimeException("Objecto no reconocido: " + value.getClass() + ": " + value);
            }
        }

        label.setText(valueStr);

        Color color = isSelected ? table.getSelectionBackground() : table.getBackground();
        label.setBackground(color);

        return label;
    }
}
