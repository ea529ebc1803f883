/*
 * Displays maintenance-mix results for a list of subsystems as an hours chart and a count chart in
 * tabs above a sortable table, with display controls along the bottom. The constructor builds the
 * widgets, then attaches charts, table model, renderers and a popup menu, then sets localized
 * texts. Each control handler stores its choice in a field and calls updateForm, which pushes
 * those fields to both charts and rebuilds the table columns from the context's selected
 * indicators. The popup remove action and the clear button shrink the shared subsystem list in
 * place, refresh, and fire a REMOVE property change carrying the removed subsystems.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.JFreeChart;

public class MixMaintReportPanel extends JPanel {

    /**
     * Property name fired with the list of removed subsystems as the new value whenever rows leave
     * the report; the old value passed is null, so the new list always differs from it and
     * listeners are notified.
     */
    public final static String REMOVE = "remove";
    private final MixMaintContext context;
    /**
     * Held by reference, not copied: the remove actions mutate this same list, and updateForm
     * hands it to the table model, so RemoveAction reads model row i as ssList.get(i).
     */
    private List<Subsystem> ssList;
    private MixMaintHoursTableModel tableModel;
    private MixMaintChartPanel mixMaintChartHours;
    private MixMaintChartPanel mixMaintChartCount;
    /**
     * Flags parallel to the column list built by initCols, true where a column is a percentage;
     * setColumnsRenderer reads them by index and then empties the list.
     */
    private List<Boolean> arePert;
    /**
     * Value handed to both charts by ebpChanged; the spinner limits user input to 10..60 in steps
     * of 1, and only the refresh button copies the spinner value into this field.
     */
    private int ebp = 20;
    private int elementKey = 0;                                 // 0 = Subsystem's name, 1 = Subsystem's nickname
    /**
     * Only PERT_HOURS or NUM_HOURS is stored here; updateForm maps it to the matching hours and
     * count variants for the two charts.
     */
    private MixMaintType type = MixMaintType.PERT_HOURS;
    private int orderBy = 0;                                    // 0 = Tree visitor, 1 = by value, 2 = by name

    /**
     * Starts with an empty list, so the combo handlers skip refreshing until setSsList supplies
     * subsystems.
     */
    public MixMaintReportPanel(MixMaintContext context) {
        this(context, new ArrayList<>());
    }

    public MixMaintReportPanel(MixMaintContext context, List<Subsystem> ssList) {
        this.context = context;
        this.ssList = ssList;
        // Order matters: initValues needs the widgets from initComponents, and initI18NResources
        // refills combos whose listeners may call updateForm, which needs the charts and table
        // model created in initValues.
        initComponents();
        initValues();
        initI18NResources();
    }

    private void initI18NResources() {
        tab.setTitleAt(0, Keys.Horas);
        tab.setTitleAt(1, Keys.Cantidad);
        // Replaces the placeholder spinner model so it starts at the current ebp of 20 and accepts
        // values from 10 to 60.
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 10, 60, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 10, 60));
        buttonEbp.setText("");
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));

        labelPlotBy.setText(Keys.get("Graficar"));
        labelValueType.setText(Keys.get("Valor"));
        labelValueSort.setText(Keys.get("Orden"));

        // Each combo is refilled in the index order its handler relies on: the name/nickname index
        // becomes elementKey 0 or 1, the value combo is compared by text against Numerico, and the
        // sort index becomes orderBy.
        comboNameNick.removeAllItems();
        comboNameNick.addItem(Keys.get("Nombre"));            // 0
        comboNameNick.addItem(Keys.get("Nickname"));          // 1
        comboNameNick.setSelectedIndex(0);

        comboNumPert.removeAllItems();
        comboNumPert.addItem(Keys.get("Porcentual"));
        comboNumPert.addItem(Keys.get("Numerico"));
        comboNumPert.setSelectedIndex(0);

        comboSort.removeAllItems();
        comboSort.addItem(Keys.get("Vista_Arbol"));
        comboSort.addItem(Keys.get("Descendente"));
        comboSort.addItem(Keys.get("Alfabetico"));
        comboSort.setSelectedIndex(0);
        // Boton para eliminar subsistemas con tiempo cero o nulos de la lista.
        buttonClear.setIcon(new ImageIcon(getClass().getResource("/icons/clear02.png")));
        buttonClear.setText("");
        buttonClear.setToolTipText(Keys.get("Quitar_del_reporte_subsistemas_sin_datos"));
        buttonClear.setMargin(new Insets(2, 2, 2, 2));
    }

    private void initValues() {

        mixMaintChartHours = new MixMaintChartPanel(context, MixMaintType.PERT_HOURS);
        mixMaintChartCount = new MixMaintChartPanel(context, MixMaintType.PERT_COUNT);

        panelHoursChartArea.add(mixMaintChartHours);
        panelCountChartArea.add(mixMaintChartCount);

        tableModel = new MixMaintHoursTableModel();
        table.setModel(tableModel);

        // Renderers are picked by each column's declared class from initCols, so a column's class
        // decides its number format; setColumnsRenderer later gives each non-percentage column its
        // own renderer, which takes precedence over these class-level ones.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(3), SwingConstants.RIGHT));
        table.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(2, true), SwingConstants.RIGHT));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0, false), SwingConstants.RIGHT));

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table, 0));

        popupTable.add(new JSeparator());
        popupTable.add(new RemoveAction());

        // The popup is set on both the table and the scroll pane so it is reachable from the
        // scroll pane as well as from the table rows.
        table.setComponentPopupMenu(popupTable);
        scroll.setComponentPopupMenu(popupTable);
    }

    public JFreeChart getMixMaintHoursChart() {
        return mixMaintChartHours.getChart();
    }

    public JFreeChart getMixMaintCountChart() {
        return mixMaintChartCount.getChart();
    }

    public MixMaintHoursTableModel getTableModel() {
        return tableModel;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * @param ssList the ssList to set
     */
    public void setSsList(List<Subsystem> ssList) {
        this.ssList = ssList;
    }

    public List<BufferedImage> getcharts(boolean isHour) {
        return isHour
                ? mixMaintChartHours.getCharts()
                : mixMaintChartCount.getCharts();
    }

    /**
     * Both charts must receive the same ebp before updateForm redraws them.
     */
    private void ebpChanged() {
        mixMaintChartHours.setEbp(ebp);
        mixMaintChartCount.setEbp(ebp);
        updateForm();
    }

    public void updateForm() {
        // Charts are cleared and reconfigured before the plugin-data check, so without data they
        // end up empty while the table keeps whatever it showed before.
        mixMaintChartHours.clear();
        mixMaintChartCount.clear();
        mixMaintChartHours.setElementKey(elementKey);
        mixMaintChartCount.setElementKey(elementKey);
        // With type PERT_HOURS the charts get PERT_HOURS and PERT_COUNT; with NUM_HOURS they get
        // NUM_HOURS and NUM_COUNT.
        mixMaintChartHours.setType(type == MixMaintType.PERT_HOURS ? MixMaintType.PERT_HOURS : MixMaintType.NUM_HOURS);
        mixMaintChartCount.setType(type == MixMaintType.PERT_HOURS ? MixMaintType.PERT_COUNT : MixMaintType.NUM_COUNT);
        mixMaintChartHours.setOrder(orderBy);
        mixMaintChartCount.setOrder(orderBy);

        if (context.getPluginData() == null) {
            return;
        }

        // More than one subsystem shows the multiple-selection text, exactly one shows its getName
        // value even when nicknames are chosen, and an empty list clears the subtitle.
        if (ssList.size() > 1) {
            mixMaintChartHours.getSubtitle().setText(Keys.get("Seleccion_de_multiples_equipos"));
            mixMaintChartCount.getSubtitle().setText(Keys.get("Seleccion_de_multiples_equipos"));
        } else if (ssList.size() == 1) {
            mixMaintChartHours.getSubtitle().setText(ssList.get(0).getName());
            mixMaintChartCount.getSubtitle().setText(ssList.get(0).getName());
        } else {
            mixMaintChartHours.getSubtitle().setText("");
            mixMaintChartCount.getSubtitle().setText("");
        }

        mixMaintChartHours.updateChart();
        mixMaintChartCount.updateChart();

        // Configure columns
        List<MixMaintColumn> columns;
        // initCols also rebuilds arePert, which setColumnsRenderer consumes below, so both must
        // run in this order on the same column list.
        columns = initCols();
        tableModel.setColumns(columns);
        tableModel.setPluginData(context.getPluginData());
        tableModel.setSsList(ssList);
        // elementKey 0 is passed as true and 1 as false.
        tableModel.setUseNames(elementKey == 0);
        // The structure change makes the table recreate its columns from the model, so the
        // per-column renderers are applied only after it.
        tableModel.fireTableStructureChanged();
        setColumnsRenderer(columns);

        // Set comparators
        TableRowSorter<MixMaintHoursTableModel> sorter = new TableRowSorter<MixMaintHoursTableModel>(tableModel);
        // Every column, including availability, is compared with DoubleComparator, and a new
        // sorter is installed on each refresh, so any earlier sort keys are dropped.
        for (int i = 0; i < columns.size(); i++) {
            sorter.setComparator(i, DoubleComparator.getInstance());
        }
        table.setRowSorter(sorter);
        tableModel.fireTableStructureChanged();
        TableUtilities.widths(table, new int[]{250, 140, 110});
    }

    /**
     * Worked example: with MP and MC selected and a selected count of 2, the columns are
     * availability, MP hours, MC hours, total hours, MP and MC hour percentages, MP count, MC
     * count, total count, MP and MC count percentages, eleven in all, and arePert becomes true,
     * false, false, false, true, true, false, false, false, true, true.
     */
    public List<MixMaintColumn> initCols() {
        // A fresh list on each call, so arePert matches exactly the columns returned by this call.
        arePert = new ArrayList<>();
        List<MixMaintColumn> columns = new ArrayList<>();
        // Availability is always the first column and is flagged as a percentage, so it keeps the
        // class-level DoublePer02 renderer.
        columns.add(new MixMaintColumn(MixMainIndicators.AVAIL, Keys.get("Disponibilidad") + " [%]", DoublePer02.class));
        arePert.add(true);
        MixSelectedIndicators mid = context.getSelectedIndicators();
        configureHours(mid, columns);
        configureCount(mid, columns);
        return columns;
    }

    /**
     * Appends in a fixed indicator order (MP, MC, MPO, MI, MPC, MO, MGP, MCA): first the selected
     * hour columns, then a total when more than one indicator counts as selected, then a
     * percentage column per selected indicator; each add is paired with an arePert flag, so
     * arePert must already exist, as initCols ensures.
     */
    public void configureHours(MixSelectedIndicators mid, List<MixMaintColumn> columns) {

        // Hours
        if (mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MP, getHoursTitle("MP"), Double.class));
            arePert.add(false);
        }
        if (mid.isMcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MC, getHoursTitle("MC"), Double.class));
            arePert.add(false);
        }
        if (mid.isMpoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MPO, getHoursTitle("MPO"), Double.class));
            arePert.add(false);
        }
        if (mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MI, getHoursTitle("MI"), Double.class));
            arePert.add(false);
        }
        if (mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MPC, getHoursTitle("MPC"), Double.class));
            arePert.add(false);
        }
        if (mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MO, getHoursTitle("MO"), Double.class));
            arePert.add(false);
        }
        if (mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MGP, getHoursTitle("MGP"), Double.class));
            arePert.add(false);
        }
        if (mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MCA, getHoursTitle("MCA"), Double.class));
            arePert.add(false);
        }

        // With a single selected indicator there is no total column, so the positions of all later
        // columns shift by one depending on the selection.
        if (mid.getIndicatorSelectedCount() > 1) {
            columns.add(new MixMaintColumn(MixMainIndicators.TOTAL_HOURS, "Total Horas", Double.class));
            arePert.add(false);
        }
        // Percent
        if (mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MP_HOURS, "% " + getHoursTitle("MP"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MC_HOURS, "% " + getHoursTitle("MC"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMpoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPO_HOURS, "% " + getHoursTitle("MPO"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MI_HOURS, "% " + getHoursTitle("MI"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPC_HOURS, "% " + getHoursTitle("MPC"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MO_HOURS, "% " + getHoursTitle("MO"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MGP_HOURS, "% " + getHoursTitle("MGP"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MCA_HOURS, "% " + getHoursTitle("MCA"), DoublePer02.class));
            arePert.add(true);
        }
    }

    /**
     * Mirrors configureHours for counts with the same indicator order and flag pairing; count and
     * total columns use Double00 and the percentage columns DoublePer02.
     */
    public void configureCount(MixSelectedIndicators mid, List<MixMaintColumn> columns) {

        if (mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MP, Keys.get("Cantidad_MP"), Double00.class));
            arePert.add(false);
        }
        if (mid.isMcSelected()) {
            columns.add((new MixMaintColumn(MixMainIndicators.COUNT_MC, Keys.get("Cantidad_MC"), Double00.class)));
            arePert.add(false);
        }
        if (mid.isMpoSelected()) {
            columns.add((new MixMaintColumn(MixMainIndicators.COUNT_MPO, Keys.get("Cantidad_MPO"), Double00.class)));
            arePert.add(false);
        }
        if (mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MI, Keys.get("Cantidad_MI"), Double00.class));
            arePert.add(false);
        }
        if (mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MPC, Keys.get("Cantidad_MPC"), Double00.class));
            arePert.add(false);
        }
        if (mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MO, Keys.get("Cantidad_MO"), Double00.class));
            arePert.add(false);
        }
        if (mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MGP, Keys.get("Cantidad_MGP"), Double00.class));
            arePert.add(false);
        }
        if (mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MCA, Keys.get("Cantidad_MCA"), Double00.class));
            arePert.add(false);
        }

        // This label is fixed text rather than a Keys lookup, as is the hours total.
        if (mid.getIndicatorSelectedCount() > 1) {
            columns.add(new MixMaintColumn(MixMainIndicators.TOTAL_COUNT, "Total Número", Double00.class));
            arePert.add(false);
        }
        // Percent
        if (mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MP_COUNT, "% " + Keys.get("Cantidad_MP"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MC_COUNT, "% " + Keys.get("Cantidad_MC"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMpoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPO_COUNT, "% " + Keys.get("Cantidad_MPO"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MI_COUNT, "% " + Keys.get("Cantidad_MI"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPC_COUNT, "% " + Keys.get("Cantidad_MPC"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MO_COUNT, "% " + Keys.get("Cantidad_MO"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MGP_COUNT, "% " + Keys.get("Cantidad_MGP"), DoublePer02.class));
            arePert.add(true);
        }
        if (mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MCA_COUNT, "% " + Keys.get("Cantidad_MCA"), DoublePer02.class));
            arePert.add(true);
        }
    }

    private String getHoursTitle(String code) {
        return Keys.get("Horas") + " " + code;
    }

    private String getCountTitle(String code) {
        return Keys.get("Cantidad") + " " + code;
    }

    /**
     *  La tabla tiene renderers predeterminados hechos que no se estan utilizando.
     */
    private void setColumnsRenderer(List<MixMaintColumn> columns) {
        // Columns flagged false (hours, counts and totals) each get a renderer that overrides the
        // class-level one for that column, while percentage columns keep the DoublePer02 renderer;
        // index i matches the model column because the column model was just recreated in model
        // order.
        for (int i = 0; i < columns.size(); i++) {
            if (!arePert.get(i)) {
                table.getColumnModel().getColumn(i).setCellRenderer(new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
            }
        }
        // Emptied after use, so this method must run once per initCols call; a second call would
        // find no flag for index 0.
        arePert.clear();
    }

    /**
     * Popup action that removes the subsystems of the selected table rows from the report.
     */
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            putValue(NAME, Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] vrows = table.getSelectedRows();
            if (vrows.length == 0) {
                return;
            }
            // Subsystems are collected first and removed afterwards, so removing does not shift
            // indexes still to be read.
            List<Subsystem> ssToDelete = new ArrayList<>();
            for (int i = 0; i < vrows.length; i++) {
                // Selected rows are view indexes; converting through the sorter maps them back to
                // model rows, which index ssList directly.
                int mrow = table.convertRowIndexToModel(vrows[i]);
                Subsystem ss = ssList.get(mrow);
                ssToDelete.add(ss);
            }

            // removeAll drops every element equal to a selected subsystem, then updateForm
            // rebuilds charts and table from the shorter list before listeners hear of the change.
            ssList.removeAll(ssToDelete);
            updateForm();
            MixMaintReportPanel.this.firePropertyChange(REMOVE, null, ssToDelete);
        }
    }

    /**
     * Builds the widget tree: a vertical split with the chart tabs on top and the table below,
     * plus a bottom bar with the ebp spinner and refresh button on the west and the display combos
     * and clear button on the east. Texts, combo items and the table model set here are
     * placeholders that initI18NResources and initValues replace.
     */
    private void initComponents() {
        split = new JSplitPane();
        tab = new JTabbedPane();
        panelHoursChartArea = new JPanel();
        panelCountChartArea = new JPanel();
        paneltTable = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelSpinner = new JPanel();
        panelSouthWest = new JPanel();
        spinnerEbp = new JSpinner();
        buttonEbp = new JButton();
        panelSouthEast = new JPanel();
        labelPlotBy = new JLabel();
        comboNameNick = new JComboBox<>();
        // Fixed 10-pixel-wide gaps between the control groups in the bottom bar.
        filler1 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 32767));
        labelValueType = new JLabel();
        comboNumPert = new JComboBox<>();
        filler2 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 32767));
        labelValueSort = new JLabel();
        comboSort = new JComboBox<>();
        filler3 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 32767));
        buttonClear = new JButton();

        setMinimumSize(new Dimension(100, 100));
        setPreferredSize(new Dimension(550, 495));
        setLayout(new BorderLayout());

        // The divider starts 400 pixels down, matching the 400-pixel minimum height given to both
        // chart areas.
        split.setDividerLocation(400);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        tab.setMinimumSize(new Dimension(58, 100));

        panelHoursChartArea.setMinimumSize(new Dimension(0, 400));
        panelHoursChartArea.setLayout(new BoxLayout(panelHoursChartArea, BoxLayout.LINE_AXIS));
        tab.addTab("<Horas>", panelHoursChartArea);

        panelCountChartArea.setMinimumSize(new Dimension(0, 400));
        panelCountChartArea.setLayout(new BoxLayout(panelCountChartArea, BoxLayout.LINE_AXIS));
        tab.addTab("<Cantidad>", panelCountChartArea);

        split.setLeftComponent(tab);

        paneltTable.setLayout(new BoxLayout(paneltTable, BoxLayout.LINE_AXIS));

        table.setModel(new DefaultTableModel(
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
        scroll.setViewportView(table);

        paneltTable.add(scroll);

        split.setRightComponent(paneltTable);

        add(split, BorderLayout.CENTER);

        panelSpinner.setLayout(new BorderLayout());

        panelSouthWest.add(spinnerEbp);

        buttonEbp.setText("<>");
        buttonEbp.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelSouthWest.add(buttonEbp);

        panelSpinner.add(panelSouthWest, BorderLayout.WEST);

        labelPlotBy.setText("<Graficar>");
        panelSouthEast.add(labelPlotBy);

        comboNameNick.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboNameNick.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                comboNameNickActionPerformed(evt);
            }
        });
        panelSouthEast.add(comboNameNick);
        panelSouthEast.add(filler1);

        labelValueType.setText("<Valor>");
        panelSouthEast.add(labelValueType);

        comboNumPert.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboNumPert.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                comboNumPertActionPerformed(evt);
            }
        });
        panelSouthEast.add(comboNumPert);
        panelSouthEast.add(filler2);

        labelValueSort.setText("<Orden>");
        panelSouthEast.add(labelValueSort);

        comboSort.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboSort.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                comboSortActionPerformed(evt);
            }
        });
        panelSouthEast.add(comboSort);
        panelSouthEast.add(filler3);

        buttonClear.setText("...");
        buttonClear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonClearActionPerformed(evt);
            }
        });
        panelSouthEast.add(buttonClear);

        panelSpinner.add(panelSouthEast, BorderLayout.EAST);

        add(panelSpinner, BorderLayout.SOUTH);
    }

    /**
     * The spinner value is read only when the button is pressed, so turning the spinner alone
     * redraws nothing.
     */
    private void buttonEbpActionPerformed(ActionEvent evt) {
        ebp = (int) spinnerEbp.getValue();
        ebpChanged();
    }

    private void comboNameNickActionPerformed(ActionEvent evt) {
        // Index -1 means nothing is selected; with an empty subsystem list the choice is ignored
        // and elementKey keeps its previous value.
        if (comboNameNick.getSelectedIndex() != -1 && !ssList.isEmpty()) {
            elementKey = comboNameNick.getSelectedIndex();
            updateForm();
        }
    }

    private void comboNumPertActionPerformed(ActionEvent evt) {
        // The choice is decided by the item text: only text equal to the Numerico key gives
        // NUM_HOURS, any other text gives PERT_HOURS; nothing is stored while the list is empty.
        String typ = (String) comboNumPert.getSelectedItem();
        if (comboNumPert.getSelectedIndex() != -1 && !ssList.isEmpty()) {
            type = typ.equals(Keys.get("Numerico"))
                    ? MixMaintType.NUM_HOURS : MixMaintType.PERT_HOURS;
            updateForm();
        }
    }

    private void comboSortActionPerformed(ActionEvent evt) {
        // Unlike the other combos, orderBy is stored before the guard, so a choice made while the
        // list is empty still applies at the next refresh, and -1 is stored when nothing is
        // selected.
        orderBy = comboSort.getSelectedIndex();
        if (comboSort.getSelectedIndex() != -1 && !ssList.isEmpty()) {
            updateForm();
        }
    }

    /**
     * Looks for subsystems without data among the context's selected subsystems rather than among
     * ssList, and asks before removing them.
     */
    private void buttonClearActionPerformed(ActionEvent evt) {

        PluginCalculatorSimpleData pluginData = context.getPluginData();
        if (pluginData == null) {
            Utilities.showWarn(this, Keys.Sin_datos);
            return;
        }

        List<Subsystem> selectedSubsystems = context.getSelectedSubsystems();
        // A null selection warns; an empty one falls through and reports that no subsystems lack
        // data.
        if (selectedSubsystems == null) {
            Utilities.showWarn(this, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }

        List<Subsystem> ssToRemove = new ArrayList<>();
        for (Subsystem ss : selectedSubsystems) {
            // Only an exact total of 0.0 hours counts as empty; a total such as 0.001 keeps the
            // subsystem.
            double hours = pluginData.get(ss, MixMainIndicators.TOTAL_HOURS);
            if (hours == 0.0) {
                ssToRemove.add(ss);
            }
        }

        if (ssToRemove.isEmpty()) {
            Utilities.showInfo(this, Keys.get("No_existen_subsistemas_sin_datos"));
        } else {
            // The message carries the count, so three empty subsystems give " (3)." followed by
            // the continue question.
            boolean response = Utilities.showOkCancel(this, Keys.get2("Se quitaran del reporte los subsistemas sin datos")
                    + " (" + ssToRemove.size() + ")."
                    + Keys.get("Continuar?"), Keys.get("Limpiar"));
            if (response) {
                // Subsystems selected in the context but absent from ssList are ignored by
                // removeAll, yet are still included in the REMOVE event.
                ssList.removeAll(ssToRemove);
                updateForm();
                firePropertyChange(REMOVE, null, ssToRemove);
            }
        }
    }

    // Variables declaration - do not modify
    private JButton buttonClear;
    private JButton buttonEbp;
    private JComboBox<String> comboNameNick;
    private JComboBox<String> comboNumPert;
    private JComboBox<String> comboSort;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private JLabel labelPlotBy;
    private JLabel labelValueSort;
    private JLabel labelValueType;
    private JPanel panelCountChartArea;
    private JPanel panelHoursChartArea;
    private JPanel panelSouthEast;
    private JPanel panelSouthWest;
    private JPanel panelSpinner;
    private JPanel paneltTable;
    private JScrollPane scroll;
    private JSpinner spinnerEbp;
    private JSplitPane split;
    private JTabbedPane tab;
    private JTable table;
    // End of variables declaration
}
