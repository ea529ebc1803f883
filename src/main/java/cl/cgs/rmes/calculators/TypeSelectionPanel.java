/*
 * Swing panel that shows a table of tuple types with a checkbox column and lets the user choose
 * which of them to include. It edits a private copy of the selection map; table edits, the MC
 * checkbox and the all checkbox all write into that copy, and callers read the outcome through
 * getSelection or getSelectedTypes. Construction runs in a fixed order: initComponents builds the
 * widgets with placeholder texts and a placeholder table, initI18NResources sets the localized
 * texts and the initial MC selection, and initValues installs the real table model, renderer and
 * editor. The resume-MC checkbox starts hidden and only appears after
 * setCheckResumeMcsVisible(true).
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The window and ok fields are stored but not read by the methods shown here.
 */
public class TypeSelectionPanel extends JPanel {
    private Window window;
    private MesTupleType[] mtts;
    private Map<MesTupleType, Boolean> mttToSelected;
    private boolean ok = false;
    private boolean resumeMc = false;

    private JCheckBox checkAll;
    private JCheckBox checkMc;
    private JCheckBox checkResumeMcs;
    private JPanel panelCenterArea;
    private JPanel panelOptions;
    private JPanel panelResumeMCArea;
    private JPanel panelTableOptionsArea;
    private JPanel panelTypesArea;
    private JScrollPane scroll;
    private JTable table;

    public TypeSelectionPanel(Window w, MesTupleType[] mtts, Map<MesTupleType, Boolean> mttToSelected) {
        this(w, mtts, mttToSelected, false);
    }

    public TypeSelectionPanel(Window w, MesTupleType[] mtts, Map<MesTupleType, Boolean> mttToSelected, boolean resumeMc) {
        window = w;
        this.mtts = mtts;
        // Copies the map so that edits in the panel leave the caller's map unchanged. Every type
        // in mtts is expected to have an entry, because several methods unbox its Boolean value.
        this.mttToSelected = new HashMap<>(mttToSelected);
        this.resumeMc = resumeMc;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        checkMc.setText(Keys.getTypeCode("MC"));
        checkAll.setText(Keys.Todos);
        checkResumeMcs.setText(Keys.get("Resumir") + " " + Keys.getTypeCode("MC"));

        checkMc.setToolTipText(Keys.get("Seleccionar_solo_tipos") + " "
                + Keys.getTypeCode("MC"));
        checkAll.setToolTipText(Keys.get("Seleccionar_todos_los_tipos"));
        checkResumeMcs.setToolTipText(Keys.format("Al_presentar_los_resutados_resumir_las_%s_en_un_solo_elemento", Keys.getTypeCode("MC") + "s"));

        Utilities.setTitledBorderText(panelTypesArea, Keys.get("Tipos"));

        // When no type is selected, all MC types are selected as a default; when at least one is
        // selected and every MC type is among them, the MC checkbox is ticked to match. For
        // example, an all-false map ends with only the MC types selected.
        if (!checkAllSelection()) {
            selectMc(true);
            checkMc.setSelected(true);
        } else if (checkOnlyMCSelection()) {
            selectMc(true);
            checkMc.setSelected(true);
        }
    }

    /**
     * Replaces the placeholder model from initComponents; the three widths match the check, type
     * and code columns.
     */
    private void initValues() {
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        TableUtilities.configure(table, new int[]{40, 350, 80});
        // The resume checkbox takes its initial state from the constructor but stays hidden until
        // a caller shows it.
        checkResumeMcs.setVisible(false);
        checkResumeMcs.setSelected(resumeMc);
    }

    public void setCheckResumeMcsVisible(boolean visible) {
        checkResumeMcs.setVisible(visible);
    }

    public boolean isOk() {
        return ok;
    }

    public Map<MesTupleType, Boolean> getSelection() {
        return mttToSelected;
    }

    /**
     * Collects the keys whose value is true, in the map's iteration order rather than the table's
     * row order.
     */
    public List<MesTupleType> getSelectedTypes() {
        List<MesTupleType> types = new ArrayList<MesTupleType>();
        for (Map.Entry<MesTupleType, Boolean> entry : mttToSelected.entrySet()) {
            if (entry.getValue()) {
                types.add(entry.getKey());
            }
        }
        return types;
    }

    public int getSelectedTypesCount() {
        return getSelectedTypes().size();
    }

    /**
     * Reads the checkbox itself, so it reflects user clicks and not only the constructor value.
     */
    public boolean isResumeMc() {
        return checkResumeMcs.isSelected();
    }

