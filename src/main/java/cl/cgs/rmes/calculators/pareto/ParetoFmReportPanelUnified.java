/*
 * Shows a Pareto report of failure-mode data as a chart above an editable table, with a bottom bar
 * for the chart's page size and for labelling items by name or code. The constructor builds the
 * widgets, sets their texts, then wires the model, renderers, editors, sorter and popup menu, and
 * finally calls updateForm. All views read the shared working list auxiliarList, and every edit,
 * removal or reset ends in updateForm, which redraws the chart, refreshes the table and sorts it
 * by hours, highest first. Removal and reset fire property changes so that listeners can follow
 * the list.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableRowSorter;
import javax.swing.text.JTextComponent;

import org.jfree.chart.ChartPanel;

/**
 * The constants REMOVE and RESET are the property names fired with firePropertyChange, and
 * listeners must register under these names.
 */
public class ParetoFmReportPanelUnified extends JPanel implements ParetoReportConstants
{

    public final static String REMOVE = "remove";
    public final static String RESET = "reset";
    private Window window;
    private final List<Subsystem> ssList;
    /**
     * Kept as passed in and never changed by this class, so the reset action can rebuild the
     * working list from it.
     */
    private final List<FmParetoData> originalList;
    private final String element;
    /**
     * The working list that the chart, table model, comparators and actions all read; removal
     * shrinks it and reset replaces it with a fresh copy of originalList.
     */
    private List<FmParetoData> auxiliarList;
    private ParetoFmChartPanelUnified paretoChartHours;
    private ParetoFailureModeTableModel tableModel;
    private TableRowSorter sorter;
    /**
     * Selects whether column 0 and the tie-break in the comparators use the name or the id/code;
     * the radio buttons change it.
     */
    private int elementKey = KEY_NAME;
    private int ebp = EBP_DEF;
    private boolean useHours = true;
    private boolean useCant = true;
    private JButton buttonEbp;
    private JLabel labelEbp;
    private JPanel panelEbp;
    private JPanel panelIdentity;
    private JPanel panelOptions;
    private JPanel panelTable;
    private JRadioButton radioCode;
    private JRadioButton radioName;
    private JScrollPane scroll;
    private JSpinner spinnerEbp;
    private JSplitPane split;
    private JPanel tab;
    private JTable table;

    /**
     * The order of the three init calls matters: initComponents creates the widgets that
     * initI18NResources labels and that initValues fills. A null fmParetoDataList fails at the
     * ArrayList copy, before any widget exists.
     */
    public ParetoFmReportPanelUnified(Window window, List<Subsystem> ssList, String element,
            List<FmParetoData> fmParetoDataList, boolean useHours, boolean useCant)
    {
        this.window = window;
        this.ssList = ssList;
        this.originalList = fmParetoDataList;
        // The copy is shallow, so the list itself can shrink independently, but FmParetoData
        // objects edited in the table are the same objects held by originalList.
        this.auxiliarList = new ArrayList<>(fmParetoDataList);
        this.element = element;
        this.useHours = useHours;
        this.useCant = useCant;
        initComponents();
        initI18NResources();
        initValues();
    }

    public ChartPanel getChartPanelHours()
    {
        return paretoChartHours.getChartPanel();
    }

    private void initI18NResources()
    {
        radioName.setText(Keys.Nombre);
        radioCode.setText(Keys.Codigo);
        labelEbp.setText(Keys.get("Paginacion"));
    }

