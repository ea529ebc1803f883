package cl.cgs.mrbm.gui.configpanel.measurefailuremode;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.tree.BasicTTModel;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

public class RBMFailureModeConfigPanel extends JPanel {

    private final Window window;
    private final Chain chain;
    private HRTreeTableModel treeModel;
    private MesNodeTTPanel treePanel;
    private JCheckBox checkRecursive;
    /**
     * Subsystem the tables currently refer to. It is set from the constructor argument, from tree
     * selection changes and from check events.
     */
    private Subsystem ssActual = null;
    private boolean checked;
    private Subsystem ss;
    private RowTableModel mcModel;
    private RowTableModel mpModel;

    /**
     * Creates new form RBMFailureModeConfigPanel
     */
    public RBMFailureModeConfigPanel(Window window, Chain chain, boolean checked, Subsystem ss) {
        this.window = window;
        this.chain = chain;
        this.checked = checked;
        this.ss = ss;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        checkAllMc.setText(Keys.get("Todos"));
        checkAllMp.setText(Keys.get("Todos"));
    }

    private void initValues() {
        
        treeModel = new HRTreeTableModel();
        treePanel = new MesNodeTTPanel(window, treeModel, checked);
        JPanel panelButtonsRight = treePanel.getPanelButtonsAreaRight();
        // Recursive selection starts on, but the box is shown only when checked is true.
        checkRecursive = new JCheckBox(Keys.get("Seleccion_Recursiva"), true);
        panelButtonsRight.add(checkRecursive);
        checkRecursive.setVisible(checked);
        Subsystem ssRoot = chain.getRootSubsystem();
        // Walks the subsystem hierarchy from the root and requests tree data for each visited node
        // before the listeners are attached.
        ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem node) {
                treeModel.getTTData(node);
            }
        });

        final TTObject treeTable = treePanel.getTreeTable();
        treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {

            @SuppressWarnings("rawtypes")
            public void actionCheck(int section, IMesNode[] nodes, boolean[] checkList) {
                Subsystem ss = (Subsystem) treeTable.getSelectedNode();
                boolean check = treeTable.getTreeTableModel().getTTData(ss).isChecked();
                // ssActual changes only when a different, non-null subsystem is selected.
                if (ss != null && ss != ssActual) {
                    ssActual = ss;

                }
                tableMc.updateUI();
                tableMp.updateUI();
                checkAllMc.setEnabled(check);
                checkAllMp.setEnabled(check);
                // With recursive on, every node visited from ssActual gets the same check value.
                // Checking a subsystem with two children therefore marks all three.
                if (checkRecursive.isSelected()) {
                    ssActual.preOrden(new ISubsystemVisitor() {

                        @Override
                        public void visit(Subsystem desc) {
                            treeModel.getTTData(desc).setChecked(check);
                        }
                    });
                    // Fired so the tree table repaints the check marks just changed on the
                    // descendants.
                    treeModel.fireTableDataChanged();
                }
            }
        });

        // Selecting a different subsystem updates ssActual and refreshes the form; selecting the
        // same one again does nothing.
        treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                Subsystem ss = (Subsystem) treeTable.getSelectedNode();
                if (ss != null && ss != ssActual) {
                    ssActual = ss;
                    updateForm();
                }
            }

        });

        // Both tables share the same model, renderer and editor classes. The two widths passed to
        // configure correspond to the check column and the name column.
        mcModel = new RowTableModel();
        tableMc.setModel(mcModel);
        tableMc.setDefaultRenderer(Object.class, new RowTableRenderer());
        tableMc.setDefaultEditor(Object.class, new RowTableEditor());
        TableUtilities.configure(tableMc, new int[]{30, 300});

        mpModel = new RowTableModel();
        tableMp.setModel(mpModel);
        tableMp.setDefaultRenderer(Object.class, new RowTableRenderer());
        tableMp.setDefaultEditor(Object.class, new RowTableEditor());
        TableUtilities.configure(tableMp, new int[]{30, 300});

        checkAllMc.setSelected(true);
        checkAllMp.setSelected(true);
        // A non-null subsystem from the constructor becomes the current one before the first
        // updateForm call.
        if (this.ss != null && ss != ssActual) {
            ssActual = ss;
        }
        this.tableMc.updateUI();
        this.tableMp.updateUI();
        checkAllMc.setEnabled(checked);
        checkAllMp.setEnabled(checked);
        updateForm();
    }

    private void updateForm() {

    }
    
    /**
     * Builds one RowBean per map value in the map's iteration order and ignores the keys. It then
     * replaces the model's rows and fires a change. An empty map yields an empty table.
     */
    private void initTables(RowTableModel model, Map<String, RbmConfigDataFmSelection> modes){
        List<RowBean> rows = new ArrayList<RowBean>();
        Set<Map.Entry<String, RbmConfigDataFmSelection>> entrySetMc = modes.entrySet();
        
        for (Map.Entry<String, RbmConfigDataFmSelection> e : entrySetMc) {
            rows.add(new RowBean(e.getValue()));
        }
        model.setData(rows);
        model.fireTableDataChanged();
    }

    /**
     * Holds a reference to the selection object, so toggling a row changes that shared object
     * directly.
     */
    private class RowBean {

        private RbmConfigDataFmSelection data;

        public RowBean(RbmConfigDataFmSelection data) {
            this.data = data;
        }

        public RbmConfigDataFmSelection getData() {
            return data;
        }
    }

    /**
     * The tree is rooted at the chain's root subsystem, with "Subsistema" as the column title and
     * 400 passed to BasicTTModel. It reads the outer chain, which the constructor sets before
     * initValues runs.
     */
    private class HRTreeTableModel extends BasicTTModel<IMesNode> {

        public HRTreeTableModel() {
            super(chain.getRootSubsystem(), Keys.get("Subsistema"), 400);
        }
    }

    private class RowTableModel extends EditableTableModel {

        /**
         * Two columns: an untitled check column at index 0 and the failure-mode name at index 1.
         */
        private final String[] colNames;

        private List<RowBean> rows;

        public RowTableModel() {
            colNames = new String[]{"", Keys.get("Modos_de_Falla")};
            rows = new ArrayList<RowBean>();
        }

        /**
         * Stores the list reference as given; the caller must fire a table change afterwards, as
         * initTables does.
         */
        public void setData(List<RowBean> rows) {
            this.rows = rows;
        }

        public List<RowBean> getRows() {
            return this.rows;
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        /**
         * Returns false for every cell, so standard JTable editing never starts on these tables.
         */
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * Column 0 yields the Boolean selected flag; any other column yields the failure mode's
         * name.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RowBean bean = rows.get(rowIndex);
            if (columnIndex == 0) {
                return bean.getData().isSelected();
            } else {
                return bean.getData().getFailureMode().getName();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Only column 0 is written, and its value must be a Boolean or the cast throws. Writes
            // to other columns are ignored.
            if (column == 0) {
                rows.get(row).getData().setSelected((Boolean)value);
            }
        }
        
        /**
         * Sets the flag on every row. The callers fire the table change afterwards.
         */
        private void selectAll(boolean selected){
            for (RowBean bean : rows) {
                bean.getData().setSelected(selected);
            }
        }
    }

    private class RowTableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory;

        public RowTableRenderer() {
            factory = new TableRendererFactory();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component component;
            if (column == 0) {
                CheckCellRenderer ccr = factory.getCheck(SwingConstants.CENTER);
                component = ccr.getComponent((Boolean) value, isSelected);
            } else {
                component = factory.getLabel().getComponent((String) value, isSelected);
            }
            component.setEnabled(true);
            return component;
        }
    }

    private class RowTableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory;

        public RowTableEditor() {
            super();
            factory = new TableEditorFactory();
        }

        /**
         * Only column 0 gets an editor component, a centered check box; other columns return null.
         */
        public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (column == 0) {
                CheckCellEditor check = factory.getCheck(SwingConstants.CENTER);
                check.setImmediate(this);
                return check.getComponent((Boolean) value);
            }
            return null;
        }

        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).isSelected();
            }
            return null;
        }
    }

    public void save() {

    }

    public void cancel() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelRight = new javax.swing.JPanel();
        tabMc = new javax.swing.JPanel();
        scrollMc = new javax.swing.JScrollPane();
        tableMc = new javax.swing.JTable();
        panelMcButtons = new javax.swing.JPanel();
        checkAllMc = new javax.swing.JCheckBox();
        tabMp = new javax.swing.JPanel();
        scrollMp = new javax.swing.JScrollPane();
        tableMp = new javax.swing.JTable();
        panelMpButtons = new javax.swing.JPanel();
        checkAllMp = new javax.swing.JCheckBox();

        // Lays the content out horizontally; panelRight stacks MC above MP on its Y axis.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.Y_AXIS));

        tabMc.setBorder(javax.swing.BorderFactory.createTitledBorder("MC"));
        tabMc.setLayout(new java.awt.BorderLayout());

        // Placeholder model with four rows and four columns; initValues replaces it with mcModel.
        tableMc.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollMc.setViewportView(tableMc);

        tabMc.add(scrollMc, java.awt.BorderLayout.CENTER);

        panelMcButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text; initI18NResources overwrites it with the localized label.
        checkAllMc.setText("<Todos>");
        checkAllMc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllMcActionPerformed(evt);
            }
        });
        panelMcButtons.add(checkAllMc);

        tabMc.add(panelMcButtons, java.awt.BorderLayout.SOUTH);

        panelRight.add(tabMc);

        tabMp.setBorder(javax.swing.BorderFactory.createTitledBorder("MP"));
        tabMp.setLayout(new java.awt.BorderLayout());

        // Placeholder model for tableMp, replaced by mpModel in initValues.
        tableMp.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollMp.setViewportView(tableMp);

        tabMp.add(scrollMp, java.awt.BorderLayout.CENTER);

        panelMpButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkAllMp.setText("<Todos>");
        checkAllMp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllMpActionPerformed(evt);
            }
        });
        panelMpButtons.add(checkAllMp);

        tabMp.add(panelMpButtons, java.awt.BorderLayout.SOUTH);

        panelRight.add(tabMp);

        add(panelRight);
    }

    /**
     * Copies the box's state onto every MP row. Unticking it with five rows clears all five, and
     * the fired change repaints them.
     */
    private void checkAllMpActionPerformed(java.awt.event.ActionEvent evt) {
        mpModel.selectAll(checkAllMp.isSelected());
        mpModel.fireTableDataChanged();
    }

    /**
     * Same as the MP handler, applied to the MC rows.
     */
    private void checkAllMcActionPerformed(java.awt.event.ActionEvent evt) {
        mcModel.selectAll(checkAllMc.isSelected());
        mcModel.fireTableDataChanged();
    }

    // Variables declaration
    private javax.swing.JCheckBox checkAllMc;
    private javax.swing.JCheckBox checkAllMp;
    private javax.swing.JPanel panelMcButtons;
    private javax.swing.JPanel panelMpButtons;
    private javax.swing.JPanel panelRight;
    private javax.swing.JScrollPane scrollMc;
    private javax.swing.JScrollPane scrollMp;
    private javax.swing.JPanel tabMc;
    private javax.swing.JPanel tabMp;
    private javax.swing.JTable tableMc;
    private javax.swing.JTable tableMp;
    // End of variables declaration

}