    /**
     * Sets every type to the same state and syncs both checkboxes; updateUI makes the table redraw
     * with the new values.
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
     * Changes only MC types and the MC checkbox; non-MC selections and the all checkbox are left
     * as they are.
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
     * True when every MC type is selected, whatever the non-MC types are; with no MC types at all
     * both counts are 0 and it also returns true.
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
        return count == mcSelected;
    }

    /**
     * Despite its name, returns true as soon as any type is selected, and false for an empty or
     * all-false map.
     */
    public boolean checkAllSelection() {
        for (boolean isSelected : mttToSelected.values()) {
            if (isSelected) {
                return true;
            }
        }
        return false;
    }

    public JPanel getPanelCenterArea() {
        return panelCenterArea;
    }

    public JPanel getPanelOptions() {
        return panelOptions;
    }

    /**
     * Rows follow the mtts array order; only column 0, the Boolean selection, is editable and it
     * writes straight into the shared selection map.
     */
    private class TableModel extends EditableTableModel {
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
                    // Only three columns exist, so any other index is treated as an error.
                    throw new RuntimeException("Columna inválida!");
            }
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            // Edits to the text columns are ignored; the model's isCellEditable already blocks
            // them.
            if (columnIndex == 0) {
                MesTupleType type = mtts[rowIndex];
                mttToSelected.put(type, (Boolean) value);
            }
        }
    }

    /**
     * Column 0 values are cast to Boolean and all other columns to String, matching what the model
     * returns.
     */
    private class TableRenderer implements TableCellRenderer {
        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable t, Object value,
                                                       boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value, isSelected);
            } else {
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            }
        }
    }

    /**
     * Supplies an editor only for the check column and reads the new value back from the factory's
     * check component.
     */
    private class TableEditor extends EditableTableCellEditor {
        private final TableEditorFactory factory = new TableEditorFactory();

        @Override
        public Component getComponent(JTable table, Object value,
                                      boolean isSelected, int row, int column) {
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value);
            } else {
                return null;
            }
        }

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
        panelCenterArea = new JPanel();
        panelTypesArea = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelTableOptionsArea = new JPanel();
        checkMc = new JCheckBox();
        checkAll = new JCheckBox();
        panelOptions = new JPanel();
        panelResumeMCArea = new JPanel();
        checkResumeMcs = new JCheckBox();

        setLayout(new BorderLayout());

        panelCenterArea.setLayout(new BorderLayout());

        panelTypesArea.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Tipos>"));
        panelTypesArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 430));
        panelTypesArea.setPreferredSize(new Dimension(602, 430));
        panelTypesArea.setLayout(new BorderLayout());

        // Placeholder four-column model, replaced by the real TableModel in initValues.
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
        scroll.setViewportView(table);

        panelTypesArea.add(scroll, BorderLayout.CENTER);

        panelTableOptionsArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkMc.setText("MC");
        checkMc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkMcActionPerformed(evt);
            }
        });

        panelTableOptionsArea.add(checkMc);

        // Placeholder texts like this one are overwritten with localized strings in
        // initI18NResources.
        checkAll.setText("<Todos>");
        checkAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });

        panelTableOptionsArea.add(checkAll);

        panelTypesArea.add(panelTableOptionsArea, BorderLayout.SOUTH);

        panelCenterArea.add(panelTypesArea, BorderLayout.CENTER);

        panelOptions.setLayout(new BoxLayout(panelOptions, BoxLayout.PAGE_AXIS));

        panelResumeMCArea.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));
        panelResumeMCArea.setMaximumSize(new Dimension(32767, 35));
        panelResumeMCArea.setPreferredSize(new Dimension(149, 35));
        panelResumeMCArea.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkResumeMcs.setText("<Resumir_MC>");
        checkResumeMcs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkResumeMcsActionPerformed(evt);
            }
        });

        panelResumeMCArea.add(checkResumeMcs);

        panelOptions.add(panelResumeMCArea);

        panelCenterArea.add(panelOptions, BorderLayout.SOUTH);

        add(panelCenterArea, BorderLayout.CENTER);
    }

    private void checkMcActionPerformed(ActionEvent evt) {
        selectMc(checkMc.isSelected());
    }

    private void checkAllActionPerformed(ActionEvent evt) {
        selectAll(checkAll.isSelected());
    }

    private void checkResumeMcsActionPerformed(ActionEvent evt) {
    }

}
