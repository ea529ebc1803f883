/*
 * Builds a Swing panel that computes and shows an impact report for a chosen subsystem. A tree on
 * the left picks the main subsystem, a date interval and a set of MesTupleType flags are chosen
 * below, and Calcular runs ImpactReportPropagateAndProcess over them. The results fill two tabs,
 * one with a column per FailureType and one with a column per failure mode, each backed by an
 * ImpactReportTablePanel whose model reads cell values from ImpactReportData maps by column name.
 * Exportar writes both current tables to one spreadsheet file, and the selected subsystem and type
 * map are shared state read by the actions at click time.
 */
package cl.cgs.rmes.main.hidden.impactreportpropagation;

import cl.cgs.rmes.actions.dialog.DialogCloseAction;
import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.ide.common.calendar.IntervalPanelHorizontal;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSelectColAction;
import cl.cgs.rmes.utilities.table.action.TableSelectRowAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class ImpactReportPanel extends JPanel {

    private Window window;
    private Workspace ws;
    private ImpactReportTablePanel tablePanelTypes;
    private ImpactReportTablePanel tablePanelFm;
    private JPanel panelLeft, panelRight;
    private JLabel labelSelectedSubsystem;
    private MesNodeTTPanel panelTree;
    private IntervalPanelHorizontal panelInterval;
    /**
     * Main subsystem for the calculation; starts as the chain root and is only replaced by a
     * non-null tree selection.
     */
    private Subsystem selectedSubsystem;
    /**
     * Which MesTupleType values are chosen; read by the count label, the Calcular check and the
     * propagation, and replaced as a whole when the type dialog is confirmed.
     */
    private Map<MesTupleType, Boolean> mttToSelected;

    public ImpactReportPanel(Window window, Workspace ws) {
        this.window = window;
        this.ws = ws;
        initValues();
    }

    /**
     * Order matters here: the type map and selected subsystem must exist before buildPanelInfo and
     * buildPanelOptions read them, and the split pane needs both side panels built first.
     */
    private void initValues() {
        setLayout(new BorderLayout());

        mttToSelected = new HashMap<>();
        // The default selection is each type's isMc() flag; with, say, two types flagged true the
        // options label starts as "2 tipos seleccionados".
        for (MesTupleType mtt : MesTupleType.values()) {
            mttToSelected.put(mtt, mtt.isMc());
        }

        selectedSubsystem = ws.getChain().getRootSubsystem();

        panelLeft = new JPanel();
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.Y_AXIS));
        panelLeft.add(buildTree());

        panelRight = new JPanel();
        panelRight.setLayout(new BorderLayout());
        panelRight.add(buildPanelInfo(), BorderLayout.NORTH);
        panelRight.add(buildReportArea(), BorderLayout.CENTER);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelLeft, panelRight);
        split.setDividerLocation(350);
        split.setOneTouchExpandable(true);
        add(split, BorderLayout.CENTER);

        JPanel panelSouth = new JPanel(new BorderLayout());
        panelSouth.add(buildPanelOptions(), BorderLayout.CENTER);
        panelSouth.add(buildPanelButtons(), BorderLayout.SOUTH);
        add(panelSouth, BorderLayout.SOUTH);

    }

    /**
     * Shows the subsystem hierarchy from the root and turns a row selection into the main
     * subsystem.
     */
    private MesNodeTTPanel buildTree() {
        Subsystem ssRoot = ws.getChain().getRootSubsystem();
        panelTree = new MesNodeTTPanel(window, new SimpleSubsystemTTModel(ssRoot));
        panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        final TTObject treeTable = panelTree.getTreeTable();

        treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Selection events with no node, such as a cleared selection, are ignored, so the
                // last chosen subsystem is kept. The label field is assigned later in
                // buildPanelInfo, still inside initValues, before the panel can be shown.
                if (treeTable.getSelectedNode() != null) {
                    selectedSubsystem = (Subsystem) treeTable.getSelectedNode();
                    labelSelectedSubsystem.setText(selectedSubsystem.getName());
                }
            }
        });
        return panelTree;
    }

    /**
     * One-row header naming the current main subsystem; the two glue cells pad the four-cell grid
     * so the name takes a quarter of the width.
     */
    private JPanel buildPanelInfo() {
        labelSelectedSubsystem = new JLabel(selectedSubsystem.getName());
        labelSelectedSubsystem.setForeground(Color.BLUE);
        JPanel panel = new JPanel(new GridLayout(1, 4));
        panel.add(new JLabel("Subsistema Principal"));
        panel.add(labelSelectedSubsystem);
        panel.add(Box.createGlue());
        panel.add(Box.createGlue());
        panel.setBorder(new EmptyBorder(5, 5, 5, 5));
        return panel;
    }

    /**
     * Both tabs start as empty tables; CalculateAction fills them and ExportAction reads them
     * through the fields set by the two builders below.
     */
    private JTabbedPane buildReportArea() {
        JTabbedPane tabbed = new JTabbedPane();
        tabbed.addTab("Tipos de Falla", buildPanelReportTypes());
        tabbed.addTab("Modos de Falla", buildPanelReportFailureModes());
        return tabbed;
    }

    private JPanel buildPanelReportTypes() {
        tablePanelTypes = new ImpactReportTablePanel();
        return tablePanelTypes;
    }

    private JPanel buildPanelReportFailureModes() {
        tablePanelFm = new ImpactReportTablePanel();
        return tablePanelFm;
    }

    /**
     * The interval pickers default to the root subsystem's interval from
     * Utilities.getDataIntervalOrDefault, and the type selector label shows how many map entries
     * are true.
     */
    private JPanel buildPanelOptions() {
        Subsystem ssRoot = ws.getChain().getRootSubsystem();
        IInterval interval = Utilities.getDataIntervalOrDefault(ssRoot);
        JPanel panelOptions = new JPanel(new BorderLayout());
        this.panelInterval = new IntervalPanelHorizontal(interval, "dd/MM/yyyy");
        this.panelInterval.getFromPanel().setTitle("Desde");
        this.panelInterval.getFromPanel().getDateChooser().setPreferredSize(new Dimension(130, 23));
        this.panelInterval.getToPanel().setTitle("Hasta");
        this.panelInterval.getToPanel().getDateChooser().setPreferredSize(new Dimension(130, 23));

        // Counts the true entries; the same count is recomputed in CalculateAction and
        // TypeSelectorAction.
        int count = 0;
        Set<Map.Entry<MesTupleType, Boolean>> entrySet = mttToSelected.entrySet();
        for (Map.Entry<MesTupleType, Boolean> es : entrySet) {
            count += es.getValue() ? 1 : 0;
        }
        JPanel panelTypes = new JPanel();
        JLabel labelTypes = new JLabel(count + " tipos seleccionados");
        panelTypes.add(new JButton(new TypeSelectorAction(labelTypes)));
        panelTypes.add(labelTypes);

        panelOptions.add(panelInterval, BorderLayout.CENTER);
        panelOptions.add(panelTypes, BorderLayout.SOUTH);

        return panelOptions;
    }

    private JPanel buildPanelButtons() {
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(new JButton(new HelpAction()));
        panelButtons.add(new JButton(new ExportAction()));
        panelButtons.add(new JButton(new CalculateAction()));
        panelButtons.add(new JButton(new DialogCloseAction(window)));
        return panelButtons;
    }

    /**
     * Opens a modal window showing the ImpactReportPanel.html resource, resolved relative to this
     * class's package.
     */
    private class HelpAction extends AbstractAction {

        public HelpAction() {
            putValue(NAME, "");
            putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/help.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                String src = "." + getClass().getPackage().getName() + ".";
                src = src.replace('.', '/');
                src = src + "MainHiddenImpactReportAction.html";
                System.out.println(src);
                // An IOException while loading the page is printed and shown as a warning, and no
                // dialog opens.
                JEditorPane editor = new JEditorPane(getClass().getResource("ImpactReportPanel.html"));
                editor.setEditable(false);
                final JDialog dialog = new JDialog(window, "Ayuda", Dialog.ModalityType.APPLICATION_MODAL);
                Container contentPane = dialog.getContentPane();
                contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
                contentPane.add(new JScrollPane(editor));
                dialog.setSize(900, 600);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            } catch (IOException ex) {
                ex.printStackTrace();
                Utilities.showWarn(window, ex.getMessage());
            }

        }

    }

    /**
     * Exports both tabs as they stand after the last calculation into one Excel file, one report
     * per tab, each carrying the interval's dates.
     */
    private class ExportAction extends AbstractAction {

        public ExportAction() {
            putValue(NAME, "Exportar");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The interval is read before the file chooser, so an invalid date range aborts with a
            // warning and no dialog appears.
            IInterval interval = null;
            try {
                interval = panelInterval.getInterval();
            } catch (CalendarException ex) {
                Utilities.showWarn(null, ex.getMessage());
                return;
            }
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new ExcelFileFilter());
            int option = fc.showSaveDialog(window);
            if (option == JFileChooser.APPROVE_OPTION) {
                try {
                    // The file returned here is both handed to the factory and used as the export
                    // target.
                    File efile = Utilities.getExportableFile(fc.getSelectedFile(), "xls");
                    ExportableReport report1 = new ExportableReport("Reporte Impacto Sistemico", "Reporte Impacto Sistemico Tipo", "", interval.getFromAsDate(), interval.getToAsDate());
                    report1.setExportNumbersAsString(false);
                    report1.addExportableObject(ExportableTableCreator.create("Reporte por Tipo de Falla", tablePanelTypes.getTableModel()));
                    ExportableReport report2 = new ExportableReport("Reporte Impacto Sistemico", "Reporte Impacto Sistemico Modo", "", interval.getFromAsDate(), interval.getToAsDate());
                    report2.setExportNumbersAsString(false);
                    report2.addExportableObject(ExportableTableCreator.create("Reporte por Modo de Falla", tablePanelFm.getTableModel()));
                    IExporter exporter = ExporterFactory.create(new ExcelFileFilter(), Arrays.asList(report1, report2), efile);
                    exporter.export(efile);
                    Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
                } catch (ExporterException ex) {
                    Utilities.showWarn(window, ex.getUserMsg());
                }
            }
        }

    }

    /**
     * Validates inputs, runs the propagation for the main subsystem, then rebuilds both tables
     * from its results.
     */
    private class CalculateAction extends AbstractAction {

        public CalculateAction() {
            putValue(NAME, "Calcular");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Checks run in the order interval, subsystem, type count; the first failure shows a
            // warning and stops.
            IInterval interval = null;
            try {
                interval = panelInterval.getInterval();
            } catch (CalendarException ex) {
                Utilities.showWarn(null, ex.getMessage());
                return;
            }
            if (selectedSubsystem == null) {
                Utilities.showWarn(null, "Seleccione un subsistema como Subsistema Principal");
                return;
            }
            int count = 0;
            Set<Map.Entry<MesTupleType, Boolean>> entrySet = mttToSelected.entrySet();
            for (Map.Entry<MesTupleType, Boolean> es : entrySet) {
                count += es.getValue() ? 1 : 0;
            }
            // With no type selected the propagation is not run at all.
            if (count == 0) {
                Utilities.showWarn(null, "Seleccione al menos un tipo de falla");
                return;
            }

            try {
                // A new instance is created for each click, and both tabs are read from it after
                // propagateProcessors has run.
                ImpactReportPropagateAndProcess impactReportPropagation = new ImpactReportPropagateAndProcess();
                impactReportPropagation.propagateProcessors(selectedSubsystem, interval, mttToSelected);

                Map<IMesNode, ImpactReportData> typesMap = impactReportPropagation.getProcessorTypesData();
                // Column names are set before the rows and before updateStructure, since the
                // model's column count and its value lookup both come from the names. Row order
                // follows the map's values() iteration until the user sorts.
                ImpactReportTableModel tableModelTypes = tablePanelTypes.getTableModel();
                tableModelTypes.setColumnNames(getFailureTypesNames());
                tableModelTypes.setDataList(new ArrayList<ImpactReportData>(typesMap.values()));
                tablePanelTypes.updateStructure();

                Map<IMesNode, ImpactReportData> failureModeMap = impactReportPropagation.getProcessorFmData();
                ImpactReportTableModel tableModelFm = tablePanelFm.getTableModel();
                // Failure-mode columns are whatever names this run produced, sorted, so the column
                // set can change between calculations.
                Collection<String> fmNames = impactReportPropagation.getProcessorFailureModesNames();
                tableModelFm.setColumnNames(getFailureModeNames(fmNames));
                tableModelFm.setDataList(new ArrayList<ImpactReportData>(failureModeMap.values()));
                tablePanelFm.updateStructure();

            } catch (RmesPropagationException ex) {
                Utilities.showWarn(null, ex.getMessage());
                return;
            }

        }

    }

    /**
     * Header list for the types tab: two label columns, then one column per FailureType name in
     * enum order. Those names double as the keys looked up in each row's map, so a type absent
     * from a row shows as 0.
     */
    private List<String> getFailureTypesNames() {
        List<String> columnNames = new ArrayList<>();
        columnNames.add("Subsistema");
        columnNames.add("Nickname");
        FailureType[] fts = FailureType.values();
        for (FailureType ft : fts) {
            columnNames.add(ft.name());
        }
        return columnNames;
    }

    /**
     * Same header layout for failure modes with the names sorted; for example {Fuga, Corrosion}
     * gives Subsistema, Nickname, Corrosion, Fuga. The input collection is copied first, so it is
     * not sorted in place.
     */
    private List<String> getFailureModeNames(Collection<String> names) {
        List<String> columnNames = new ArrayList<>();
        columnNames.add("Subsistema");
        columnNames.add("Nickname");
        List<String> list = new ArrayList<>(names);
        Collections.sort(list);
        columnNames.addAll(list);

        return columnNames;
    }

    /**
     * Abstract view used by the rest of the panel, so callers can read rows and swap columns and
     * data without depending on the concrete model.
     */
    private abstract class ImpactReportTableModel extends AbstractTableModel {

        abstract List<ImpactReportData> getDataList();

        abstract void setDataList(List<ImpactReportData> dataList);

        abstract void setColumnNames(List<String> columnNames);
    }

    private class ImpactReportTableModelImpl extends ImpactReportTableModel {

        private List<String> columnNames;
        private List<ImpactReportData> dataList;

        public ImpactReportTableModelImpl() {
            // An empty list lets the JTable ask for rows before the first calculation; with no
            // column names yet, getColumnCount reports 0.
            dataList = Collections.EMPTY_LIST;
        }

        public List<String> getColumnNames() {
            return columnNames;
        }

        @Override
        public void setColumnNames(List<String> columnNames) {
            this.columnNames = columnNames;
        }

        @Override
        public List<ImpactReportData> getDataList() {
            return dataList;
        }

        @Override
        public void setDataList(List<ImpactReportData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getRowCount() {
            return dataList.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames != null ? this.columnNames.size() : 0;
        }

        @Override
        public String getColumnName(int column) {
            return columnNames.get(column);
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // The first two columns are text and every later one is numeric, matching the
            // comparators set in updateStructure.
            return column == 0 || column == 1 ? String.class : Double.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Columns 0 and 1 come from the row's node, blank when there is none; every other
            // column uses its own header text as the key into the row's map, and a missing key
            // reads as 0.0. So a row holding {X=3.5} shows 3.5 under header X and 0.0 elsewhere.
            ImpactReportData element = dataList.get(rowIndex);
            IMesNode impactNode = element.getNode();
            switch (columnIndex) {
                case 0:
                    return impactNode != null ? impactNode.getName() : "";
                case 1:
                    return impactNode != null ? impactNode.getNickname() : "";
                default:
                    String key = columnNames.get(columnIndex);
                    Double val = element.getMap().get(key);
                    return val != null ? val : 0d;
            }
        }

    }

    /**
     * Double-click target: the view row is mapped to the model row first, because sorting and
     * filtering reorder and hide rows; if the filter hides the first two rows, view row 0 may be
     * model row 2. With no selection nothing happens.
     */
    private void gotoOnTree(JTable table, ImpactReportTableModel tableModel) {
        int vrow = table.getSelectedRow();
        if (vrow >= 0) {
            int mrow = table.convertRowIndexToModel(vrow);
            // Assumes each row's node is a Subsystem.
            Subsystem ss = tableModel.getDataList().get(mrow).getNode();
            if (ss != null) {
                panelTree.scroll(ss);
            }
        }

    }

    // Matches the search pattern against the name and nickname columns only
    private class ImpactReportRowFilter extends RowFilter<ImpactReportTableModelImpl, Integer> {

        private Pattern patternToSearch;

        private void setPatternToSearch(Pattern patternToSearch) {
            this.patternToSearch = patternToSearch;
        }

        @Override
        public boolean include(Entry<? extends ImpactReportTableModelImpl, ? extends Integer> entry) {

            // Patterns are built as .*text.* with CASE_INSENSITIVE, so matches() acts as a
            // case-insensitive contains; typing bom keeps a row named Bomba 1. No pattern means
            // every row passes, and empty cells are skipped, so an empty search still hides rows
            // whose name and nickname are both empty.
            for (int i = 0; i < 2; i++) {
                if (patternToSearch == null) {
                    return true;
                }
                if (!entry.getStringValue(i).isEmpty()) {
                    Matcher matcher = patternToSearch.matcher(entry.getStringValue(i));
                    if (matcher.matches()) {
                        return true;
                    }
                }
            }
            return false;

        }

    }

    /**
     * One tab's table with sorting, filtering, popup actions and a search box; the sorter and
     * filter exist only after updateStructure has run.
     */
    private class ImpactReportTablePanel extends JPanel {

        private JTable table;
        private ImpactReportTableModelImpl tableModel;
        private TableRowSorter tableRowSorter;
        private ImpactReportRowFilter filter;
        private JTextField textSearch;

        public ImpactReportTablePanel() {
            tableModel = new ImpactReportTableModelImpl();
            table = new JTable(tableModel);
            // A left double-click moves the tree to the row's subsystem via gotoOnTree.
            table.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (SwingUtilities.isLeftMouseButton(e)) {
                        if (e.getClickCount() == 2) {
                            gotoOnTree(table, tableModel);

                        }

                    }

                }
            });

            JPopupMenu popupTable = new JPopupMenu();
            popupTable.add(new TableSelectRowAction(table));
            popupTable.add(new TableSelectColAction(table));
            popupTable.add(new TableColumnManagerAction(table));
            popupTable.add(new TableExportCsvAction(table));
            table.setComponentPopupMenu(popupTable);

            textSearch = new JTextField(20);
            JPanel panelSearchFm = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panelSearchFm.add(new JLabel(IconLoader.load("/icons/16x16/search.png")));
            panelSearchFm.add(textSearch);
            textSearch.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    // Before the first calculation there is no sorter or filter, so typing is
                    // ignored. The text is inserted into the regular expression as typed, so regex
                    // metacharacters keep their meaning.
                    if (filter == null || tableRowSorter == null) {
                        return;
                    }
                    Pattern patternToSearch = Pattern.compile(".*" + textSearch.getText() + ".*", Pattern.CASE_INSENSITIVE);
                    filter.setPatternToSearch(patternToSearch);
                    // sort() re-applies the row filter with the new pattern.
                    tableRowSorter.sort();

                }
            });

            setLayout(new BorderLayout());
            add(new JScrollPane(table), BorderLayout.CENTER);
            add(panelSearchFm, BorderLayout.SOUTH);
        }

        /**
         * Must run after the model's column names are set: a new sorter is built each time because
         * the column count may have changed, with string comparators on the two label columns and
         * Double comparators on all the others. fireTableStructureChanged makes the JTable rebuild
         * its columns from the new names, then widths 200, 120 and 70 are applied.
         */
        public void updateStructure() {
            tableRowSorter = new TableRowSorter(tableModel);
            tableRowSorter.setComparator(0, StringComparator.getInstance());
            tableRowSorter.setComparator(1, StringComparator.getInstance());
            for (int i = 2; i < tableModel.getColumnCount(); i++) {
                tableRowSorter.setComparator(i, DoubleComparator.getInstance());

            }
            // A fresh filter has no pattern, so after each calculation every row is shown until
            // the search box is edited again, even if it still holds text.
            filter = new ImpactReportRowFilter();
            tableRowSorter.setRowFilter(filter);
            table.setRowSorter(tableRowSorter);
            tableModel.fireTableStructureChanged();
            TableUtilities.widths(table, new int[]{200, 120, 70});
        }

        public ImpactReportTableModel getTableModel() {
            return tableModel;
        }

    }

    /**
     * Opens the type selection dialog on the current map. Only when it is confirmed is the shared
     * map replaced by the dialog's selection and the label refreshed; four true entries give "4
     * tipos seleccionados".
     */
    private class TypeSelectorAction extends AbstractAction {

        JLabel labelTypes;

        public TypeSelectorAction(JLabel labelTypes) {
            this.labelTypes = labelTypes;
            putValue(NAME, "Tipos para Modos de Falla");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            MesTupleType[] mtts = MesTupleType.values();
            TypeSelectionDialog dialog = new TypeSelectionDialog(window, mtts, mttToSelected);
            dialog.showMe();
            if (dialog.isOk()) {
                mttToSelected = dialog.getSelection();
                int count = 0;
                Set<Map.Entry<MesTupleType, Boolean>> entrySet = mttToSelected.entrySet();
                for (Map.Entry<MesTupleType, Boolean> es : entrySet) {
                    if (es.getValue()) {
                        count++;
                    }
                }
                labelTypes.setText(count + " tipos seleccionados");
            }
        }
    }
}
