/*
 * Shows a subsystem's imported stop tuples in an editable table inside an application-modal
 * dialog, and writes them back to the subsystem's repository only if they changed. The constructor
 * builds the Swing layout, applies localized labels and icons, then loads the tuples into a
 * DataGridTableModel. Every action (add, edit, duplicate, delete, CSV import) changes the model's
 * tuple list and then fires a table event. A checksum of the list taken at load time is compared
 * with one taken in closeDialog, which runs from both the Close button and the window's close box.
 * Changed data is filtered, stored under the subsystem's nickname and reprocessed before the
 * dialog is disposed.
 */
package cl.cgs.rmes.ide.imported;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveCSVFileChooser;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.StoredHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.datagrid.DataGridFieldsFactory;
import cl.cgs.rmes.imported.datagrid.DataGridTableEditor;
import cl.cgs.rmes.imported.datagrid.DataGridTableModel;
import cl.cgs.rmes.imported.datagrid.DataGridTableRenderer;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.SimpleTupleReader;
import cl.cgs.rmes.imported.tupleIO.SingleCsvExporter;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeCause;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeEvent;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeState;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;
import cl.cgs.rmes.utilities.historic.TuplesCloner;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableCopyMultipleAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Dialog bound to one Subsystem for its whole life; the model's tuple list is the shared state
 * that the toolbar buttons, menus, popup and keyboard shortcuts all work on.
 */
public class DataGridDialog extends JDialog {

    /**
     * Class-wide logger; used only to log the curve-update step in closeDialog.
     */
    private static transient Logger LOG = Logger.getLogger(DataGridDialog.class.getName());
    /**
     * Static, so the "do not ask" choice made in one delete confirmation suppresses the prompt for
     * every later deletion in any instance of this dialog until the JVM exits.
     */
    private static boolean NEVER_ASK = false;
    /**
     * Subsystem whose imported data is shown and, when it changed, rewritten on close.
     */
    private final Subsystem ss;
    /**
     * Column definitions chosen in initValues by subsystem kind; the same list goes to the model,
     * renderer, editor and edit dialog so they agree on what each column means.
     */
    private List<TupleField> fields;
    /**
     * Built in initValues over the loaded tuple list; each action changes that list and then fires
     * the matching table event.
     */
    private DataGridTableModel model;
    /**
     * Controls only the visibility of the add and delete buttons; the same actions reached from
     * menus, popup and shortcuts are not affected.
     */
    private boolean editable = true;
    /**
     * Subsystem nickname captured at load; stamped on new tuples and passed to the CSV exporter.
     */
    private String nickName = null;
    /**
     * Chain found for the subsystem; supplies the catalog name and is handed to the renderer and
     * editor.
     */
    private Chain chain;
    /**
     * Checksum of the tuple list as loaded; closeDialog compares against it to decide whether
     * anything must be written back.
     */
    private String checksumBefore;

