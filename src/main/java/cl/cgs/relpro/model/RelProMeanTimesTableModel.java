/*
 * Swing table model listing every indicator from MeanTimesHistRelProIndicators in that provider's
 * order, one row per indicator with a checkbox column and a name column. The constructor ticks the
 * rows whose indicator is already in the context's selected list, and only the checkbox column can
 * be edited. Ticks live only in the rows, so getSelectedIndicators must be called and its result
 * stored back in the context for a choice to take effect.
 */
package cl.cgs.relpro.model;

import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistRelProIndicators;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RelProMeanTimesTableModel extends AbstractTableModel {

    private List<Row> list;
    private RelProContext context;

    public RelProMeanTimesTableModel(RelProContext context) {
        this.context = context;
        list = new ArrayList<>();
        PluginIndicator[] array = MeanTimesHistRelProIndicators.getInstance().getOrderIndicatorsArray();
        for (PluginIndicator indicator : array) {
            Row row = new Row(indicator);
            // The membership test relies on PluginIndicator equality and throws if the context's
            // selected list has been set to null.
            row.setSelected(context.getSelectedListMeanTimesIndicators().contains(indicator));
            list.add(row);
        }
    }

    /**
     * Two fixed columns whose headers come from Keys.get, so getColumnCount is always 2.
     */
    private final String[] colNames = {Keys.get("Seleccionado"), Keys.get("Indicador")};

    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public int getRowCount() {
        return list.size();
    }

    /**
     * Builds a new list on each call, in row order, holding only the rows ticked at that moment.
     */
    public List<PluginIndicator> getSelectedIndicators() {
        List<PluginIndicator> listSelected = new ArrayList<>();
        for (Row row : list) {
            if (row.isSelected()) {
                listSelected.add(row.getIndicator());
            }
        }
        return listSelected;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Row row = list.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return row.isSelected();
            case 1:
                return row.getIndicator().getName();
            // Unreachable through the table, since only columns 0 and 1 exist.
            default:
                return "-";
        }
    }

    public void setValueAt(Object value, int row, int column) {
        switch (column) {
            case 0:
                // The JTable sends a Boolean because getColumnClass reports Boolean for this
                // column; a null value would fail when unboxed.
                boolean selected = (Boolean) value;
                list.get(row).setSelected(selected);
                break;
        }
    }

    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
            return Boolean.class;
        }
        return String.class;
    }

    public boolean isCellEditable(int row, int column) {
        return column == 0;
    }

    private class Row {

        private PluginIndicator indicator;
        private boolean selected = false;

        public Row(PluginIndicator indicator) {
            this.indicator = indicator;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public PluginIndicator getIndicator() {
            return indicator;
        }
    }
}
