/*
 * A modal dialog for adding failure modes in two ways: the first tab takes a new name, code and
 * tuple type typed by the user, and the second tab lists the selected subsystem's failure-mode
 * catalog as checkable rows. The constructor builds the widgets, sets localized texts, then fills
 * the type combo and the catalog table, in that order, because each later step writes into widgets
 * the first step created. Catalog entries whose trimmed code equals the trimmed id of any
 * passed-in critical failure mode are left out. The filter text field narrows the visible rows
 * through a row sorter. After the dialog closes, callers read isOk and then either the typed
 * values or the checked catalog rows.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.SimocaIsoTableModelRow;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.SimocaTableModelISO;
import cl.cgs.rmes.common.simocarf.gui.tablemodels.editors.SimocaISOTableEditor;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.RowFilter;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class CfmNewFmDialog extends JDialog {

    /**
     * Created in initCombobox rather than initComponents, so it stays null until the constructor
     * reaches that step.
     */
    private JComboBox comboTupleType;
    /**
     * Starts false and becomes true only through the OK button, so closing the window with its
     * title-bar control reads as a cancel.
     */
    private boolean isOk = false;
    /**
     * Replaces the placeholder DefaultTableModel from initComponents once initTable runs.
     */
    private SimocaTableModelISO tableModel;
    private final CriticalFailureManager manager;
    /**
     * Rebuilt around tableModel in tableSearchAction, so it must be created after the real model
     * exists.
     */
    private TableRowSorter tableRowSorter;
    /**
     * Used only to exclude failure modes that already exist from the catalog shown in the table.
     */
    private final List<CriticalFailureMode> listCfmOriginal;

    public CfmNewFmDialog(JDialog parent, CriticalFailureManager manager, List<CriticalFailureMode> listCfmsOriginal) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        // Must run before initI18n and initCombobox, which set texts on these labels and buttons
        // and add the combo to panelCombobox.
        initComponents();
        initI18n();
        this.manager = manager;
        this.listCfmOriginal = listCfmsOriginal;
        initCombobox();
        initTable();
    }

    private void initTable() {
        Subsystem ss = manager.getSelectedSubsystem();
        SimocaManagerNew simocaManager = manager.getChain().getSimocaManager();
        List<ISO> listFmsCatalog = simocaManager.getFailureModesFromSs(ss);
        // Working on a copy keeps the removals below out of the list returned by the SIMOCA
        // manager, and a null catalog becomes an empty table.
        List<ISO> listFmsCatalogCopy = new ArrayList<ISO>();
        if (listFmsCatalog != null) {
            listFmsCatalogCopy.addAll(listFmsCatalog);
        }

        // Evitar agregar fms existentes en activo al catalogo.
        for (CriticalFailureMode cfm : listCfmOriginal) {
            // Each existing mode is compared with every remaining catalog entry, so all duplicates
            // of one code are removed, not just the first.
            Iterator<ISO> iterator = listFmsCatalogCopy.iterator();
            while (iterator.hasNext()) {
                ISO iso = iterator.next();
                // Trimming makes padded values match: an id of " FM1" and a code of "FM1 " both
                // become "FM1", so that entry is removed.
                if (cfm.getId().trim().equals(iso.getCode().trim())) {
                    iterator.remove();
                }
            }
        }

        tableModel = new SimocaTableModelISO(listFmsCatalogCopy, SimocaObjectTypesEnum.FailureMode, simocaManager);
        // Swaps out the placeholder model; the sorter built next must wrap this model, not the old
        // one.
        table.setModel(tableModel);
        tableSearchAction();
        tableModel.updateCheckedList(manager);
        // Cells of any column type fall back to this editor, because Object is the catch-all
        // default class.
        table.setDefaultEditor(Object.class, new SimocaISOTableEditor());

    }

    /**
     * Rows from getCheckedRows are checked again with isChecked, and each ISO is cast to
     * FailureModeRf, so every such row must hold that type.
     */
    public List<FailureModeRf> getSelectedFmsFromCatalog() {
        List<FailureModeRf> list = new ArrayList<FailureModeRf>();
        for (SimocaIsoTableModelRow row : tableModel.getCheckedRows()) {
            if (row.isChecked()) {
                list.add((FailureModeRf) row.getISO());
            }
        }
        return list;
    }

    /**
     * Lets the caller add a row to the catalog table after construction, for example a mode
     * created elsewhere, with its initial check state.
     */
    public void addRow(FailureModeRf fm, boolean checked) {
        tableModel.addRow(fm, checked);
    }

    /**
     * The fixed 770x650 size overrides the size from pack, and a null reference centers the dialog
     * on the screen. Because the dialog is application-modal, setVisible blocks until OK, Cancel
     * or closing disposes it.
     */
    public void showMe() {
        Dimension dimension = new Dimension(770, 650);
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Overwrites the placeholder texts set in initComponents with values from Keys.
     */
    private void initI18n() {
        setTitle(Keys.get("Agregar_Modo_de_Falla"));
        buttonCancel.setText(Keys.Cancelar);
        buttonOk.setText(Keys.Aceptar);
        checkAll.setText(Keys.get("Seleccionar_todos"));
        labelCode.setText(Keys.Codigo);
        labelName.setText(Keys.Nombre);
        labelType.setText(Keys.Tipo);
    }

    /**
     * Adds one item per TupleType constant in declaration order, so the first constant starts out
     * selected unless the enum is empty.
     */
    private void initCombobox() {
        comboTupleType = new JComboBox<TupleType>();
        TupleType[] ftValues = TupleType.values();
        for (TupleType ft : ftValues) {
            comboTupleType.addItem(ft);
        }
        // A single JLabel is reused for every cell and shows the display name followed by the raw
        // name in parentheses, or " - " for a null value.
        comboTupleType.setRenderer(new ListCellRenderer() {
            private final JLabel label = new JLabel();

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                TupleType tt = (TupleType) value;
                String text = tt != null ? TupleTypeUtilities.getDisplayName(tt, true) + " (" + tt.getName() + ")" : " - ";
                label.setText(text);

                return label;
            }
        });
        panelCombobox.add(comboTupleType);

    }

    /**
     * Overrides Component.getName, so anything calling getName on this dialog receives the typed
     * failure-mode name and not a component name.
     */
    @Override
    public String getName() {
        return textNewName.getText();
    }

    public String getCode() {
        return textNewCode.getText();
    }

    /**
     * Returns null only when nothing is selected, which happens only if TupleType has no
     * constants.
     */
    public TupleType getSelectedType() {
        return (TupleType) comboTupleType.getSelectedItem();
    }

    public boolean isOk() {
        return this.isOk;
    }

    /**
     * Filtering reacts to every insert and removal in the text field rather than to Enter. Blank
     * text clears the filter so all rows show; otherwise the text is used as a case-insensitive
     * regular expression matched against every column, so "abc" keeps a row whose code is "ABC-1".
     */
    private void tableSearchAction() {
        JTextField jtextFilter = filterText;
        tableRowSorter = new TableRowSorter(tableModel);
        table.setRowSorter(tableRowSorter);

        jtextFilter.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                String text = jtextFilter.getText();
                if (text.trim().length() == 0) {
                    tableRowSorter.setRowFilter(null);
                } else {
                    tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                String text = jtextFilter.getText();
                if (text.trim().length() == 0) {
                    tableRowSorter.setRowFilter(null);
                } else {
                    tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }

        });
    }

    /**
     * Builds the "new" tab with name and code fields and an empty holder for the type combo, the
     * catalog tab with a placeholder table in a scroll pane, and a bottom bar with select-all, the
     * filter field and the Cancel and OK buttons.
     */
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        panelManualFM = new JPanel();
        jPanel6 = new JPanel();
        jPanel4 = new JPanel();
        labelName = new JLabel();
        labelCode = new JLabel();
        jPanel5 = new JPanel();
        textNewName = new JTextField();
        textNewCode = new JTextField();
        jPanel7 = new JPanel();
        jPanel8 = new JPanel();
        labelType = new JLabel();
        jPanel9 = new JPanel();
        panelCombobox = new JPanel();
        jPanel3 = new JPanel();
        jPanel10 = new JPanel();
        jPanel11 = new JPanel();
        jPanel12 = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jPanel1 = new JPanel();
        checkAll = new JCheckBox();
        filterText = new JTextField();
        jLabel4 = new JLabel();
        jSeparator1 = new JSeparator();
        buttonCancel = new JButton();
        buttonOk = new JButton();

        // Closing through the window frame disposes the dialog without touching isOk, which
        // releases the blocked showMe call.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelManualFM.setLayout(new BoxLayout(panelManualFM, BoxLayout.Y_AXIS));

        jPanel6.setLayout(new BorderLayout());

        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.Y_AXIS));

        labelName.setText("Nombre:");
        jPanel4.add(labelName);

        labelCode.setText("Codigo:  ");
        jPanel4.add(labelCode);

        jPanel6.add(jPanel4, BorderLayout.WEST);

        jPanel5.setLayout(new BoxLayout(jPanel5, BoxLayout.Y_AXIS));

        textNewName.setColumns(30);
        jPanel5.add(textNewName);

        textNewCode.setColumns(30);
        jPanel5.add(textNewCode);

        jPanel6.add(jPanel5, BorderLayout.CENTER);

        panelManualFM.add(jPanel6);

        jPanel7.setLayout(new BorderLayout());

        jPanel8.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelType.setText("Tipo:");
        jPanel8.add(labelType);

        jPanel7.add(jPanel8, BorderLayout.WEST);

        jPanel9.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelCombobox.setLayout(new FlowLayout(FlowLayout.LEFT));
        jPanel9.add(panelCombobox);

        jPanel7.add(jPanel9, BorderLayout.CENTER);

        panelManualFM.add(jPanel7);

        jPanel2.add(panelManualFM);

        jTabbedPane1.addTab(Keys.Nuevo, jPanel2);

        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.LINE_AXIS));

        jPanel10.setLayout(new BorderLayout());
        jPanel10.add(jPanel11, BorderLayout.PAGE_START);

        jPanel12.setLayout(new BoxLayout(jPanel12, BoxLayout.LINE_AXIS));

        // Placeholder content, replaced by the catalog model in initTable.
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
        jScrollPane1.setViewportView(table);

        jPanel12.add(jScrollPane1);

        jPanel10.add(jPanel12, BorderLayout.CENTER);

        jPanel3.add(jPanel10);

        jTabbedPane1.addTab(Keys.Catalogo, jPanel3);

        this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        jTabbedPane1.getAccessibleContext().setAccessibleName(Keys.Catalogo);

        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Bracketed placeholder texts are replaced by initI18n right after this method returns.
        checkAll.setText("<Seleccionar todos>");
        checkAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        jPanel1.add(checkAll);

        filterText.setColumns(10);
        // Pressing Enter does nothing here; filtering is driven by the document listener
        // registered in tableSearchAction.
        filterText.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                filterTextActionPerformed(evt);
            }
        });
        jPanel1.add(filterText);

        jLabel4.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png")));       
        jPanel1.add(jLabel4);
        jSeparator1.setPreferredSize(new Dimension(100, 12));
        jPanel1.add(jSeparator1);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel1.add(buttonCancel);

        buttonOk.setText("<Aceptar>");
        // The tooltip describes adding a new mode, but OK closes the dialog for both tabs; the
        // caller decides what to read.
        buttonOk.setToolTipText(Keys.get("Se_agregara_un_nuevo_Modo_de_Falla_al_catalogo"));
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel1.add(buttonOk);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
    }

    private void buttonOkActionPerformed(ActionEvent evt) {
        // Set before dispose so the value is in place when the modal showMe call returns to the
        // caller.
        isOk = true;
        this.dispose();
    }

    private void buttonCancelActionPerformed(ActionEvent evt) {
        isOk = false;
        this.dispose();
    }

    private void checkAllActionPerformed(ActionEvent evt) {
        // Passes the checkbox's new state to the model, which applies it to the rows it holds.
        tableModel.checkAllRows(checkAll.isSelected());
    }

    
    private void filterTextActionPerformed(ActionEvent evt) {
       
    }

    private JButton buttonCancel;
    private JButton buttonOk;
    private JCheckBox checkAll;
    private JTextField filterText;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JTabbedPane jTabbedPane1;
    private JLabel labelCode;
    private JLabel labelName;
    private JLabel labelType;
    private JPanel panelCombobox;
    private JPanel panelManualFM;
    private JTable table;
    private JTextField textNewCode;
    private JTextField textNewName;
}
