/*
 * A Swing panel that lists the failure modes of the subsystems chosen in the shared context, with
 * a checkbox column for each mode. Pressing the obtain button rebuilds the rows from each selected
 * subsystem's tuples and looks up mode names through the context's chain manager. It keeps the
 * checked state of codes that were already listed, matched by code. Users tick modes by clicking
 * column 0, through popup actions on the highlighted rows, or with the check-all and check-none
 * buttons, and getSelectedModes reads the ticked codes back. The constructor must build the
 * widgets before the text and model setup touch them.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class FmTracPanelModes extends JPanel {

    //tab modes
    private static final String OBTAIN = Keys.get("Obtener_Modos");
    private static final String OBTAIN_TOOLTIP =
            Keys.get("Obtener_Modos_de_Falla_de_los_subsistemas_seleccionados");

    private Window window;
    private FmTracContext context;

    private ModesTableModel tableModelModes;
    /**
     * Rows from the last obtain, keyed by failure-mode code; read to restore checked state on the
     * next obtain and then replaced wholesale.
     */
    private Map<String, Row> map;

    {
        // Starts empty so the first obtainModes lookups find nothing instead of failing on a null
        // map.
        map = new HashMap();
    }

    public FmTracPanelModes(Window window, FmTracContext context) {
        this.window = window;
        this.context = context;
        // initComponents runs first because the next two calls dereference the buttons and the
        // table it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonObtainModes.setText(OBTAIN);
        buttonObtainModes.setToolTipText(OBTAIN_TOOLTIP);
    }

    private void initValues() {

        // Replaces the placeholder four-column model from initComponents with the three-column
        // model backed by Row objects.
        tableModelModes = new ModesTableModel();
        tableModes.setModel(tableModelModes);

        tableModes.getTableHeader().setReorderingAllowed(false);
        TableUtilities.setDefaultActions(tableModes);
        // Three widths for the three model columns: checkbox, code and name.
        TableUtilities.widths(tableModes, new int[]{40, 80, 220});

        tableModes.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int vrow = tableModes.getSelectedRow();
                int vcol = tableModes.getSelectedColumn();
                // Clicks outside any cell leave the selection at -1, so nothing is toggled.
                if(vrow == -1)
                    return;
                if(vcol == -1)
                    return;
                // View indices must be converted because the sorter reorders rows; under the
                // ascending code sort, view row 0 may be model row 3.
                int mrow = tableModes.convertRowIndexToModel(vrow);
                int mcol = tableModes.convertColumnIndexToModel(vcol);

                // The model has no setValueAt, so the checkbox cannot be edited in place; this
                // listener does the toggle itself for column 0 only.
                if(mcol == 0) {
                    Row row = tableModelModes.getRows().get(mrow);
                    boolean state = row.isSelected();
                    row.setSelected(!state);
                    tableModelModes.fireTableCellUpdated(mrow, mcol);
                }
            }
        });

        // The popup returned by the helper is reused so the mark and unmark entries follow the
        // default table actions.
        JPopupMenu popup = TableUtilities.setDefaultActions(tableModes);
        popup.add(new JSeparator());
        popup.add(new CheckAction(true));
        popup.add(new CheckAction(false));

        //Sorter setup
        TableRowSorter sorter = new TableRowSorter(tableModelModes);
        List<RowSorter.SortKey> sortKeys = new ArrayList();
        sortKeys.add( new RowSorter.SortKey(1, SortOrder.ASCENDING) );
        sorter.setSortKeys(sortKeys);
        tableModes.setRowSorter(sorter);
        // The search box filters on the code column only.
        panelSearch.add(new RmesPanelSearch(sorter, 20, new int[]{1}));
        // setAction takes the button text from the action's empty NAME, which overrides the "."
        // set in initComponents, so the buttons show only their icons.
        buttonCheckAll.setAction(new CheckAllAction(true));
        buttonCheckAll.setIcon(IconLoader.load("/icons/check.png"));
        buttonCheckAll.setMargin(new Insets(2,4,2,4));

        buttonCheckNone.setAction(new CheckAllAction(false));
        buttonCheckNone.setIcon(IconLoader.load("/icons/uncheck.png"));
        buttonCheckNone.setMargin(new Insets(2,4,2,4));
    }

    private void obtainModes() {
        // With no selected subsystems the user is warned and the current rows are left as they
        // are.
        List<Subsystem> ssList = context.getSelectedSubsystems();
        if(ssList == null || ssList.isEmpty()) {
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }

        // A fresh map means codes no longer found in the selected subsystems drop out, together
        // with their checked state.
        Map<String,Row> mapAux = new HashMap();
        for(Subsystem ss: ssList) {

            List<Tuple> tuples = ss.getTuples();
            // Subsystems without tuples add no rows.
            if(tuples == null || tuples.isEmpty())
                continue;

            for(Tuple tuple: tuples) {
                String fmCode = tuple.getFailureModeId();
                SimocaManagerNew simocaManager = context.getChain().getSimocaManager();
                // The name falls back to "-" when the manager knows no failure mode for the code.
                String fmName = simocaManager.getFailureMode(fmCode) != null ?
                        simocaManager.getFailureMode(fmCode).getName() : "-";
                Row row = new Row(false, fmCode, fmName);
                // The same code from several tuples or subsystems collapses to one row. For
                // example, code X in two subsystems gives a single X row, with its state restored
                // either way.
                mapAux.put(fmCode, row);
                // init row state from map
                Row r = map.get(fmCode);
                if(r != null) {
                    row.setSelected(r.isSelected());
                }
            }
        }
        map = mapAux;
        // The model and the map hold the same Row objects, so a checkbox toggled in the table is
        // also seen by the map on the next obtain.
        tableModelModes.setRows(new ArrayList(map.values()));
        tableModelModes.fireTableDataChanged();
    }

    /**
     * Returns the checked codes in model order, not in the sorted view order. The list is empty
     * when nothing has been obtained yet and the model's rows are still null.
     */
    public List<String> getSelectedModes() {
        List<String> selectedModes = new ArrayList();
        List<Row> rows = tableModelModes.getRows();
        if(rows==null || rows.isEmpty())
            return selectedModes;
        for(Row row : rows)
            if(row.isSelected())
                selectedModes.add(row.getFailureMode());
        return selectedModes;
    }

    // components declaration

    // JButton
    private JButton buttonCheckAll;
    private JButton buttonCheckNone;
    private JButton buttonObtainModes;

    // JPanel
    private JPanel panelSearch;
    private JPanel tabModesPanelOptions;
    private JPanel tabModesPanelOptionsLeft;
    private JPanel tabModesPanelOptionsRight;

    // JScrollPane
    private JScrollPane scrollTableModes;

    // JTable
    private JTable tableModes;

    /**
     * The row list stays null until the first obtain; getRowCount reports 0 until then.
     */
    private class ModesTableModel extends AbstractTableModel {

        private String[] colNames = {"", Keys.Codigo, Keys.Modo_de_Falla};
        private List<Row> rows;

        public List<Row> getRows() {
            return rows;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }

        @Override
        public int getRowCount() {
            return rows != null? rows.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Declaring column 0 as Boolean makes JTable render it as a checkbox.
            return columnIndex == 0 ? Boolean.class : String.class;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // JTable only asks for indices below getRowCount, so rows is non-null whenever this
            // runs.
            Row row = rows.get(rowIndex);
            switch(columnIndex) {
                case 0:
                    return row.isSelected();
                case 1:
                    return row.getFailureMode();
                case 2:
                    return row.getFailureModeName();
                default:
                    return "";
            }
        }
    }

    /**
     * A mutable holder shared between the map and the model; only the selected flag changes after
     * construction here.
     */
    private class Row {
        private boolean selected;
        private String failureMode;
        private String failureModeName;

        public Row(boolean selected, String failureMode, String failureModeName) {
            this.selected = selected;
            this.failureMode = failureMode;
            this.failureModeName = failureModeName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getFailureMode() {
            return failureMode;
        }

        public void setFailureMode(String failureMode) {
            this.failureMode = failureMode;
        }

        public String getFailureModeName() {
            return failureModeName;
        }

        public void setFailureModeName(String failureModeName) {
            this.failureModeName = failureModeName;
        }
    }

    /**
     * Marks or unmarks only the rows highlighted in the table, not every row.
     */
    private class CheckAction extends AbstractAction {

        private boolean check;

        public CheckAction(boolean check) {
            this.check = check;
            putValue(Action.NAME, check? Keys.Marcar : Keys.Desmarcar);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] vrows = tableModes.getSelectedRows();
            if(vrows.length == 0)
                return;
            for(int i=0; i < vrows.length; i++) {
                // Each highlighted view row is converted to its model index before its Row is
                // looked up, since sorting and filtering change view positions.
                int mrow = tableModes.convertRowIndexToModel(vrows[i]);
                Row row = tableModelModes.getRows().get(mrow);
                row.setSelected(check);
            }
            tableModelModes.fireTableDataChanged();
        }
    }

    /**
     * Applies to every row in the model, whatever the view currently shows or hides.
     */
    private class CheckAllAction extends AbstractAction {

        private boolean check;

        public CheckAllAction(boolean check) {
            this.check = check;
            // An empty name keeps the buttons icon-only once the action is attached.
            putValue(Action.NAME, "");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            List<Row> rows = tableModelModes.getRows();
            if(rows == null || rows.isEmpty()) {
                return;
            }
            for(Row row: rows) {
                row.setSelected(check);
            }
            tableModelModes.fireTableDataChanged();
        }
    }

    /**
     * Builds the layout: an options bar at the top with the obtain button on the left and the
     * check buttons on the right, the table in the centre and the search panel at the bottom.
     */
    private void initComponents() {

        // JPanel
        tabModesPanelOptions = new JPanel();
        tabModesPanelOptionsLeft = new JPanel();
        tabModesPanelOptionsRight = new JPanel();

        // JButton
        buttonObtainModes = new JButton();
        buttonCheckAll = new JButton();
        buttonCheckNone = new JButton();

        // JScrollPane
        scrollTableModes = new JScrollPane();

        // JTable
        tableModes = new JTable();

        panelSearch = new JPanel();

        setLayout(new BorderLayout());

        tabModesPanelOptions.setLayout(new BorderLayout());

        tabModesPanelOptionsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Placeholder text, replaced by initI18NResources right after.
        buttonObtainModes.setText("<Obtener>");
        buttonObtainModes.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonObtainModesActionPerformed(evt);
            }
        });
        tabModesPanelOptionsLeft.add(buttonObtainModes);

        tabModesPanelOptions.add(tabModesPanelOptionsLeft, BorderLayout.WEST);

        buttonCheckAll.setText(".");
        tabModesPanelOptionsRight.add(buttonCheckAll);
        buttonCheckNone.setText(".");
        tabModesPanelOptionsRight.add(buttonCheckNone);

        tabModesPanelOptions.add(tabModesPanelOptionsRight, BorderLayout.EAST);

        add(tabModesPanelOptions, BorderLayout.NORTH);

        // Placeholder model; initValues swaps in ModesTableModel before the panel is used.
        tableModes.setModel(new DefaultTableModel(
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
        scrollTableModes.setViewportView(tableModes);

        add(scrollTableModes, BorderLayout.CENTER);

        panelSearch.setLayout(new FlowLayout(FlowLayout.LEFT));
        add(panelSearch, BorderLayout.PAGE_END);

    }

    // Listeners

    private void buttonObtainModesActionPerformed(ActionEvent evt) {
        // The button press only triggers obtainModes, which does all the rebuilding.
        obtainModes();
    }
}
