/*
 * Hosts an internal window where the user builds a list of plot series, each pairing a tree node
 * with a KPI, lists them in a checkable table and draws them in a KpiClusterPlotPanel. The fields
 * data, selectedNodes and kpis are seeded by the constructor and replaced by listen() on
 * CALCULATE, SELECTION and KPIS_CHANGED events, each of which refreshes the intervals, the element
 * and error labels, or the KPI combo. The beans list is kept sorted by node name and then KPI
 * symbol, and it backs the series table; clicking a row loads that bean into a second table of
 * per-interval values. Export renders every chart page plus the series table into a report written
 * through a file dialog.
 */
package cl.cgs.kpicluster.uicore.report.plot;

import cl.cgs.kpicluster.uicore.main.KpiClusterMainGoalsManagerDialog;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.BooleanCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class KpiClusterPlotFrame extends JInternalFrame implements RmesNotifierListener {

    private static int WIDTH = 190;
    private final Window window;
    private KpiClusterCalculatorData data;
    private KpiClusterContext context;
    private KpiClusterPlotPanel plotPanel;
    /**
     * Null means nothing is selected in the tree; selectionActionPerformed then shows a prompt,
     * and addSerie does nothing.
     */
    private KpiClusterNode[] selectedNodes;
    private List<IIndicator> kpis;
    /**
     * Sorted series list shared by the series table model, the click handler, the goals action and
     * the plot panel; a table model row index is a position in this list.
     */
    private List<KpiClusterPlotBean> beans;
    private PlotBeanComparator comparator;
    /**
     * Kept as a field so the row-click handler and calculateActionPerformed can push a new bean or
     * new intervals into the info table.
     */
    private TableModelInfo tableModelInfo;

    /**
     * initComponents must run first, because initI18NResources and initValues set text and models
     * on the widgets it creates.
     */
    public KpiClusterPlotFrame(Window window, KpiClusterCalculatorData data, KpiClusterNode[] selectedNodes, List<IIndicator> kpis,
                               KpiClusterContext context) {
        // Arguments give the title and make the frame resizable, closable and maximizable but not
        // iconifiable.
        super(Keys.get("Graficar"), true, true, true, false);
        this.window = window;
        this.data = data;
        this.selectedNodes = selectedNodes;
        this.kpis = kpis;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelElementKey.setText(Keys.get("Elemento"));
        buttonUpdate.setText(Keys.get("Actualizar"));
        buttonExport.setText(Keys.get("Exportar"));
        buttonAddSerie.setToolTipText(Keys.get("Agregar_elementos_seleccionados_en_el_arbol"));
        // Passing null removes the frame icon from the title bar.
        setFrameIcon(null);
    }

    private void initValues() {
        labelElementValue.setText("");
        // Clears the placeholder strings that initComponents put in the combo before it is filled
        // with indicators.
        comboKpi.removeAllItems();
        // The combo holds IIndicator objects, so this renderer shows each one's name; a null
        // value, as in an empty combo, renders as an empty label.
        comboKpi.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                IIndicator indicator = (IIndicator) value;
                label.setText(indicator != null ? indicator.getName() : "");
                return label;
            }
        });
        kpisChangedActionPerformed();
        comparator = new PlotBeanComparator();
        beans = new ArrayList<KpiClusterPlotBean>();
        // Replaces the placeholder DefaultTableModel with one that reads straight from beans, so
        // the list must exist before this line.
        tableSeries.setModel(new TableModel());
        tableSeries.setDefaultRenderer(Object.class, new TableRenderer());
        tableSeries.setDefaultEditor(Object.class, new TableEditor());
        // Column widths for the check box, element name and KPI symbol columns, in that order.
        TableUtilities.configure(tableSeries, new int[]{35, 140, 50});
        JPopupMenu popup = new JPopupMenu();
        popup.add(new RemoveSeriesAction());
        popup.add(new GoalsAction());
        tableSeries.setComponentPopupMenu(popup);
        tableModelInfo = new TableModelInfo();
        tableSeriesInfo.setModel(tableModelInfo);
        tableSeriesInfo.setDefaultRenderer(Object.class, new TableRendererInfo());
        TableUtilities.configure(tableSeriesInfo, new int[]{160, 100});
        // On a click the selected view row is converted to a model index so the right bean is
        // picked even if the table is sorted; firing a data change makes the info table recount
        // its rows, which depend on the bean.
        tableSeries.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                int vrow = tableSeries.getSelectedRow();
                if (vrow >= 0) {
                    int mrow = tableSeries.convertRowIndexToModel(vrow);
                    KpiClusterPlotBean bean = beans.get(mrow);
                    tableModelInfo.setBean(bean);
                    tableModelInfo.fireTableDataChanged();
                }
            }
        });
        plotPanel = new KpiClusterPlotPanel(window, context);
        panelPlot.add(plotPanel);
        // With no data yet the intervals stay null, so the info table shows zero rows until a
        // CALCULATE event arrives.
        if (data != null) {
            plotPanel.setIntervals(data.getAcumInterval(), data.getIntervalList());
            tableModelInfo.setIntervals(data.getIntervalList());
        }
        // Sets the element and error labels for the initial selection.
        selectionActionPerformed();
    }

    @Override
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("CALCULATE".equals(eventName)) {
            data = (KpiClusterCalculatorData) params.get("data");
            calculateActionPerformed();
        } else if ("SELECTION".equals(eventName)) {
            selectedNodes = (KpiClusterNode[]) params.get("nodes");
            selectionActionPerformed();
        } else if ("KPIS_CHANGED".equals(eventName)) {
            kpis = (List<IIndicator>) params.get("kpis");
            kpisChangedActionPerformed();
        } else if ("EXPORT".equals(eventName)) {
            export();
        }
    }

    /**
     * Opens a save dialog starting in the last used folder, with only the Excel filter offered, so
     * the filter cast below sees that filter.
     */
    private void export() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(ExcelFileFilter.getInstance());
        // Any answer other than approve, such as cancel or close, exports nothing.
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                ex.printStackTrace();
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
     * Builds the report from what is on screen: the frame title as header and title, the element
     * label as first subtitle, an empty second subtitle, then one image per chart page and finally
     * the series table.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        String titleReport = Keys.Graficar;
        String subtitle1 = labelElementValue.getText();
        String subtitle2 = "";

        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        BorderImageDecorator decorator = new BorderImageDecorator();

        int totalPages = plotPanel.getTotalPages();
        // Pages are numbered from 1 to totalPages inclusive; when totalPages is zero the report
        // holds no chart images, only the table.
        for (int i = 1; i <= totalPages; i++) {
            // Each page is drawn at the fixed export size rather than the on-screen size, then
            // given a border and stretched to the full page width.
            BufferedImage imgplot = plotPanel.createBufferedImage(i, KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
            ExportableImageUtils.decorate(decorator, imgplot);
            ExportableImage expImgplot = ExportableImageCreator.create(imgplot);
            expImgplot.setWidth("100%");
            eReport.addExportableObject(expImgplot);
        }

        AbstractTableModel modelPlot = (AbstractTableModel) tableSeries.getModel();
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        // The series table is exported through its own model, so it matches the visible rows, with
        // TableLayer controlling how each cell is printed.
        IExportableObject expTablePlot = creator.create(Keys.Elementos, modelPlot, new TableLayer(), 1);
        eReport.addExportableObject(expTablePlot);

        return eReport;
    }

    /**
     * Print layout for the exported series table: the check-box column prints as the localized yes
     * or no words, and every other column uses the inherited default cell manager.
     */
    private class TableLayer extends ATableLayer {

        protected BooleanCellManager booleanManager = new BooleanCellManager(Keys.Si, Keys.No);

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return booleanManager;
                default:
                    return cellManager;
            }
        }
    }

    /**
     * Requires data to be non-null, since CALCULATE always sets it from the event first; it only
     * refreshes the intervals, and existing series are redrawn when the user presses the update
     * button.
     */
    private void calculateActionPerformed() {
        plotPanel.setIntervals(data.getAcumInterval(), data.getIntervalList());
        tableModelInfo.setIntervals(data.getIntervalList());
        tableModelInfo.fireTableDataChanged();
    }

    /**
     * Shows the selected element's name, or a "multiples" marker for more than one, and sets the
     * red error label when a selected node has no data; an empty array takes the multiple branch
     * with no error.
     */
    private void selectionActionPerformed() {
        if (selectedNodes != null) {
            if (selectedNodes.length == 1) {
                KpiClusterNode node = selectedNodes[0];
                labelElementValue.setText(node.getName());
                labelError.setText(node.getData() != null ? "" : Keys.No_existen_datos);
            } else {
                labelElementValue.setText("... " + Keys.get("multiples") + " ...");
                labelError.setText(checkData() ? "" : Keys.No_existen_datos);
            }
        } else {
            labelElementValue.setText("");
            labelError.setText(Keys.Seleccione_un_elemento_del_arbol);
        }
    }

    /**
     * Returns false at the first selected node whose data is null and true for an empty array;
     * selectedNodes must be non-null.
     */
    private boolean checkData() {
        for (KpiClusterNode node : selectedNodes) {
            if (node.getData() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty kpis list leaves the combo empty, which makes addSerie return at once.
     */
    private void kpisChangedActionPerformed() {
        comboKpi.removeAllItems();
        if (kpis != null && !kpis.isEmpty()) {
            for (IIndicator kpi : kpis) {
                comboKpi.addItem(kpi);
            }
        }
        comboKpi.updateUI();
    }

    /**
     * Adds one series for each selected node with the current KPI, all or nothing: if any selected
     * node lacks data, a warning is shown and no series is added.
     */
    private void addSerie() {
        IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
        if (kpi == null) {
            return;
        }
        if (selectedNodes == null) {
            return;
        }
        if (!checkData()) {
            ModalSuite.showWarn(window, Keys.get("Todos_los_elementos_seleccionados_deben_tener_datos"));
            return;
        }
        for (KpiClusterNode node : selectedNodes) {
            addBean(new KpiClusterPlotBean(node, kpi));
        }
        // Only the table is refreshed; the chart is redrawn when the update button calls
        // updateChart with the list.
        tableSeries.updateUI();
    }

    /**
     * Deletes the selected rows one by one; the rows arrive in ascending order and each removal
     * shifts later rows up by one, hence subtracting i. Example: rows {1, 3} remove index 1, then
     * 3 - 1 = 2, which is the old row 3.
     */
    private void removeSeries() {
        int[] selectedRows = tableSeries.getSelectedRows();
        if (selectedRows != null) {
            for (int i = 0; i < selectedRows.length; i++) {
                int index = selectedRows[i] - i;
                // Indexes outside the current list are skipped rather than removed.
                if (index >= 0 && index <= beans.size() - 1) {
                    beans.remove(index);
                }
            }
        }
        tableSeries.updateUI();
        // Unlike adding, removing redraws the chart at once with the remaining series.
        plotPanel.updateChart(beans);
    }

    /**
     * Binary search keeps beans sorted by the comparator; a negative result encodes the insertion
     * point, e.g. -3 gives index 2. A non-negative result means an equal bean already exists, so
     * duplicates are silently dropped.
     */
    private void addBean(KpiClusterPlotBean bean) {
        int index = Collections.binarySearch(beans, bean, comparator);
        if (index < 0) {
            index = -index - 1;
            beans.add(index, bean);
        }
    }

    /**
     * Orders by node name and then by KPI symbol, so two series whose nodes share a name and whose
     * KPIs share a symbol count as the same entry in addBean.
     */
    private class PlotBeanComparator implements Comparator<KpiClusterPlotBean> {

        @Override
        public int compare(KpiClusterPlotBean o1, KpiClusterPlotBean o2) {
            int diff = o1.getNode().getName().compareTo(o2.getNode().getName());
            if (diff == 0) {
                return o1.getKpi().getSymbol().compareTo(o2.getKpi().getSymbol());
            } else {
                return diff;
            }
        }
    }

    /**
     * Three columns over beans: a visibility check box, the node name and the KPI symbol; only the
     * check box column is editable.
     */
    private class TableModel extends EditableTableModel {

        private final String[] colNames = new String[]{"", Keys.Elemento, "KPI"};

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            return beans.size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            KpiClusterPlotBean bean = beans.get(rowIndex);
            if (columnIndex == 0) {
                return bean.isChecked();
            }
            if (columnIndex == 1) {
                return bean.getNode().getName();
            }
            if (columnIndex == 2) {
                return bean.getKpi().getSymbol();
            }
            return null;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        /**
         * Toggling the check box updates the bean and shows or hides its series on the plot right
         * away, without a full chart update.
         */
        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {
                KpiClusterPlotBean bean = beans.get(row);
                bean.setChecked((Boolean) value);
                plotPanel.setSerieVisible(bean);
            }
        }
    }

    /**
     * Column 0 values must be Boolean and all others String, matching what TableModel returns;
     * every cell gets a white background.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                CheckCellRenderer ccr = factory.getCheck(SwingConstants.CENTER);
                ccr.setBgColor(Color.WHITE);
                return ccr.getComponent((Boolean) value, isSelected);
            } else {
                LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
                lcr.setBgColor(Color.WHITE);
                return lcr.getComponent((String) value, isSelected);
            }
        }
    }

    /**
     * Supplies an editor only for the check box column; other columns are not editable, so they
     * get no component.
     */
    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                CheckCellEditor cce = factory.getCheck(SwingConstants.CENTER);
                JCheckBox component = (JCheckBox) cce.getComponent((Boolean) value);
                component.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Ends editing as soon as the box is clicked, so the new value reaches
                        // TableModel.setValueAt without the user leaving the cell.
                        stopCellEditing();
                    }
                });
                return component;
            } else {
                return null;
            }
        }

        @Override
        public Object getValue(Component component, int row, int column) {
            // Reads the checked state back from the check editor taken from this renderer's
            // factory, not from the component argument.
            if (column == 0) {
                CheckCellEditor cce = factory.getCheck(SwingConstants.CENTER);
                return cce.isSelected();
            } else {
                return null;
            }
        }
    }

    /**
     * Shows one row per interval for the bean picked in the series table: the interval name and
     * that bean's KPI value for the node at the same interval index.
     */
    private class TableModelInfo extends AbstractTableModel {

        private final String[] colNames = new String[]{Keys.get("Intervalo"), Keys.get("Valor")};
        private KpiClusterPlotBean bean;
        private List<IInterval> intervals;

        public KpiClusterPlotBean getBean() {
            return bean;
        }

        public void setBean(KpiClusterPlotBean bean) {
            this.bean = bean;
        }

        public List<IInterval> getIntervals() {
            return intervals;
        }

        public void setIntervals(List<IInterval> intervals) {
            this.intervals = intervals;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            // Zero rows unless both a bean and an interval list are set, which lets getValueAt and
            // the info renderer assume neither is null.
            return bean != null ? intervals != null ? intervals.size() : 0 : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            IInterval interval = intervals.get(rowIndex);
            IIndicator kpi = bean.getKpi();
            if (columnIndex == 0) {
                return interval.getName();
            } else if (columnIndex == 1) {
                // The row index doubles as the interval index into the node's data, so the
                // interval list and the data must be in the same order.
                return bean.getNode().getData().getValue(kpi, rowIndex);
            } else {
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /**
     * Column 0 shows the interval name left-aligned; column 1 expects a Double and formats it
     * right-aligned with the user's decimal setting, as a percentage when the bean's KPI is
     * percentual.
     */
    private class TableRendererInfo implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            TableModelInfo model = (TableModelInfo) table.getModel();
            if (column == 0) {
                LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
                return lcr.getComponent(value.toString(), isSelected);
            } else {
                boolean percentual = model.getBean().getKpi().isPercentual();
                String strValue = percentual
                        ? RmesNumberFormat.porcentualFormat(RmesNumberFormat.getUserDecimals(), ((Double) value).doubleValue())
                        : RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), ((Double) value).doubleValue());
                LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                return lcr.getComponent(strValue, isSelected);
            }
        }
    }

    private class RemoveSeriesAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            removeSeries();
        }

        /**
         * The menu label is supplied here on demand instead of being stored in the action; all
         * other keys fall back to the stored values.
         */
        @Override
        public Object getValue(String key) {
            return key.equals(Action.NAME) ? Keys.Quitar : super.getValue(key);
        }
    }

    /**
     * Popup action that opens the goals dialog for the selected series, passing its node, its KPI
     * and the full KPI list.
     */
    private class GoalsAction extends SimpleAction {

        public GoalsAction() {
            super(Keys.get("Metas"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // getSelectedRow gives the first selected row, so with several rows selected the
            // dialog opens only for that one.
            int vrow = tableSeries.getSelectedRow();
            if (vrow >= 0) {
                int mrow = tableSeries.convertRowIndexToModel(vrow);
                KpiClusterPlotBean bean = beans.get(mrow);
                IIndicator kpi = bean.getKpi();
                // The cast requires the series' node to be a KpiClusterLosNode and throws
                // ClassCastException for any other node type.
                KpiClusterLosNode node = (KpiClusterLosNode) bean.getNode();
                KpiClusterMainGoalsManagerDialog dialog = new KpiClusterMainGoalsManagerDialog(window, context, node, kpis, kpi);
                dialog.showMe();
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Creates the widgets and lays them out: a top strip with element label, KPI combo, add
        // button and error label, then a split with the two tables and remove button on the left
        // and the plot and its buttons on the right.
        panelElementArea = new JPanel();
        panelElement = new JPanel();
        labelElementKey = new JLabel();
        jLabel = new JLabel();
        labelElementValue = new JLabel();
        comboKpi = new JComboBox<>();
        buttonAddSerie = new JButton();
        panelError = new JPanel();
        labelError = new JLabel();
        panelContent = new JPanel();
        split = new JSplitPane();
        panelLeft = new JPanel();
        jSplitPane1 = new JSplitPane();
        scrollTableSeries = new JScrollPane();
        tableSeries = new JTable();
        scrollTableSeriesInfo = new JScrollPane();
        tableSeriesInfo = new JTable();
        panelLeftButtonsArea = new JPanel();
        buttonRemoveSerie = new JButton();
        panelRight = new JPanel();
        panelPlot = new JPanel();
        panelPlotButtons = new JPanel();
        buttonExport = new JButton();
        buttonUpdate = new JButton();

        panelElementArea.setLayout(new BorderLayout());

        panelElement.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Placeholder texts here are replaced by initI18NResources and initValues once
        // construction finishes.
        labelElementKey.setText("<Elemento>");
        panelElement.add(labelElementKey);

        jLabel.setText(":");
        panelElement.add(jLabel);

        labelElementValue.setText("<element>");
        // Fixing all three sizes keeps the row from reflowing when long or "multiples" element
        // names are shown.
        labelElementValue.setMaximumSize(new Dimension(180, 15));
        labelElementValue.setMinimumSize(new Dimension(180, 15));
        labelElementValue.setPreferredSize(new Dimension(180, 15));
        panelElement.add(labelElementValue);

        comboKpi.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelElement.add(comboKpi);

        buttonAddSerie.setText("+");
        buttonAddSerie.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddSerieActionPerformed(evt);
            }
        });
        panelElement.add(buttonAddSerie);

        panelElementArea.add(panelElement, BorderLayout.WEST);

        // Red text marks missing data or a missing selection.
        labelError.setForeground(new Color(255, 0, 0));
        labelError.setText("<error>");
        panelError.add(labelError);

        panelElementArea.add(panelError, BorderLayout.EAST);

        getContentPane().add(panelElementArea, BorderLayout.NORTH);

        panelContent.setLayout(new BorderLayout());

        // Left pane starts 300 pixels wide; the vertical split below gives the series table the
        // top 250 pixels and the info table the rest.
        split.setDividerLocation(300);
        split.setOneTouchExpandable(true);

        panelLeft.setLayout(new BorderLayout());

        jSplitPane1.setDividerLocation(250);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Placeholder model, replaced by TableModel in initValues.
        tableSeries.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollTableSeries.setViewportView(tableSeries);

        jSplitPane1.setLeftComponent(scrollTableSeries);

        tableSeriesInfo.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollTableSeriesInfo.setViewportView(tableSeriesInfo);

        jSplitPane1.setRightComponent(scrollTableSeriesInfo);

        panelLeft.add(jSplitPane1, BorderLayout.CENTER);

        panelLeftButtonsArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonRemoveSerie.setText("-");
        buttonRemoveSerie.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRemoveSerieActionPerformed(evt);
            }
        });
        panelLeftButtonsArea.add(buttonRemoveSerie);

        panelLeft.add(panelLeftButtonsArea, BorderLayout.SOUTH);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        // The plot panel is added here later by initValues, and this layout makes it fill the
        // area.
        panelPlot.setLayout(new BoxLayout(panelPlot, BoxLayout.LINE_AXIS));
        panelRight.add(panelPlot, BorderLayout.CENTER);

        panelPlotButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelPlotButtons.add(buttonExport);

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelPlotButtons.add(buttonUpdate);

        panelRight.add(panelPlotButtons, BorderLayout.SOUTH);

        split.setRightComponent(panelRight);

        panelContent.add(split, BorderLayout.CENTER);

        getContentPane().add(panelContent, BorderLayout.CENTER);

        // Sizes the frame to its components' preferred sizes.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonAddSerieActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddSerieActionPerformed
        // Calls updateChart with null before the new series are added; the full list is passed
        // only by update and remove.
        plotPanel.updateChart(null);
        addSerie();
}//GEN-LAST:event_buttonAddSerieActionPerformed

    private void buttonRemoveSerieActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRemoveSerieActionPerformed
        removeSeries();
    }//GEN-LAST:event_buttonRemoveSerieActionPerformed

    private void buttonUpdateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
        // Redraws the chart with every series in the table.
        plotPanel.updateChart(beans);
}//GEN-LAST:event_buttonUpdateActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        export();
    }//GEN-LAST:event_buttonExportActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAddSerie;
    private JButton buttonExport;
    private JButton buttonRemoveSerie;
    private JButton buttonUpdate;
    private JComboBox comboKpi;
    private JLabel jLabel;
    private JSplitPane jSplitPane1;
    private JLabel labelElementKey;
    private JLabel labelElementValue;
    private JLabel labelError;
    private JPanel panelContent;
    private JPanel panelElement;
    private JPanel panelElementArea;
    private JPanel panelError;
    private JPanel panelLeft;
    private JPanel panelLeftButtonsArea;
    private JPanel panelPlot;
    private JPanel panelPlotButtons;
    private JPanel panelRight;
    private JScrollPane scrollTableSeries;
    private JScrollPane scrollTableSeriesInfo;
    private JSplitPane split;
    /**
     * Upper table over beans; its selection drives the info table, the popup actions and removal.
     */
    private JTable tableSeries;
    private JTable tableSeriesInfo;
    // End of variables declaration//GEN-END:variables
}
