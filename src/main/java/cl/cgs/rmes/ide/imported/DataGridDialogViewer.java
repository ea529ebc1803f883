/*
 * Shows a subsystem's imported historic tuples in an editable table inside an application-modal
 * dialog, with per-column sorting and popup filters. The constructor builds the widgets, then
 * applies the localized text and icon, then loads the tuples into a DataGridTableModel and wires
 * its renderer, editor, row sorter and mouse listeners. A right click on a column header opens a
 * filter panel chosen by that column's field kind. Every panel installs its RowFilter on the one
 * shared TableRowSorter, replacing whatever filter was there, and its Reset button removes it.
 * Callers open the dialog with showMe, which blocks until the dialog is disposed.
 */
package cl.cgs.rmes.ide.imported;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.datagrid.DataGridFieldsFactory;
import cl.cgs.rmes.imported.datagrid.DataGridTableEditor;
import cl.cgs.rmes.imported.datagrid.DataGridTableModel;
import cl.cgs.rmes.imported.datagrid.DataGridTableRenderer;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleIO.TupleFieldComparatorManager;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;

/**
 * Dialog whose widgets are built in initComponents and filled with data in initValues; the nested
 * filter panels reach back into tableData, fields and tableSorter.
 */
public class DataGridDialogViewer extends JDialog {

    private static  transient Logger LOG = Logger.getLogger(DataGridDialogViewer.class.getName());
    private static boolean NEVER_ASK = false;
    private final Subsystem ss;
    /**
     * Column definitions in display order; index i here is model column i, header column i and
     * sorter column i, since column reordering is disabled.
     */
    private List<TupleField> fields;
    private DataGridTableModel model;
    private Chain chain;
    /**
     * Single sorter shared by every filter panel, so installing a filter from any column replaces
     * the filter set from any other column.
     */
    private TableRowSorter tableSorter;
    private JButton buttonClose;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel panelButtons;
    private JScrollPane scrollData;
    private JTable tableData;

