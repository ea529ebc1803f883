/*
 * Modal dialog where the user ticks which tuple types to include, with one table row per entry of
 * the given array showing a checkbox, a description and a code. The constructor copies the
 * incoming selection map and builds the widgets. It then sets translated texts and a default MC
 * selection, and finally installs the real table model. Table edits, the MC and All checkboxes and
 * the OK and Close buttons all read or write that one copied map. After showMe returns, callers
 * check isOk and then read getSelection, getTypeList or isResumeMc.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TypeSelectionDialog extends JDialog {

    /**
     * Rows of the table in display order; selectAll, selectMc and checkOnlyMCSelection walk this
     * array, not the map.
     */
    private MesTupleType[] mtts;
    /**
     * Working copy of the selection keyed by type; the Close button sets it to null.
     */
    private Map<MesTupleType, Boolean> mttToSelected;
    /**
     * Set to true only when OK closes the dialog with at least one type ticked.
     */
    private boolean ok = false;
    /**
     * Initial state for the resume checkbox; isResumeMc reads the checkbox itself, not this field.
     */
    private boolean resumeMc = false;

    public TypeSelectionDialog(Window window, MesTupleType[] mtts, Map<MesTupleType, Boolean> mttToSelected) {
        this(window, mtts, mttToSelected, false);
    }

    /**
     * Application-modal, so other windows of the application are blocked while it is shown. The
     * map is copied into a new HashMap, so ticks made here do not alter the caller's map and are
     * seen only through getSelection. initComponents must run first because the following steps
     * use the widgets it creates.
     */
    public TypeSelectionDialog(Window window, MesTupleType[] mtts, Map<MesTupleType, Boolean> mttToSelected, boolean resumeMc) {
        super(window, Keys.get("Seleccion_de_Mantenciones/Detenciones"), Dialog.ModalityType.APPLICATION_MODAL);
        this.mtts = mtts;
        this.mttToSelected = new HashMap<MesTupleType, Boolean>(mttToSelected);
        this.resumeMc = resumeMc;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts from initComponents with translated ones, then applies the
     * default selection; the MC labels and tooltips use the code from Keys.getTypeCode("MC").
     */
    private void initI18NResources() {
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        checkMc.setText(Keys.getTypeCode("MC"));
        checkAll.setText(Keys.Todos);
        checkResumeMcs.setText(Keys.get("Resumir") + " " + Keys.getTypeCode("MC"));
        buttonOk.setToolTipText(Keys.Aceptar);
        buttonClose.setToolTipText(Keys.Cerrar);
        checkMc.setToolTipText(Keys.get("Seleccionar_solo_tipos") + " " + Keys.getTypeCode("MC"));
        checkAll.setToolTipText(Keys.get("Seleccionar_todos_los_tipos"));
        checkResumeMcs.setToolTipText(Keys.format("Al_presentar_los_resutados_resumir_las_%s_en_un_solo_elemento", Keys.getTypeCode("MC") + "s"));

        Utilities.setTitledBorderText(panelTypesArea, Keys.get("Tipos"));
        // Se deja por default seleccion de mcs
        if (!checkAllSelection()) {
            // Nothing is ticked, so every MC type is ticked, and the dialog opens with a non-empty
            // selection whenever MC types exist.
            selectMc(true);
            checkMc.setSelected(true);
        } else {
            // checkAllSelection is true when any type is ticked, and checkOnlyMCSelection only
            // tests that every MC type is ticked, even if other types are too. Example: {MC type A
            // true, type B true} ticks checkMc, while {A false, B true} leaves it clear. With no
            // MC types in the array the test is true and checkMc is ticked.
            if (checkOnlyMCSelection()) {
                selectMc(true);
                checkMc.setSelected(true);
            }
        }
    }

    private void initValues() {
        // Replaces the four-row placeholder model from initComponents; the renderer and editor are
        // registered for Object.class.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        TableUtilities.configure(table, new int[]{40, 350, 80});
        // Ocultar checkbox resumir mcs
        checkResumeMcs.setVisible(false);
        // The selection is restored even while the box is hidden. isResumeMc therefore returns the
        // constructor's resumeMc unless setCheckResumeMcsVisible shows the box and the user
        // changes it.
        checkResumeMcs.setSelected(resumeMc);
    }

    /**
     * The resume checkbox starts hidden; call this after construction and before showMe to offer
     * it.
     */
    public void setCheckResumeMcsVisible(boolean visible) {
        checkResumeMcs.setVisible(visible);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Returns the working map itself, not a copy; it is null after the Close button was used, so
     * check isOk first.
     */
    public Map<MesTupleType, Boolean> getSelection() {
        return mttToSelected;
    }

    /**
     * Collects the types whose value is true. The order follows HashMap iteration, not table
     * order, and the map must be non-null, so call this only after OK.
     */
    public List<MesTupleType> getTypeList() {
        List<MesTupleType> types = new ArrayList<MesTupleType>();
        for (Map.Entry<MesTupleType, Boolean> entry : mttToSelected.entrySet()) {
            if (entry.getValue().booleanValue()) {
                types.add(entry.getKey());
            }
        }
        return types;
    }

    public boolean isResumeMc() {
        return checkResumeMcs.isSelected();
    }

    /**
     * Writes the state to every type in the array and mirrors it on both checkboxes; updateUI
     * makes the table show the new map values.
     */
    private void selectAll(boolean checked) {
        for (MesTupleType type : mtts) {
            mttToSelected.put(type, checked);
        }
        checkMc.setSelected(checked);
        checkAll.setSelected(checked);
        table.updateUI();
    }

    /**
     * Changes only MC types, so ticks on other types remain, and checkAll is left as it is.
     */
    private void selectMc(boolean checked) {
        for (MesTupleType type : mtts) {
            if (type.isMc()) {
                mttToSelected.put(type, checked);
            }
        }
        checkMc.setSelected(checked);
        table.updateUI();
    }

    /**
     * Counts the MC types and how many of them are ticked, and returns true when the two counts
     * match. Example: three MC types with two ticked gives 3 against 2, so false. Non-MC types are
     * ignored, and each MC type needs a map entry because the Boolean is unboxed.
     */
    public boolean checkOnlyMCSelection() {
        int count = 0;
        int mcSelected = 0;
        for (MesTupleType type : mtts) {
            if (type.isMc()) {
                ++count;
                if (mttToSelected.get(type)) {
                    ++mcSelected;
                }
            }
        }
        return (count == mcSelected);
    }

    /**
     * Returns true as soon as any value in the map is true, and false for an empty map or one
     * where all values are false.
     */
    public boolean checkAllSelection() {
        for (boolean isSelected : mttToSelected.values()) {
            if (isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fixed 550 by 610 size, centred on screen because the reference component is null; with
     * application modality setVisible blocks until dispose is called.
     */
    public void showMe() {
        this.setSize(550, 610);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    ///////////////////// getters ///////////////////////
    public JPanel getPanelCenterArea() {
        return panelCenterArea;
    }

    public JPanel getPanelOptions() {
        return panelOptions;
    }

    ///////////////////// inner classes ///////////////////

    private class TableModel extends EditableTableModel {

        /**
         * One row per array entry, in array order. Column 0 has a blank header and holds the
         * Boolean from the map, while columns 1 and 2 show the description and code from Keys.
         */
        private String[] colNames = new String[]{"", Keys.Tipo, Keys.get("Codigo")};

        @Override
        public int getRowCount() {
            return mtts.length;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return colNames[col];
        }

        @Override
        public Class<?> getColumnClass(int col) {
            return col == 0 ? Boolean.class : String.class;
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only the checkbox column can be edited.
            return columnIndex == 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            MesTupleType type = mtts[rowIndex];
            switch (columnIndex) {
                case 0:
                    return mttToSelected.get(type);
                case 1:
                    return Keys.getTypeDesc(type);
                case 2:
                    return Keys.getTypeCode(type);
                default:
                    throw new RuntimeException("Columna inválida!");
            }
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            // Writes edits straight into the map; checkMc and checkAll are not updated, so they
            // can disagree with the table after manual ticks.
            if (columnIndex == 0) {
                MesTupleType type = mtts[rowIndex];
                mttToSelected.put(type, ((Boolean) value).booleanValue());
            }
        }
    } // end inner class TableModel

    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable t, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // Column 0 cells are drawn as a checkbox from the factory and all other cells as
            // labels holding the cell's string.
            if (column == 0) {
                return factory.getCheck(0).
                        getComponent(((Boolean) value).booleanValue(), isSelected);
            } else {
                return factory.getLabel(2).
                        getComponent((String) value, isSelected);
            }
        }
    } // end inner class TableRenderer

    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            // Only column 0 gets an editor component; other columns return null, matching
            // isCellEditable.
            if (column == 0) {
                return factory.getCheck(0).
                        getComponent((Boolean) value);
            } else {
                return null;
            }
        }

        @Override
        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                // Reads the state of the factory's checkbox rather than the component passed in.
                return factory.getCheck().isSelected();
            } else {
                return null;
            }
        }
    } // end inner class TableEditor

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents

    private void initComponents() {

        panelCenterArea = new javax.swing.JPanel();
        panelTypesArea = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelTableOptionsArea = new javax.swing.JPanel();
        checkMc = new javax.swing.JCheckBox();
        checkAll = new javax.swing.JCheckBox();
        panelOptions = new javax.swing.JPanel();
        panelResumeMCArea = new javax.swing.JPanel();
        checkResumeMcs = new javax.swing.JCheckBox();
        panelSouth = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog without running
        // buttonCloseActionPerformed, so ok stays false but the map keeps its edits.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenterArea.setLayout(new java.awt.BorderLayout());

        panelTypesArea.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Tipos>"));
        panelTypesArea.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 430));
        panelTypesArea.setPreferredSize(new java.awt.Dimension(602, 430));
        panelTypesArea.setLayout(new java.awt.BorderLayout());

        // Placeholder model that initValues replaces during construction.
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

        panelTypesArea.add(scroll, java.awt.BorderLayout.CENTER);

        panelTableOptionsArea.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMc.setText("MC");
        checkMc.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMcActionPerformed(evt);
            }
        });
        panelTableOptionsArea.add(checkMc);

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        panelTableOptionsArea.add(checkAll);

        panelTypesArea.add(panelTableOptionsArea, java.awt.BorderLayout.SOUTH);

        panelCenterArea.add(panelTypesArea, java.awt.BorderLayout.CENTER);

        panelOptions.setLayout(new javax.swing.BoxLayout(panelOptions, javax.swing.BoxLayout.PAGE_AXIS));

        panelResumeMCArea.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 10, 1));
        panelResumeMCArea.setMaximumSize(new java.awt.Dimension(32767, 35));
        panelResumeMCArea.setPreferredSize(new java.awt.Dimension(149, 35));
        panelResumeMCArea.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkResumeMcs.setText("<Resumir_MC>");
        checkResumeMcs.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkResumeMcsActionPerformed(evt);
            }
        });
        panelResumeMCArea.add(checkResumeMcs);

        panelOptions.add(panelResumeMCArea);

        panelCenterArea.add(panelOptions, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelCenterArea, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.BorderLayout());

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel2.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClose);

        panelSouth.add(jPanel2, java.awt.BorderLayout.EAST);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to its preferred layout; showMe later overrides this with a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    private void buttonOkActionPerformed(ActionEvent evt) {
        // A pending edit is committed first so its last click is in the map; then at least one
        // type must be selected before the dialog can close with OK.
        table.getDefaultEditor(Boolean.class).stopCellEditing();
        if (!mttToSelected.containsValue(true)) {
            ModalSuite.showWarn(this, Utilities.getString("Debe_seleccionar_al_menos_un_indicador"));
        } else {
            ok = true;
            dispose();
        }
    }

    /**
     * Discards the selection by setting ok to false and the map to null, so callers must not read
     * the selection afterwards.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        table.getDefaultEditor(Boolean.class).stopCellEditing();
        ok = false;
        mttToSelected = null;
        dispose();
    }

    /**
     * Ticks or unticks every type to match checkAll.
     */
    private void checkAllActionPerformed(ActionEvent evt) {
        selectAll(checkAll.isSelected());
    }

    /**
     * Ticks or unticks only MC types to match checkMc.
     */
    private void checkMcActionPerformed(ActionEvent evt) {
        selectMc(checkMc.isSelected());
    }

    private void checkResumeMcsActionPerformed(ActionEvent evt) {
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JCheckBox checkAll;
    private javax.swing.JCheckBox checkMc;
    private javax.swing.JCheckBox checkResumeMcs;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel panelCenterArea;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelResumeMCArea;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JPanel panelTableOptionsArea;
    private javax.swing.JPanel panelTypesArea;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
