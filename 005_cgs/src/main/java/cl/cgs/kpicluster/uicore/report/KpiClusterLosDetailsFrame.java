/*
 * Shows the values of one KPI for a LOS cluster node and its unit children in a split table:
 * element names on the left, and an accumulated column plus one column per interval on the right.
 * The KPI is chosen in a combo box. The constructor builds the widgets, then the models, then
 * fills the combo and the status labels. Afterwards listen() reacts to the notifier events
 * CALCULATE, SELECTION, KPIS_CHANGED and EXPORTAR by replacing the data, the node or the KPI list
 * and refreshing the models. Row 0 is the LOS node itself and row i is its child i-1. Only the
 * right table sorts, and it records its view-to-model order in sortedIndexes, which the left
 * model, both renderers and the export model read so that names, the bold row and exported rows
 * stay aligned.
 */
package cl.cgs.kpicluster.uicore.report;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

public class KpiClusterLosDetailsFrame extends JInternalFrame implements RmesNotifierListener
{
    /**
     * Pixel width applied to the right table's columns through TableUtilities.configure. It starts
     * at 190 and is overwritten by "property.width" events from the split panel; being static, a
     * new value is seen by every frame of this class.
     */
    private static int WIDTH = 190;
    private final Window window;
    private KpiClusterCalculatorData data;
    /**
     * Its name fills row 0 and its children fill rows 1..n. When the selection yields no node it
     * is null, and every model then reports zero rows.
     */
    private KpiClusterLosNode losNode;
    private LosKeysModel keysModel;
    private LosValuesModel valuesModel;
    private SplitTablePanel tableSplit;
    private List<IIndicator> kpis;
    /**
     * View-to-model row map of the right table, rebuilt after each sort; while null, row indexes
     * are used unchanged. For example, sorting model values 5, 9, 2, 7 descending gives {1, 3, 0,
     * 2}.
     */
    private int[] sortedIndexes = null;
    // Variables declaration - do not modify
    private JButton buttonExport;
    private JComboBox comboKpi;
    private JLabel jLabel;
    private JLabel labelElementKey;
    private JLabel labelElementValue;
    private JLabel labelError;
    private JPanel panelCombo;
    private JPanel panelContent;
    private JPanel panelElement;
    private JPanel panelError;
    private JPanel panelNorth;
    private JPanel panelSouth;
    private JPanel panelTableSplitArea;
    // End of variables declaration


