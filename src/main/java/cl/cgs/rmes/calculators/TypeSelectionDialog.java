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
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class TypeSelectionDialog extends JDialog {

    private MesTupleType[] mtts;
    private Map<MesTupleType, Boolean> mttToSelected;
    private boolean ok = false;
    private boolean resumeMc = false;

    public TypeSelectionDialog(Window window, MesTupleType[] mtts, Map<MesTupleType, Boolean> mttToSelected) {
        this(window, mtts, mttToSelected, false);
    }

    public TypeSelectionDialog(Window window, MesTupleType[] mtts, Map<MesTupleType, Boolean> mttToSelected, boolean resumeMc) {
        super(window, Keys.get("Seleccion_de_Mantenciones/Detenciones"), Dialog.ModalityType.APPLICATION_MODAL);

        this.mtts = mtts;
        // Copied so edits made in the dialog never touch the caller's map until getSelection is
        // read.
        this.mttToSelected = new HashMap<MesTupleType, Boolean>(mttToSelected);
        this.resumeMc = resumeMc;

        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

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

        // Selección de tipos por defecto
        if(!checkAllSelection()){
            selectMc(true);
            checkMc.setSelected(true);
        }else{
            // With no MC types at all this check is true, so the MC box is ticked even though no
            // row changes.
            if(checkOnlyMCSelection()){
                selectMc(true);
                checkMc.setSelected(true);
            }
            
        }
    }

    private void initValues() {
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());

        // Configurar table
        TableUtilities.configure(table, new int[]{40, 350, 80});

        // Manejar opcion de resumir
        checkResumeMcs.setVisible(false);
        // Resume starts from the caller's flag but is forced off and disabled whenever the MC box
        // is not ticked.
        checkResumeMcs.setSelected(resumeMc);
        checkResumeMcs.setEnabled(checkMc.isSelected());
        if (!checkMc.isSelected()) {
            checkResumeMcs.setSelected(false);
            checkResumeMcs.setEnabled(false);
        }
    }

    public void setCheckResumeMcsVisible(boolean visible) {
        checkResumeMcs.setVisible(visible);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Returns null after the dialog was closed with the close button; check isOk first.
     */
    public Map<MesTupleType, Boolean> getSelection() {
        return mttToSelected;
    }

    /**
     * Order follows the HashMap, not the row order of mtts.
     */
    public List<MesTupleType> getTypeList() {
        List<MesTupleType> types = new ArrayList<MesTupleType>();

        for (Map.Entry<MesTupleType, Boolean> entry : mttToSelected.entrySet()) {
            if (entry.getValue()) {
                types.add(entry.getKey());
            }
        }

        return types;
    }

    public boolean isResumeMc() {
        return checkResumeMcs.isSelected();
    }

    private void selectAll(boolean checked) {
        for (MesTupleType type : mtts) {
            mttToSelected.put(type, checked);
        }

        checkMc.setSelected(checked);
        checkAll.setSelected(checked);
        // Repaints the table so the checkbox column reflects the map.
        table.updateUI();
    }

    private void selectMc(boolean checked) {
        for (MesTupleType type : mtts) {
            if (type.isMc()) {
                mttToSelected.put(type, checked);
            }
        }

        checkMc.setSelected(checked);
        // Resume only makes sense while MC types are selected, so it follows this state.
        checkResumeMcs.setEnabled(checked);
        if (!checked) {
            checkResumeMcs.setSelected(false);
        }
        table.updateUI();
    }

    /**
     * True when every MC type is selected, and also when there are none.
     */
    public boolean checkOnlyMCSelection() {
        int count = 0;
        int mcSelected = 0;
        for (MesTupleType type : mtts) {
            if (type.isMc()) {
                count++;
                // Unboxing throws if an MC type has no entry in the map.
                if (mttToSelected.get(type)) {
                    mcSelected++;
                }
            }
        }

        return count == mcSelected;
    }

    /**
     * Despite the name, true if at least one type is selected.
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
     * Fixed size, centered on screen; with application modality setVisible blocks until dispose.
     */
    public void showMe() {
        setSize(550, 610);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Rows follow mtts; only the checkbox column is editable and it reads and writes mttToSelected
     * directly.
     */
    private class TableModel extends EditableTableModel {

        private String[] colNames = {"", Keys.Tipo, Keys.get("Codigo")};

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
            return columnIndex == 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            MesTupleType type = mtts[rowIndex];
            switch (columnIndex) {
                case 0:
                    // May be null for a type absent from the caller's map.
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
            if (columnIndex == 0) {
                MesTupleType type = mtts[rowIndex];
                mttToSelected.put(type, (Boolean) value);
            }
        }
    }

    /**
     * Column 0 is rendered as a checkbox; columns 1 and 2 hold strings.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value, isSelected);
            } else {
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            }
        }
    }

    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {

            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value);
            } else {
                return null;
            }
        }

        /**
         * Reads the factory's shared check component rather than the component passed in.
         */
        @Override
        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                return factory.getCheck().isSelected();
            } else {
                return null;
            }
        }
    }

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

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenterArea.setLayout(new java.awt.BorderLayout());

        // The placeholder texts here are replaced by initI18NResources after this runs.
        panelTypesArea.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Tipos>"));
        panelTypesArea.setMaximumSize(new java.awt.Dimension(2147483647, 430));
        panelTypesArea.setPreferredSize(new java.awt.Dimension(602, 430));
        panelTypesArea.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with TableModel.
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

        panelTableOptionsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMc.setText("MC");
        checkMc.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMcActionPerformed(evt);
            }
        });

        panelTableOptionsArea.add(checkMc);

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new java.awt.event.ActionListener() {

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
        panelResumeMCArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkResumeMcs.setText("<Resumir_MC>");
        checkResumeMcs.addActionListener(new java.awt.event.ActionListener() {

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

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });

        jPanel2.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        jPanel2.add(buttonClose);

        panelSouth.add(jPanel2, java.awt.BorderLayout.EAST);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
        // Commits a pending checkbox edit, then at least one type must be selected before accepting.
        table.getDefaultEditor(Boolean.class).stopCellEditing();
        if (!mttToSelected.containsValue(true)) {
            ModalSuite.showWarn(this, Utilities.getString("Debe_seleccionar_al_menos_un_indicador"));
        } else {
            ok = true;
            dispose();
        }
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // The edit is stopped, then the selection dropped, so getSelection returns null after
        // cancelling.
        table.getDefaultEditor(Boolean.class).stopCellEditing();
        ok = false;
        mttToSelected = null;
        dispose();
    }

    private void checkAllActionPerformed(java.awt.event.ActionEvent evt) {
        selectAll(checkAll.isSelected());
    }

    private void checkMcActionPerformed(java.awt.event.ActionEvent evt) {
        selectMc(checkMc.isSelected());
    }

    private void checkResumeMcsActionPerformed(java.awt.event.ActionEvent evt) {
    }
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

    public JPanel getPanelCenterArea() {
        return panelCenterArea;
    }

    public JPanel getPanelOptions() {
        return panelOptions;
    }
}
