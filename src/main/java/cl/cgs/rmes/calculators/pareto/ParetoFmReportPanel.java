/*
 * Shows Pareto charts of failure-mode data in two tabs, one by hours and one by count, above an
 * editable, sortable table of the same records, and lets the user edit, remove or restore records.
 * The constructor keeps the caller's list for resets and works on a copy. initComponents builds
 * the widgets, initI18NResources relabels them, and initValues creates both chart panels, wires
 * the table and loads the data. Every edit, removal or reset ends in updateForm, which redraws
 * both charts from the working list and re-sorts the table. The page size (ebp) and the name/code
 * choice are always pushed to both charts together, and removals and resets are announced to
 * listeners as property changes.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableRowSorter;
import javax.swing.text.JTextComponent;

import org.jfree.chart.ChartPanel;
import org.jfree.data.UnknownKeyException;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Clase que permite ingresar los datos de modos de falla para generar los
 * diagramas de pareto.
 */
public class ParetoFmReportPanel extends JPanel implements ParetoReportConstants {

    private static transient PluginLogger logger = PluginServices.getLogger(ParetoFmReportPanel.class.getName());
    /**
     * Propiedad que indica que se eliminaron modos de falla.
     */
    public static final String REMOVE = "remove";
    /**
     * Propiedad que indica que se reiniciaron los datos.
     */
    public static final String RESET = "reset";
    private Window window;
    private final List<Subsystem> ssList;
    /**
     * The caller's list, kept by reference and never modified here; ResetAction copies it again to
     * restore removed records.
     */
    private final List<FmParetoData> originalList;
    private final String element;
    /**
     * Working list that the charts and the table read. It is a shallow copy, so it holds the same
     * FmParetoData objects as originalList, and table edits change those shared objects.
     */
    private List<FmParetoData> auxiliarList;
    private ParetoFmChartPanel paretoChartHours;
    private ParetoFmChartPanel paretoChartCount;
    private ParetoFailureModeTableModel tableModel;
    private TableRowSorter sorter;
    /**
     * Selects whether rows and chart labels identify a record by name (KEY_NAME) or by id/code
     * (KEY_CODE). getValueAt and both comparators read it at call time.
     */
    private int elementKey = KEY_NAME;
    /**
     * Elements-per-page value that ebpChanged pushes to both charts. It changes only in
     * initValues, setEbp or the refresh button handler.
     */
    private int ebp = EBP_DEF;
    /**
     * Accumulated-percentage dataset taken from the hours chart after the first load. Column 3
     * looks its values up here, and shows an empty string while this is null.
     */
    private DefaultCategoryDataset datasetAcc;
    /**
     * Copy of the hours chart's per-record chart data. getData uses it to map a table record to
     * its column key in datasetAcc.
     */
    private List<ParetoFmChartData> pfmcdList;
    private javax.swing.JButton buttonEbp;
    private javax.swing.JLabel labelEbp;
    private javax.swing.JPanel panelEbp;
    private javax.swing.JPanel panelIdentity;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelTable;
    private javax.swing.JRadioButton radioCode;
    private javax.swing.JRadioButton radioName;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSpinner spinnerEbp;
    private javax.swing.JSplitPane split;
    private javax.swing.JTabbedPane tab;
    private javax.swing.JPanel tabCount;
    private javax.swing.JPanel tabHours;
    private javax.swing.JTable table;

    /**
     * Constructor que inicializa la tabla con los valores recibidos por
     * parametro.
     * 
     * @param window         VentanaPadre
     * @param ssList         Lista de ssPrimarios
     * @param fmParetoDataList Lista de modos de fallas
     */
    public ParetoFmReportPanel(Window window,
            List<Subsystem> ssList,
            String element,
            List<FmParetoData> fmParetoDataList) {
        this.window = window;
        this.ssList = ssList;
        originalList = fmParetoDataList;
        auxiliarList = new ArrayList<FmParetoData>(fmParetoDataList);
        this.element = element;
        // Order matters: initComponents must create the tab pane, radios and table before
        // initI18NResources sets the tab titles at indexes 0 and 1, and initValues needs both.
        initComponents();
        initI18NResources();
        initValues();
    }

