/*
 * Shows, in an internal frame, one KPI's values for a set of selected cluster nodes in a split
 * table. Names are on the left, and the accumulated value plus one column per interval are on the
 * right. Every table model and renderer rebuilds the same flat row list from the shared losNode
 * array: each LOS node, then its children. The shared fields data, kpis and the combo selection
 * decide columns and values, and sortedIndexes carries the right table's sort order to the left
 * table. listen swaps in new data, a new selection or a new KPI list and refreshes the tables, and
 * the export path builds an XLSX report from a model that joins both tables.
 */
package cl.cgs.kpicluster.uicore.report;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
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
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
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

import javax.swing.DefaultListCellRenderer;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

public class KpiClusterLosDetailsFrame extends javax.swing.JInternalFrame implements RmesNotifierListener {

    /**
     * Column width passed to TableUtilities.configure for the value table. Because it is static, a
     * width reported by any frame's split panel also applies to every other instance.
     */
    private static int WIDTH = 190;
    private final Window window;
    private KpiClusterCalculatorData data;
    /**
     * Selection reduced to LOS nodes. Row counts in all three table models and both renderers are
     * derived from this array, so it must not change without refiring the models.
     */
    private KpiClusterLosNode[] losNode;
    private LosKeysModel keysModel;
    private LosValuesModel valuesModel;
    private SplitTablePanel tableSplit;
    private List<IIndicator> kpis;
    /**
     * Stays null until the value table is first sorted. After that, entry i holds the model row
     * shown at view row i, so that the unsorted name table can follow the same order.
     */
    private int[] sortedIndexes = null;

    public KpiClusterLosDetailsFrame(Window window, KpiClusterCalculatorData data, KpiClusterNode[] selectedNodes, List<IIndicator> kpis) {
        super(Keys.get("Detalles"), true, true, true, false);
        this.window = window;
        this.data = data;
        // The incoming selection is converted once here and again on each SELECTION event; the
        // rest of the class only reads the converted array.
        this.losNode = KpiClusterUtils.getLosNodeAsArray(selectedNodes);
        this.kpis = kpis;
        // Order matters: the components must exist before their texts are set and before
        // initValues adds the split table and fills the combo.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelElementKey.setText(Keys.get("Elemento"));
        buttonExport.setText(Keys.Exportar);
        this.setFrameIcon(null);
    }

