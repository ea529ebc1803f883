/*
 * Shows one table row per axis of a chart's CategoryPlot or XYPlot, with its label and, for value
 * axes, editable lower and upper bounds written straight to the axis. updateData rebuilds the
 * RowBean list from the plot, and each RowBean keeps the bounds seen at that moment so a popup
 * action can restore them. The inner TableModel reads the beans field on every call. Edits pass
 * through TableEditor, which returns null for unchanged or unparsable text, then
 * TableModel.setValueAt, which drops nulls and bounds that would cross.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.Axis;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.XYPlot;

public class RmesChartPanelAxis extends JPanel {

    /**
     * Chart whose axes are listed and changed in place.
     */
    private final JFreeChart chart;
    private TableModel model;
    /**
     * Rows in plot order: all domain axes first, then all range axes.
     */
    private List<RowBean> beans;

    public RmesChartPanelAxis(JFreeChart chart) {
        this.chart = chart;
        initComponents();
        initValues();
    }

    private void initValues() {
        // Beans must exist before the model is installed, since the model reads them for its row
        // count.
        updateData();

        model = new TableModel();
        table.setModel(model);
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        // Three widths, for name, minimum and maximum.
        TableUtilities.configure(table, new int[] {100, 80, 80});
        
        JPopupMenu popup = new JPopupMenu();
        popup.add(new DefaultValuesAction());
        table.setComponentPopupMenu(popup);
    }
    
    /**
     * Replaces the bean list without notifying the table, so call updateForm afterwards; a plot
     * that is neither CategoryPlot nor XYPlot gives an empty table.
     */
    public void updateData() {
        beans = new ArrayList<>();
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            int n = plot.getDomainAxisCount();
            for(int i = 0; i < n; i++) {
                // Category domain axes are not ValueAxis, so their rows show "-" and cannot be
                // edited.
                CategoryAxis domainAxis = plot.getDomainAxis(i);
                beans.add(new RowBean(domainAxis));
            }
            n = plot.getRangeAxisCount();
            for(int i = 0; i < n; i++) {
                ValueAxis rangeAxis = plot.getRangeAxis(i);
                beans.add(new RowBean(rangeAxis));
            }
        } else if (chart.getPlot() instanceof XYPlot) {
            XYPlot plot = chart.getXYPlot();
            int n = plot.getDomainAxisCount();
            for(int i = 0; i < n; i++) {
                ValueAxis domainAxis = plot.getDomainAxis(i);
                beans.add(new RowBean(domainAxis));
            }
            n = plot.getRangeAxisCount();
            for(int i = 0; i < n; i++) {
                ValueAxis rangeAxis = plot.getRangeAxis(i);
                beans.add(new RowBean(rangeAxis));
            }
        }
    }
    
    public void updateForm() {
        model.fireTableDataChanged();
    }

    private class DefaultValuesAction extends SimpleAction {

        public DefaultValuesAction() {
            super(Keys.get("Restaurar_valores"), null, null);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Restores each selected row's bounds to those captured when its bean was built;
            // category-axis rows are left as they are.
            int[] selectedRows = table.getSelectedRows();
            if (selectedRows.length >= 0) {
                for(int i = 0; i < selectedRows.length; i++) {
                    RowBean bean = beans.get(selectedRows[i]);
                    bean.reloadDefaults();
                }
            }
        }
    }

    /**
     * Wraps one axis: the bounds fields are snapshots taken at construction, while getMinimum and
     * getMaximum read the live axis.
     */
    private class RowBean {

        private Axis axis;

        private double lowerBound;
        private double upperBound;

        private RowBean(Axis chartAxis) {
            this.axis = chartAxis;
            // Only value axes have bounds; for other axes the snapshot stays 0.0, and
            // reloadDefaults never reads it because it checks isEditable first.
            if (chartAxis instanceof ValueAxis) {
                ValueAxis vaxis = (ValueAxis)chartAxis;
                lowerBound = vaxis.getLowerBound();
                upperBound = vaxis.getUpperBound();
            }
        }

        private String getName() {
            return axis.getLabel();
        }

        /**
         * Null for a non-value axis; the renderer shows "-" for null.
         */
        private Double getMinimum() {
            return isEditable() ? ((ValueAxis) axis).getLowerBound() : null;
        }

        private Double getMaximum() {
            return isEditable() ? ((ValueAxis) axis).getUpperBound() : null;
        }

        private boolean isEditable() {
            return axis instanceof ValueAxis;
        }

        private void setMinimum(double min) {
            if (isEditable()) {
                ((ValueAxis)axis).setLowerBound(min);
            }
        }

        private void setMaximum(double max) {
            if (isEditable()) {
                ((ValueAxis)axis).setUpperBound(max);
            }
        }

        private void reloadDefaults() {
            if (isEditable()) {
                ValueAxis vaxis = (ValueAxis)this.axis;
                vaxis.setLowerBound(lowerBound);
                vaxis.setUpperBound(upperBound);
            }
        }
    }

    private class TableModel extends EditableTableModel {

        private final String[] columnNames = {Keys.get("Nombre"), Keys.get("Minimo"), Keys.get("Maximo")};
        

        @Override
        public int getRowCount() {
            return beans.size();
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
        public Object getValueAt(int rowIndex, int columnIndex) {
            RowBean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0: return bean.getName();
                case 1: return bean.getMinimum();
                case 2: return bean.getMaximum();
                default: return null;
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            RowBean bean = beans.get(row);
            switch (column) {
                case 0: return false;
                case 1: return bean.isEditable();
                case 2: return bean.isEditable();
                default: return false;
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // The editor yields null for empty, unchanged or unparsable text, so such edits leave
            // the axis untouched.
            if (value == null) {
                return;
            }
            RowBean bean = beans.get(row);
            double dblValue = (Double) value;
            switch (column) {
                // A new bound is applied only if min stays below max: with an axis at 0 to 100, a
                // minimum of 150 is ignored, while 50 is applied.
                case 1: if (dblValue < bean.getMaximum()) bean.setMinimum((Double) value); break;
                case 2: if (dblValue > bean.getMinimum()) bean.setMaximum((Double) value); break;
            }
        }
    }

    public class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Editability is passed to the label factory; numeric cells show "-" when the value is
            // null.
            switch (column) {
                case 0:
                    return factory.getLabel(SwingConstants.LEFT)
                        .getComponent((String) value, isSelected, hasFocus, table.isCellEditable(row, column));
                case 1: {
                    String strValue = (value != null) ? RmesNumberFormat.format(2, (Double)value) : "-";
                    return factory.getLabel(SwingConstants.RIGHT)
                        .getComponent(strValue, isSelected, hasFocus, table.isCellEditable(row, column));
                }
                case 2: {
                    String strValue = (value != null) ? RmesNumberFormat.format(2, (Double)value) : "-";
                    return factory.getLabel(SwingConstants.RIGHT)
                        .getComponent(strValue, isSelected, hasFocus, table.isCellEditable(row, column));
                }
            }
            return null;
        }
    }

    public class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();
        private String oldStrValue;

        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // A null value means a non-value axis, so no editor component is offered.
            if (value == null) {
                return null;
            }
            switch (column) {
                case 0:
                    return null;
                case 1:
                    // Remembers the text shown in the editor so getValue can tell whether the user
                    // changed it.
                    oldStrValue = RmesNumberFormat.format(2, (Double)value);
                    return factory.getText(SwingConstants.RIGHT).getComponent(oldStrValue);
                case 2:
                    oldStrValue = RmesNumberFormat.format(2, (Double)value);
                    return factory.getText(SwingConstants.RIGHT).getComponent(oldStrValue);
            }
            return null;
        }

        @Override
        public Object getValue(Component component, int row, int column) {
            switch (column) {
                case 0: {
                    return null;
                }
                case 1: {
                    String text = factory.getText(SwingConstants.RIGHT).getText();
                    // Unchanged text returns null instead of being reparsed, so opening and
                    // closing the editor does not replace the bound with the value parsed back
                    // from its formatted text.
                    if ((text != null) && (!text.isEmpty()) && (!text.equals(oldStrValue))) {
                        try {
                            return RmesNumberFormat.parse(2, text);
                        } catch (ParseException ex) {
                            return null;
                        }
                    }
                }
                case 2: {
                    String text = factory.getText(SwingConstants.RIGHT).getText();
                    if ((text != null) && (!text.isEmpty()) && (!text.equals(oldStrValue))) {
                        try {
                            return RmesNumberFormat.parse(2, text);
                        } catch (ParseException ex) {
                            return null;
                        }
                    }
                }
            }
            return null;
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scroll = new JScrollPane();
        table = new JTable();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // initValues replaces this model with TableModel.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        add(scroll);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane scroll;
    private JTable table;
    // End of variables declaration//GEN-END:variables

}
