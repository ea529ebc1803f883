/*
 * Shows a Pareto chart above a sortable table of the same entries, with paging and display options
 * along the bottom. The constructor builds the widgets, stores the titles, then sets texts and
 * builds the chart and table model, in that order, because the chart and the table column headers
 * read the stored titles. updateForm hands one data list to both the chart and the table model,
 * then sorts the table by total, descending. The elements-per-chart value is applied only when the
 * refresh button is pressed; the chart then redraws from the data it already holds.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Panel para grafico Pareto para reportes.
 *
 */
public class ParetoSystemicReportPanel extends javax.swing.JPanel {

    public static final String REMOVE = "REMOVE";

    /**
     * Created in initValues and placed in panelChartArea; it keeps the last list given to
     * updateForm so it can redraw after a paging change.
     */
    private ParetoSystemicChartPanel panelChart;
    private ParetoTableModel tableModel;
    /**
     * Kept so updateForm can reset the sort keys after each data load.
     */
    private TableRowSorter sorter;
    /**
     * Elements per chart. It seeds the spinner with 20 and changes only when the refresh button
     * copies the spinner value into it.
     */
    private int ebp = 20;
    /**
     * plotTitle and axisName go to the chart. name, key and axisName also become the headers of
     * table columns 0, 1 and 2.
     */
    private final String plotTitle;
    private final String key;
    private final String name;
    private final String axisName;

    /**
     * Constructor.
     *
     * @param plotTitle titulo del grafico a contruir
     * @param name nombre de entidad
     * @param key identificador de entidad
     * @param axisName eje x
     */
    public ParetoSystemicReportPanel(String plotTitle, String name, String key, String axisName) {
        // Must run first: every widget used below is created here, and the fields after it must be
        // set before initValues reads them.
        initComponents();
        this.plotTitle = plotTitle;
        this.name = name;
        this.key = key;
        this.axisName = axisName;
        initI18NResources();
        initValues();
    }

    /**
     * Inicializa textos de componentes graficos, leidos desde archivos de
     * mensaje.
     */
    private void initI18NResources() {
        labelEbp.setText(Keys.get("Paginacion"));
        // The "show total" box starts checked. Its text comes later from the action set in
        // initValues.
        checkItemLabel.setSelected(true);
        checkGroupAlias.setText(Keys.get("Agrupar_Alias"));
    }