    /**
     * Creates new form DataGridDialogViewer
     */
    public DataGridDialogViewer(Window parent, Subsystem ss) {
        // The title is the localized label joined to the subsystem name; application modality
        // makes setVisible(true) block the caller until the dialog is closed.
        super(parent, Utilities.getString("Datos_importados") + " - "
                + ss.getName(), Dialog.ModalityType.APPLICATION_MODAL);
        this.ss = ss;
        // Order matters: initComponents creates buttonClose and tableData, which the next two
        // calls dereference.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // The icon is read from the classpath at this absolute resource path.
        setIconImage(new ImageIcon(getClass().getResource(
                "/icons/mes-logo-64.png")).getImage());
        // Replaces the placeholder text that initComponents gave the close button.
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        IHistoricData hd = ss.getImportedData();
        // Copies the tuple list into a new ArrayList so the model gets its own list; a null list
        // from the historic data becomes an empty table rather than a failure.
        List<Tuple> mantTuples = hd.getTuples() != null ? new ArrayList<Tuple>(
                hd.getTuples()) : new ArrayList<Tuple>();
        this.chain = Utilities.findChain(ss);
        String simocaName = chain.getSimocaManager().getCatalogNameForSs(ss);
        // Equipment subsystems get the default field set, any other subsystem gets the
        // configuration field set; this choice fixes the columns for the rest of the dialog.
        this.fields = ss.isEquipment() ? DataGridFieldsFactory.getDefault()
                : DataGridFieldsFactory.getConfigurationFields();
        // The model, renderer and editor all receive the same fields list, so they agree on which
        // field each column index means.
        this.model = new DataGridTableModel(mantTuples, this.fields, true);
        this.tableData.setModel(model);
        // Column reordering is disabled because the header popup and the comparators map a column
        // index straight to a position in fields; a dragged column would make them pick the wrong
        // field.
        this.tableData.getTableHeader().setReorderingAllowed(false);

        // Renderer and editor are registered by class, so they apply to every column whose class
        // the model reports as Tuple.
        this.tableData.setDefaultRenderer(Tuple.class,
                new DataGridTableRenderer(this.fields, true, this.ss,
                        this.chain));
        this.tableData.setDefaultEditor(Tuple.class,
                new DataGridTableEditor(this.fields, simocaName, this.chain,
                        this.ss));
        TableUtilities.configure(tableData);

        // Evita cambiar dato al perder foco de tabla
        this.tableData.putClientProperty("terminateEditOnFocusLost",
                Boolean.FALSE);

        // Para filtrado por columna
        this.tableData.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only right clicks open a filter; left clicks are left to the header's default
                // handling.
                if (SwingUtilities.isRightMouseButton(e)) {
                    int columnAtPoint = DataGridDialogViewer.this.tableData.getTableHeader().columnAtPoint(e.getPoint());
                    // The header's column index is used directly as an index into fields, which
                    // holds because columns cannot be reordered.
                    final TupleField field = DataGridDialogViewer.this.fields.get(columnAtPoint);
                    final JPopupMenu menu = new JPopupMenu();
                    // The field kind picks the panel: task type gets checkboxes, date and the
                    // three numeric fields get a from/to range, detention gets a boolean checkbox,
                    // and any other field gets a text pattern.
                    if (field == TupleField.TYPE) {
                        menu.add(new FilterPanelType(field));
                    } else if (field == TupleField.DATE
                            || field == TupleField.DURATION
                            || field == TupleField.COST
                            || field == TupleField.IMPACT) {
                        menu.add(new FilterPanelRange(field));
                    } else if (field == TupleField.DETENTION) {
                        menu.add(new FilterPanelBoolean(field));
                    } else {
                        menu.add(new FilterPanelPattern(field));
                    }
                    // The popup is placed relative to tableData using the click point taken from
                    // the header's coordinates.
                    menu.show(DataGridDialogViewer.this.tableData, e.getPoint().x, e.getPoint().y);
                }
            }
        });

        // Para finalizacion de edicion con clic derecho
        this.tableData.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {

                // BUTTON3 is the right mouse button; a left click keeps the table's normal
                // selection and editing behavior.
                if (e.getButton() == MouseEvent.BUTTON3) {

                    int n = DataGridDialogViewer.this.tableData.getColumnCount();

                    for (int i = 0; i < n; i++) {

                        Class<?> clase = DataGridDialogViewer.this.tableData.getColumnClass(i);
                        // Asks the default editor of every column's class to commit its value;
                        // because editing is not ended on focus loss, this right click is a way to
                        // close an edit that is still open.
                        DataGridDialogViewer.this.tableData.getDefaultEditor(clase).stopCellEditing();

                    }

                }

            }

        });

        // Column widths are set by the model after the model and renderer are installed; automatic
        // resizing is off, so these widths are kept.
        this.model.resizeColumns(tableData);
        UtilitiesGUI.addDialogShortcuts(this);

        // Sorter para ordenamiento y filtrado
        tableSorter = new TableRowSorter(model);
        // Each column gets a comparator chosen for its field and index, so sorting follows the
        // field's value type rather than plain string order.
        for (int i = 0; i < this.fields.size(); i++) {
            TupleField field = this.fields.get(i);
            tableSorter.setComparator(i, TupleFieldComparatorManager.getComparator(i, field));
        }
        // From here on, view row indices can differ from model row indices, which the filters
        // below account for by converting indices.
        this.tableData.setRowSorter(tableSorter);

    }

    // Panel de filtrado para tipo de tarea
    private class FilterPanelType extends JPanel {

        /**
         * One checkbox per TupleType value; the filter reads these checkboxes to decide which task
         * types stay visible.
         */
        private Map<TupleType, JCheckBox> map = new HashMap<TupleType, JCheckBox>();

        public FilterPanelType(final TupleField field) {
            this.setLayout(new BorderLayout());
            this.add(new JPanel() {
                {
                    add(new JLabel(field.getName()));
                }
            }, BorderLayout.NORTH);

            this.add(new JPanel() {
                {
                    setLayout(new BorderLayout());
                    JScrollPane scroll = new JScrollPane(new JPanel() {
                        {
                            setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
                            // Builds a vertical list with a checkbox for every TupleType value,
                            // all unchecked at first.
                            for (TupleType tt : TupleType.values()) {
                                JCheckBox check = new JCheckBox(tt.getFullName());
                                this.add(check);
                                map.put(tt, check);
                            }
                        }
                    });
                    // A fixed 400 by 400 scroll area keeps the popup size stable whatever the
                    // number of types.
                    scroll.setPreferredSize(new Dimension(400, 400));
                    this.add(scroll, BorderLayout.CENTER);
                    this.add(new JPanel() {
                        {
                            this.add(new JCheckBox("MC") {
                                {
                                    addActionListener(new ActionListener() {
                                        @Override
                                        public void actionPerformed(ActionEvent e) {
                                            // MC checks or unchecks only the types whose isMc() is
                                            // true, copying this checkbox's own state; the other
                                            // type checkboxes are left as they are.
                                            for (Map.Entry<TupleType, JCheckBox> entry : map.entrySet()) {
                                                if (entry.getKey().isMc()) {
                                                    entry.getValue().setSelected(isSelected());
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                            this.add(new JCheckBox("Todos") {
                                {
                                    addActionListener(new ActionListener() {
                                        @Override
                                        public void actionPerformed(ActionEvent e) {
                                            for (Map.Entry<TupleType, JCheckBox> entry : map.entrySet()) {
                                                entry.getValue().setSelected(isSelected());
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }, BorderLayout.SOUTH);
                }
            }, BorderLayout.CENTER);
            this.add(new JPanel() {
                {
                    this.add(new JButton("Filtrar") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    // The filter reads the checkboxes each time the sorter
                                    // evaluates it, so later changes to the checkboxes show up on
                                    // the next sort or filter pass.
                                    RowFilter<DataGridTableModel, Integer> newFilter = new RowFilter<DataGridTableModel, Integer>() {
                                        @Override
                                        public boolean include(Entry<? extends DataGridTableModel, ? extends Integer> entry) {
                                            // The entry identifier is the model row index; only
                                            // rows the table currently maps to a view row are
                                            // tested, and any other row is rejected without
                                            // reading its tuple.
                                            if (tableData.convertRowIndexToView(entry.getIdentifier()) != -1) {
                                                TupleType tt = entry.getModel().getTuples().get(entry.getIdentifier()).getTupleType();
                                                // A row stays visible only if its type's checkbox is
                                                // checked; with no checkbox checked, every row is
                                                // hidden.
                                                return  map.get(tt).isSelected();
                                            }

                                            return false;

                                        }
                                    };

                                    // Replaces any filter set by this or another column's panel
                                    // before the sorter is asked to rerun.
                                    tableSorter.setRowFilter(newFilter);
                                    tableSorter.sort();
                                }
                            });
                        }

                    });
                    this.add(new JButton("Reset") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    // Passing null removes the filter, so every row is shown again
                                    // under the current sort order.
                                    tableSorter.setRowFilter(null);
                                    tableSorter.sort();
                                }

                            });
                        }

                    });
                }
            }, BorderLayout.SOUTH);
        }

    }

    // Panel de filtrado para textos
    private class FilterPanelPattern extends JPanel {

        /**
         * Holds the text that is turned into the match pattern when Filtrar is pressed.
         */
        private JTextField textPattern = new JTextField(20);

        public FilterPanelPattern(final TupleField field) {
            this.setLayout(new BorderLayout());
            this.add(new JPanel() {
                {
                    add(new JLabel(field.getName()));
                }
            }, BorderLayout.NORTH);
            this.add(new JPanel() {
                {
                    this.add(new JPanel() {
                        {
                            this.add(new JLabel("Patron"));
                            this.add(textPattern);
                        }

                    });
                }
            }, BorderLayout.CENTER);
            this.add(new JPanel() {
                {
                    this.add(new JButton("Filtrar") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    // Surrounding whitespace is dropped; an empty field gives the
                                    // pattern .*.* which matches any single-line value.
                                    String strPattern = textPattern.getText().trim();
                                    // The text is used as a regular expression, not literal text,
                                    // and is compiled once per click; for example "bomba" becomes
                                    // .*bomba.* and matches "Cambio bomba A" but not "Cambio Bomba
                                    // A", since matching is case sensitive. Input that is not
                                    // valid regex syntax makes compile throw here, before any
                                    // filter is installed, so the previous filter stays.
                                    final Pattern p = Pattern.compile(".*" + strPattern + ".*");
                                    RowFilter<DataGridTableModel, Integer> newFilter = new RowFilter<DataGridTableModel, Integer>() {
                                        @Override
                                        public boolean include(Entry<? extends DataGridTableModel, ? extends Integer> entry) {
                                            // Same guard as the other panels: a model row with no
                                            // current view row is rejected.
                                            if (tableData.convertRowIndexToView(entry.getIdentifier()) != -1) {
                                                Tuple tt = entry.getModel().getTuples().get(entry.getIdentifier());
                                                // The field value is read as a String and must match
                                                // the whole pattern; the leading and trailing .*
                                                // make this a contains test.
                                                String val = (String) TupleField.getValue(tt, field);
                                                return p.matcher(val).matches();
                                            }

                                            return false;
                                        }
                                    };

                                    tableSorter.setRowFilter(newFilter);
                                    tableSorter.sort();
                                }
                            });
                        }

                    });
                    this.add(new JButton("Reset") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    tableSorter.setRowFilter(null);
                                    tableSorter.sort();
                                }

                            });
                        }

                    });
                }
            }, BorderLayout.SOUTH);
        }

    }

    // Panel de filtrado para rango de numeros o fechas
    private class FilterPanelRange extends JPanel {

        /**
         * Bounds typed by the user; either may be left empty to leave that side open.
         */
        private JTextField textFrom = new JTextField(15);
        private JTextField textTo = new JTextField(15);

        public FilterPanelRange(final TupleField field) {

            this.setLayout(new BorderLayout());
            this.add(new JPanel() {
                {
                    add(new JLabel(field.getName()));
                }
            }, BorderLayout.NORTH);
            this.add(new JPanel() {
                {
                    add(new JPanel() {
                        {
                            add(new JLabel("Desde"));
                            add(textFrom);
                        }

                    });
                    add(new JPanel() {
                        {
                            add(new JLabel("Hasta"));
                            add(textTo);
                        }

                    });
                }
            }, BorderLayout.CENTER);
            this.add(new JPanel() {
                {
                    this.add(new JButton("Filtrar") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    RowFilter<DataGridTableModel, Integer> newFilter = new RowFilter<DataGridTableModel, Integer>() {
                                        @Override
                                        public boolean include(Entry<? extends DataGridTableModel, ? extends Integer> entry) {
                                            if (tableData.convertRowIndexToView(entry.getIdentifier()) != -1) {
                                                // The bound texts are read on every evaluation, so
                                                // editing them after pressing Filtrar changes the
                                                // result of the next sort even without a new click.
                                                String strFrom = textFrom.getText().trim();
                                                String strTo = textTo.getText().trim();
                                                if (field == TupleField.DATE) {
                                                    try {
                                                        // Dates are parsed with the application's date
                                                        // format; an empty bound becomes the earliest or
                                                        // latest representable Date, so only the other bound
                                                        // restricts.
                                                        Date from = !strFrom.isEmpty() ? DateFormatRmes.getInstance().parse(strFrom) : new Date(Long.MIN_VALUE);
                                                        Date to = !strTo.trim().isEmpty() ? DateFormatRmes.getInstance().parse(strTo) : new Date(Long.MAX_VALUE);
                                                        Date date = entry.getModel().getTuples().get(entry.getIdentifier()).getDate();
                                                        // Both bounds are inclusive: a tuple dated exactly
                                                        // at from or at to is kept.
                                                        return date.getTime() >= from.getTime() && date.getTime() <= to.getTime();
                                                    } catch (Exception e1) {
                                                        // Any parse error in either bound rejects the row,
                                                        // so a mistyped bound hides every row.
                                                        return false;
                                                    }
                                                } else {
                                                    try {
                                                        // Numbers are parsed with the application's number
                                                        // format; an empty bound becomes -Double.MAX_VALUE
                                                        // or Double.MAX_VALUE, leaving that side unlimited.
                                                        double from = !strFrom.isEmpty() ? RmesNumberFormat.parse(strFrom) : -Double.MAX_VALUE;
                                                        double to = !strTo.isEmpty() ? RmesNumberFormat.parse(strTo) : Double.MAX_VALUE;
                                                        Tuple tt = entry.getModel().getTuples().get(entry.getIdentifier());
                                                        // The field value is unboxed as a Double; any
                                                        // exception, including a parse failure or a value of
                                                        // another type, is caught below and rejects the row.
                                                        double val = (Double) TupleField.getValue(tt, field);
                                                        // Inclusive on both ends: with from "10" and an
                                                        // empty to, a value of 10 or 12.5 passes and 9 is
                                                        // rejected.
                                                        return val >= from && val <= to;
                                                    } catch (Exception e1) {
                                                        return false;
                                                    }
                                                }
                                            }

                                            return false;
                                        }
                                    };

                                    tableSorter.setRowFilter(newFilter);
                                    tableSorter.sort();
                                }
                            });
                        }

                    });

                    this.add(new JButton("Reset") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    tableSorter.setRowFilter(null);
                                    tableSorter.sort();
                                }
                            });
                        }

                    });
                }
            }, BorderLayout.SOUTH);
        }

    }

    // Po-up para detencion del sistema
    private class FilterPanelBoolean extends JPanel {

        /**
         * Its state is compared to each tuple's detention flag when the filter runs.
         */
        private JCheckBox checkBoolean;

        public FilterPanelBoolean(final TupleField field) {

            // The checkbox is created before the panels that add it, since their initializers run
            // inside this constructor.
            this.checkBoolean = new JCheckBox(field.getName());

            this.setLayout(new BorderLayout());
            this.add(new JPanel() {
                {
                    add(new JLabel(field.getName()));
                }
            }, BorderLayout.NORTH);

            this.add(new JPanel() {
                {
                    this.add(new JPanel() {
                        {
                            this.add(checkBoolean);
                        }

                    });
                }
            }, BorderLayout.CENTER);
            this.add(new JPanel() {
                {
                    this.add(new JButton("Filtrar") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    RowFilter<DataGridTableModel, Integer> newFilter = new RowFilter<DataGridTableModel, Integer>() {
                                        @Override
                                        public boolean include(Entry<? extends DataGridTableModel, ? extends Integer> entry) {
                                            if (tableData.convertRowIndexToView(entry.getIdentifier()) != -1) {
                                                Tuple tt = entry.getModel().getTuples().get(entry.getIdentifier());
                                                // Keeps rows whose detention flag equals the
                                                // checkbox state, so an unchecked box keeps only the
                                                // rows without a detention rather than showing all
                                                // rows.
                                                return tt.getSystemDetention() == checkBoolean.isSelected();
                                            }

                                            return false;
                                        }
                                    };

                                    tableSorter.setRowFilter(newFilter);
                                    tableSorter.sort();
                                }
                            });
                        }

                    });

                    this.add(new JButton("Reset") {
                        {
                            addActionListener(new ActionListener() {
                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    tableSorter.setRowFilter(null);
                                    tableSorter.sort();
                                }
                            });
                        }

                    });
                }
            }, BorderLayout.SOUTH);
        }

    }

    /**
     * Muestra y configura el viewier
     *
     */
    public void showMe() {
        // The standard plugin size overrides the size set in initComponents.
        this.setSize(Utilities.getStandardSizeForPlugin());
        // A null reference centers the dialog on the screen instead of on the parent window.
        this.setLocationRelativeTo(null);
        // Blocks here until the dialog is disposed, because the dialog is application modal.
        this.setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        scrollData = new JScrollPane();
        tableData = new JTable();
        panelButtons = new JPanel();
        jPanel4 = new JPanel();
        buttonClose = new JButton();
        jPanel5 = new JPanel();

        // Equal minimum, preferred and maximum sizes pin the table area to 1020 by 600 for layout
        // managers that honor them.
        scrollData.setMaximumSize(new Dimension(1020, 600));
        scrollData.setMinimumSize(new Dimension(1020, 600));
        scrollData.setPreferredSize(new Dimension(1020, 600));

        // With auto-resize off, columns keep the widths the model sets and the table scrolls
        // horizontally instead of squeezing them.
        tableData.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableData.setName("tableData");
        scrollData.setViewportView(tableData);

        getContentPane().add(scrollData, BorderLayout.CENTER);

        panelButtons.setMaximumSize(new Dimension(1020, 36));
        panelButtons.setMinimumSize(new Dimension(1020, 36));
        panelButtons.setPreferredSize(new Dimension(1020, 36));
        panelButtons.setLayout(new BorderLayout());

        // Placeholder text, replaced by the localized label in initI18NResources.
        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new Dimension(100, 26));
        buttonClose.setMinimumSize(new Dimension(100, 26));
        buttonClose.setPreferredSize(new Dimension(100, 26));
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel4.add(buttonClose);

        panelButtons.add(jPanel4, BorderLayout.EAST);

        // Left-aligned flow panel beside the close button; nothing is added to it in the code
        // shown.
        jPanel5.setMinimumSize(new Dimension(910, 36));
        jPanel5.setPreferredSize(new Dimension(910, 36));
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelButtons.add(jPanel5, BorderLayout.CENTER);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Initial size and position only; showMe sets the final size and centers the dialog again.
        setSize(new Dimension(837, 446));
        setLocationRelativeTo(null);
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Disposing releases the modal dialog, which returns control to the caller blocked in
        // showMe.
        this.dispose();
    }

}