    public KpiClusterLosDetailsFrame(Window window, KpiClusterCalculatorData data, KpiClusterNode[] selectedNodes, List<IIndicator> kpis)
    {
        // Title "Detalles"; the frame is resizable, closable and maximizable but not iconifiable.
        super(Keys.get("Detalles"), true, true, true, false);
        this.window = window;
        this.data = data;
        // The selected nodes are reduced to a single LOS node by KpiClusterUtils.getLosNode.
        this.losNode = KpiClusterUtils.getLosNode(selectedNodes);
        this.kpis = kpis;
        // Order matters: initComponents creates the widgets the next two steps write to, and
        // initValues needs data, losNode and kpis already set because it fills the combo and
        // labels from them.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources()
    {
        labelElementKey.setText(Keys.get("Elemento"));
        buttonExport.setText(Keys.Exportar);
        setFrameIcon(null);
    }

    private void initValues()
    {
        // Stays blank until nodeSelectionActionPerformed, at the end of this method, sets the node
        // name.
        this.labelElementValue.setText("");
        this.keysModel = new LosKeysModel();
        this.valuesModel = new LosValuesModel();
        // The left table shows keysModel and the right table shows valuesModel; both report the
        // same row count, so rows line up side by side.
        this.tableSplit = new SplitTablePanel(this.keysModel, this.valuesModel);
        this.tableSplit.getTableLeft();
        final JTable tableValues = this.tableSplit.getTableRight();
        TableUtilities.configure(tableValues, new int[]{this.WIDTH});
        // Only the right table gets a sorter; the left table has none and follows the sort through
        // sortedIndexes.
        TableRowSorter rsValues = new TableRowSorter<LosValuesModel>(this.valuesModel);
        rsValues.addRowSorterListener(new RowSorterListener()
        {
            @Override
            public void sorterChanged(RowSorterEvent e)
            {
                // Only a finished SORTED event rebuilds the map. Each view row is converted to its
                // valuesModel row, and refiring keysModel makes the left table redraw its names in
                // that order.
                if(e.getType() == RowSorterEvent.Type.SORTED)
                {
                    KpiClusterLosDetailsFrame.this.sortedIndexes = new int[KpiClusterLosDetailsFrame.this.valuesModel.getRowCount()];
                    for (int i = 0; i < KpiClusterLosDetailsFrame.this.valuesModel.getRowCount(); i++)
                        KpiClusterLosDetailsFrame.this.sortedIndexes[i] = tableValues.convertRowIndexToModel(i);

                    KpiClusterLosDetailsFrame.this.keysModel.fireTableDataChanged();
                }
            }
        });
        // Comparators are bound to column indexes, so they must be set again whenever the column
        // count changes, as calculateActionPerformed does. Each column holds Double values, so
        // they are compared numerically.
        for(int i = 0; i < this.valuesModel.getColumnCount(); i++)
            rsValues.setComparator(i, DoubleComparator.getInstance());

        tableValues.setRowSorter(rsValues);

        // Both renderers format the raw cell values and bold the LOS node row.
        this.tableSplit.getTableLeft().setDefaultRenderer(Object.class, new LosKeysRenderer());
        this.tableSplit.getTableRight().setDefaultRenderer(Object.class, new LosValuesRenderer());
        this.panelTableSplitArea.add(this.tableSplit);
        // Width changes reported by the split panel are stored in WIDTH and reapplied to the right
        // table.
        this.tableSplit.addPropertyChangeListener("property.width", new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                KpiClusterLosDetailsFrame.this.WIDTH = (Integer)evt.getNewValue();
                JTable table = KpiClusterLosDetailsFrame.this.tableSplit.getTableRight();
                TableUtilities.configure(table, new int[]{KpiClusterLosDetailsFrame.this.WIDTH});
            }
        });
        // The placeholder strings from initComponents must be removed before this renderer is
        // installed, because it casts every item to IIndicator. It shows getName rather than
        // toString.
        this.comboKpi.removeAllItems();
        this.comboKpi.setRenderer(new DefaultListCellRenderer()
        {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
            {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                IIndicator indicator = (IIndicator)value;
                label.setText(indicator != null ? indicator.getName() : "");
                return label;
            }
        });
        // The combo is filled first; then the element name and error label are set from losNode.
        kpisChangedActionPerformed();
        nodeSelectionActionPerformed();
    }

    @Override
    public void listen(Object source, String eventName, Map<String, Object> params)
    {
        // Events arrive by name, with their payload in params under "data", "nodes" or "kpis"; any
        // other name is ignored.
        if("CALCULATE".equals(eventName))
        {
            this.data = (KpiClusterCalculatorData) params.get("data");
            // New data may change the number of intervals, so the right table's structure is
            // rebuilt rather than only its data.
            calculateActionPerformed();
        }
        else if("SELECTION".equals(eventName))
        {
            Object obj = params.get("nodes");
            // A null "nodes" entry clears the node, after which the tables show zero rows and the
            // error label asks for a cluster.
            this.losNode = obj != null ? KpiClusterUtils.getLosNode((KpiClusterNode[]) (KpiClusterNode[])obj) : null;
            nodeSelectionActionPerformed();
            updateForm();
        }
        else if("KPIS_CHANGED".equals(eventName))
        {
            this.kpis = (List<IIndicator>) params.get("kpis");
            // Refilling the combo may select a different KPI; updateForm then redraws both tables.
            kpisChangedActionPerformed();
            updateForm();
        }
        else if("EXPORTAR".equals(eventName))
        {
            export();
        }
    }

    private void export()
    {
        ExcelFileFilter exFilter = new ExcelFileFilter();
        // The chooser opens in the last folder stored in Configuration, with the Excel filter
        // preselected.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        if(option == JFileChooser.APPROVE_OPTION)
        {
            // If the user picks a filter that is not a MesFileFilter, such as the chooser's
            // accept-all filter, the Excel filter is used, so an extension and an exporter can
            // still be chosen.
            MesFileFilter fileFilter = (MesFileFilter)(fc.getFileFilter() instanceof MesFileFilter ? fc.getFileFilter() : exFilter);
            // The target file is derived from the chosen file and the filter's extension by
            // Utilities.getExportableFile.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try
            {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            }
            catch (ExporterException ex)
            {
                // A FileNotFoundException as the cause gets the invalid-file-name message; any
                // other failure shows the exporter's own user message. Success shows an info
                // message instead.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException)
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                else
                    ModalSuite.showWarn(this, ex.getUserMsg());
            }
        }
    }

    private ExportableReport getReport()
    {
        ExportableReport eReport = new ExportableReport();
        // The same key serves as both header and title.
        String titleReport = Keys.Grafico_Barras;
        String subtitle1 = this.labelElementValue.getText();
        Object selectedKpi = this.comboKpi.getSelectedItem();
        // The second subtitle uses the KPI's toString, not getName as the combo renderer does;
        // with nothing selected it is empty.
        String subtitle2 = selectedKpi != null ? selectedKpi.toString() : "";
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        // FullTableModel is exported, not the two on-screen models, so names and values land in
        // one table.
        IExportableObject expTable = creator.create(Keys.Datos, new FullTableModel(), new TableLayer());
        eReport.addExportableObject(expTable);
        return eReport;
    }

    private class TableLayer extends ATableLayer{}

    /**
     * Column 0 holds element names, column 1 the accumulated value and column c ≥ 2 interval c-2.
     * Cells are formatted strings, and rows follow sortedIndexes, so the file matches the
     * on-screen order.
     */
    private class FullTableModel extends SimpleTableModel
    {
        @Override
        public String getColumnName(int column)
        {
            // With 3 intervals the headers are Elemento, Acumulado and the names of intervals 0, 1
            // and 2, five columns in all.
            if(column == 0)
                return Keys.Elemento;
            else
                return column == 1 ? Keys.Acumulado : ((Interval) KpiClusterLosDetailsFrame.this.data.getIntervalList().get(column-2)).getName();
        }

        @Override
        public int getRowCount()
        {
            return KpiClusterLosDetailsFrame.this.losNode != null ? KpiClusterLosDetailsFrame.this.losNode.getChildCount() + 1 : 0;
        }

        @Override
        public int getColumnCount()
        {
            // Without data there are no columns, so the export is empty even if a node is
            // selected.
            return KpiClusterLosDetailsFrame.this.data != null ? KpiClusterLosDetailsFrame.this.data.getIntervalList().size() + 2 : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            if(KpiClusterLosDetailsFrame.this.losNode == null)
                return null;
            else if(columnIndex == 0)
            {
                int index = KpiClusterLosDetailsFrame.this.sortedIndexes == null ? rowIndex : KpiClusterLosDetailsFrame.this.sortedIndexes[rowIndex];
                if(index == 0)
                    return KpiClusterLosDetailsFrame.this.losNode.getName();
                else
                    return ((KpiClusterUnitNode)KpiClusterLosDetailsFrame.this.losNode.getChilds().get(index - 1)).getName();
            }
            else if(columnIndex >= 1)
            {
                IIndicator kpi = (IIndicator) KpiClusterLosDetailsFrame.this.comboKpi.getSelectedItem();
                if(kpi == null)
                    return null;
                if(KpiClusterLosDetailsFrame.this.losNode.getData() == null)
                    return null;

                // values follow the same row order as the element names
                int index = KpiClusterLosDetailsFrame.this.sortedIndexes == null ? rowIndex : KpiClusterLosDetailsFrame.this.sortedIndexes[rowIndex];
                if(index==0)
                {
                    KpiClusterNodeData matrix = KpiClusterLosDetailsFrame.this.losNode.getData();
                    // Column 1 passes -1 to getValue, the same index valuesModel uses for its
                    // Acumulado column; column 3 passes interval index 1.
                    return kpi.isPercentual() ? RmesNumberFormat.porcentualFormat(kpi.getDecimals(), matrix.getValue(kpi, columnIndex-2)) :
                                                RmesNumberFormat.format(kpi.getDecimals(), matrix.getValue(kpi, columnIndex-2));
                }
                else
                {
                    KpiClusterNodeData matrix = ((KpiClusterUnitNode)KpiClusterLosDetailsFrame.this.losNode.getChilds().get(index-1)).getData();
                    return kpi.isPercentual() ? RmesNumberFormat.porcentualFormat(kpi.getDecimals(), matrix.getValue(kpi, columnIndex-2)) :
                                                RmesNumberFormat.format(kpi.getDecimals(), matrix.getValue(kpi, columnIndex-2));
                }
            }
            return "-";
        }
    }

    public void showMe()
    {
        // Fixed 800x600 size placed at the desktop's top-left corner.
        this.setSize(800, 600);
        this.setLocation(0, 0);
        this.setVisible(true);
    }

    private void calculateActionPerformed()
    {
        // The structure change makes the right table re-read its column count and names from the
        // new data. Comparators are then set again for every current column, and the width is
        // reapplied.
        valuesModel.fireTableStructureChanged();
        final JTable table = tableSplit.getTableRight();
        TableRowSorter rs = (TableRowSorter) table.getRowSorter();
        for(int i = 0; i < valuesModel.getColumnCount(); i++)
            rs.setComparator(i, DoubleComparator.getInstance());
        TableUtilities.configure(table, new int[]{this.WIDTH});
    }

    private void nodeSelectionActionPerformed()
    {
        if(this.losNode != null)
        {
            this.labelElementValue.setText(this.losNode.getName());
            // Three outcomes for a non-null node: a LOS node with data clears the error, a LOS
            // node without data shows the no-data message, and any other node asks for a cluster.
            if (this.losNode.isLosNode())
                this.labelError.setText(this.losNode.getData() == null ? Keys.No_existen_datos : "");
            else
                this.labelError.setText(Keys.get("Seleccione_un_cluster"));
        }
        else
        {
            // With no node the name is blanked and the user is asked to select a cluster.
            this.labelElementValue.setText("");
            this.labelError.setText(Keys.get("Seleccione_un_cluster"));
        }
    }

    private void kpisChangedActionPerformed()
    {
        this.comboKpi.removeAllItems();
        // A null or empty list leaves the combo empty; the value models then return null and the
        // renderers draw blanks. Adding the first item to the empty model selects it, which fires
        // SELECTED and refreshes the tables through comboKpiItemStateChanged.
        if(this.kpis != null && this.kpis.isEmpty() == false)
            for(IIndicator i : this.kpis)
                this.comboKpi.addItem(i);
        this.comboKpi.updateUI();
    }

    private void updateForm()
    {
        // Only the data is refreshed; the column structure changes only through
        // calculateActionPerformed.
        this.keysModel.fireTableDataChanged();
        this.valuesModel.fireTableDataChanged();
    }

    private class LosKeysModel extends SimpleTableModel
    {
        @Override
        public String getColumnName(int column)
        {
            return Keys.Elemento;
        }

        @Override
        public int getRowCount()
        {
            return KpiClusterLosDetailsFrame.this.losNode != null ? KpiClusterLosDetailsFrame.this.losNode.getChildCount() + 1 : 0;
        }

        @Override
        public int getColumnCount()
        {
            return 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            if(KpiClusterLosDetailsFrame.this.losNode != null)
            {
                // The row is mapped through sortedIndexes so names follow the right table's sort;
                // index 0 is the LOS node and index i is child i-1. With map {1, 3, 0, 2}, row 0
                // shows child 0 and row 2 shows the LOS node.
                int index = KpiClusterLosDetailsFrame.this.sortedIndexes == null ? rowIndex : KpiClusterLosDetailsFrame.this.sortedIndexes[rowIndex];

                if(index == 0)
                    return KpiClusterLosDetailsFrame.this.losNode.getName();
                else
                    return ((KpiClusterUnitNode)KpiClusterLosDetailsFrame.this.losNode.getChilds().get(index - 1)).getName();
            }
            else
                return null;
        }
    }

    /**
     * Column 0 is Acumulado and column c ≥ 1 is interval c-1. Values are returned as raw numbers
     * so the sorter's DoubleComparator compares numbers; LosValuesRenderer does the formatting.
     */
    private class LosValuesModel extends SimpleTableModel
    {
        @Override
        public String getColumnName(int column)
        {
            return column == 0 ? Keys.Acumulado : ((Interval) KpiClusterLosDetailsFrame.this.data.getIntervalList().get(column-1)).getName();
        }

        @Override
        public int getRowCount()
        {
            return KpiClusterLosDetailsFrame.this.losNode != null ? KpiClusterLosDetailsFrame.this.losNode.getChildCount() + 1 : 0;
        }

        @Override
        public int getColumnCount()
        {
            return KpiClusterLosDetailsFrame.this.data != null ? KpiClusterLosDetailsFrame.this.data.getIntervalList().size() + 1 : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            // A null node, a node without data or no selected KPI yields null, which is drawn
            // blank.
            if(KpiClusterLosDetailsFrame.this.losNode == null)
                return null;

            if(KpiClusterLosDetailsFrame.this.losNode.getData() == null)
                return null;

            IIndicator kpi = (IIndicator)KpiClusterLosDetailsFrame.this.comboKpi.getSelectedItem();
            if(kpi == null)
                return null;

            // rowIndex is used directly, unlike in the keys model, because the sorter has already
            // mapped view rows to model rows before calling.
            if(rowIndex==0)
            {
                KpiClusterNodeData matrix = KpiClusterLosDetailsFrame.this.losNode.getData();
                // Column 0 passes -1, column 1 passes interval 0, and so on.
                return matrix.getValue(kpi, columnIndex - 1);
            }
            else
            {
                KpiClusterNodeData matrix = ((KpiClusterUnitNode)KpiClusterLosDetailsFrame.this.losNode.getChilds().get(rowIndex - 1)).getData();
                return matrix.getValue(kpi, columnIndex-1);
            }
        }
    }

    private class LosKeysRenderer implements TableCellRenderer
    {
        private final TableRendererFactory factory = new TableRendererFactory();
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            LabelCellRenderer lcr = this.factory.getLabel();
            if(value != null)
            {
                // Bolds the row whose model row is 0, the LOS node; before any sort that is view
                // row 0.
                lcr.activeFontBold(KpiClusterLosDetailsFrame.this.sortedIndexes != null ? KpiClusterLosDetailsFrame.this.sortedIndexes[row] == 0 : row == 0);
                return lcr.getComponent((String) value, isSelected);
            }
            else
                return lcr.getComponent("", isSelected);
        }
    }

    private class LosValuesRenderer implements TableCellRenderer
    {
        private final TableRendererFactory factory = new TableRendererFactory();

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            LabelCellRenderer lcr = this.factory.getLabel();
            if(value != null)
            {
                IIndicator kpi = (IIndicator)KpiClusterLosDetailsFrame.this.comboKpi.getSelectedItem();
                lcr.setAlign(SwingConstants.RIGHT);
                boolean per = kpi.isPercentual();
                int decs = kpi.getDecimals();
                // The value is a raw number from LosValuesModel, formatted with the decimals and
                // percent flag of the KPI selected at draw time.
                double dblVal = (Double) value;
                String strValue = per ? RmesNumberFormat.porcentualFormat(decs, dblVal) : RmesNumberFormat.format(decs, dblVal);
                lcr.activeFontBold(KpiClusterLosDetailsFrame.this.sortedIndexes != null ? KpiClusterLosDetailsFrame.this.sortedIndexes[row] == 0 : row == 0);
                return lcr.getComponent(strValue, isSelected);
            }
            else
                return lcr.getComponent("", isSelected);
        }
    }

    private void initComponents()
    {
        this.panelNorth = new javax.swing.JPanel();
        this.panelElement = new javax.swing.JPanel();
        this.labelElementKey = new javax.swing.JLabel();
        this.jLabel = new javax.swing.JLabel();
        this.labelElementValue = new javax.swing.JLabel();
        this.panelError = new javax.swing.JPanel();
        this.labelError = new javax.swing.JLabel();
        this.panelContent = new javax.swing.JPanel();
        this.panelCombo = new javax.swing.JPanel();
        this.comboKpi = new javax.swing.JComboBox();
        this.panelTableSplitArea = new javax.swing.JPanel();
        this.panelSouth = new javax.swing.JPanel();
        this.buttonExport = new javax.swing.JButton();
        this.panelNorth.setLayout(new BorderLayout());
        this.panelElement.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Placeholder texts here are replaced by initI18NResources and initValues.
        this.labelElementKey.setText("<Elemento>");
        this.panelElement.add(this.labelElementKey);
        this.jLabel.setText(":");
        this.panelElement.add(this.jLabel);
        this.labelElementValue.setText("<element>");
        this.panelElement.add(this.labelElementValue);
        this.panelNorth.add(this.panelElement, "West");
        this.labelError.setForeground(new Color(255, 0, 0));
        this.labelError.setText("<error>");
        this.panelError.add(this.labelError);
        this.panelNorth.add(this.panelError, "East");
        this.getContentPane().add(this.panelNorth, "North");
        this.panelContent.setLayout(new BorderLayout());
        // These placeholder items are removed in initValues before the IIndicator renderer is set.
        this.comboKpi.setModel(new DefaultComboBoxModel<String>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        this.comboKpi.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt){comboKpiItemStateChanged(evt);}
        });
        this.comboKpi.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt){comboKpiActionPerformed(evt);}
        });
        this.panelCombo.add(this.comboKpi);
        this.panelContent.add(this.panelCombo, "North");
        // Axis 2 is BoxLayout.LINE_AXIS, so the split panel is laid out along the line.
        this.panelTableSplitArea.setLayout(new BoxLayout(this.panelTableSplitArea, 2));
        this.panelContent.add(this.panelTableSplitArea, "Center");
        this.getContentPane().add(this.panelContent, "Center");
        this.panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.buttonExport.setText("<Exportar>");
        this.buttonExport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt){buttonExportActionPerformed(evt);}
        });
        this.panelSouth.add(this.buttonExport);
        this.getContentPane().add(this.panelSouth, "South");
        this.pack();
    }

    private void comboKpiItemStateChanged(ItemEvent evt)
    {
        // 1 is ItemEvent.SELECTED; the deselect event of the old item is ignored, so each change
        // refreshes the tables once.
        if(evt.getStateChange() == 1)
        {
            keysModel.fireTableDataChanged();
            valuesModel.fireTableDataChanged();
        }
    }

    private void comboKpiActionPerformed(ActionEvent evt)
    {

    }

    private void buttonExportActionPerformed(ActionEvent evt)
    {
        // The button and the EXPORTAR event share this export path.
        export();
    }
}