    /**
     * The three init calls must run in this order: initComponents creates the widgets the other
     * two configure, and initValues needs the table to exist before installing the model.
     */
    public DataGridDialog(Window parent, Subsystem ss) {
        super(parent, Utilities.getString("Datos_importados") + " - " + ss.getName(), Dialog.ModalityType.APPLICATION_MODAL);
        this.ss = ss;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the angle-bracket placeholder texts set by the generated layout with localized
     * labels, tooltips and icons, so it must run after initComponents.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        menuFile.setText(Keys.get("Archivo"));
        menuTools.setText(Keys.get("Herramientas"));
        buttonAdd.setText(Keys.get("Agregar"));
        buttonAdd.setToolTipText(Keys.get("Agregar_nueva_detencion_con_valores_por_defecto"));
        buttonAdd.setIcon(IconLoader.load("/icons/add.png"));
        buttonAdd.setHorizontalAlignment(JButton.LEFT);
        buttonEdit.setText(Keys.get("Editar"));
        buttonEdit.setToolTipText(Keys.get("Editar_detencion_seleccionada"));
        buttonEdit.setIcon(IconLoader.load("/icons/edit.png"));
        buttonEdit.setHorizontalAlignment(JButton.LEFT);
        buttonDuplicate.setText(Keys.get("Duplicar"));
        buttonDuplicate.setToolTipText(Keys.get("Duplicar_detencion_seleccionada_y_agregarla_al_final"));
        buttonDuplicate.setIcon(IconLoader.load("/icons/duplicate.png"));
        buttonDuplicate.setHorizontalAlignment(JButton.LEFT);
        buttonDelete.setText(Keys.Eliminar);
        buttonDelete.setToolTipText(Keys.get("Eliminar_detencion_seleccionada"));
        buttonDelete.setIcon(IconLoader.load("/icons/delete.png"));
        buttonDelete.setHorizontalAlignment(JButton.LEFT);
        buttonImport.setText(Keys.Importar);
        buttonImport.setToolTipText(Keys.get("Importar_detenciones_al_subsistema"));
        buttonImport.setIcon(IconLoader.load("/icons/import.png"));
        buttonImport.setHorizontalAlignment(JButton.LEFT);
        buttonExport.setText(Keys.Exportar);
        buttonExport.setToolTipText(Keys.get("Exportar_todas_las_detenciones"));
        buttonExport.setIcon(IconLoader.load("/icons/export.png"));
        buttonExport.setHorizontalAlignment(JButton.LEFT);
        closeButton.setText(Keys.Cerrar);
    }