    public ChartPanel getChartPanelHours() {
        return paretoChartHours.getChartPanel();
    }

    public ChartPanel getChartPanelCount() {
        return paretoChartCount.getChartPanel();
    }

    /**
     * Replaces the placeholder texts set in initComponents with localized labels. Indexes 0 and 1
     * follow the order in which initComponents adds the hours tab and then the count tab.
     */
    private void initI18NResources() {
        tab.setTitleAt(0, Keys.Horas);
        tab.setTitleAt(1, Keys.Cantidad);
        radioName.setText(Keys.Nombre);
        radioCode.setText(Keys.Codigo);
        labelEbp.setText(Keys.get("Paginacion"));
    }

    private void initValues() {
        // One subtitle, built from the subsystem list, is shared by both charts.
        String subtitle = ParetoChartUtils.createSubtitle(ssList);

        // Chart
        paretoChartHours = new ParetoFmChartPanel(
                ParetoType.HOURS,
                element,
                Keys.get("Horas_de_Mantencion_Detencion"),
                subtitle);
        paretoChartCount = new ParetoFmChartPanel(
                ParetoType.COUNT,
                element,
                Keys.get("Cantidad_de_Mantencion_Detencion"),
                subtitle);

        tabHours.add(paretoChartHours);
        tabCount.add(paretoChartCount);

        // Both charts get EBP_MAX before the first load. Further down, after the accumulated data
        // has been captured, ebp goes back to EBP_DEF and ebpChanged runs again.
        ebp = EBP_MAX;
        ebpChanged();

        // Table
        tableModel = new ParetoFailureModeTableModel();
        table.setModel(tableModel);

        // Renderers are chosen by column class. Columns 1 and 2 report Double02 and Double00, but
        // their cell values are whole FmParetoData records, so these converters read the hours or
        // the count out of the record.
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterHours(), SwingConstants.RIGHT));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new ConverterCount(), SwingConstants.RIGHT));

        // Editors are bound by the same classes, so they apply only to the hours and count
        // columns, the two editable ones.
        table.setDefaultEditor(Double02.class, new TableCellEditorHours());
        table.setDefaultEditor(Double00.class, new TableCellEditorCount());
        TableUtilities.widths(table, new int[]{250, 100, 150});

        // Comparators receive cell values, so columns 1 and 2 compare FmParetoData records. Column
        // 3 has no comparator and falls back to the sorter's default for its String class, which
        // compares the formatted text.
        sorter = new TableRowSorter<ParetoFailureModeTableModel>(tableModel);
        sorter.setComparator(0, new StringComparator());
        sorter.setComparator(1, new ComparatorHours());
        sorter.setComparator(2, new ComparatorCount());

        table.setRowSorter(sorter);

        // Reset and Remove follow the shared table actions. The same menu is also set on the
        // scroll pane, so right-clicking the empty area below the rows opens it too.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        popupTable.add(new ResetAction());
        popupTable.add(new RemoveAction());

        table.setComponentPopupMenu(popupTable);
        scroll.setComponentPopupMenu(popupTable);

        split.setDividerLocation(0.6);
        // A resize weight of 0.8 gives most of any extra height to the charts rather than to the
        // table.
        split.setResizeWeight(0.8);

        // Identity
        ButtonGroup group = new ButtonGroup();
        group.add(radioName);
        group.add(radioCode);

        // The radios mirror the initial elementKey, which starts as KEY_NAME.
        radioName.setSelected(elementKey == KEY_NAME);
        radioCode.setSelected(elementKey == KEY_CODE);

        // Carga inicial
        updateForm();

        // Taken only after updateForm has filled the hours chart, so column 3 has accumulated
        // values to show. Later reloads through updateForm do not reassign these two fields.
        pfmcdList = new ArrayList<ParetoFmChartData>(paretoChartHours.getPfmcdList());
        datasetAcc = paretoChartHours.getDatasetAccumMaster();

        // Ebp
        ebp = EBP_DEF;

        // The spinner starts at EBP_DEF and is bounded by EBP_MIN and EBP_MAX in steps of 1. The
        // tooltip shows those bounds as "[min, max]".
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, EBP_MIN, EBP_MAX, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", EBP_MIN, EBP_MAX));

        // The placeholder text "." from initComponents is cleared so that only the refresh icon
        // shows.
        buttonEbp.setText("");
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));

        ebpChanged();
    }

    /**
     * Rebuilds both charts from auxiliarList and refreshes the table. The charts are cleared
     * first, so with a null list they stay empty and the table is not refreshed. The sort keys are
     * then reset to column 1 descending, which discards any sort the user chose and puts the
     * largest hours first.
     */
    private void updateForm() {
        paretoChartHours.clear();
        paretoChartCount.clear();

        if (auxiliarList == null) {
            return;
        }

        paretoChartHours.updateForm(auxiliarList);
        paretoChartCount.updateForm(auxiliarList);

        tableModel.fireTableDataChanged();

        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        sortKeys.add(new RowSorter.SortKey(1, SortOrder.DESCENDING));
        sorter.setSortKeys(sortKeys);
    }

    /**
     * Collects the hours charts, then the count charts, then the table into one report with a
     * localized header and title and an empty subtitle.
     */
    public ExportableReport getReport() {
        ExportableReport reportData = new ExportableReport();
        reportData.setHeader(Utilities.getString("Reporte_Pareto"));
        reportData.setTitle(Utilities.getString("Reporte_Pareto"));
        reportData.setSubtitle("");

        ParetoFmChartPanel panelHours = getParetoChartHours();
        List<IExportableObject> echarts = panelHours.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportData.addExportableObject(e);
        }

        ParetoFmChartPanel panelCount = getParetoChartCount();
        echarts = panelCount.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportData.addExportableObject(e);
        }

        reportData.addExportableObject(
                ExportableTableCreator.create(Keys.get("Pareto"), getTable()));

        return reportData;
    }

    /**
     * Returns the same objects in the same order as getReport, but as a plain list without the
     * header. Despite its name, it also appends the table.
     */
    public List<IExportableObject> getChartsOnlyReport() {
        List<IExportableObject> reportList = new ArrayList<IExportableObject>();

        ParetoFmChartPanel panelHours = getParetoChartHours();
        List<IExportableObject> echarts = panelHours.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportList.add(e);
        }

        ParetoFmChartPanel panelCount = getParetoChartCount();
        echarts = panelCount.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportList.add(e);
        }

        reportList.add(ExportableTableCreator.create(Keys.get("Pareto"), getTable()));

        return reportList;
    }

    /**
     * Switching between name and code only relabels. Both charts redraw their current page with
     * the new key, and the table refires so that column 0 and the comparator tie-breaks pick it
     * up.
     */
    private void elementKeyChanged() {
        paretoChartHours.setElementKey(elementKey);
        paretoChartCount.setElementKey(elementKey);

        paretoChartHours.updateActualPage();
        paretoChartCount.updateActualPage();

        tableModel.fireTableDataChanged();
    }

    /**
     * Pushes the page size to both charts and redraws them; the table is not touched.
     */
    private void ebpChanged() {
        paretoChartHours.setEbp(ebp);
        paretoChartCount.setEbp(ebp);

        paretoChartHours.updateChart();
        paretoChartCount.updateChart();
    }

    public ParetoFmChartPanel getParetoChartHours() {
        return paretoChartHours;
    }

    public ParetoFmChartPanel getParetoChartCount() {
        return paretoChartCount;
    }

    public JTable getTable() {
        return table;
    }

    public JTabbedPane getTab() {
        return tab;
    }

    /**
     * Hides the table by removing its panel from the split pane, and shows it by putting the panel
     * back as the lower (right) component. The panel object is kept, so the table's state survives
     * hiding.
     */
    public void showTable(boolean show) {
        if (show) {
            split.setRightComponent(panelTable);
        } else {
            split.remove(panelTable);
        }
    }

    /**
     * Finds the chart data that wraps the given record, matching by reference rather than equals.
     * Returns null when no entry wraps it.
     */
    private ParetoFmChartData getData(FmParetoData fmpd) {
        for (ParetoFmChartData data : pfmcdList) {
            if (data.getFmpd() == fmpd) {
                return data;
            }
        }
        return null;
    }

    /**
     * Clase que define el modelo de la tabla para poder editar los items.
     */
    private class ParetoFailureModeTableModel extends AbstractTableModel {

        /**
         * Column 0's header is the element label passed to the constructor; the other headers are
         * localized texts for hours, count and accumulated hours.
         */
        private String[] colNames = new String[]{
            element,
            Keys.Horas,
            Keys.Cantidad,
            Keys.Acumulado + " (" + Keys.Horas + ")"
        };

        public int getRowCount() {
            // A null working list gives an empty table instead of an exception.
            return auxiliarList != null ? auxiliarList.size() : 0;
        }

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
                    return Double00.class;
                case 3:
                    return String.class;
            }

            // Any column index past 3 is rejected with an exception.
            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            FmParetoData fmData = auxiliarList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    // Shows the name or the id, depending on the radio selection.
                    return elementKey == KEY_NAME ? fmData.getName() : fmData.getId();

                case 1:
                    // Both numeric columns return the whole record. The renderer, editor and
                    // comparator for each column then pick the right field.
                    return fmData;

                case 2:
                    return fmData;

                case 3:
                    // Looks up the record's value in the Acumulado row of the accumulated dataset,
                    // using the record's chart data as the column key. A key the dataset does not
                    // hold raises UnknownKeyException, which leaves the cell empty.
                    if (pfmcdList != null && datasetAcc != null) {
                        try {
                            double valueAccHours = (Double) datasetAcc.getValue(Keys.get("Acumulado"), getData(fmData));
                            return RmesNumberFormat.getUserPercentualDecimalFormat().format(valueAccHours);
                        } catch (UnknownKeyException ex) {
                            return "";
                        }
                    } else {
                        return "";
                    }
            }

            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only hours and count can be edited; the name and accumulated columns are read-only.
            return columnIndex == 1 || columnIndex == 2;
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // Changes the shared record in place, then reloads the charts and the table through
            // updateForm. The value types come from the editors: Double for hours and Integer for
            // count.
            FmParetoData fmData = auxiliarList.get(rowIndex);
            switch (columnIndex) {
                case 1:
                    double value = (Double) aValue;
                    fmData.setTotalHours(value);
                    break;

                case 2:
                    int valueInt = (Integer) aValue;
                    fmData.setTotalCount(valueInt);
                    break;

                default:
                    // isCellEditable keeps the table from reaching this case; a direct call with
                    // any other column throws.
                    throw new RuntimeException("Columna desconocida: " + columnIndex);
            }

            updateForm();
        }
    }

    /**
     * Formats a record's hours with the application's number format. parse returns null, and this
     * class only passes the converter to a renderer.
     */
    private class ConverterHours implements IConverter<FmParetoData> {

        public String format(FmParetoData value) {
            return RmesNumberFormat.format(value.getTotalHours());
        }

        public FmParetoData parse(String text) throws ParseException {
            return null;
        }
    }

    /**
     * Formats a record's count as plain integer text; parse is not implemented and returns null.
     */
    private class ConverterCount implements IConverter<FmParetoData> {

        public String format(FmParetoData value) {
            return Integer.toString(value.getTotalCount());
        }

        public FmParetoData parse(String text) throws ParseException {
            return null;
        }
    }

    /**
     * Orders records by total hours in ascending order; equal hours fall back to the name or code
     * (per elementKey), reversed. Example: two records with 5.0 hours named A and B give
     * -(A.compareTo(B)), a positive value, so A sorts after B ascending and before B under the
     * default descending sort.
     */
    private class ComparatorHours implements Comparator<FmParetoData> {

        public int compare(FmParetoData o1, FmParetoData o2) {
            // Comparacion de horas
            int diff = Double.compare(o1.getTotalHours(), o2.getTotalHours());
            if (diff == 0) {
                // Comparacion de nombre, al reves
                String s1 = elementKey == KEY_NAME ? o1.getName() : o1.getCode();
                String s2 = elementKey == KEY_NAME ? o2.getName() : o2.getCode();
                diff = -s1.compareTo(s2);
            }
            return diff;
        }
    }

    /**
     * Uses the same rule as ComparatorHours on total count; the int counts are widened to double
     * for Double.compare.
     */
    private class ComparatorCount implements Comparator<FmParetoData> {

        public int compare(FmParetoData o1, FmParetoData o2) {
            // Comparacion de cantidad
            int diff = Double.compare(o1.getTotalCount(), o2.getTotalCount());
            if (diff == 0) {
                // Comparacion de nombre, al reves
                String s1 = elementKey == KEY_NAME ? o1.getName() : o1.getCode();
                String s2 = elementKey == KEY_NAME ? o2.getName() : o2.getCode();
                diff = -s1.compareTo(s2);
            }
            return diff;
        }
    }

    /**
     * Accion que elimina los modos de falla seleccionados.
     */
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            putValue(NAME, Keys.get("Quitar"));
        }

        public void actionPerformed(ActionEvent e) {
            // Selected rows are view indexes. Each one is converted to a model index because the
            // sorter reorders the rows.
            int[] vrows = table.getSelectedRows();
            if (vrows.length != 0) {
                // Records are collected first and then removed in one call, so one removal cannot
                // shift the indexes of the others.
                List<FmParetoData> ssToDelete = new ArrayList<FmParetoData>();
                for (int i = 0; i < vrows.length; i++) {
                    int mrow = table.convertRowIndexToModel(vrows[i]);
                    FmParetoData fmData = auxiliarList.get(mrow);
                    ssToDelete.add(fmData);
                }
                // removeAll matches by equals, so any other entry equal to a selected record is
                // removed as well.
                auxiliarList.removeAll(ssToDelete);
                updateForm();
                // Listeners receive the removed records as the new value, with null as the old
                // value.
                firePropertyChange(REMOVE, null, ssToDelete);
            }
        }
    }

    /**
     * Accion que reinicia los datos ingresados con los originales.
     */
    private class ResetAction extends AbstractAction {

        public ResetAction() {
            putValue(NAME, Keys.get("Reiniciar"));
        }

        public void actionPerformed(ActionEvent e) {
            // A fresh copy brings back removed records. Because the copy holds the same objects,
            // hours or counts edited in the table are not reverted.
            auxiliarList = new ArrayList<FmParetoData>(originalList);
            updateForm();
            // Both values are null. PropertyChangeSupport skips only events whose old and new
            // values are equal and non-null, so this event still reaches listeners.
            firePropertyChange(RESET, null, null);
        }
    }

    /**
     * Clase que define el editor de la tabla para poder ingresar numeros
     * enteros.
     */
    private class TableCellEditorCount extends AbstractCellEditor implements TableCellEditor {

        /**
         * A single text field is reused for every count edit.
         */
        JComponent component = new JTextField();

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                int rowIndex, int vColIndex) {
            // The cell value is the whole record, as getValueAt returns it for column 2; the field
            // starts with the record's count.
            FmParetoData fmData = (FmParetoData) value;
            ((JTextComponent) component).setText(String.valueOf(fmData.getTotalCount()));
            return component;
        }

        public Object getCellEditorValue() {
            String text = ((JTextComponent) component).getText();
            // Text that is not an integer makes Integer.valueOf throw NumberFormatException.
            // Accepted text reaches setValueAt as an Integer.
            return Integer.valueOf(text);
        }
    }

    /**
     * Clase que define el editor de la tabla para poder ingresar numeros
     * decimales.
     */
    private class TableCellEditorHours extends AbstractCellEditor implements TableCellEditor {

        JComponent component = new JTextField();

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                int rowIndex, int vColIndex) {
            // The cell value is the whole record from column 1; the field starts with its hours,
            // written by String.valueOf.
            FmParetoData fmData = (FmParetoData) value;
            ((JTextComponent) component).setText(String.valueOf(fmData.getTotalHours()));
            return component;
        }

        public Object getCellEditorValue() {
            String text = ((JTextComponent) component).getText();
            // Text that is not a decimal number makes Double.valueOf throw NumberFormatException.
            // Accepted text reaches setValueAt as a Double.
            return Double.valueOf(text);
        }
    }

    /**
     * Applies a page size set from outside, redraws both charts, then rebuilds the spinner model
     * around that size. SpinnerNumberModel throws IllegalArgumentException when the value is
     * outside EBP_MIN..EBP_MAX, and by that point the charts already use it.
     */
    public void setEbp(int ebp) {
        this.ebp = ebp;
        ebpChanged();

        spinnerEbp.setModel(new SpinnerNumberModel(ebp, EBP_MIN, EBP_MAX, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", EBP_MIN, EBP_MAX));
    }

    public void setBottomtab() {
        tab.setTabPlacement(SwingConstants.BOTTOM);
    }

    public JSplitPane getSplit() {
        return split;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">          
    private void initComponents() {//GEN-BEGIN:initComponents
        // The chart tabs form the upper part of a vertical split and the table the lower part,
        // with the page-size and name/code options along the bottom. The placeholder labels and
        // the dummy table model are replaced by initI18NResources and initValues.
        split = new javax.swing.JSplitPane();
        tab = new javax.swing.JTabbedPane();
        tabHours = new javax.swing.JPanel();
        tabCount = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelOptions = new javax.swing.JPanel();
        panelEbp = new javax.swing.JPanel();
        labelEbp = new javax.swing.JLabel();
        spinnerEbp = new javax.swing.JSpinner();
        buttonEbp = new javax.swing.JButton();
        panelIdentity = new javax.swing.JPanel();
        radioName = new javax.swing.JRadioButton();
        radioCode = new javax.swing.JRadioButton();

        setLayout(new java.awt.BorderLayout());

        split.setDividerLocation(300);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        tab.setTabPlacement(javax.swing.SwingConstants.BOTTOM);
        tab.setMinimumSize(new java.awt.Dimension(58, 100));

        tabHours.setLayout(new javax.swing.BoxLayout(tabHours, javax.swing.BoxLayout.LINE_AXIS));
        tab.addTab("<Horas>", tabHours);

        tabCount.setMinimumSize(new java.awt.Dimension(0, 400));
        tabCount.setLayout(new javax.swing.BoxLayout(tabCount, javax.swing.BoxLayout.LINE_AXIS));
        tab.addTab("<Cantidad>", tabCount);

        split.setLeftComponent(tab);

        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));

        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scroll.setViewportView(table);

        panelTable.add(scroll);

        split.setRightComponent(panelTable);

        add(split, java.awt.BorderLayout.CENTER);

        panelOptions.setLayout(new java.awt.BorderLayout());

        labelEbp.setText("<Paginacion>");
        panelEbp.add(labelEbp);

        panelEbp.add(spinnerEbp);

        buttonEbp.setText(".");
        // Spinner changes take effect only when this button is pressed.
        buttonEbp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });

        panelEbp.add(buttonEbp);

        panelOptions.add(panelEbp, java.awt.BorderLayout.WEST);

        radioName.setText("<Nombre>");
        radioName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNameActionPerformed(evt);
            }
        });

        panelIdentity.add(radioName);

        radioCode.setText("<Codigo>");
        radioCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioCodeActionPerformed(evt);
            }
        });

        panelIdentity.add(radioCode);

        panelOptions.add(panelIdentity, java.awt.BorderLayout.EAST);

        add(panelOptions, java.awt.BorderLayout.SOUTH);

    }// </editor-fold>//GEN-END:initComponents

    private void buttonEbpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed
        // A SpinnerNumberModel built from int arguments yields Integer values, so this cast holds.
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();
    }//GEN-LAST:event_buttonEbpActionPerformed

    private void radioNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioNameActionPerformed
        // The two radios share a ButtonGroup, so choosing one clears the other before the key is
        // switched.
        elementKey = KEY_NAME;
        elementKeyChanged();
    }//GEN-LAST:event_radioNameActionPerformed

    private void radioCodeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioCodeActionPerformed
        elementKey = KEY_CODE;
        elementKeyChanged();
    }//GEN-LAST:event_radioCodeActionPerformed
}