    private void initValues() {
        // Clears the designer placeholder text until nodeSelectionActionPerformed fills in the
        // real names below.
        labelElementValue.setText("");

        keysModel = new LosKeysModel();
        valuesModel = new LosValuesModel();
        // The split panel pairs the one-column name model on the left with the value model on the
        // right, and both report the same row count.
        tableSplit = new SplitTablePanel(keysModel, valuesModel);
        JTable tblKeys = tableSplit.getTableLeft();
        final JTable tableValues = tableSplit.getTableRight();
        TableUtilities.configure(tableValues, new int[]{WIDTH});
        // Only the value table gets a sorter. The name table is kept in step through sortedIndexes
        // instead of through a sorter of its own.
        TableRowSorter rsValues = new TableRowSorter(valuesModel);
        rsValues.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                // Only the SORTED event runs this, which happens after the sorter has rebuilt its
                // view-to-model mapping. Example: with rows of 3.0, 1.0 and 2.0 sorted ascending,
                // sortedIndexes becomes {1, 2, 0}, and refiring the name model redraws the names
                // in that order.
                if (e.getType() == RowSorterEvent.Type.SORTED) {
                    int look;
                    sortedIndexes = new int[valuesModel.getRowCount()];
                    for (int i = 0; i < valuesModel.getRowCount(); i++) {
                        look = tableValues.convertRowIndexToModel(i);
                        sortedIndexes[i] = look;
                    }
                    keysModel.fireTableDataChanged();
                }
            }
        });
        // Each value column uses the shared DoubleComparator, because the value model returns the
        // raw values from getValue. calculateActionPerformed reapplies these comparators after a
        // structure change.
        for (int i = 0; i < valuesModel.getColumnCount(); i++) {
            rsValues.setComparator(i, DoubleComparator.getInstance());
        }

        tableValues.setRowSorter(rsValues);
        tableSplit.getTableLeft().setDefaultRenderer(Object.class, new LosKeysRenderer());
        tableSplit.getTableRight().setDefaultRenderer(Object.class, new LosValuesRenderer());
        panelTableSplitArea.add(tableSplit);

        // When the split panel reports a new width, the static WIDTH is updated and the value
        // table is configured again, so a later structure change keeps that width.
        tableSplit.addPropertyChangeListener("property.width", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                WIDTH = (Integer) evt.getNewValue();
                JTable table = tableSplit.getTableRight();
                TableUtilities.configure(table, new int[]{WIDTH});
            }
        });

        // Removes the designer's placeholder strings before the renderer below is installed,
        // because that renderer casts every item to IIndicator.
        comboKpi.removeAllItems();
        comboKpi.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                IIndicator e = (IIndicator) value;
                label.setText(e != null ? e.getName() : "");
                return label;
            }
        });

        // The combo is filled first so that a KPI is selected before the element label and the
        // error text are set from the current selection.
        kpisChangedActionPerformed();
        nodeSelectionActionPerformed();
    }

    @Override
    public void listen(Object source, String eventName, Map<String, Object> params) {
        // Each event reads a single key from params: data for CALCULATE, nodes for SELECTION and
        // kpis for KPIS_CHANGED. EXPORTAR opens the same export dialog as the button.
        if ("CALCULATE".equals(eventName)) {
            this.data = (KpiClusterCalculatorData) params.get("data");
            // No updateForm is needed here, because calculateActionPerformed fires a structure
            // change that reloads every cell of the value table.
            calculateActionPerformed();
        } else if ("SELECTION".equals(eventName)) {
            Object obj;
            obj = params.get("nodes");
            this.losNode = KpiClusterUtils.getLosNodeAsArray((KpiClusterNode[]) obj);
            nodeSelectionActionPerformed();
            updateForm();
        } else if ("KPIS_CHANGED".equals(eventName)) {
            this.kpis = (List<IIndicator>) params.get("kpis");
            kpisChangedActionPerformed();
            updateForm();
        } else if ("EXPORTAR".equals(eventName)) {
            export();
        }
    }

    private void export() {
        ExcelFileFilterXLSX exFilter = new ExcelFileFilterXLSX();
        // The dialog starts in the last folder stored in Configuration and offers only the XLSX
        // filter, since the accept-all filter is switched off.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // Utilities.getExportableFile combines the chosen file with the filter's extension,
            // and that file is then passed both to the factory and to export.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                // A FileNotFoundException cause is shown as an invalid-file-name warning; every
                // other cause shows the exporter's own user message.
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        String titleReport = Keys.Grafico_Barras;
        // The first subtitle reuses the element label, so it lists the same comma-separated node
        // names that are on screen.
        String subtitle1 = labelElementValue.getText();
        // With no KPI selected, for example when the KPI list is empty, the subtitle is empty.
        Object selectedKpi = comboKpi.getSelectedItem();
        String subtitle2 = selectedKpi != null ? selectedKpi.toString() : "";
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        // The exported table is built from FullTableModel, which puts the name column and the
        // value columns together in one sheet; the empty TableLayer serves as the layer.
        IExportableObject expTable = creator.create(Keys.Datos, new FullTableModel(), new TableLayer());
        eReport.addExportableObject(expTable);
        return eReport;
    }

    private class TableLayer extends ATableLayer {
    }

    /**
     * Joins the two on-screen models into one: column 0 holds names, column 1 the accumulated
     * value, and columns 2 onward the intervals. Values are returned as formatted strings rather
     * than Doubles.
     */
    private class FullTableModel extends SimpleTableModel {

        @Override
        public String getColumnName(int column) {
            if (column == 0) {
                return Keys.Elemento;
            }
            // Interval columns are offset by two. For example, with intervals [I0, I1], the
            // columns read Elemento, Acumulado, I0, I1.
            return column == 1 ? Keys.Acumulado : ((Interval) data.getIntervalList().get(column - 2)).getName();
        }

        @Override
        public int getRowCount() {
            if (losNode == null) {
                return 0;
            }
            int count = 0;
            for (KpiClusterLosNode node : losNode) {
                // Each LOS node counts as one row plus one row per child. For example, nodes with
                // 3 and 1 children give 4 + 2 = 6 rows.
                count += node.getChildCount() + 1;
            }
            return count;
        }

        @Override
        public int getColumnCount() {
            // With no calculation data there are no columns at all, so the name column is left out
            // of the export as well.
            return data != null ? data.getIntervalList().size() + 2 : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Rebuilds the flat row list on every cell call, in the same order as the other
            // models: a parent followed by its children.
            KpiClusterNode[] list = new KpiClusterNode[getRowCount()];
            int i = 0;
            for (KpiClusterLosNode node : losNode) {
                list[i] = node;
                i++;
                for (KpiClusterNode child : node.getChilds()) {
                    list[i] = child;
                    i++;
                }
            }
            if (columnIndex == 0) {
                // The name column maps through sortedIndexes when it is set, so the exported names
                // follow the sorted order of the value table.
                int index = sortedIndexes == null ? rowIndex : sortedIndexes[rowIndex];
                return list[index].getName();
            } else if (columnIndex >= 1) {
                IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
                if (kpi == null) {
                    return null;
                }
                cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData matrix = list[rowIndex].getData();
                if (matrix == null) {
                    return null;
                }
                if (kpi.isPercentual()) {
                    // Column 1 passes index -1 to getValue. The value model uses the same index
                    // for its accumulated column, since it computes columnIndex - 1 with
                    // columnIndex 0. Like the value model, a node with no data gives empty cells.
                    return RmesNumberFormat.getUserPercentualDecimalFormat().format(matrix.getValue(kpi, columnIndex - 2));
                }
                // Non-percentual KPIs are formatted with the user's decimal count, the same
                // setting the on-screen value renderer uses.
                return RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals()).format(matrix.getValue(kpi, columnIndex - 2));
            }
            return "-";
        }
    }

    public void showMe() {
        // Opens at a fixed 800 by 600 size in the top-left corner of the desktop.
        setSize(800, 600);
        setLocation(0, 0);
        setVisible(true);
    }

    private void calculateActionPerformed() {
        // A structure change is needed here, not just a data change, because a new calculation can
        // change the number of intervals and so the number of columns. Widths and the numeric
        // comparators are reapplied because a structure change rebuilds the columns and resets
        // the sorter's comparators.
        valuesModel.fireTableStructureChanged();
        JTable table = tableSplit.getTableRight();
        // The cast depends on initValues having already installed a TableRowSorter on the value
        // table.
        TableRowSorter rs = (TableRowSorter) table.getRowSorter();
        for (int i = 0; i < valuesModel.getColumnCount(); i++) {
            rs.setComparator(i, DoubleComparator.getInstance());
        }
        TableUtilities.configure(table, new int[]{WIDTH});
    }

    private void nodeSelectionActionPerformed() {
        // An empty or null selection clears the element label and shows the prompt to select a
        // cluster.
        if (losNode != null && losNode.length > 0) {
            String text = "";
            for (KpiClusterNode aNode : losNode) {
                String nodeName = aNode != null ? aNode.getName() : "";
                // Each name is followed by ", ". With nodes A and B, text becomes "A, B, ", then
                // trim gives "A, B," and cutting the last character leaves "A, B". A null entry
                // contributes an empty name.
                text += nodeName + ", ";
            }
            text = text.trim();
            text = text.substring(0, text.length() - 1);
            labelElementValue.setText(text);
            // Only the first node decides the error text. A LOS node without data shows the
            // no-data message, a LOS node with data clears the text, and any other node asks for a
            // cluster to be selected.
            if (losNode[0].isLosNode()) {
                labelError.setText(losNode[0].getData() == null ? Keys.No_existen_datos : "");
            } else {
                labelError.setText(Keys.get("Seleccione_un_cluster"));
            }
        } else {
            labelElementValue.setText("");
            labelError.setText(Keys.get("Seleccione_un_cluster"));
        }
    }

    private void kpisChangedActionPerformed() {
        // Once the combo is empty, adding the first KPI selects it. That fires a SELECTED item
        // event, which refreshes both tables through comboKpiItemStateChanged.
        comboKpi.removeAllItems();
        if (kpis != null && !kpis.isEmpty()) {
            for (IIndicator i : kpis) {
                comboKpi.addItem(i);
            }
        }
        comboKpi.updateUI();
    }

    private void updateForm() {
        // Both models are refired together so that the name and value tables keep the same row
        // count after the selection or the KPI changes.
        keysModel.fireTableDataChanged();
        valuesModel.fireTableDataChanged();
    }

    /**
     * The left-hand model has a single name column. Its rows follow the value table's sort order
     * through sortedIndexes.
     */
    private class LosKeysModel extends SimpleTableModel {

        @Override
        public String getColumnName(int column) {
            return Keys.Elemento;
        }

        @Override
        public int getRowCount() {
            if (losNode == null) {
                return 0;
            }
            int count = 0;
            for (KpiClusterLosNode node : losNode) {
                count += node.getChildCount() + 1;
            }
            return count;
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (losNode != null) {
                // The view row is mapped to a model row before the lookup. The left table has no
                // sorter, so without this mapping its names would not line up with the sorted
                // values.
                int index = sortedIndexes == null ? rowIndex : sortedIndexes[rowIndex];
                KpiClusterNode[] list = new KpiClusterNode[getRowCount()];
                int i = 0;
                for (KpiClusterLosNode node : losNode) {
                    list[i] = node;
                    i++;
                    for (KpiClusterNode child : node.getChilds()) {
                        list[i] = child;
                        i++;
                    }
                }
                return list[index].getName();
            }
            return null;
        }
    }

    /**
     * The right-hand model: column 0 is the accumulated value, and column c from 1 onward is
     * interval c - 1. Each cell holds the raw value for the KPI selected in the combo.
     */
    private class LosValuesModel extends SimpleTableModel {

        @Override
        public String getColumnName(int column) {
            return column == 0 ? Keys.Acumulado : ((Interval) data.getIntervalList().get(column - 1)).getName();
        }

        @Override
        public int getRowCount() {
            if (losNode == null) {
                return 0;
            }
            int count = 0;
            for (KpiClusterLosNode node : losNode) {
                count += node.getChildCount() + 1;
            }
            return count;
        }

        @Override
        public int getColumnCount() {
            // Example: with three intervals there are four columns, and with no data there are
            // none.
            return data != null ? data.getIntervalList().size() + 1 : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (losNode == null) {
                return null;
            }
            KpiClusterNode[] list = new KpiClusterNode[getRowCount()];
            int i = 0;
            for (KpiClusterLosNode node : losNode) {
                list[i] = node;
                i++;
                for (KpiClusterNode child : node.getChilds()) {
                    list[i] = child;
                    i++;
                }
            }
            // With no KPI selected, for example while the KPI list is empty, every cell is null
            // and the renderer draws it empty.
            IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
            if (kpi == null) {
                return null;
            }
            // This local variable hides the frame's data field; here it holds only the node's own
            // data.
            cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData data = list[rowIndex].getData();
            if (data == null) {
                return null;
            }
            // The accumulated column 0 passes index -1, and column 1 passes interval 0.
            return data.getValue(kpi, columnIndex - 1);
        }
    }

    /**
     * Draws names and puts the rows of LOS nodes, meaning the parent rows, in bold, so each parent
     * stands out above its children.
     */
    private class LosKeysRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            LabelCellRenderer lcr = factory.getLabel();
            if (value != null) {
                // The flat row list is rebuilt the same way as in the models, and the row argument
                // indexes into it to decide whether the row is bold.
                KpiClusterNode[] list = new KpiClusterNode[table.getModel().getRowCount()];
                int i = 0;
                for (KpiClusterLosNode node : losNode) {
                    list[i] = node;
                    i++;
                    for (KpiClusterNode child : node.getChilds()) {
                        list[i] = child;
                        i++;
                    }
                }
                lcr.activeFontBold(list[row].isLosNode());
                return lcr.getComponent((String) value, isSelected);
            }
            return lcr.getComponent("", isSelected);
        }
    }

    /**
     * Right-aligns the values and formats them as percentages or plain decimals, depending on the
     * selected KPI. Parent rows are drawn in bold, as in the name table.
     */
    private class LosValuesRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            LabelCellRenderer lcr = factory.getLabel();
            // A null value, meaning no KPI or no node data, is drawn as an empty cell, so the KPI
            // is read only when a value exists.
            if (value != null) {
                IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
                lcr.setAlign(JLabel.RIGHT);
                boolean per = kpi.isPercentual();
                int dec = kpi.getDecimals();
                double dblVal = (Double) value;
                // Both branches use the user's decimal count from RmesNumberFormat; only the
                // percentual flag chooses the format.
                String strValue = per
                        ? RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals()).format(dblVal)
                        : RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals()).format(dblVal);
                KpiClusterNode[] list = new KpiClusterNode[table.getModel().getRowCount()];
                int i = 0;
                for (KpiClusterLosNode node : losNode) {
                    list[i] = node;
                    i++;
                    for (KpiClusterNode child : node.getChilds()) {
                        list[i] = child;
                        i++;
                    }
                }
                lcr.activeFontBold(list[row].isLosNode());
                return lcr.getComponent(strValue, isSelected);
            }
            return lcr.getComponent("", isSelected);
        }
    }

    /**
     * Layout built by the GUI designer: the element name and the red error label are on top, the
     * KPI combo sits above the split-table area in the center, and the export button is at the
     * bottom right. The placeholder texts are replaced in initI18NResources and initValues.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        panelNorth = new javax.swing.JPanel();
        panelElement = new javax.swing.JPanel();
        labelElementKey = new javax.swing.JLabel();
        jLabel = new javax.swing.JLabel();
        labelElementValue = new javax.swing.JLabel();
        panelError = new javax.swing.JPanel();
        labelError = new javax.swing.JLabel();
        panelContent = new javax.swing.JPanel();
        panelCombo = new javax.swing.JPanel();
        comboKpi = new javax.swing.JComboBox<>();
        panelTableSplitArea = new javax.swing.JPanel();
        panelSouth = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();

        panelNorth.setLayout(new java.awt.BorderLayout());

        panelElement.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelElementKey.setText("<Elemento>");
        panelElement.add(labelElementKey);

        jLabel.setText(":");
        panelElement.add(jLabel);

        labelElementValue.setText("<element>");
        panelElement.add(labelElementValue);

        panelNorth.add(panelElement, java.awt.BorderLayout.WEST);

        labelError.setForeground(new java.awt.Color(255, 0, 0));
        labelError.setText("<error>");
        panelError.add(labelError);

        panelNorth.add(panelError, java.awt.BorderLayout.EAST);

        getContentPane().add(panelNorth, java.awt.BorderLayout.NORTH);

        panelContent.setLayout(new java.awt.BorderLayout());

        comboKpi.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboKpi.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboKpiItemStateChanged(evt);
            }
        });
        comboKpi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboKpiActionPerformed(evt);
            }
        });
        panelCombo.add(comboKpi);

        panelContent.add(panelCombo, java.awt.BorderLayout.NORTH);

        // The split panel is added to this area later by initValues, and a line-axis BoxLayout
        // lets it fill the width.
        panelTableSplitArea.setLayout(new javax.swing.BoxLayout(panelTableSplitArea, javax.swing.BoxLayout.LINE_AXIS));
        panelContent.add(panelTableSplitArea, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelContent, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelSouth.add(buttonExport);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    private void comboKpiItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboKpiItemStateChanged
        // A change of choice fires both DESELECTED and SELECTED, so refreshing only on SELECTED
        // reloads the tables once per change.
        if (evt.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
            keysModel.fireTableDataChanged();
            valuesModel.fireTableDataChanged();
        }
    }//GEN-LAST:event_comboKpiItemStateChanged

    private void comboKpiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboKpiActionPerformed
    }//GEN-LAST:event_comboKpiActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        // Opens the same export dialog as the EXPORTAR notifier event.
        export();
    }//GEN-LAST:event_buttonExportActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonExport;
    private javax.swing.JComboBox comboKpi;
    private javax.swing.JLabel jLabel;
    private javax.swing.JLabel labelElementKey;
    private javax.swing.JLabel labelElementValue;
    private javax.swing.JLabel labelError;
    private javax.swing.JPanel panelCombo;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelElement;
    private javax.swing.JPanel panelError;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JPanel panelTableSplitArea;
    // End of variables declaration//GEN-END:variables

}
