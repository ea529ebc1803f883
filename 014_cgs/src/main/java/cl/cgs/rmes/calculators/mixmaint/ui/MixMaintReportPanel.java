/*
 * Swing panel that reports maintenance-mix indicators for a list of subsystems: two chart panels
 * (hours and count) sit in tabs above a sortable table, with bottom controls for the ebp value,
 * name or nickname labels, percentage or numeric values and sort order. The constructor builds the
 * widgets, replaces designer placeholder texts, then creates the charts and table model inside the
 * panels built first. Every control ends in updateForm, which pushes the current settings to both
 * charts, rebuilds the table columns from the context's selected indicators, then reapplies
 * renderers and the sorter. The panel keeps the caller's subsystem list by reference and removes
 * entries from it directly, then fires a REMOVE property change carrying the removed subsystems.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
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

public class MixMaintReportPanel extends javax.swing.JPanel {

    /**
     * Property name fired after subsystems are removed from the report; the old value is null and
     * the new value is the list of removed subsystems.
     */
    public static final String REMOVE = "remove";
    
    private final MixMaintContext context;
    /**
     * Subsystems shown in the report, held by reference, so removals here also change the caller's
     * list; setSsList only swaps the reference and does not refresh, so updateForm must follow it.
     */
    private List<Subsystem> ssList;
    private MixMaintHoursTableModel tableModel;
    private MixMaintChartPanel mixMaintChartHours;
    private MixMaintChartPanel mixMaintChartCount;
    /**
     * Filled by initCols in step with the column list: true for percentage columns, false
     * otherwise; setColumnsRenderer reads it by column index and then clears it.
     */
    private List<Boolean> arePert;
    /**
     * Starts at 20 and seeds the spinner, whose model allows 5 to 999; charts only receive a new
     * value when the refresh button is pressed, not when the spinner moves.
     */
    private int ebp = 20;
    /**
     * Selected index of comboNameNick, 0 for names and 1 for nicknames; the table is told to use
     * names only while this is 0.
     */
    private int elementKey = 0;
    /**
     * Holds only PERT_HOURS or NUM_HOURS; updateForm derives the count chart's type from it.
     */
    private MixMaintType type = MixMaintType.PERT_HOURS;
    /**
     * Selected index of comboSort (0 tree view, 1 descending, 2 alphabetical, by the item order
     * set in initI18NResources), passed unchanged to both charts.
     */
    private int orderBy = 0;
    
    /** Creates new form MixMaintReportPanel */
    public MixMaintReportPanel(MixMaintContext context) {
        // Starts with an empty list; while the list is empty the combo handlers skip refreshing.
        this(context, new ArrayList<Subsystem>());
    }
    
    public MixMaintReportPanel(MixMaintContext context, List<Subsystem> ssList) {
        this.context = context;
        this.ssList = ssList;
        // Order matters: initValues adds the charts into panels that initComponents creates, and
        // initI18NResources replaces the placeholder texts and combo items set by the designer
        // code.
        this.initComponents();
        this.initI18NResources();
        this.initValues();
    }

    private void initI18NResources() {
        tab.setTitleAt(0, Keys.Horas);
        tab.setTitleAt(1, Keys.Cantidad);
        // Spinner bounds 5 to 999 with step 1; the tooltip shows the same bounds.
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 5, 999, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 5, 999));
        buttonEbp.setText("");
        // The refresh button shows only an icon, loaded from the classpath.
        buttonEbp.setIcon(new ImageIcon(this.getClass().getResource("/icons/refresh.png")));
        labelPlotBy.setText(Keys.get("Graficar"));
        labelValueType.setText(Keys.get("Valor"));
        labelValueSort.setText(Keys.get("Orden"));
        // Item order in the combos is significant: handlers use the selected index of
        // comboNameNick and comboSort, while comboNumPert is matched by the localized text of its
        // second item.
        this.comboNameNick.removeAllItems();
        this.comboNameNick.addItem(Keys.get("Nombre"));
        this.comboNameNick.addItem(Keys.get("Nickname"));
        this.comboNameNick.setSelectedIndex(0);
        this.comboNumPert.removeAllItems();
        this.comboNumPert.addItem(Keys.get("Porcentual"));
        this.comboNumPert.addItem(Keys.get("Numerico"));
        this.comboNumPert.setSelectedIndex(0);
        this.comboSort.removeAllItems();
        this.comboSort.addItem(Keys.get("Vista_Arbol"));
        this.comboSort.addItem(Keys.get("Descendente"));
        this.comboSort.addItem(Keys.get("Alfabetico"));
        this.comboSort.setSelectedIndex(0);
        this.buttonClear.setIcon(new ImageIcon(this.getClass().getResource("/icons/clear02.png")));
        this.buttonClear.setText("");
        this.buttonClear.setToolTipText(Keys.get("Quitar_del_reporte_subsistemas_sin_datos"));
        // Small margins keep the icon-only clear button compact.
        this.buttonClear.setMargin(new Insets(2,2, 2,2));
    }
    
    private void initValues() {
        // One chart per measure, both built over the same context so they read the same data.
        mixMaintChartHours = new MixMaintChartPanel(context, MixMaintType.PERT_HOURS);
        mixMaintChartCount = new MixMaintChartPanel(context, MixMaintType.PERT_COUNT);
    	panelHoursChartArea.add(mixMaintChartHours);
        panelCountChartArea.add(mixMaintChartCount);
        this.tableModel = new MixMaintHoursTableModel();
        this.table.setModel(tableModel);
        // Renderers chosen by column class: Double and DoublePer02 columns get differently
        // configured converters, Double00 a third; setColumnsRenderer later sets a per-column
        // renderer on every non-percentage column, which takes precedence over these class
        // defaults.
        this.table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        this.table.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(true), SwingConstants.RIGHT));
        this.table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new DoubleRmesConverter(0, false), SwingConstants.RIGHT));
        // The popup holds the shared default table actions plus the remove action; attaching it to
        // the scroll pane too makes it open when clicking the empty area below the rows.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        popupTable.add(new RemoveAction());
        this.table.setComponentPopupMenu(popupTable);
        this.scroll.setComponentPopupMenu(popupTable);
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
    
    public void setSsList(List<Subsystem> ssList) {
        this.ssList = ssList;
    }
    
    /**
     * Returns the images from the hours chart when isHour is true, otherwise from the count chart.
     */
    public List<BufferedImage> getcharts(boolean isHour) {
        return isHour ? mixMaintChartHours.getCharts() : mixMaintChartCount.getCharts();
    }
    
    /**
     * Applies the stored ebp to both charts and then refreshes everything, because chart settings
     * are only drawn through updateForm.
     */
    private void ebpChanged() {
        this.mixMaintChartHours.setEbp(ebp);
        this.mixMaintChartCount.setEbp(ebp);
        this.updateForm();
    }

    /**
     * Central refresh. Chart settings are always reset and reapplied first; when the context has
     * no plugin data it stops there, leaving the charts cleared and the table unchanged.
     */
    public void updateForm() {
        this.mixMaintChartHours.clear();
        this.mixMaintChartCount.clear();
        this.mixMaintChartHours.setElementKey(elementKey);
        this.mixMaintChartCount.setElementKey(elementKey);
        // Maps the single stored type to both charts, e.g. NUM_HOURS gives the hours chart
        // NUM_HOURS and the count chart NUM_COUNT, while PERT_HOURS gives PERT_HOURS and
        // PERT_COUNT.
        this.mixMaintChartHours.setType(type == MixMaintType.PERT_HOURS ? MixMaintType.PERT_HOURS : MixMaintType.NUM_HOURS);
        this.mixMaintChartCount.setType(type == MixMaintType.PERT_HOURS ? MixMaintType.PERT_COUNT : MixMaintType.NUM_COUNT);
        this.mixMaintChartHours.setOrder(orderBy);
        this.mixMaintChartCount.setOrder(orderBy);
        if(context.getPluginData() == null) return;
        // Subtitle follows the list size: more than one subsystem shows a generic
        // multiple-selection text, exactly one shows its name, none leaves it blank.
        if(ssList.size() > 1) {
            this.mixMaintChartHours.getSubtitle().setText(Keys.get("Seleccion_de_multiples_equipos"));
            this.mixMaintChartCount.getSubtitle().setText(Keys.get("Seleccion_de_multiples_equipos"));
        } else if(ssList.size() == 1) {
            mixMaintChartHours.getSubtitle().setText(ssList.get(0).getName());
            mixMaintChartCount.getSubtitle().setText(ssList.get(0).getName());
        } else {
            mixMaintChartHours.getSubtitle().setText("");
            mixMaintChartCount.getSubtitle().setText("");
        }
        mixMaintChartHours.updateChart();
        mixMaintChartCount.updateChart();
        // Columns are rebuilt on every refresh because the selected indicators in the context may
        // have changed since the last one.
        List<MixMaintColumn> columns = this.initCols();
        tableModel.setColumns(columns);
        tableModel.setPluginData(context.getPluginData());
        tableModel.setSsList(ssList);
        tableModel.setUseNames(elementKey == 0);
        // The structure change makes the JTable recreate its columns from the model, so per-column
        // renderers can only be set after this call.
        tableModel.fireTableStructureChanged();
        setColumnsRenderer(columns);
        // A fresh sorter replaces the previous one, with DoubleComparator on each index from 0 up
        // to the number of built columns.
        TableRowSorter sorter = new TableRowSorter<MixMaintHoursTableModel>(tableModel);
        for(int i=0 ; i<columns.size(); i++) {
            sorter.setComparator(i, DoubleComparator.getInstance());
        }
        table.setRowSorter(sorter);
        tableModel.fireTableStructureChanged();
        // Fixed widths for the first three columns.
        TableUtilities.widths(table, new int[] {250, 140, 110});
    }

    /**
     * Builds the columns in a fixed order, availability first, then hours, then counts, and
     * rebuilds arePert alongside so both lists stay index-aligned. Example: with MP and MC
     * selected and getIndicatorSelectedCount() returning 2, the result is availability, Horas MP,
     * Horas MC, Total_Horas, % MP hours, % MC hours, then the same five for counts, 11 columns
     * with arePert true at indices 0, 4, 5, 9 and 10.
     */
    public List<MixMaintColumn> initCols() {
        arePert = new ArrayList<Boolean>();
        List<MixMaintColumn> columns = new ArrayList<MixMaintColumn>();
        // Disponibilidad
        columns.add(new MixMaintColumn(MixMainIndicators.AVAIL, Keys.Disponibilidad + " [%]", DoublePer02.class));
        arePert.add(true);
        MixSelectedIndicators mid = context.getSelectedIndicators();
        // Horas
        configureHours(mid, columns);
        // Cantidades
        configureCount(mid, columns);
        return columns;
    }

    /**
     * Appends an absolute hours column for each selected indicator in the order MP, MC, MPO, MI,
     * MPC, MO, MGP, MCA, a total when more than one indicator is counted, then a percentage column
     * per selected indicator in the same order. Every column added is paired with one arePert
     * entry, so arePert must already exist, as initCols ensures.
     */
    public void configureHours(MixSelectedIndicators mid, List<MixMaintColumn> columns) {
        if(mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MP, getHoursTitle("MP"), Double.class));
            arePert.add(false);
        }
        if(mid.isMcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MC, getHoursTitle("MC"), Double.class));
            arePert.add(false);
        }
        if(mid.isMpoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MPO, getHoursTitle("MPO"), Double.class));
            arePert.add(false);
        }
        if(mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MI, getHoursTitle("MI"), Double.class));
            arePert.add(false);
        }
        if(mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MPC, getHoursTitle("MPC"), Double.class));
            arePert.add(false);
        }
        if(mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MO, getHoursTitle("MO"), Double.class));
            arePert.add(false);
        }
        if(mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MGP, getHoursTitle("MGP"), Double.class));
            arePert.add(false);
        }
        if(mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.HOURS_MCA, getHoursTitle("MCA"), Double.class));
            arePert.add(false);
        }
        // A total column is added only when getIndicatorSelectedCount() exceeds 1.
        if(mid.getIndicatorSelectedCount() > 1) {
            columns.add(new MixMaintColumn(MixMainIndicators.TOTAL_HOURS, Keys.get("Total_Horas"), Double.class));
            arePert.add(false);
        }
        // Percentage columns use DoublePer02 and are marked true so setColumnsRenderer leaves
        // their class-based renderer in place.
        if(mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MP_HOURS, "% " + getHoursTitle("MP"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MC_HOURS, "% " + getHoursTitle("MC"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMpoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPO_HOURS, "% " + getHoursTitle("MPO"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MI_HOURS, "% " + getHoursTitle("MI"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPC_HOURS, "% " + getHoursTitle("MPC"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MO_HOURS, "% " + getHoursTitle("MO"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MGP_HOURS, "% " + getHoursTitle("MGP"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MCA_HOURS, "% " + getHoursTitle("MCA"), DoublePer02.class));
            arePert.add(true);
        }
    }

    /**
     * Mirrors configureHours with count indicators: absolute columns typed Double00, a total when
     * more than one indicator is counted, then DoublePer02 percentage columns, each paired with
     * one arePert entry.
     */
    public void configureCount(MixSelectedIndicators mid, List<MixMaintColumn> columns) {
        if(mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MP, getCountTitle("MP"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MC, getCountTitle("MC"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMpoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MPO, getCountTitle("MPO"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MI, getCountTitle("MI"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MPC, getCountTitle("MPC"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MO, getCountTitle("MO"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MGP, getCountTitle("MGP"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.COUNT_MCA, getCountTitle("MCA"), Double00.class));
            arePert.add(false);
        }
        if(mid.getIndicatorSelectedCount() > 1) {
            columns.add(new MixMaintColumn(MixMainIndicators.TOTAL_COUNT, Keys.get("Total_Cantidad"), Double00.class));
            arePert.add(false);
        }
        if(mid.isMpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MP_COUNT, "% " + getCountTitle("MP"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MC_COUNT, "% " + getCountTitle("MC"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMpoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPO_COUNT, "% " + getCountTitle("MPO"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMiSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MI_COUNT, "% " + getCountTitle("MI"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMpcSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MPC_COUNT, "% " + getCountTitle("MPC"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMoSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MO_COUNT, "% " + getCountTitle("MO"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMgpSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MGP_COUNT, "% " + getCountTitle("MGP"), DoublePer02.class));
            arePert.add(true);
        }
        if(mid.isMcaSelected()) {
            columns.add(new MixMaintColumn(MixMainIndicators.PER_MCA_COUNT, "% " + getCountTitle("MCA"), DoublePer02.class));
            arePert.add(true);
        }
    }

    /**
     * Column title made of the localized word for hours, a space, and the string form of a
     * plot-point decorator built from the indicator code.
     */
    private String getHoursTitle(String code) {
        return Keys.get("Horas") + " " + new RmesTupleTypeDecoratorPlotPoint(code, false);
    }

    /**
     * Same as getHoursTitle but prefixed with the localized word for count.
     */
    private String getCountTitle(String code) {
        return Keys.get("Cantidad") + " " + new RmesTupleTypeDecoratorPlotPoint(code, false);
    }

    /**
     * View column i is matched to columns.get(i) and arePert.get(i), which holds because the table
     * has just recreated its columns from the rebuilt model.
     */
    private void setColumnsRenderer(List<MixMaintColumn> columns) {
        for(int i=0 ; i<columns.size() ; i++) {
            if(!arePert.get(i)) {
                table.getColumnModel().getColumn(i).setCellRenderer(new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
            }
        }
        // Emptied after use; the next initCols starts from a new list in any case.
        arePert.clear();
    }

    /**
     * Popup action that removes the selected table rows' subsystems from the report.
     */
    private class RemoveAction extends AbstractAction {

    	public RemoveAction() {
            this.putValue(NAME, Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
        	// Selected indices are view positions; with no selection nothing happens.
        	int[] vrows = table.getSelectedRows();
        	if(vrows.length==0) return;
                List<Subsystem> ssToDelete = new ArrayList<Subsystem>();
        	for (int i = 0; i < vrows.length; i++) {
                    // Converts through the sorter to the model row, which is then used directly as
                    // an index into ssList, so model rows must follow ssList order.
                    int mrow = table.convertRowIndexToModel(vrows[i]);
                    // All subsystems are collected before any removal so that earlier removals
                    // cannot shift the indices of later ones.
                    Subsystem ss = ssList.get(mrow);
                    ssToDelete.add(ss);
                }
        	// removeAll removes every element equal to one of the collected subsystems.
        	ssList.removeAll(ssToDelete);
                updateForm();
                // Listeners are notified after the refresh, with the removed subsystems as the new
                // value.
                firePropertyChange(REMOVE, null, ssToDelete);
        }

    }


    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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

        // Vertical split with the chart tabs on top and the table below, divider initially 400
        // pixels down.
        split.setDividerLocation(400);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        tab.setMinimumSize(new Dimension(58, 100));

        panelHoursChartArea.setMinimumSize(new Dimension(0, 400));
        panelHoursChartArea.setLayout(new BoxLayout(panelHoursChartArea, BoxLayout.LINE_AXIS));
        // Placeholder tab titles; initI18NResources sets the localized ones.
        tab.addTab("<Horas>", panelHoursChartArea);

        panelCountChartArea.setMinimumSize(new Dimension(0, 400));
        panelCountChartArea.setLayout(new BoxLayout(panelCountChartArea, BoxLayout.LINE_AXIS));
        tab.addTab("<Cantidad>", panelCountChartArea);

        split.setLeftComponent(tab);

        paneltTable.setLayout(new BoxLayout(paneltTable, BoxLayout.LINE_AXIS));

        // Placeholder four-column model; initValues replaces it with the report table model.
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

        paneltTable.add(scroll);

        split.setRightComponent(paneltTable);

        add(split, BorderLayout.CENTER);

        panelSpinner.setLayout(new BorderLayout());

        panelSouthWest.add(spinnerEbp);

        buttonEbp.setText("<>");
        // Each control delegates to a handler method below; every handler ends in updateForm when
        // it refreshes anything.
        buttonEbp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelSouthWest.add(buttonEbp);

        panelSpinner.add(panelSouthWest, BorderLayout.WEST);

        labelPlotBy.setText("<Graficar>");
        panelSouthEast.add(labelPlotBy);

        comboNameNick.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboNameNick.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboNameNickActionPerformed(evt);
            }
        });
        panelSouthEast.add(comboNameNick);
        panelSouthEast.add(filler1);

        labelValueType.setText("<Valor>");
        panelSouthEast.add(labelValueType);

        comboNumPert.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboNumPert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboNumPertActionPerformed(evt);
            }
        });
        panelSouthEast.add(comboNumPert);
        panelSouthEast.add(filler2);

        labelValueSort.setText("<Orden>");
        panelSouthEast.add(labelValueSort);

        comboSort.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboSort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboSortActionPerformed(evt);
            }
        });
        panelSouthEast.add(comboSort);
        panelSouthEast.add(filler3);

        buttonClear.setText("...");
        buttonClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonClearActionPerformed(evt);
            }
        });
        panelSouthEast.add(buttonClear);

        panelSpinner.add(panelSouthEast, BorderLayout.EAST);

        add(panelSpinner, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonEbpActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed
        // Cast to Integer because the spinner uses an integer SpinnerNumberModel; the value is
        // read only when this button is pressed.
        this.ebp = (Integer)spinnerEbp.getValue();
        this.ebpChanged();
    }//GEN-LAST:event_buttonEbpActionPerformed

    private void comboNameNickActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboNameNickActionPerformed
        // Skips when nothing is selected or there are no subsystems; in that case elementKey keeps
        // its previous value.
        if(comboNameNick.getSelectedIndex() == -1 || ssList.isEmpty()) {
            return;
        }
        elementKey = comboNameNick.getSelectedIndex();
        updateForm();
    }//GEN-LAST:event_comboNameNickActionPerformed

    private void comboNumPertActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboNumPertActionPerformed
        // The selected text is read before the guard; the numeric mode is detected by comparing it
        // to the localized text, and any other item means percentage.
        String typ = (String) comboNumPert.getSelectedItem();        
        if(comboNumPert.getSelectedIndex() == -1 || ssList.isEmpty()) {
            return;
        }
        type = typ.equals(Keys.get("Numerico")) ? MixMaintType.NUM_HOURS : MixMaintType.PERT_HOURS;
        updateForm();
    }//GEN-LAST:event_comboNumPertActionPerformed

    private void comboSortActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboSortActionPerformed
        // Unlike the other combos, the index is stored before the guard, so the choice is
        // remembered even while the list is empty, including -1 when nothing is selected.
        orderBy = comboSort.getSelectedIndex();
        if(comboSort.getSelectedIndex() == -1 || ssList.isEmpty()) {
            return;
        }
        updateForm();
    }//GEN-LAST:event_comboSortActionPerformed

    /**
     * Proposes removing subsystems with no data, after checks for missing plugin data and a null
     * subsystem selection, each ending with a warning.
     */
    private void buttonClearActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonClearActionPerformed
        PluginCalculatorSimpleData pluginData = context.getPluginData();
        if(pluginData == null) {
            Utilities.showWarn(this, Keys.Sin_datos);
            return;
        }
        // Candidates come from the context's selected subsystems, not from ssList; removeAll later
        // drops from ssList only those that are present in it.
        List<Subsystem> selectedSubsystems = context.getSelectedSubsystems();
        if(selectedSubsystems == null) {
            Utilities.showWarn(this, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }
        List<Subsystem> ssToRemove = new ArrayList<Subsystem>();
        for (Subsystem ss : selectedSubsystems) {
            // A subsystem counts as having no data when its TOTAL_HOURS value is exactly 0.
            // Example: three selected subsystems with total hours 12.5, 0 and 3 yield one
            // candidate, and the dialog shows "(1)".
            double hours = pluginData.get(ss, MixMainIndicators.TOTAL_HOURS);        
            if(hours == 0) {
                ssToRemove.add(ss);
            }
        }
        if(ssToRemove.isEmpty()) {
            Utilities.showInfo(this, Keys.get("No_existen_subsistemas_sin_datos"));
        } else {
            boolean response = Utilities.showOkCancel(this, 
                    Keys.get2("Se quitaran del reporte los subsistemas sin datos") 
                    + " (" + ssToRemove.size() + ")." 
                    + Keys.get("Continuar?"), 
                    Keys.get("Limpiar"));
            // Nothing changes unless the user confirms; after removal the report refreshes and
            // listeners receive the removed subsystems.
            if(response) {
                ssList.removeAll(ssToRemove);
                updateForm();
                firePropertyChange(REMOVE, null, ssToRemove);
            }
        }
    }//GEN-LAST:event_buttonClearActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClear;
    private JButton buttonEbp;
    /**
     * Selects name or nickname labels; its index becomes elementKey.
     */
    private JComboBox<String> comboNameNick;
    /**
     * Selects percentage or numeric values; mapped to type by item text.
     */
    private JComboBox<String> comboNumPert;
    /**
     * Selects chart order; its index becomes orderBy.
     */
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
    /**
     * Ebp input, committed to the charts by buttonEbp.
     */
    private JSpinner spinnerEbp;
    private JSplitPane split;
    private JTabbedPane tab;
    private JTable table;
    // End of variables declaration//GEN-END:variables
}