    /**
     * Inicializar valores de componentes del panel en forma personalizada.
     */
    private void initValues() {
        String subtitle = "";
        // The chart is built with an empty subtitle.
        panelChart = new ParetoSystemicChartPanel(plotTitle, subtitle, axisName);
        panelChartArea.add(panelChart);

        // Created here, after the constructor has assigned name, key and axisName, because the
        // model copies them into its header array when it is constructed.
        tableModel = new ParetoTableModel();
        table.setModel(tableModel);
        // Renderers are chosen by column class from getColumnClass: the two String columns are
        // left-aligned, and the Double02 total column is formatted by ConverterHours and
        // right-aligned.
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterHours(), SwingConstants.RIGHT));
        TableUtilities.widths(table, new int[]{250, 100, 100});
        // Comparators are set per model column: name and key compare as strings, and the total
        // compares as a number.
        sorter = new TableRowSorter(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, StringComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);
        // The table's default popup actions get a separator and the remove action appended. The
        // same menu is set on the scroll pane so it also opens over empty space below the rows.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        popupTable.add(new RemoveAction());
        table.setComponentPopupMenu(popupTable);
        scrollTable.setComponentPopupMenu(popupTable);
        TableUtilities.widths(table, new int[]{250, 100, 100});
        // Range 5 to 999 with step 1, starting from the current ebp (20). The tooltip shows the
        // range as "[5, 999]".
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 5, 999, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 5, 999));
        buttonEbp.setText("");
        // The icon replaces the placeholder text, so the button shows only the refresh image.
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));
        // Setting the action also sets the box's text to the action name. On each click the
        // handler reads the already-toggled state and shows or hides the total labels on the
        // chart.
        checkItemLabel.setAction(new SimpleAction(Keys.get("Mostrar_total_Barra")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                panelChart.setTotalVisible(checkItemLabel.isSelected());
            }
        });
    }

    /**
     * Obtiene grafico de panel.
     *
     * @return grafico
     */
    public ParetoSystemicChartPanel getParetoChart() {
        return panelChart;
    }

    /**
     * Obtiene tabla de contenido.
     *
     * @return tabla
     */
    public JTable getTable() {
        return table;
    }

    /**
     * Escribe nombre de eje en 2 lineas.
     */
    public void set2Lines() {
        panelChart.set2Lines();
    }

    /**
     * Actualiza contenido de formulario con nuevos datos.
     *
     * @param dataList datos a mostrar
     */
    public void updateForm(List<ParetoSystemicChartData> dataList) {
        // The chart is cleared before the null check, so a null list leaves an empty chart while
        // the table keeps showing the previous rows.
        panelChart.clear();

        //buena practica
        if (dataList == null) {
            return;
        }

        //datos tabla
        panelChart.updateChart(dataList);
        // The model keeps the caller's list itself, and the chart receives the same list.
        // fireTableDataChanged makes the table re-read row count and values.
        tableModel.setDataList(dataList);
        tableModel.fireTableDataChanged();

        //ordenar
        List<RowSorter.SortKey> sortKeys = new ArrayList<>();
        // Each load resets the view to total descending, dropping any sort the user chose; for
        // example, totals 5, 12, 8 are shown as 12, 8, 5.
        sortKeys.add(new RowSorter.SortKey(2, SortOrder.DESCENDING));
        sorter.setSortKeys(sortKeys);
    }

    /**
     * Obtiene reporte.
     *
     * @param interval dominio de datos del reporte
     * @return reporte
     */
    public ExportableReport getReport(IInterval interval) {
        // Holds only header text and the date range; no chart or table rows are added. interval
        // must not be null, since both dates are read from it.
        ExportableReport reportData = new ExportableReport();
        reportData.setHeader(Utilities.getString("Reporte_Pareto"));
        reportData.setTitle(Utilities.getString("Reporte_Pareto"));
        reportData.setSubtitle("");
        reportData.setFrom(interval.getFromAsDate());
        reportData.setTo(interval.getToAsDate());
        return reportData;
    }

    /**
     * La cantidad de elementos a mostrar por grafico ha cambiado, reconfigurar
     * y graficar.
     */
    private void ebpChanged() {
        // Sets the new page size, then redraws the chart from its stored data without a new list.
        panelChart.setEbp(ebp);
        panelChart.updateChart();
    }

    /**
     * Serves the rows of the list given to updateForm in list order; sorting is done by the view
     * through the sorter.
     */
    private class ParetoTableModel extends AbstractTableModel {

        /**
         * Filled from the outer fields when the model is constructed; later changes to those
         * fields would not reach the headers.
         */
        private String[] colNames = {name, key, axisName};
        private List<ParetoSystemicChartData> dataList;

        public List<ParetoSystemicChartData> getDataList() {
            return dataList;
        }

        private void setDataList(List<ParetoSystemicChartData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getRowCount() {
            // A list not yet set counts as zero rows, so the table never asks getValueAt before
            // updateForm supplies data.
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Any index other than 0, 1 or 2 throws, matching the three headers in colNames.
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return String.class;
                case 2:
                    return Double02.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; the table converts view rows before asking, so the sorted
            // order does not affect this lookup.
            ParetoSystemicChartData data = dataList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return data.getName();
                case 1:
                    return data.getKey();
                case 2:
                    return data.getTotal();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            // The menu text is read from the message key "Quitar".
            putValue(Action.NAME, Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            //filas seleccionadas en la vista
            int[] vrows = table.getSelectedRows();
            if (vrows.length != 0) {
            }
        }
    }

    private class ConverterHours implements IConverter<Double> {

        public ConverterHours() {
            super();
        }

        @Override
        public String format(Double object) {
            // Formats the total column. The value is unboxed, so a null total would throw here.
            return RmesNumberFormat.format(object.doubleValue());
        }

        @SuppressWarnings(value = "empty-statement")
        @Override
        public Double parse(String s) throws ParseException {
            return null;
        }

    }

    /**
     * Exposes the right-hand option area so callers can add their own controls next to the alias
     * box.
     */
    public JPanel getPanelOptionesEast() {
        return panelOptionesEast;
    }

    /**
     * No listener or action is attached to this box in this class; callers read it or attach their
     * own behavior.
     */
    public JCheckBox getCheckGroupAlias() {
        return checkGroupAlias;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new javax.swing.JSplitPane();
        panelChartArea = new javax.swing.JPanel();
        panelTableArea = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelOptions = new javax.swing.JPanel();
        panelEbp = new javax.swing.JPanel();
        labelEbp = new javax.swing.JLabel();
        spinnerEbp = new javax.swing.JSpinner();
        buttonEbp = new javax.swing.JButton();
        panelItemLabel = new javax.swing.JPanel();
        checkItemLabel = new javax.swing.JCheckBox();
        panelOptionesEast = new javax.swing.JPanel();
        checkGroupAlias = new javax.swing.JCheckBox();

        setLayout(new java.awt.BorderLayout());

        // Vertical split: the chart area is on top with a 400-pixel minimum height, and the table
        // is below. The divider starts at 400 and can be collapsed with one click.
        split.setDividerLocation(400);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelChartArea.setMinimumSize(new java.awt.Dimension(0, 400));
        panelChartArea.setLayout(new javax.swing.BoxLayout(panelChartArea, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelChartArea);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));

        // This placeholder four-column model is replaced by ParetoTableModel in initValues.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTable.setViewportView(table);

        panelTableArea.add(scrollTable);

        split.setRightComponent(panelTableArea);

        add(split, java.awt.BorderLayout.CENTER);

        panelOptions.setLayout(new java.awt.BorderLayout());

        // These literal texts are overwritten by initI18NResources and initValues.
        labelEbp.setText("<Elementos por grafico>");
        panelEbp.add(labelEbp);
        panelEbp.add(spinnerEbp);

        buttonEbp.setText(".");
        buttonEbp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelEbp.add(buttonEbp);

        checkItemLabel.setText("jCheckBox1");
        panelItemLabel.add(checkItemLabel);

        panelEbp.add(panelItemLabel);

        // Options bar: spinner, refresh button and "show total" box on the left, and the alias box
        // right-aligned on the right.
        panelOptions.add(panelEbp, java.awt.BorderLayout.WEST);

        panelOptionesEast.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkGroupAlias.setText("Agrupar alias");
        panelOptionesEast.add(checkGroupAlias);

        panelOptions.add(panelOptionesEast, java.awt.BorderLayout.EAST);

        add(panelOptions, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonEbpActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonEbpActionPerformed
    {//GEN-HEADEREND:event_buttonEbpActionPerformed
        // SpinnerNumberModel was built with Integer values, so the cast holds. Changing the
        // spinner alone has no effect until this button is pressed.
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();
    }//GEN-LAST:event_buttonEbpActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonEbp;
    private javax.swing.JCheckBox checkGroupAlias;
    private javax.swing.JCheckBox checkItemLabel;
    private javax.swing.JLabel labelEbp;
    private javax.swing.JPanel panelChartArea;
    private javax.swing.JPanel panelEbp;
    private javax.swing.JPanel panelItemLabel;
    private javax.swing.JPanel panelOptionesEast;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JSpinner spinnerEbp;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
