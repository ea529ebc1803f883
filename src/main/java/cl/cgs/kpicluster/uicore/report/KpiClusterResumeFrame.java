/*
 * Shows a summary table of indicator values for the selected cluster nodes inside an internal
 * frame, and exports the same figures to an XLSX file. Events delivered through listen drive it:
 * CALCULATE swaps in new calculator data and rebuilds the value columns, SELECTION replaces the
 * node array, KPIS_CHANGED replaces the indicator list, and EXPORT or the export button runs the
 * save flow. Every table model reads the shared fields data, nodes and kpis directly. Rows come in
 * blocks of one header row per node followed by one row per indicator. The on-screen split table
 * keeps labels and values apart, while the export model joins them into one grid of formatted
 * strings.
 */
package cl.cgs.kpicluster.uicore.report;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilterXLSX;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.splitTable.SplitTablePanel;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Report of kpiCluster
 */
public class KpiClusterResumeFrame extends JInternalFrame implements RmesNotifierListener {

    /**
     * Width applied to the value columns of the right table. It is static and reassigned by the
     * width listener, so every open frame shares the last width chosen.
     */
    private static int WIDTH = 150;
    private final Window window;
    private KpiClusterCalculatorData data;
    private KpiClusterNode node;
    private KpiKeysModel keysModel;
    private KpiValuesModel valuesModel;
    private SplitTablePanel panelTableSplit;
    private List<IIndicator> kpis;
    /**
     * Stays null until a SELECTION event arrives, and all three models report zero rows while it
     * is null.
     */
    private KpiClusterNode[] nodes;

    /**
     * Creates new form KpiClusterResumeFrame
     */
    public KpiClusterResumeFrame(Window window, KpiClusterCalculatorData data, KpiClusterNode[] selectedNodes, List<IIndicator> kpis) {
        // The trailing flags make the frame resizable, closable and maximizable but not
        // iconifiable; selectedNodes is not stored, so the node array comes only from SELECTION
        // events.
        super(Keys.get("Resumen"), true, true, true, false);
        this.window = window;
        this.data = data;
        this.kpis = kpis;
        // Order matters: the generated components must exist before their texts are set, and
        // initValues reads the labels and fills the frame.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelElementKey.setText(Keys.get("Elemento"));
        buttonExport.setText(Keys.Exportar);
        // Passing null removes the frame's title-bar icon.
        setFrameIcon(null);
    }

