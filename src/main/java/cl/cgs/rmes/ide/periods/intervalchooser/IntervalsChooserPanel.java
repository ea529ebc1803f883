/*
 * Keeps a working list of intervals, shows it in a table with the name column editable, and fills
 * that list from two tabbed sub-panels. The historic sub-panel fires "generate" and "clear", and
 * the periods sub-panel fires "select"; each handler swaps in a new list, full user interval and
 * group name, then refreshes the table. The periods tab also gets a name field and an add button
 * that saves the current list as a named group through the chain's periods manager. The table
 * model reads the intervals field on every call, so reassigning that field and firing a data
 * change is how any update becomes visible.
 */
package cl.cgs.rmes.ide.periods.intervalchooser;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.periods.models.PeriodsManagerException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Se usa para la creación de intervalos
 */
public class IntervalsChooserPanel extends JPanel {

    /**
     * Parent window used as the owner of warning dialogs from the add button and handed to both
     * sub-panels.
     */
    private final Window window;

    /**
     * Handed to both sub-panels and used by the add button to reach the periods manager.
     */
    private final Chain chain;

    private IntervalsChooserPanel.IntervalsTableModel model;

    private IntervalsChooserHistoricPanel panelHistoric;

    private IntervalsChooserPeriodsPanel panelPeriods;

    /**
     * Rows of the table; starts as an empty list and is replaced, not edited, by the event
     * handlers and clear(), while the remove action edits it in place.
     */
    private List<IInterval> intervals;

    /**
     * Second element of the "generate" and "select" payloads; null after clear().
     */
    private IInterval fullUserInterval;

    /**
     * Empty after "generate" or clear(), and set to the chosen group only on "select".
     */
    private String groupName;

    public IntervalsChooserPanel(Component parentComponent, Chain chain) {
        // Resolves the enclosing window of the given component and delegates to the window
        // constructor.
        this(UtilitiesGUI.findWindow(parentComponent), chain);
    }

    public IntervalsChooserPanel(Window window, Chain chain) {
        this.window = window;
        this.chain = chain;
        // initComponents must run first because the two later steps dereference the labels, tabs
        // and table it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelGroupKey.setText(Keys.get("Grupo"));
        // Indices 0 and 1 follow the order of the addTab calls in initComponents.
        tabbed.setTitleAt(0, Keys.get("Metrica"));
        tabbed.setTitleAt(1, Keys.get("Periodos"));
    }