    /**
     * Loads the subsystem's tuples and records their checksum, then wires the model, renderer,
     * editor, popup menu, menu bar and keyboard shortcuts to the table.
     */
    private void initValues() {
        IHistoricData hd = ss.getImportedData();
        List<Tuple> mantTuples = hd.getTuples();
        // A null tuple list becomes a new empty list, so the checksum, the model and later add
        // calls always have a list to work with.
        mantTuples = (mantTuples == null) ? new ArrayList<Tuple>() : mantTuples;
        checksumBefore = Utilities.checksum(mantTuples);
        nickName = ss.getNickname();
        chain = Utilities.findChain(ss);
        // Catalog name for this subsystem, passed only to the cell editor.
        String simocaName = chain.getSimocaManager().getCatalogNameForSs(ss);
        //decidir si es equipo o subsistema
        fields = (ss.isEquipment()) ? DataGridFieldsFactory.getDefault() : DataGridFieldsFactory.getConfigurationFields();
        //modelo
        model = new DataGridTableModel(mantTuples, fields, true);

        tableData.setModel(model);
        tableData.getTableHeader().setReorderingAllowed(false);

        // JTable picks default renderers and editors by column class, so these two apply only to
        // columns whose class the model reports as Tuple.
        tableData.setDefaultRenderer(Tuple.class, new DataGridTableRenderer(fields, true, ss, chain));
        tableData.setDefaultEditor(Tuple.class, new DataGridTableEditor(fields, simocaName, chain, ss));

        TableUtilities.configure(tableData);

        // Keeps an active cell edit open when focus moves away, for example into the popup menu;
        // the right-click listener below commits edits explicitly instead.
        tableData.putClientProperty("terminateEditOnFocusLost", Boolean.FALSE);

        tableData.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // On a right-click, stops editing in the default editor of every column's class so
                // a pending cell value is committed before a popup action reads or changes the
                // list.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    int n = tableData.getColumnCount();
                    for (int i = 0; i < n; i++) {
                        Class<?> clase = tableData.getColumnClass(i);
                        tableData.getDefaultEditor(clase).stopCellEditing();
                    }
                }
            }

        });

        // One instance of each action is shared by the popup, the Tools menu and the key bindings,
        // so labels and enabled state stay the same in all three places.
        AddRowAction addRowAction = new AddRowAction();
        EditRowAction editRowAction = new EditRowAction();
        DuplicateTuplesAction duplicateTuplesAction = new DuplicateTuplesAction();
        DeleteRowAction removeRowAction = new DeleteRowAction();
        TableSelectAllAction tableSelectAllAction = new TableSelectAllAction(tableData);
        TableCopyMultipleAction tableCopyAction = new TableCopyMultipleAction(tableData);

        JPopupMenu popup = new JPopupMenu();
        popup.add(addRowAction);
        popup.add(editRowAction);
        popup.add(duplicateTuplesAction);
        popup.add(removeRowAction);
        popup.add(new JSeparator());
        popup.add(tableSelectAllAction);
        popup.add(tableCopyAction);
        tableData.setComponentPopupMenu(popup);
        scrollData.setComponentPopupMenu(popup);

        menuFile.add(new DialogDimensionAction(this));
        menuFile.add(new JSeparator());
        menuFile.add(new DialogDisposeAction(this));

        menuTools.add(new JMenuItem(addRowAction));
        menuTools.add(new JMenuItem(editRowAction));
        menuTools.add(new JMenuItem(duplicateTuplesAction));
        menuTools.add(new JMenuItem(removeRowAction));

        // Bindings are registered on both the table and its scroll pane;
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes them fire while focus is anywhere inside either
        // component. EditRowAction gets no key binding.
        registerAction(tableData, addRowAction);
        registerAction(tableData, removeRowAction);
        registerAction(tableData, tableSelectAllAction);
        registerAction(tableData, tableCopyAction);
        registerAction(tableData, duplicateTuplesAction);
        registerAction(scrollData, addRowAction);
        registerAction(scrollData, removeRowAction);
        registerAction(scrollData, tableSelectAllAction);
        registerAction(scrollData, tableCopyAction);
        registerAction(scrollData, duplicateTuplesAction);

        // Column widths are set after the model, renderer and editor are installed.
        model.resizeColumns(tableData);
        UtilitiesGUI.addDialogShortcuts(this);
    }

    /**
     * Maps the action's accelerator keystroke to its action command key in the input map, and that
     * key to the action in the action map. The command key is the link, so each registered action
     * needs a distinct one, as the overridden getValue methods provide.
     */
    private void registerAction(JComponent component, Action action) {
        //Asocia el atajo de teclado de la accion al componente
        InputMap inputMap = component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = component.getActionMap();
        inputMap.put((KeyStroke) action.getValue(Action.ACCELERATOR_KEY), action.getValue(Action.ACTION_COMMAND_KEY));
        actionMap.put(action.getValue(Action.ACTION_COMMAND_KEY), action);
    }

    /**
     * Sizes the dialog to the standard plugin size and centers it on screen; because the dialog is
     * application-modal, setVisible blocks the caller until it is closed.
     */
    public void showMe() {
        this.setSize(Utilities.getStandardSizeForPlugin());
        setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Setting editable to false hides the add and delete buttons immediately.
     */
    public void setEditable(boolean e) {
        this.editable = e;
        updateEditableComponents();
    }

    private void updateEditableComponents() {
        buttonAdd.setVisible(isEditable());
        buttonDelete.setVisible(isEditable());
    }

    /**
     * getValue is overridden so NAME and ACTION_COMMAND_KEY always return fixed values, whatever
     * putValue stored; other keys, such as the accelerator, come from the normal property table.
     */
    private class AddRowAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            add();
        }

        @Override
        public Object getValue(String key) {
            if (key.compareTo(Action.NAME) == 0) {
                return "Agregar";
            } else if (key.compareTo(Action.ACTION_COMMAND_KEY) == 0) {
                return "grid_add_tuple";
            } else {
                return super.getValue(key);
            }
        }
    }

    /**
     * Appends a tuple stamped with the current time and this subsystem's nickname, with failure
     * mode, symptom and cause ids of "-1" and a programmed maintenance tuple type, then reports
     * the single inserted row to the table.
     */
    private void add() {
        Tuple tuple = new Tuple(new Date());
        tuple.setNickTuple(nickName);
        tuple.setFailureModeId("-1");
        tuple.setSymptomId("-1");
        tuple.setCauseId("-1");
        TupleType tt = TupleType.get(TupleTypeEvent.MAINTENANCE, TupleTypeState.PROGRAMED, TupleTypeCause.I);
        // Throws if the tuple type lookup for this event, state and cause returns null, so a tuple
        // is never added without a type.
        TupleTypeUtilities.throwTTRE(tt == null, "Error inesperado");
        tuple.setTupleType(tt);
        model.getTuples().add(tuple);
        // The new tuple is the last row; for example, with 3 rows before the call the count
        // becomes 4 and row 3 is reported inserted. Math.max keeps the index at 0 or above.
        int lastRow = Math.max(0, model.getRowCount() - 1);
        model.fireTableRowsInserted(lastRow, lastRow);
    }

    private class DeleteRowAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            delete();
        }

        @Override
        public Object getValue(String key) {
            if (key.compareTo(Action.NAME) == 0) {
                return Keys.Eliminar;
            } else if (key.compareTo(Action.ACTION_COMMAND_KEY) == 0) {
                return "grid_remove_tuple";
            } else {
                return super.getValue(key);
            }
        }
    }

    /**
     * Does nothing when no row is selected or a cell is being edited; otherwise asks for
     * confirmation unless NEVER_ASK is set, then removes the selected rows from the model's list.
     */
    private void delete() {
        int[] rows = tableData.getSelectedRows();
        if ((rows != null) && (rows.length > 0) && (!tableData.isEditing())) {
            int response = JOptionPane.YES_OPTION;
            if (!NEVER_ASK) {
                JPanel panel = new JPanel();
                panel.setLayout(new BorderLayout());
                JPanel panelMsg = new JPanel(new FlowLayout(FlowLayout.LEFT));
                panelMsg.add(new JLabel("Desea eliminar " + rows.length + " detencion(es) ?"));
                panel.add(panelMsg, BorderLayout.CENTER);
                JPanel panelCheck = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JCheckBox check = new JCheckBox("No preguntar", false);
                panelCheck.add(check);
                panel.add(panelCheck, BorderLayout.SOUTH);
                String ttl = Keys.Eliminar;
                int option = JOptionPane.YES_NO_OPTION;
                int type = JOptionPane.QUESTION_MESSAGE;
                response = JOptionPane.showConfirmDialog(this, panel, ttl, option, type);
                // The checkbox value is stored even when the user answers No, so ticking "No
                // preguntar" and declining still turns off later prompts.
                NEVER_ASK = check.isSelected();
            }

            // With the prompt suppressed, response keeps its YES_OPTION start value and the
            // deletion goes ahead directly.
            if (response == JOptionPane.YES_OPTION) {
                List<Tuple> data = model.getTuples();

                // Selected indices come in ascending order and each removal shifts later rows up
                // by one, so the i-th removal subtracts i. For rows {2, 5}, index 2 is removed,
                // then index 5 - 1 = 4, which holds the row that was at 5.
                for (int i = 0; i < rows.length; i++) {
                    data.remove(rows[i] - i);
                }
                model.fireTableDataChanged();
            }
        }
    }

    /**
     * Opens a CSV chooser at the configured last folder and, on approval, reads the chosen file
     * and appends its tuples to the end of the grid. A read error is shown to the user, and
     * nothing is appended because addAll runs only after read returns.
     */
    private void importTuples() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(CsvFileFilter.getInstance());
        int option = fc.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File file = fc.getSelectedFile();
                SimpleTupleReader reader = new SimpleTupleReader(file);
                reader.read();
                List<Tuple> rtuples = reader.getTuples();
                // Imported tuples are not stamped with this subsystem's nickname here; they are
                // added as the reader produced them.
                model.getTuples().addAll(rtuples);
                model.fireTableDataChanged();
            } catch (TupleReaderException ex) {
                Utilities.showException(this, ex);
            }
        }
    }

    /**
     * Exports every tuple in the grid, not only the selection, to the file picked in the save
     * chooser; when the chooser returns no data, nothing is written.
     */
    private void exportTuples() {
        List<Tuple> tuples = getData();
        MesSaveCSVFileChooser fc = new MesSaveCSVFileChooser(this);
        MesDataFileChooser fcData = fc.getData();
        if (fcData != null) {
            String filename = fcData.getExportableFileName();
            try {
                SingleCsvExporter singleCsvEporter = new SingleCsvExporter(filename, tuples, nickName);
                // The exporter gets the target filename, the tuples and the nickname; a
                // CsvExporterException is shown and the success message is skipped.
                singleCsvEporter.export();
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (CsvExporterException ex) {
                Utilities.showException(this, ex);
            }
        }
    }

    private class DuplicateTuplesAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            duplicate();
        }

        @Override
        public Object getValue(String key) {
            if (key.compareTo(Action.NAME) == 0) {
                return Utilities.getString("Duplicar");
            } else if (key.compareTo(Action.SHORT_DESCRIPTION) == 0) {
                return Utilities.getString("Duplicar_detencion_seleccionada");
            } else if (key.compareTo(Action.LONG_DESCRIPTION) == 0) {
                return Utilities.getString("Duplicar_detencion_seleccionada");
            } else if (key.compareTo(Action.ACTION_COMMAND_KEY) == 0) {
                return "grid_duplicate_tuple";
            } else {
                return super.getValue(key);
            }
        }
    }

    /**
     * Acts only when exactly one row is selected: appends a clone of that tuple to the end of the
     * list, then reselects the original row, since a full data-changed event clears the table's
     * selection.
     */
    private void duplicate() {
        int[] selectedRows = tableData.getSelectedRows();
        if ((selectedRows != null) && (selectedRows.length == 1)) {
            int index = selectedRows[0];
            List<Tuple> tuples = model.getTuples();
            Tuple tuple = tuples.get(index);
            model.getTuples().add(TuplesCloner.cloneTuple(tuple));
            model.fireTableDataChanged();
            tableData.setRowSelectionInterval(index, index);
        }
    }

    /**
     * Returns what the model reports as its tuples; exportTuples uses it to write every row.
     */
    public List<Tuple> getData() {
        return model.getTuples();
    }

    /**
     * Compares the current checksum with the one taken at load; only when they differ are tuples
     * written to the repository and the historic data reprocessed. The dialog is disposed in both
     * cases.
     */
    private void closeDialog() {
        //Actualizar si y solo si hubo cambios
        String checksumAfter = Utilities.checksum(model.getTuples());
        if (!checksumBefore.equals(checksumAfter)) {
            IHistoricData hd = ss.getImportedData();
            IRepository repo = hd.getRepository();
            //se filtran solo las detenciones validas 
            List<Tuple> fTuples = AutoIntersectionFilter.getInstance().applyFilter(model.getTuples(), true);
            // Stores the filtered tuples under the subsystem's nickname, then processTuples and
            // setDistribution recompute derived data, in that order.
            repo.put(ss.getNickname(), fTuples);
            hd.processTuples();
            hd.setDistribution();
            LOG.debug("actualizacion de curvas ...");
        }
        dispose();
    }

    /**
     * Unlike the other actions it extends SimpleAction and takes its label from the constructor;
     * it goes into the Tools menu and popup but gets no key binding.
     */
    private class EditRowAction extends SimpleAction {

        public EditRowAction() {
            super(Keys.get("Editar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            edit();
        }

    }

    /**
     * Works only with exactly one selected row: opens DataGridDialogEdit on that tuple and, once
     * showMe returns with isOk true, replaces the list entry with the edited tuple and refreshes
     * just that row.
     */
    private void edit() {
        int[] selectedRows = tableData.getSelectedRows();
        if (selectedRows.length == 1) {
            int selectedRow = selectedRows[0];
            Tuple tuple = model.getTuples().get(selectedRow);
            DataGridDialogEdit edit = new DataGridDialogEdit(this, fields, tuple);
            edit.showMe();
            if (edit.isOk()) {
                System.out.println(edit.getTuple());
                model.getTuples().set(selectedRow, edit.getTuple());
                model.fireTableRowsUpdated(selectedRow, selectedRow);
            }
        }

    }

    /**
     * Standalone launcher that builds a chain with one equipment, a repository and stored historic
     * data linked to it, then opens the dialog on the Swing event thread.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                Chain chain = new Chain("chain");
                Equipment eq = new Equipment("eq");
                chain.getRootSubsystem().addSubsystem(eq);
                Repository repository = new Repository("repo");
                StoredHistoricData storedHistoricData = new StoredHistoricData(eq);
                storedHistoricData.setRepository(repository);
                eq.setImportedData(storedHistoricData);
                DataGridDialog dialog = new DataGridDialog(null, eq);
                dialog.showMe();
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        toolbar = new JToolBar();
        buttonAdd = new JButton();
        buttonEdit = new JButton();
        buttonDelete = new JButton();
        buttonDuplicate = new JButton();
        buttonImport = new JButton();
        buttonExport = new JButton();
        scrollData = new JScrollPane();
        tableData = new JTable();
        panelButtons = new JPanel();
        jPanel4 = new JPanel();
        closeButton = new JButton();
        jPanel5 = new JPanel();
        menubar = new JMenuBar();
        menuFile = new JMenu();
        menuTools = new JMenu();

        // The window's close box is routed to closeDialog, so closing that way also runs the
        // checksum comparison and write-back.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Vertical toolbar docked on the west side; each button has a fixed 130x26 size and is not
        // focusable, so clicking it leaves keyboard focus on the table.
        toolbar.setOrientation(SwingConstants.VERTICAL);
        toolbar.setMaximumSize(new Dimension(200, 175));
        toolbar.setMinimumSize(new Dimension(10, 10));
        toolbar.setPreferredSize(new Dimension(130, 25));

        // Placeholder texts in angle brackets are overwritten by initI18NResources.
        buttonAdd.setText("<Agregar>");
        buttonAdd.setFocusable(false);
        buttonAdd.setMaximumSize(new Dimension(130, 26));
        buttonAdd.setMinimumSize(new Dimension(130, 26));
        buttonAdd.setName("buttonAdd"); // NOI18N
        buttonAdd.setPreferredSize(new Dimension(130, 26));
        buttonAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        toolbar.add(buttonAdd);

        buttonEdit.setText("<Editar>");
        buttonEdit.setFocusable(false);
        buttonEdit.setMaximumSize(new Dimension(130, 26));
        buttonEdit.setMinimumSize(new Dimension(130, 26));
        buttonEdit.setPreferredSize(new Dimension(130, 26));
        buttonEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        toolbar.add(buttonEdit);

        buttonDelete.setText("<Duplicar>");
        buttonDelete.setFocusable(false);
        buttonDelete.setMaximumSize(new Dimension(130, 26));
        buttonDelete.setMinimumSize(new Dimension(130, 26));
        buttonDelete.setPreferredSize(new Dimension(130, 26));
        buttonDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });
        toolbar.add(buttonDelete);

        buttonDuplicate.setText("<Eliminar>");
        buttonDuplicate.setFocusable(false);
        buttonDuplicate.setMaximumSize(new Dimension(130, 26));
        buttonDuplicate.setMinimumSize(new Dimension(130, 26));
        buttonDuplicate.setPreferredSize(new Dimension(130, 26));
        buttonDuplicate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonDuplicateActionPerformed(evt);
            }
        });
        toolbar.add(buttonDuplicate);

        buttonImport.setText("<Importar>");
        buttonImport.setFocusable(false);
        buttonImport.setMaximumSize(new Dimension(130, 26));
        buttonImport.setMinimumSize(new Dimension(130, 26));
        buttonImport.setPreferredSize(new Dimension(130, 26));
        buttonImport.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonImport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        toolbar.add(buttonImport);

        buttonExport.setText("<Exportar>");
        buttonExport.setFocusable(false);
        buttonExport.setMaximumSize(new Dimension(130, 26));
        buttonExport.setMinimumSize(new Dimension(130, 26));
        buttonExport.setPreferredSize(new Dimension(130, 26));
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        toolbar.add(buttonExport);

        getContentPane().add(toolbar, BorderLayout.WEST);

        scrollData.setMaximumSize(new Dimension(1020, 600));
        scrollData.setMinimumSize(new Dimension(1020, 600));
        scrollData.setPreferredSize(new Dimension(1020, 600));

        // Auto-resize is off so columns keep the widths set by resizeColumns, and the scroll pane
        // scrolls horizontally when they are wider than the view.
        tableData.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableData.setName("tableData"); // NOI18N
        scrollData.setViewportView(tableData);

        getContentPane().add(scrollData, BorderLayout.CENTER);

        panelButtons.setMaximumSize(new Dimension(1020, 36));
        panelButtons.setMinimumSize(new Dimension(1020, 36));
        panelButtons.setPreferredSize(new Dimension(1020, 36));
        panelButtons.setLayout(new BorderLayout());

        closeButton.setText("<Cerrar>");
        closeButton.setMaximumSize(new Dimension(100, 26));
        closeButton.setMinimumSize(new Dimension(100, 26));
        closeButton.setPreferredSize(new Dimension(100, 26));
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        jPanel4.add(closeButton);

        // The Close button sits at the east end of the bottom bar; jPanel5 fills the rest with a
        // left-aligned flow layout and holds no components here.
        panelButtons.add(jPanel4, BorderLayout.EAST);

        jPanel5.setMinimumSize(new Dimension(910, 36));
        jPanel5.setPreferredSize(new Dimension(910, 36));
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelButtons.add(jPanel5, BorderLayout.CENTER);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        menuFile.setText("<Archivo>");
        menubar.add(menuFile);

        menuTools.setText("<Herramientas>");
        menubar.add(menuTools);

        setJMenuBar(menubar);

        // showMe later replaces this size and position with the standard plugin size, centered on
        // screen.
        setSize(new Dimension(802, 397));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    private void buttonExportActionPerformed(ActionEvent evt) {
        exportTuples();
    }

    private void buttonDeleteActionPerformed(ActionEvent evt) {
        delete();
    }

    private void buttonAddActionPerformed(ActionEvent evt) {
        add();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        closeDialog();
    }

    /**
     * Adapter for the window listener's closing event; the event itself is ignored.
     */
    private void closeDialog(WindowEvent evt) {
        closeDialog();
    }

    private void buttonEditActionPerformed(ActionEvent evt) {
        edit();
    }

    private void buttonDuplicateActionPerformed(ActionEvent evt) {
        duplicate();
    }

    private void buttonImportActionPerformed(ActionEvent evt) {
        importTuples();
    }

    // Variables declaration - do not modify                     
    private JButton buttonAdd;
    private JButton buttonDelete;
    private JButton buttonDuplicate;
    private JButton buttonEdit;
    private JButton buttonExport;
    private JButton buttonImport;
    private JButton closeButton;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JMenu menuFile;
    private JMenu menuTools;
    private JMenuBar menubar;
    private JPanel panelButtons;
    private JScrollPane scrollData;
    /**
     * Shown inside scrollData; both carry the same popup menu and key bindings.
     */
    private JTable tableData;
    private JToolBar toolbar;
    // End of variables declaration                   
}