    /**
     * The real table model replaces the placeholder model set by initComponents. Renderers and
     * editors are chosen by column class: String for the label column, Double02 for hours and
     * Double00 for count.
     */
    private void initValues()
    {
        String subtitle = ParetoChartUtils.createSubtitle(ssList);
        paretoChartHours = new ParetoFmChartPanelUnified(element, Keys.get("Horas/Cantidad_de_Mantencion_Detencion"), subtitle, useHours, useCant);
        tab.add(paretoChartHours);
        tableModel = new ParetoFailureModeTableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterHours(), SwingConstants.RIGHT));
        table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new ConverterCount(), SwingConstants.RIGHT));
        table.setDefaultEditor(Double02.class, new TableCellEditorHours());
        table.setDefaultEditor(Double00.class, new TableCellEditorCount());
        // One width per model column: label, hours, count.
        TableUtilities.widths(table, new int[]
                {
                    250, 100, 150
                });
        // The hours and count columns hold whole FmParetoData objects, so the comparators receive
        // those objects rather than numbers.
        sorter = new TableRowSorter<ParetoFailureModeTableModel>(tableModel);
        sorter.setComparator(0, new StringComparator());
        sorter.setComparator(1, new ComparatorHours());
        sorter.setComparator(2, new ComparatorCount());
        table.setRowSorter(sorter);

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(window, table));
        popupTable.add(new JSeparator());
        // Reset and remove come after the separator, apart from the generic table actions.
        popupTable.add(new ResetAction());
        popupTable.add(new RemoveAction());
        table.setComponentPopupMenu(popupTable);
        // Set on the scroll pane too, so the menu also opens over the empty area below the rows.
        scroll.setComponentPopupMenu(popupTable);

        this.split.setDividerLocation(0.6);
        // The chart half gets 80% of any extra space when the panel grows.
        this.split.setResizeWeight(0.8);
        ButtonGroup group = new ButtonGroup();
        group.add(radioName);
        group.add(radioCode);
        radioName.setSelected(elementKey == KEY_NAME);
        radioCode.setSelected(elementKey == KEY_CODE);
        // The spinner starts at the current ebp and stays within EBP_MIN to EBP_MAX in steps of 1;
        // the tooltip shows that range.
        this.spinnerEbp.setModel(new SpinnerNumberModel(ebp, EBP_MIN, EBP_MAX, 1));
        this.spinnerEbp.setToolTipText(String.format("[%s, %s]", EBP_MIN, EBP_MAX));
        this.buttonEbp.setText("");
        this.buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));

        updateForm();
    }

    /**
     * The chart is always cleared first, so with a null list the chart stays empty and the table
     * is not refreshed.
     */
    private void updateForm()
    {
        paretoChartHours.clear();
        if (auxiliarList == null)
        {
            return;
        }
        paretoChartHours.updateForm(auxiliarList);
        tableModel.fireTableDataChanged();
        // Replacing the sort keys after every refresh puts the table back to hours descending,
        // even if the user had sorted another column. With ComparatorHours, rows with equal hours
        // then show in ascending label order.
        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        sortKeys.add(new RowSorter.SortKey(1, SortOrder.DESCENDING));
        sorter.setSortKeys(sortKeys);
    }

    /**
     * The chart objects come first, in the order the chart panel gives them, followed by the table
     * under the "Pareto" title.
     */
    public ExportableReport getReport()
    {

        ExportableReport reportData = new ExportableReport();
        reportData.setHeader(Utilities.getString("Reporte_Pareto"));
        reportData.setTitle(Utilities.getString("Reporte_Pareto"));
        reportData.setSubtitle("");

        ParetoFmChartPanelUnified panelHours = getParetoChartHours();
        List<IExportableObject> echarts = panelHours.getExportableCharts();
        for (IExportableObject e : echarts)
        {
            reportData.addExportableObject(e);
        }
        reportData.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto"), getTable()));
        return reportData;
    }

    /**
     * Same content as getReport, including the table, but as a plain list without the header,
     * title and subtitle.
     */
    public List<IExportableObject> getChartsOnlyReport()
    {
        List<IExportableObject> reportList = new ArrayList<>();

        ParetoFmChartPanelUnified panelHours = getParetoChartHours();
        List<IExportableObject> echarts = panelHours.getExportableCharts();
        for (IExportableObject e : echarts)
        {
            reportList.add(e);
        }
        reportList.add(ExportableTableCreator.create(Keys.get("Pareto"), getTable()));
        return reportList;
    }

    /**
     * Only the label changes, so the chart redraws its current page and the table repaints column
     * 0; the sorter re-sorts with its current keys.
     */
    private void elementKeyChanged()
    {
        paretoChartHours.setElementKey(elementKey);
        paretoChartHours.updateActualPage();
        tableModel.fireTableDataChanged();
    }

    /**
     * Unlike elementKeyChanged, this redraws the whole chart, since the page size changes how
     * items are paged.
     */
    private void ebpChanged()
    {
        paretoChartHours.setEbp(ebp);
        paretoChartHours.updateChart();
    }

    public ParetoFmChartPanelUnified getParetoChartHours()
    {
        return paretoChartHours;
    }

    public JTable getTable()
    {
        return table;
    }

    /**
     * Muestra u oculta la tabla
     */
    public void showTable(boolean show)
    {
        // Removing the component empties the split's lower side; passing true puts the same
        // panelTable back.
        if (show)
        {
            split.setRightComponent(panelTable);
        }
        else
        {
            split.remove(panelTable);
        }
    }

    /**
     * Column names are fixed when the model is built, so the first header always shows the element
     * text given to the constructor.
     */
    private class ParetoFailureModeTableModel extends AbstractTableModel
    {

        private String[] colNames =
        {
            element, Keys.Horas, Keys.Cantidad
        };

        @Override
        public int getRowCount()
        {
            // A null list shows as zero rows rather than failing.
            return auxiliarList != null
                    ? auxiliarList.size()
                    : 0;
        }

        @Override
        public int getColumnCount()
        {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column)
        {
            return colNames[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex)
        {
            switch (columnIndex)
            {
                case 0:
                    return String.class;
                case 1:
                    return Double02.class;
                case 2:
                    return Double00.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            FmParetoData fmData = auxiliarList.get(rowIndex);
            switch (columnIndex)
            {
                case 0:
                    // For example, with KEY_CODE the label column shows getId(), while the
                    // comparators break ties on getCode().
                    return elementKey == KEY_NAME
                            ? fmData.getName()
                            : fmData.getId();
                case 1:
                    // Both numeric columns return the whole row object; ConverterHours and
                    // ConverterCount pick the field to show, and the editors pick the field to
                    // edit.
                    return fmData;
                case 2:
                    return fmData;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
            // Only the hours and count columns can be edited; the label column is read-only.
            return columnIndex == 1 || columnIndex == 2;
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex)
        {
            // rowIndex here is a model index, which JTable converts from the sorted view before
            // calling this method.
            FmParetoData fmData = auxiliarList.get(rowIndex);
            switch (columnIndex)
            {
                case 1:
                {
                    // The casts match what the editors return: Double from TableCellEditorHours
                    // and Integer from TableCellEditorCount.
                    double value = (Double) aValue;
                    fmData.setTotalHours(value);
                    break;
                }
                case 2:
                {
                    int value = (Integer) aValue;
                    fmData.setTotalCount(value);
                    break;
                }
                default:
                {
                    throw new RuntimeException("Columna desconocida: " + columnIndex);
                }

            }
            // Each edit redraws the chart and re-sorts by hours, so the edited row can move to a
            // new position.
            updateForm();
        }
    }

    private class ConverterHours implements IConverter<FmParetoData>
    {

        @Override
        public String format(FmParetoData value)
        {
            // Hours use the shared RmesNumberFormat, while ConverterCount prints the count as a
            // plain integer.
            return RmesNumberFormat.format(value.getTotalHours());
        }

        @Override
        public FmParetoData parse(String str) throws ParseException
        {
            return null;
        }
    }

    private class ConverterCount implements IConverter<FmParetoData>
    {

        @Override
        public String format(FmParetoData value)
        {
            return Integer.toString(value.getTotalCount());
        }

        @Override
        public FmParetoData parse(String str) throws ParseException
        {
            return null;
        }
    }

    /**
     * Orders by total hours and breaks ties by label in reverse, so ties come out in ascending
     * label order under the descending sort that updateForm sets. For example, "A" and "B" with
     * 5.0 hours each: compare gives 1, so "A" counts as larger and is listed first.
     */
    private class ComparatorHours implements Comparator<FmParetoData>
    {

        @Override
        public int compare(FmParetoData o1, FmParetoData o2)
        {
            int diff = Double.compare(o1.getTotalHours(), o2.getTotalHours());
            if (diff == 0)
            {
                String s1 = elementKey == KEY_NAME
                        ? o1.getName()
                        : o1.getCode();
                String s2 = elementKey == KEY_NAME
                        ? o2.getName()
                        : o2.getCode();
                diff = -s1.compareTo(s2);
            }
            return diff;
        }
    }

    private class ComparatorCount implements Comparator<FmParetoData>
    {

        @Override
        public int compare(FmParetoData o1, FmParetoData o2)
        {
            // The int counts are widened to double for the comparison, which keeps their order.
            int diff = Double.compare(o1.getTotalCount(), o2.getTotalCount());
            if (diff == 0)
            {
                String s1 = elementKey == KEY_NAME
                        ? o1.getName()
                        : o1.getCode();
                String s2 = elementKey == KEY_NAME
                        ? o2.getName()
                        : o2.getCode();
                diff = -s1.compareTo(s2);
            }
            return diff;
        }
    }

    private class RemoveAction extends AbstractAction
    {

        public RemoveAction()
        {
            putValue(Action.NAME, Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // These are view indices, which differ from model indices whenever the sorter reorders
            // rows.
            int[] vrows = table.getSelectedRows();
            if (vrows.length == 0)
            {
                return;
            }
            // Rows are gathered as objects first and removed in one step, so removing one does not
            // shift the indices of the others during the loop.
            List<FmParetoData> ssToDelete = new ArrayList<>();
            for (int i = 0; i < vrows.length; i++)
            {
                int mrow = table.convertRowIndexToModel(vrows[i]);
                FmParetoData fmData = auxiliarList.get(mrow);
                ssToDelete.add(fmData);
            }
            // removeAll matches by equals, so any other entry equal to a selected one is removed
            // as well.
            auxiliarList.removeAll(ssToDelete);
            updateForm();
            // The removed objects are sent as the new value, for example a list of two items when
            // two rows were selected.
            firePropertyChange(REMOVE, null, ssToDelete);
        }
    }

    private class ResetAction extends AbstractAction
    {

        public ResetAction()
        {
            putValue(Action.NAME, Keys.get("Reiniciar"));
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Restores which items are listed, but hours or counts edited in the table stay
            // changed, because both lists share the same objects.
            auxiliarList = new ArrayList<>(originalList);
            updateForm();
            firePropertyChange(RESET, null, null);
        }
    }

    private class TableCellEditorCount extends AbstractCellEditor implements TableCellEditor
    {
        /**
         * One text field is reused for every cell this editor opens.
         */
        JComponent component = new JTextField();

        @Override
        public Component getTableCellEditorComponent(JTable table,
                Object value, boolean isSelected, int rowIndex, int vColIndex)
        {
            FmParetoData fmData = (FmParetoData) value;
            ((JTextComponent) component).setText(String.valueOf(fmData.getTotalCount()));
            return component;
        }

        @Override
        public Object getCellEditorValue()
        {
            // The text must parse as an int; for example "12" gives 12, while "12.5" or empty text
            // makes Integer.valueOf throw NumberFormatException.
            String text = ((JTextComponent) component).getText();
            return Integer.valueOf(text);
        }
    }

    private class TableCellEditorHours extends AbstractCellEditor implements TableCellEditor
    {
        JComponent component = new JTextField();

        @Override
        public Component getTableCellEditorComponent(JTable table,
                Object value, boolean isSelected, int rowIndex, int vColIndex)
        {
            FmParetoData fmData = (FmParetoData) value;
            ((JTextComponent) component).setText(String.valueOf(fmData.getTotalHours()));
            return component;
        }

        @Override
        public Object getCellEditorValue()
        {
            // Double.valueOf accepts forms such as "3", "3.5" or "1e2"; text that does not parse
            // makes it throw NumberFormatException.
            String text = ((JTextComponent) component).getText();
            return Double.valueOf(text);
        }
    }

    /**
     * The chart is updated before the spinner. A value outside [EBP_MIN, EBP_MAX] makes the
     * SpinnerNumberModel constructor throw IllegalArgumentException after the chart has already
     * changed.
     */
    public void setEbp(int ebp)
    {
        this.ebp = ebp;
        ebpChanged();
        this.spinnerEbp.setModel(new SpinnerNumberModel(ebp, EBP_MIN, EBP_MAX, 1));
        this.spinnerEbp.setToolTipText(String.format("[%s, %s]", EBP_MIN, EBP_MAX));
    }

    public JSplitPane getSplit()
    {
        return split;
    }

    /**
     * Builds a vertical split, with the chart container on top and the scrolled table below, and a
     * bottom bar holding the page-size controls on the left and the name/code radios on the right.
     * The texts and table model set here are replaced later by initI18NResources and initValues.
     */
    private void initComponents()
    {
        split = new JSplitPane();
        tab = new JPanel();
        panelTable = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelOptions = new JPanel();
        panelEbp = new JPanel();
        labelEbp = new JLabel();
        spinnerEbp = new JSpinner();
        buttonEbp = new JButton();
        panelIdentity = new JPanel();
        radioName = new JRadioButton();
        radioCode = new JRadioButton();

        setLayout(new BorderLayout());

        // This fixed pixel position is later replaced by the proportional location set in
        // initValues.
        split.setDividerLocation(300);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);

        tab.setLayout(new BoxLayout(tab, BoxLayout.LINE_AXIS));
        split.setLeftComponent(tab);

        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

        table.setModel(new DefaultTableModel(
            new Object [][]
            {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String []
            {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        panelTable.add(scroll);

        split.setRightComponent(panelTable);

        add(split, BorderLayout.CENTER);

        panelOptions.setLayout(new BorderLayout());

        labelEbp.setText("<Paginacion>");
        panelEbp.add(labelEbp);

        panelEbp.add(spinnerEbp);

        buttonEbp.setText(".");
        buttonEbp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonEbpActionPerformed(evt);
            }
        });

        panelEbp.add(buttonEbp);

        panelOptions.add(panelEbp, BorderLayout.WEST);

        radioName.setText("<Nombre>");
        radioName.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                radioNameActionPerformed(evt);
            }
        });

        panelIdentity.add(radioName);

        radioCode.setText("<Codigo>");
        radioCode.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                radioCodeActionPerformed(evt);
            }
        });

        panelIdentity.add(radioCode);

        panelOptions.add(panelIdentity, BorderLayout.EAST);

        add(panelOptions, BorderLayout.SOUTH);

    }

    /**
     * The spinner value only takes effect when the button is pressed, not when the spinner
     * changes.
     */
    private void buttonEbpActionPerformed(ActionEvent evt)
    {
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();
    }

    /**
     * The radios share a ButtonGroup, so only one of KEY_NAME and KEY_CODE is active at a time.
     */
    private void radioNameActionPerformed(ActionEvent evt)
    {
        elementKey = KEY_NAME;
        elementKeyChanged();
    }

    private void radioCodeActionPerformed(ActionEvent evt)
    {
        elementKey = KEY_CODE;
        elementKeyChanged();
    }
}