    private void initValues() {
        intervals = new ArrayList<IInterval>();
        model = new IntervalsTableModel();
        // Replaces the four-column placeholder model set up in initComponents.
        table.setModel(model);
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        // Restricting selection to one contiguous block is what makes the end-row check in the
        // remove action sufficient.
        table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // One width per column: name, start, end.
        TableUtilities.configure(table, new int[]{250, 170, 170});
        table.setComponentPopupMenu(new JPopupMenu() {
            {
                this.add(new SimpleAction(Keys.get("Quitar")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int[] vrows = table.getSelectedRows();
                        if (vrows.length > 0) {
                            // Removal is allowed only when the selection touches the first or last
                            // row, so what remains stays one unbroken run; with five rows,
                            // selecting rows 3 and 4 succeeds while rows 1 and 2 are rejected with
                            // a warning.
                            if (vrows[0] == 0 || vrows[vrows.length - 1] == intervals.size() - 1) {
                                List<IInterval> toDelete = new ArrayList<>();
                                for (int i = 0; i < vrows.length; i++) {
                                    int vindex = vrows[i];
                                    // Selected rows are view indices and must be mapped to model
                                    // indices before reading the list.
                                    int mindex = table.convertRowIndexToModel(vindex);
                                    toDelete.add(intervals.get(mindex));
                                }
                                // The objects are collected first and removed together because
                                // removing by index one at a time would shift the indices still to
                                // be removed.
                                intervals.removeAll(toDelete);
                                model.fireTableDataChanged();
                            } else {
                                Utilities.showWarn(IntervalsChooserPanel.this, Keys.get("Solo_puede_eliminar_intervalos_desde_los_extremos"));
                            }
                        }
                    }
                });
            }
        });
        labelGroupValue.setText("");
        panelHistoric = new IntervalsChooserHistoricPanel(window, chain);
        tabHistoric.add(panelHistoric);
        panelHistoric.addPropertyChangeListener("generate", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Payload is an Object array holding the interval list and the full user interval.
                Object[] data = (Object[]) evt.getNewValue();
                intervals = (List<IInterval>) data[0];
                fullUserInterval = (IInterval) data[1];
                // Generated intervals are not tied to a saved group, so the group label is
                // blanked.
                groupName = "";
                labelGroupValue.setText(groupName);
                model.fireTableDataChanged();
            }
        });
        panelHistoric.addPropertyChangeListener("clear", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                clear();
            }
        });
        panelPeriods = new IntervalsChooserPeriodsPanel(window, chain);
        tabPeriods.add(panelPeriods);
        // Name field and add button are placed in the periods panel's left button area rather than
        // in this panel.
        final JTextField textGroupName = new JTextField(10);
        JPanel panel = panelPeriods.getPanelButtonsAreaLeft();
        panel.add(new JLabel(Keys.get("Nombre")));
        panel.add(textGroupName);
        panel.add(new JButton(new AbstractAction() {
            {
                this.putValue(Action.NAME, Keys.get("Agregar"));
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // An empty or missing list cannot be saved as a group, so the user is warned
                    // and nothing is stored.
                    if (intervals == null || intervals.isEmpty()) {
                        Utilities.showWarn(window, Keys.get("Sin_intervalos"));
                        return;
                    }
                    String gname = textGroupName.getText();
                    if (gname == null || gname.isEmpty()) {
                        Utilities.showWarn(window, Keys.get("Nombre_nulo_o_vacio"));
                        return;
                    }
                    // addGroup can throw PeriodsManagerException, whose localized message is shown
                    // as a warning; only on success is the new group selected in the periods
                    // panel.
                    chain.getPeriodsManager().addGroup(gname, intervals);
                    panelPeriods.select(gname);
                } catch (PeriodsManagerException ex) {
                    Utilities.showWarn(window, ex.getI18NMessage());
                }
            }
        }));
        panelPeriods.addPropertyChangeListener("select", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Same payload as "generate" plus a third element, the selected group name.
                Object[] data = (Object[]) evt.getNewValue();
                intervals = (List<IInterval>) data[0];
                fullUserInterval = (IInterval) data[1];
                groupName = (String) data[2];
                labelGroupValue.setText(groupName);
                model.fireTableDataChanged();
            }
        });
    }

    public void clear() {
        // A fresh list is assigned instead of clearing the old one, so a list obtained earlier
        // from getIntervals keeps its contents.
        intervals = new ArrayList<IInterval>();
        fullUserInterval = null;
        groupName = "";
        labelGroupValue.setText(groupName);
        model.fireTableDataChanged();
    }

    public List<IInterval> getIntervals() {
        // Returns the panel's own list reference, which later events may replace.
        return intervals;
    }

    public IInterval getFullUserInterval() {
        return fullUserInterval;
    }

    public JSplitPane getSplitPane() {
        return split;
    }

    public IntervalsChooserHistoricPanel getPanelHistoric() {
        return panelHistoric;
    }

    /**
     * One row per entry of the intervals field with columns name, start and end; only the name can
     * be edited.
     */
    private class IntervalsTableModel extends EditableTableModel {

        private String colNames[] = new String[]{Keys.get("Nombre"), Keys.get("Inicio"), Keys.get("Fin")};

        public IntervalsTableModel() {
        }

        public int getRowCount() {
            return intervals.size();
        }

        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // Entries are cast to the concrete Interval type because name and date accessors are
            // read from it.
            Interval interval = (Interval) intervals.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return interval.getName();
                case 1:
                    return interval.getFromAsDate();
                case 2:
                    return interval.getToAsDate();
                default:
                    // Only three columns exist, so any other index throws.
                    throw new RuntimeException("");

            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Only the name column is written back; values for other columns are ignored, matching
            // isCellEditable.
            switch (column) {
                case 0:
                    Interval interval = (Interval) intervals.get(row);
                    interval.setName((String) value);
            }
        }

    }

    /**
     * Draws the name as text and formats both date columns with the shared DateFormatRmes
     * instance.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Label renderer comes from the factory on each call and is filled with the cell text
            // and selection state.
            LabelCellRenderer lcr = factory.getLabel();
            switch (column) {
                case 0:
                    return lcr.getComponent((String) value, isSelected);
                case 1:
                    return lcr.getComponent(DateFormatRmes.getInstance().format(((Date) value)), isSelected);
                case 2:
                    return lcr.getComponent(DateFormatRmes.getInstance().format(((Date) value)), isSelected);
                default:
                    throw new RuntimeException("");
            }
        }

    }

    /**
     * Provides a text editor for the name column only and returns null elsewhere, in line with the
     * model's editable column.
     */
    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                TextCellEditor tce = factory.getText();
                return tce.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
            return null;
        }

        @Override
        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                TextCellEditor tce = factory.getText();
                // The edited text is read back through the same factory.getText() call used to
                // build the editor component.
                return tce.getText();
            }
            return null;
        }

    }

    /**
     * Builds the interval spanning all current intervals from the smallest start to the largest
     * end; for [10,20] and [5,15] min becomes 5 and max 20, giving create(5, 20); with an empty
     * list both stay null and are passed that way.
     */
    public IInterval getFullDefaultInterval() {
        Integer min = null;
        Integer max = null;

        for (IInterval intv : intervals) {
            min = min == null ? intv.getFrom() : Math.min(min, intv.getFrom());
            max = max == null ? intv.getTo() : Math.max(max, intv.getTo());

        }
        return IntervalFactory.create(min, max);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates the widgets; their placeholder texts and model are replaced by initI18NResources
        // and initValues.
        split = new JSplitPane();
        panelTable = new JPanel();
        panelNorth = new JPanel();
        labelGroupKey = new JLabel();
        jLabel2 = new JLabel();
        labelGroupValue = new JLabel();
        scroll = new JScrollPane();
        table = new JTable();
        panelFactoryArea = new JPanel();
        tabbed = new JTabbedPane();
        tabHistoric = new JPanel();
        tabPeriods = new JPanel();

        setLayout(new BorderLayout());

        // Vertical split with the interval table on top and the tabbed sub-panels below, divider
        // starting at 320 pixels.
        split.setDividerLocation(320);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelTable.setPreferredSize(new java.awt.Dimension(700, 200));
        panelTable.setLayout(new BorderLayout());

        panelNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelGroupKey.setText("<Grupo>");
        panelNorth.add(labelGroupKey);

        jLabel2.setText(":");
        panelNorth.add(jLabel2);

        labelGroupValue.setText("<group>");
        panelNorth.add(labelGroupValue);

        panelTable.add(panelNorth, BorderLayout.NORTH);

        // Placeholder four-by-four model, later replaced by IntervalsTableModel in initValues.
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

        panelTable.add(scroll, BorderLayout.CENTER);

        split.setTopComponent(panelTable);

        panelFactoryArea.setPreferredSize(new java.awt.Dimension(700, 250));
        panelFactoryArea.setLayout(new BoxLayout(panelFactoryArea, BoxLayout.LINE_AXIS));

        tabbed.setPreferredSize(new java.awt.Dimension(212, 300));

        tabHistoric.setLayout(new BoxLayout(tabHistoric, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Metrica>", tabHistoric);

        tabPeriods.setLayout(new BoxLayout(tabPeriods, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Periodos_>", tabPeriods);

        panelFactoryArea.add(tabbed);

        split.setBottomComponent(panelFactoryArea);

        add(split, BorderLayout.CENTER);
    }


    /**
     * Widget fields assigned only in initComponents and read by the other init methods and
     * getSplitPane.
     */
    private JLabel jLabel2;
    private JLabel labelGroupKey;
    private JLabel labelGroupValue;
    private JPanel panelFactoryArea;
    private JPanel panelNorth;
    private JPanel panelTable;
    private JScrollPane scroll;
    private JSplitPane split;
    private JPanel tabHistoric;
    private JPanel tabPeriods;
    private JTabbedPane tabbed;
    private JTable table;

}
