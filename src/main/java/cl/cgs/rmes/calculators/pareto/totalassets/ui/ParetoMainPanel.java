/*
 * Shows a total-assets Pareto analysis of maintenance and stoppage data, with hours and count
 * variants, each as a chart and as a data table, plus a TEPP result panel next to a subsystem
 * tree. The constructor builds the widgets, replaces their placeholder texts with localized ones,
 * creates the charts and models, and then builds the tree, in that order. All state is shared
 * through one ParetoReportPanelInput. The calculate action, the types dialog and the
 * subsystem-selection panel each write into it, and updateForm, the tables and the report builders
 * read from it. Changing the name/code choice is pushed to the charts and table models and
 * announced to listeners as KEY_CHANGED.
 */
package cl.cgs.rmes.calculators.pareto.totalassets.ui;

import cl.cgs.rmes.calculators.criticalanalysis.RmesPanelSubsystemSelection;
import cl.cgs.rmes.calculators.pareto.ParetoChartData;
import cl.cgs.rmes.calculators.pareto.ParetoChartPanel;
import cl.cgs.rmes.calculators.pareto.ParetoChartUtils;
import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoDataTableModel;
import cl.cgs.rmes.calculators.pareto.ParetoReportConstants;
import cl.cgs.rmes.calculators.pareto.ParetoReportPanelInput;
import cl.cgs.rmes.calculators.pareto.ParetoSelectionDialog;
import cl.cgs.rmes.calculators.pareto.ParetoTeppPanel;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.calculators.pareto.totalassets.TotalAssetsParetoProcessor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.components.SimpleIntervalListDialog;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class ParetoMainPanel extends JPanel implements ParetoReportConstants {

    public static final String REMOVE = "REMOVE";
    public static final String EBP_CHANGED = "EBP_CHANGED";
    /**
     * Property name fired by elementKeyChanged, with a null old value and the new elementKey as
     * the new value. Because the old value is null, listeners are notified on every radio click,
     * even when the key has not changed.
     */
    public static final String KEY_CHANGED = "KEY_CHANGED";
    /**
     * Shared input and output holder. calculateAction writes the interval, selected subsystems and
     * TEPP data into it, showTypesDialogAction writes the type selection, and the
     * subsystem-selection listener writes the TEPP configuration.
     */
    private final ParetoReportPanelInput input;
    /**
     * Subsystems shown in the charts and in ParetoTableModel. The one-argument constructor uses
     * Collections.EMPTY_LIST, which is immutable, so the table then has zero rows.
     */
    private List<Subsystem> ssList;
    private ParetoChartPanel paretoChartHours;
    private ParetoChartPanel paretoChartCount;
    private ParetoTableModel tableModel;
    /**
     * Row sorter over tableModel with one comparator per column. updateForm sets its sort keys.
     */
    private TableRowSorter sorter;
    /**
     * Selects which subsystem label is used: 0 uses getName and 1 uses getNickname. It is read by
     * ParetoTableModel, both comparators, the charts and the data table models.
     */
    private int elementKey = 0;
    /**
     * ebp value handed to paretoTeppPanel. It starts at 20, and the spinner limits it to 5..999.
     */
    private int ebp = 20;
    /**
     * Rebuilt from scratch on every updateTables call, so references taken before that call become
     * stale.
     */
    private ParetoDataTableModel modelHours;
    private ParetoDataTableModel modelCount;
    private SimpleSubsystemTTModel ttModel;
    private MesNodeTTPanel ttPanel;
    private ParetoTeppPanel paretoTeppPanel;
    private JButton buttonCalculate;
    private JButton buttonEbp;
    private JButton buttonTypes;
    private JTabbedPane counttab;
    private JTabbedPane hourtab;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel labelEbp;
    private JTabbedPane mainTab;
    private JPanel panelCountChart;
    private JPanel panelEbp;
    private JPanel panelHoursChart;
    private JPanel panelIdentity;
    private JPanel panelMain;
    private JPanel panelOptions;
    private JPanel panelPlot;
    private JPanel panelSubsystemSelection;
    private JPanel panelTableDataCount;
    private JPanel panelTableDataHours;
    private JPanel panelTree;
    private JRadioButton radioCode;
    private JRadioButton radioName;
    private JSpinner spinnerEbp;
    private JSplitPane split;
    private JTable tableDataCount;
    private JTable tableDataHours;
    private JToggleButton toggleTree;

    /**
     * Delegates with an empty subsystem list, so the chart subtitle is built from no subsystems.
     */
    public ParetoMainPanel(final ParetoReportPanelInput input) {
        this(input, Collections.EMPTY_LIST);
    }

    /**
     * The order matters. initI18NResources and initValues use widgets created by initComponents,
     * and initTree binds the toggle button to the split pane created there.
     */
    public ParetoMainPanel(final ParetoReportPanelInput input, final List<Subsystem> ssList) {
        this.input = input;
        this.ssList = ssList;
        initComponents();
        initI18NResources();
        initValues();
        initTree();
    }

    /**
     * The tab indexes follow the order of addTab calls in initComponents: hours before count, and
     * chart before data. Adding or reordering tabs there shifts these titles.
     */
    private void initI18NResources() {
        mainTab.setTitleAt(0, Keys.Horas);
        mainTab.setTitleAt(1, Keys.Cantidad);
        hourtab.setTitleAt(0, Keys.get("Grafico"));
        hourtab.setTitleAt(1, Keys.get("Datos"));
        counttab.setTitleAt(0, Keys.get("Grafico"));
        counttab.setTitleAt(1, Keys.get("Datos"));
        radioName.setText(Keys.Nombre);
        radioCode.setText(Keys.Codigo);
        labelEbp.setText(Keys.get("Paginacion"));
        buttonCalculate.setText(Keys.Calcular);
        buttonTypes.setText(Keys.get("Tipos"));
    }

    /**
     * update table if necessary
     */
    private void updateTables() {

        // Both charts must already have data lists, so nothing is built before the first
        // successful updateForm. The models keep their previous contents until then.
        if (paretoChartHours.getParetoChartDataList() == null || paretoChartCount.getParetoChartDataList() == null) {
            return;
        }

        // The type selection is read from input at this moment, so a new selection from the types
        // dialog shows only after the next rebuild.
        modelHours = new ParetoDataTableModel(paretoChartHours.getParetoChartDataList(), input.getPftToSelected());
        modelCount = new ParetoDataTableModel(paretoChartCount.getParetoChartDataList(),input.getPftToSelected());
        tableDataHours.setModel(modelHours);
        tableDataCount.setModel(modelCount);

        // Column widths are applied after setModel, because setting a model recreates the table's
        // columns.
        TableUtilities.configure(tableDataHours, modelHours.columnWidths);
        TableUtilities.configure(tableDataCount, modelCount.columnWidths);

    }

    /**
     * Creates the two charts, the sortable summary model, the name/code radio group, the ebp
     * spinner, the TEPP panel and the subsystem-selection panel. It then wires their listeners.
     */
    private void initValues() {

        String subtitle = ParetoChartUtils.createSubtitle(ssList);
        paretoChartHours = new ParetoChartPanel(input, ParetoType.HOURS,
                Keys.get2("Horas_Mantenciones/Detenciones"), subtitle);
        paretoChartCount = new ParetoChartPanel(input, ParetoType.COUNT,
                Keys.get2("Cantidad_Mantenciones/Detenciones"), subtitle);
        panelHoursChart.add(paretoChartHours);
        panelCountChart.add(paretoChartCount);

        tableModel = new ParetoTableModel();
        // Columns 1 and 2 both hold the same ParetoData object, so each comparator picks the field
        // to sort on: total hours for column 1 and total count for column 2.
        sorter = new TableRowSorter<>(tableModel);
        sorter.setComparator(0, new StringComparator());
        sorter.setComparator(1, new ComparatorHours());
        sorter.setComparator(2, new ComparatorCount());

        ButtonGroup group = new ButtonGroup();
        group.add(radioName);
        group.add(radioCode);
        // Mirrors the initial elementKey of 0, so "name" starts selected. The ButtonGroup keeps
        // the two choices mutually exclusive.
        radioName.setSelected(elementKey == 0);
        radioCode.setSelected(elementKey == 1);
        // With ebp at 20, the spinner starts at 20 and steps by 1 between 5 and 999. The tooltip
        // shows the same bounds as "[5, 999]".
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 5, 999, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 5, 999));
        buttonEbp.setText("");
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));
        // Right after the charts are created they normally have no data lists, in which case this
        // returns without building models.
        updateTables();

        paretoTeppPanel = new ParetoTeppPanel(null, input);
        panelPlot.add(paretoTeppPanel);
        // A row click in the TEPP table selects the matching subsystem in the tree. ttPanel is
        // created later by initTree, but the listener only runs on user clicks after construction
        // has finished.
        paretoTeppPanel.getTable().addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {

            @Override
            public void fire(int mrow) {

                //find subsystem
                Subsystem ss = paretoTeppPanel.getSubsystemAt(mrow);

                //find node in tree
                ParetoMainPanel.this.ttPanel.getTreeTable().setSelectedNode(ss);

            }

        }));

        // Whenever the user picks another subsystem in this selector, the choice is stored as the
        // input's selected TEPP configuration. checkSelectedSs and calculateAction later require
        // that configuration.
        RmesPanelSubsystemSelection panel = new RmesPanelSubsystemSelection(null, input.getChain(),
                input.getSelectedTEPPConfiguration());
        panel.addPropertyChangeListener("FIRE_SUBSYSTEM_CHANGED", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                Subsystem ss = (Subsystem) evt.getNewValue();
                ParetoMainPanel.this.input.setSelectedTEPPConfiguration(ss);

            }

        });

        panelSubsystemSelection.add(panel);

    }

    public ParetoChartPanel getParetoChartHours() {
        return paretoChartHours;
    }

    public ParetoChartPanel getParetoChartCount() {
        return paretoChartCount;
    }

    public JTabbedPane getMainTab() {
        return mainTab;
    }

    /**
     * Only stores the list. The charts and tables pick it up on the next updateForm. The chart
     * subtitle was computed once in initValues and is not rebuilt here.
     */
    public void setSsList(List<Subsystem> ssList) {
        this.ssList = ssList;
    }

    /**
     * Clears both charts first, so a missing Pareto map leaves them empty rather than showing
     * stale data.
     */
    public void updateForm() {

        paretoChartHours.clear();
        paretoChartCount.clear();

        if (input.getSsToPareto() == null) {
            return;
        }

        Map<Subsystem, ParetoData> ssToPareto = input.getSsToPareto();
        // Both charts receive the same map and subsystem list, and each one takes its hours or
        // count view from that data.
        paretoChartHours.updateChart(ssToPareto, ssList);
        paretoChartCount.updateChart(ssToPareto, ssList);
        tableModel.fireTableDataChanged();
        // Sorts column 1 descending, so the subsystems with the most total hours come first. Ties
        // are ordered by the comparator's reversed label comparison.
        List<RowSorter.SortKey> sortKeys = new ArrayList<>();
        sortKeys.add(new RowSorter.SortKey(1, SortOrder.DESCENDING));
        sorter.setSortKeys(sortKeys);
        // Runs last because it reads the chart data lists that updateChart has just filled.
        updateTables();

    }

    /**
     * Builds one report that holds the hours chart exports and the hours table, followed by the
     * count chart exports and the count table. It covers the input's current interval.
     */
    public ExportableReport getReport() {
        ExportableReport reportData = new ExportableReport(Utilities.getString("Reporte_Pareto"));

        reportData.setTitle(Utilities.getString("Reporte_Pareto"));
        reportData.setSubtitle("");
        reportData.setFrom(input.getInterval().getFromAsDate());
        reportData.setTo(input.getInterval().getToAsDate());

        // 1st pareto chart.
        ParetoChartPanel pcp = getParetoChartHours();
        List<IExportableObject> echarts = pcp.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportData.addExportableObject(e);
        }
        reportData.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Horas"), tableDataHours));

        // 2nd pareto chart.
        pcp = getParetoChartCount();
        echarts = pcp.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportData.addExportableObject(e);
        }
        reportData.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Cantidad"), tableDataCount));

        return reportData;
    }

    /**
     * Same content as getReport, but split into two reports, one for hours and one for count. Each
     * carries its own header, title and interval, so it can be exported as a separate sheet.
     */
    public List<ExportableReport> getMultipleReport() {

        List<ExportableReport> sheets = new ArrayList<>();

        //Hours sheet
        ExportableReport reportHours = new ExportableReport(Keys.get("Reporte_Pareto"));
        reportHours.setHeader(Utilities.getString("Reporte_Pareto"));
        reportHours.setTitle(Utilities.getString("Pareto_Horas"));
        reportHours.setSubtitle("");
        reportHours.setFrom(input.getInterval().getFromAsDate());
        reportHours.setTo(input.getInterval().getToAsDate());

        // 1st pareto chart.
        ParetoChartPanel pcp = getParetoChartHours();
        List<IExportableObject> echarts = pcp.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportHours.addExportableObject(e);
        }
        reportHours.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Horas"), tableDataHours));

        sheets.add(reportHours);

        //count sheet

        ExportableReport reportCantidad = new ExportableReport(Keys.get("Reporte_Pareto"));
        reportCantidad.setHeader(Utilities.getString("Reporte_Pareto"));
        reportCantidad.setTitle(Utilities.getString("Pareto_Cantidad"));
        reportCantidad.setSubtitle("");
        reportCantidad.setFrom(input.getInterval().getFromAsDate());
        reportCantidad.setTo(input.getInterval().getToAsDate());

        // 2nd pareto chart.
        pcp = getParetoChartCount();
        echarts = pcp.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportCantidad.addExportableObject(e);
        }
        reportCantidad.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Cantidad"), tableDataCount));

        sheets.add(reportCantidad);

        return sheets;
    }

    /**
     * Pushes the new label key to both charts and both data models and redraws the current chart
     * pages. It then refreshes all three tables. It assumes updateTables has already created
     * modelHours and modelCount.
     */
    private void elementKeyChanged() {
        paretoChartHours.setElementKey(elementKey);
        paretoChartCount.setElementKey(elementKey);
        paretoChartHours.updateActualPage();
        paretoChartCount.updateActualPage();
        modelCount.setElementKey(elementKey);
        modelHours.setElementKey(elementKey);
        modelCount.fireTableDataChanged();
        modelHours.fireTableDataChanged();
        tableModel.fireTableDataChanged();
        firePropertyChange(KEY_CHANGED, null, elementKey);
    }

    private void ebpChanged() {
        paretoChartHours.setEbp(ebp);
        paretoChartCount.setEbp(ebp);
        paretoChartHours.updateChart();
        paretoChartCount.updateChart();
        updateTables();
    }

    public int getEbp() {
        return ebp;
    }

    /**
     * true returns the hours data table and false returns the count data table.
     */
    public JTable getTable(boolean isHour) {
        return isHour ? tableDataHours : tableDataCount;
    }

    /**
     * init the mes node tt panel
     */
    private void initTree() {

        // The tree is rooted at the chain's root subsystem. Its checked nodes become the selected
        // subsystems in checkSelectedSs.
        ttModel = new SimpleSubsystemTTModel(input.getChain().getRootSubsystem());
        ttPanel = new MesNodeTTPanel(this, ttModel, true);
        ttPanel.showList(input.getChain());
        TTObject ttObject = ttPanel.getTreeTable();
        ttObject.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        panelTree.add(ttPanel);
        // The button is marked selected before the action is installed, and the action is bound to
        // the split pane that holds the tree on its left side.
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));
    }

    /**
     * Returns true only when at least one tree node is checked and a TEPP configuration is
     * selected. Only in that case are the checked nodes copied into input as the selected
     * subsystems.
     */
    private boolean checkSelectedSs(){
        if(!ttModel.getCheckedData().isEmpty()){
            if (input.getSelectedTEPPConfiguration() != null) {
                input.setSelectedSubsystems(ttModel.getCheckedData());
                return true;
            }
        }
        return false;
    }

    /**
     * Validates the selection, asks for an interval, and then propagates the TEPP configuration
     * over that interval with a TotalAssetsParetoProcessor. The resulting per-subsystem data is
     * stored in input and shown in the TEPP panel.
     */
    private void calculateAction() {

        if(!checkSelectedSs()){
            Utilities.showError(this, Keys.get("Debe_seleccionar_1_configuracion_y_al_menos_1_nodo_del_arbol"));
            return;
        }

        // If the dialog is cancelled, nothing further changes. The selected subsystems were
        // already stored by checkSelectedSs.
        SimpleIntervalListDialog intervalListDialog = new SimpleIntervalListDialog(null, input.getChain());
        intervalListDialog.showMe();
        if(intervalListDialog.isOk()){
            // The interval is stored before propagation runs, so it stays updated even when
            // propagation then fails.
            input.setInterval(intervalListDialog.getFullUserInterval());
            try {
                TotalAssetsParetoProcessor processor = new TotalAssetsParetoProcessor(input);
                RmesPropagation propagation = new RmesPropagation();
                // The processor must be registered on the visitor before propagate runs, so that
                // it collects data during the traversal.
                propagation.getVisitor().addProcessors(processor);
                propagation.propagate(input.getSelectedTEPPConfiguration(), input.getInterval());
                Map<Subsystem, ParetoChartData> map = processor.getTeppData();
                input.setTeppData(map);
                paretoTeppPanel.updateForm(ebp);
            } catch (RmesPropagationException ex) {
                Logger.getLogger(ParetoMainPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * The dialog opens with the current type selection, and the selection changes only when the
     * user confirms. The charts and tables are not rebuilt here.
     */
    private void showTypesDialogAction() {
        ParetoSelectionDialog dialog = new ParetoSelectionDialog(null, input.getPftToSelected());
        dialog.showMe();
        if (dialog.isOk()) {
            input.setPftToSelected(dialog.getSelection());
        }
    }

    /**
     * Summary model with one row per entry of ssList. Column 0 is the label, and columns 1 and 2
     * both carry that subsystem's ParetoData.
     */
    private class ParetoTableModel extends AbstractTableModel {

        private final String[] colNames = new String[]{
            Keys.get("Subsistema"),
            Keys.Horas,
            Keys.Cantidad
        };

        @Override
        public int getRowCount() {
            // A null list is treated as empty, giving zero rows.
            return ParetoMainPanel.this.ssList != null ? ParetoMainPanel.this.ssList.size() : 0;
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
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return Double02.class;
                case 2:
                    return DoublePer02.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Requires input.getSsToPareto() to be non-null. A subsystem missing from the map
            // gives a null ParetoData.
            Subsystem ss = ParetoMainPanel.this.ssList.get(rowIndex);
            ParetoData pd = ParetoMainPanel.this.input.getSsToPareto().get(ss);
            switch (columnIndex) {
                case 0:
                    // Follows elementKey: 0 shows getName and 1 shows getNickname.
                    return elementKey == 0 ? ss.getName() : ss.getNickname();
                case 1:
                    // The whole ParetoData object is returned rather than a number, which is why
                    // the sorter's comparators work on ParetoData.
                    return pd;
                case 2:
                    return pd;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

    }

    /**
     * Orders ascending by total hours. When the hours are equal, it compares the current labels
     * (name or nickname, chosen by elementKey) in reverse.
     */
    private class ComparatorHours implements Comparator<ParetoData> {

        @Override
        public int compare(ParetoData o1, ParetoData o2) {
            int diff = Double.compare(o1.getTotalHours(), o2.getTotalHours());
            if (diff == 0) {
                String s1 = elementKey == 0 ? o1.getSubsystem().getName() : o1.getSubsystem().getNickname();
                String s2 = elementKey == 0 ? o2.getSubsystem().getName() : o2.getSubsystem().getNickname();
                // Example: two subsystems with 5.0 hours labeled "A" and "B". "A".compareTo("B")
                // is negative, so negating it puts A after B in ascending order. Under the
                // descending sort set in updateForm, A therefore comes before B.
                diff = -s1.compareTo(s2);
            }
            return diff;
        }

    }

    /**
     * Same rule as ComparatorHours, but on total count. Equal counts fall back to the reversed
     * label comparison, so under a descending sort tied labels appear in alphabetical order.
     */
    private class ComparatorCount implements Comparator<ParetoData> {

        @Override
        public int compare(ParetoData o1, ParetoData o2) {
            int diff = Double.compare(o1.getTotalCount(), o2.getTotalCount());
            if (diff == 0) {
                String s1 = elementKey == 0 ? o1.getSubsystem().getName() : o1.getSubsystem().getNickname();
                String s2 = elementKey == 0 ? o2.getSubsystem().getName() : o2.getSubsystem().getNickname();
                diff = -s1.compareTo(s2);
            }
            return diff;
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The texts in angle brackets are placeholders. initI18NResources and initValues later
        // overwrite those for the tabs, radios, label and the types, calculate and refresh
        // buttons.
        mainTab = new JTabbedPane();
        jPanel1 = new JPanel();
        hourtab = new JTabbedPane();
        panelHoursChart = new JPanel();
        panelTableDataHours = new JPanel();
        jScrollPane1 = new JScrollPane();
        tableDataHours = new JTable();
        jPanel2 = new JPanel();
        counttab = new JTabbedPane();
        panelCountChart = new JPanel();
        panelTableDataCount = new JPanel();
        jScrollPane2 = new JScrollPane();
        tableDataCount = new JTable();
        split = new JSplitPane();
        panelTree = new JPanel();
        panelMain = new JPanel();
        panelSubsystemSelection = new JPanel();
        panelPlot = new JPanel();
        panelOptions = new JPanel();
        panelEbp = new JPanel();
        labelEbp = new JLabel();
        spinnerEbp = new JSpinner();
        buttonEbp = new JButton();
        panelIdentity = new JPanel();
        radioName = new JRadioButton();
        radioCode = new JRadioButton();
        jPanel5 = new JPanel();
        jPanel3 = new JPanel();
        toggleTree = new JToggleButton();
        jPanel4 = new JPanel();
        buttonTypes = new JButton();
        buttonCalculate = new JButton();

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

        hourtab.setTabPlacement(JTabbedPane.BOTTOM);

        panelHoursChart.setMinimumSize(new Dimension(0, 400));
        panelHoursChart.setLayout(new BoxLayout(panelHoursChart, BoxLayout.LINE_AXIS));
        hourtab.addTab("<Grafico Horas>", panelHoursChart);

        panelTableDataHours.setLayout(new BoxLayout(panelTableDataHours, BoxLayout.LINE_AXIS));

        jScrollPane1.setViewportView(tableDataHours);

        panelTableDataHours.add(jScrollPane1);

        hourtab.addTab("<Datos Horas>", panelTableDataHours);

        jPanel1.add(hourtab);

        // The hours and count tabs are attached only to mainTab, which callers obtain through
        // getMainTab. This panel's own content is the split pane and the bottom button bar.
        mainTab.addTab("<Horas>", jPanel1);

        jPanel2.setLayout(new BorderLayout());

        counttab.setTabPlacement(JTabbedPane.BOTTOM);

        panelCountChart.setMinimumSize(new Dimension(0, 400));
        panelCountChart.setLayout(new BoxLayout(panelCountChart, BoxLayout.LINE_AXIS));
        counttab.addTab("<Grafico Cantidad>", panelCountChart);

        panelTableDataCount.setLayout(new BoxLayout(panelTableDataCount, BoxLayout.LINE_AXIS));

        jScrollPane2.setViewportView(tableDataCount);

        panelTableDataCount.add(jScrollPane2);

        counttab.addTab("<Datos Cantidad>", panelTableDataCount);

        jPanel2.add(counttab, BorderLayout.CENTER);

        mainTab.addTab("<Cantidad>", jPanel2);

        setLayout(new BorderLayout());

        // The tree side starts 350 pixels wide.
        split.setDividerLocation(350);

        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelTree);

        panelMain.setLayout(new BorderLayout());

        panelSubsystemSelection.setLayout(new BoxLayout(panelSubsystemSelection, BoxLayout.LINE_AXIS));
        panelMain.add(panelSubsystemSelection, BorderLayout.PAGE_START);

        // panelPlot receives the TEPP panel in initValues, so it holds the main calculation
        // result.
        panelPlot.setLayout(new BoxLayout(panelPlot, BoxLayout.LINE_AXIS));
        panelMain.add(panelPlot, BorderLayout.CENTER);

        panelOptions.setLayout(new BorderLayout());

        labelEbp.setText("<Elementos por grafico>");
        panelEbp.add(labelEbp);

        panelEbp.add(spinnerEbp);

        buttonEbp.setText(".");
        buttonEbp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelEbp.add(buttonEbp);

        panelOptions.add(panelEbp, BorderLayout.WEST);

        radioName.setText("<Nombre>");
        radioName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioNameActionPerformed(evt);
            }
        });
        panelIdentity.add(radioName);

        radioCode.setText("<Codigo>");
        radioCode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioCodeActionPerformed(evt);
            }
        });
        panelIdentity.add(radioCode);

        panelOptions.add(panelIdentity, BorderLayout.EAST);

        panelMain.add(panelOptions, BorderLayout.SOUTH);

        split.setRightComponent(panelMain);

        // The split takes the center of this panel, and jPanel5 with the toggle and action buttons
        // is placed at the south edge below.
        add(split, BorderLayout.CENTER);

        jPanel5.setLayout(new BorderLayout());

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        toggleTree.setText("<>");
        jPanel3.add(toggleTree);

        jPanel5.add(jPanel3, BorderLayout.WEST);

        jPanel4.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonTypes.setText("<Tipos>");
        buttonTypes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonTypesActionPerformed(evt);
            }
        });
        jPanel4.add(buttonTypes);

        buttonCalculate.setText("<Calculate>");
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        jPanel4.add(buttonCalculate);

        jPanel5.add(jPanel4, BorderLayout.CENTER);

        add(jPanel5, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void radioNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioNameActionPerformed
        // 0 selects getName labels everywhere elementKeyChanged reaches.
        elementKey = 0;
        elementKeyChanged();
    }//GEN-LAST:event_radioNameActionPerformed

    private void radioCodeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioCodeActionPerformed
        // 1 selects getNickname labels.
        elementKey = 1;
        elementKeyChanged();
    }//GEN-LAST:event_radioCodeActionPerformed

    private void buttonEbpActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed
        // Reads the spinner's current value, an Integer within 5..999, and passes it to
        // paretoTeppPanel.updateForm. The new ebp is also used by later calculations in
        // calculateAction.
        ebp = (Integer) spinnerEbp.getValue();
        paretoTeppPanel.updateForm(ebp);
    }//GEN-LAST:event_buttonEbpActionPerformed

    private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
        calculateAction();
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void buttonTypesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonTypesActionPerformed
        showTypesDialogAction();
    }//GEN-LAST:event_buttonTypesActionPerformed

}