    private void initValues() {
        labelElementValue.setText("");
        keysModel = new KpiKeysModel();
        valuesModel = new KpiValuesModel();
        // Both models share this frame's fields, so the left and right tables always have the same
        // row count and their rows line up one to one.
        panelTableSplit = new SplitTablePanel(keysModel, valuesModel);
        panelTableSplit.getSplitPane().setDividerLocation(100);
        JTable table = panelTableSplit.getTableRight();
        TableUtilities.configure(table, new int[]{WIDTH});
        panelTableSplit.getTableRight().setDefaultRenderer(Object.class, new KpiValuesRenderer());
        panelTableSplit.getTableLeft().setDefaultRenderer(Object.class, new KpiKeysRenderer());
        // Added without a constraint, the split panel goes into the center region of the content
        // pane's BorderLayout.
        add(panelTableSplit);

        // The split panel reports user width changes under "property.width"; the new width is kept
        // in the static field and reapplied to every value column.
        panelTableSplit.addPropertyChangeListener("property.width", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                KpiClusterResumeFrame.WIDTH = (Integer) evt.getNewValue();
                JTable table = panelTableSplit.getTableRight();
                TableUtilities.configure(table, new int[]{KpiClusterResumeFrame.WIDTH});
            }
        });
        // With nodes still null at this point, this call clears the element label and shows the
        // prompt to select a tree element.
        nodeSelectionActionPerformed();
    }

    /**
     * The params map carries the payload under "data", "nodes" or "kpis" depending on the event;
     * the casts assume those exact types, and an unknown event name is ignored.
     */
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("CALCULATE".equals(eventName)) {
            data = (KpiClusterCalculatorData) params.get("data");
            // Only the value model depends on data, and only for its columns, so the keys table is
            // not refreshed here.
            calculateActionPerformed();
        } else if ("SELECTION".equals(eventName)) {
            Object nodesObj = params.get("nodes");
            nodes = nodesObj != null ? (KpiClusterNode[]) nodesObj : null;
            nodeSelectionActionPerformed();
        } else if ("KPIS_CHANGED".equals(eventName)) {
            kpis = (List<IIndicator>) params.get("kpis");
            kpisChangedActionPerformed();
        } else if ("EXPORT".equals(eventName)) {
            export();
        }
    }

    /**
     * Offers only the XLSX filter, then derives the target file from the chosen name and the
     * filter's extension. An ExporterException caused by FileNotFoundException is reported as an
     * invalid file name; any other failure shows the exporter's own user message. Cancelling the
     * dialog does nothing.
     */
    private void export() {
        ExcelFileFilterXLSX exFilter = new ExcelFileFilterXLSX();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The cast requires the selected filter to be a MesFileFilter, which holds because the
            // XLSX filter is the only one offered.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * The report uses the summary title as both header and title, the current element label text,
     * meaning the comma-separated node names, as first subtitle, and an empty second subtitle. It
     * holds one table built from FullTableModel.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        String titleReport = Keys.Resumen;
        String subtitle1 = labelElementValue.getText();
        String subtitle2 = "";

        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        IExportableObject expTable = creator.create(Keys.Datos, new FullTableModel(), new TableLayer());
        eReport.addExportableObject(expTable);
        return eReport;
    }

    /**
     * Adds no members; getReport passes an instance of it to the table creator.
     */
    private class TableLayer extends ATableLayer {
    }

    private void calculateActionPerformed() {
        // A structure change is needed because the column count follows the interval list.
        // Rebuilding the columns drops their widths, so the stored width is applied again right
        // after.
        valuesModel.fireTableStructureChanged();
        JTable table = panelTableSplit.getTableRight();
        TableUtilities.configure(table, new int[]{WIDTH});
    }

    /**
     * Joins the node names with ", " and cuts the trailing separator: for nodes A and B the text
     * "A, B, " is trimmed to "A, B," and the last character removed, giving "A, B". The no-data
     * warning looks only at the first node's data.
     */
    private void nodeSelectionActionPerformed() {
        if (nodes != null) {
            String text = "";
            for (KpiClusterNode aNode : nodes) {
                text += aNode.getName() + ", ";
            }
            text = text.trim();
            text = text.substring(0, text.length() - 1);
            labelElementValue.setText(text);
            labelError.setText(nodes[0].getData() == null ? Keys.No_existen_datos : "");
        } else {
            labelElementValue.setText("");
            labelError.setText(Keys.Seleccione_un_elemento_del_arbol);
        }
        valuesModel.fireTableDataChanged();
        keysModel.fireTableDataChanged();
    }

    private void kpisChangedActionPerformed() {
        keysModel.fireTableDataChanged();
        valuesModel.fireTableDataChanged();
    }

    /**
     * Left column of the split table: a node name on each block header row and an indicator symbol
     * on the rows below it.
     */
    private class KpiKeysModel extends SimpleTableModel {

        public KpiKeysModel() {
        }

        @Override
        public String getColumnName(int column) {
            return Keys.get("Indicador") + "/" + Keys.Equipo;
        }

        @Override
        public int getRowCount() {
            // One header row per node plus one row per indicator: 3 indicators and 2 nodes give (3
            // + 1) * 2 = 8 rows.
            return (kpis != null && nodes != null) ? (kpis.size() + 1) * nodes.length : 0;
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Row 5 with 3 indicators gives group 5 / 4 = 1 and position 5 % 4 = 1, meaning the
            // first indicator of the second node. No null check is needed because the row count is
            // zero while kpis or nodes is null.
            int group = rowIndex / (kpis.size() + 1);
            int position = rowIndex % (kpis.size() + 1);
            if (position == 0) {
                return nodes[group].getName();
            } else {
                IIndicator kpi = kpis.get(position - 1);
                return kpi.getSymbol();
            }
        }
    }

    /**
     * Right side of the split table: column 0 is the accumulated value and column n is the
     * interval at index n - 1, holding raw values that KpiValuesRenderer formats.
     */
    private class KpiValuesModel extends SimpleTableModel {

        public KpiValuesModel() {
        }

        @Override
        public String getColumnName(int column) {
            if (column == 0) {
                return Keys.get("Acumulado");
            }
            IInterval interval = data.getIntervalList().get(column - 1);
            return interval.getName();
        }

        @Override
        public int getRowCount() {
            return (kpis != null && nodes != null) ? (kpis.size() + 1) * nodes.length : 0;
        }

        @Override
        public int getColumnCount() {
            // One column per interval plus the accumulated column, or no columns before any data
            // has arrived.
            return data == null ? 0 : data.getIntervalList().size() + 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (nodes == null) {
                return null;
            }
            int group = rowIndex / (kpis.size() + 1);
            int position = rowIndex % (kpis.size() + 1);
            if (position == 0) {
                // Node header rows carry no values; the renderer shows a blank cell for them.
                return null;
            }
            KpiClusterNodeData data = nodes[group].getData();
            if (data != null) {
                IIndicator kpi = kpis.get(position - 1);
                // The column is shifted by one, so the accumulated column passes -1 to getValue
                // and interval columns pass their interval index.
                return data.getValue(kpi, columnIndex - 1);
            } else {
                return null;
            }

        }
    }

    /**
     * Grid used only for export: column 0 merges the left table's labels, column 1 is the
     * accumulated value and columns from 2 onward are intervals. The values are already formatted
     * strings, because the exported grid has no cell renderers.
     */
    private class FullTableModel extends SimpleTableModel {

        public FullTableModel() {
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Keys.Indicador;
                case 1:
                    return Keys.get("Acumulado");
                default:
                    // Intervals start at column 2, so the interval index is column - 2.
                    IInterval interval = data.getIntervalList().get(column - 2);
                    return interval.getName();
            }

        }

        @Override
        public int getRowCount() {
            return (kpis != null && nodes != null) ? (kpis.size() + 1) * nodes.length : 0;
        }

        @Override
        public int getColumnCount() {
            return data == null ? 0 : data.getIntervalList().size() + 2;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            int group = rowIndex / (kpis.size() + 1);
            int position = rowIndex % (kpis.size() + 1);
            if (nodes == null) {
                return null;
            }
            KpiClusterNodeData data = nodes[group].getData();
            switch (columnIndex) {
                case 0:
                    if (position == 0) {
                        return nodes[group].getName();
                    } else {
                        return kpis.get(position - 1).getSymbol();
                    }
                default:
                    if (position == 0) {
                        return null;
                    }
                    if (data != null) {
                        IIndicator kpi = kpis.get(position - 1);
                        // Shifted by two, so the accumulated column (1) passes -1 and the first
                        // interval column (2) passes 0, matching the index KpiValuesModel uses.
                        double value = data.getValue(kpi, columnIndex - 2);
                        if (kpi.isPercentual()) {
                            return RmesNumberFormat.porcentualFormat(kpi.getDecimals(), value);
                        } else {
                            return RmesNumberFormat.format(kpi.getDecimals(), value);
                        }
                    } else {
                        // A node without data shows "-" in every value column of its indicator
                        // rows, while its header row still shows the node name.
                        return "-";
                    }
            }
        }
    }

    /**
     * Right-aligns the numbers and formats them with the user's decimal settings, as a percentage
     * when the indicator is percentual; null cells render empty.
     */
    private class KpiValuesRenderer implements TableCellRenderer {

        final private TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            int group = row / (kpis.size() + 1);
            int position = row % (kpis.size() + 1);
            LabelCellRenderer lcr = factory.getLabel();
            if (value == null) {
                return lcr.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
            }
            // Reached only for non-null values, which the value model returns only on indicator
            // rows, so position is at least 1 here.
            IIndicator indicator = kpis.get(position - 1);
            lcr.setAlign(SwingConstants.RIGHT);
            boolean per = indicator.isPercentual();
            indicator.getDecimals();
            // The model returns the value from getValue boxed as an Object, so it is unboxed
            // before formatting.
            double dblVal = (Double) value;
            String strValue = "";
            if (per) {
                strValue = RmesNumberFormat.getUserPercentualDecimalFormat().format(dblVal);
            } else {
                strValue = RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals()).format(dblVal);
            }
            lcr.activeFontBold(position == 0);
            return lcr.getTableCellRendererComponent(table, strValue, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Shows the key labels unchanged, in bold on node header rows (position 0) so each block
     * stands out.
     */
    private class KpiKeysRenderer implements TableCellRenderer {

        final private TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            int group = row / (kpis.size() + 1);
            int position = row % (kpis.size() + 1);

            LabelCellRenderer lcr = factory.getLabel();
            if (value == null) {
                return lcr.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
            }
            lcr.activeFontBold(position == 0);
            return lcr.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelElementArea = new javax.swing.JPanel();
        panelElement = new javax.swing.JPanel();
        labelElementKey = new javax.swing.JLabel();
        jLabel = new javax.swing.JLabel();
        labelElementValue = new javax.swing.JLabel();
        panelError = new javax.swing.JPanel();
        labelError = new javax.swing.JLabel();
        panelTable = new javax.swing.JPanel();
        bottomPanel = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();

        panelElementArea.setLayout(new java.awt.BorderLayout());

        panelElement.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelElementKey.setText("<Elemento>");
        panelElement.add(labelElementKey);

        jLabel.setText(":");
        panelElement.add(jLabel);

        labelElementValue.setText("<element>");
        panelElement.add(labelElementValue);

        panelElementArea.add(panelElement, java.awt.BorderLayout.WEST);

        // Error messages, either the selection prompt or the no-data warning, are shown in red on
        // the right side of the top bar.
        labelError.setForeground(new java.awt.Color(255, 0, 0));
        labelError.setText("<error>");
        panelError.add(labelError);

        panelElementArea.add(panelError, java.awt.BorderLayout.EAST);

        getContentPane().add(panelElementArea, java.awt.BorderLayout.NORTH);

        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));
        // Placeholder center panel; the split table added later in initValues takes the center
        // region.
        getContentPane().add(panelTable, java.awt.BorderLayout.CENTER);

        bottomPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        bottomPanel.add(buttonExport);

        getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);

        // Sizes the frame to the preferred sizes of the generated components.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The button runs the same export flow as an EXPORT event.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        export();
    }//GEN-LAST:event_buttonExportActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JButton buttonExport;
    private javax.swing.JLabel jLabel;
    private javax.swing.JLabel labelElementKey;
    /**
     * Holds the joined node names, which getReport also uses as the export subtitle.
     */
    private javax.swing.JLabel labelElementValue;
    private javax.swing.JLabel labelError;
    private javax.swing.JPanel panelElement;
    private javax.swing.JPanel panelElementArea;
    private javax.swing.JPanel panelError;
    private javax.swing.JPanel panelTable;
    // End of variables declaration//GEN-END:variables
}
