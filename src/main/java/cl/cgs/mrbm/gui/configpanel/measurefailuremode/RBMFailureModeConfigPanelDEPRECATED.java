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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

/**
 * Panel para especificar los modos de falla que seran considerados
 * para los calculos del diagrama de RBM.
 */
public class RBMFailureModeConfigPanelDEPRECATED extends JPanel {
    private final Window window = null;
    private final Chain chain = null;
    private HRTreeTableModel treeModel;
    private MesNodeTTPanel treePanel;
    private JCheckBox checkRecursive;
    /**
     * Subsystem whose data the form currently reflects; it is replaced only by a different
     * non-null node, so reselecting the same row does nothing.
     */
    private Subsystem ssActual = null;
    private boolean checked;
    /**
     * Initial subsystem; at the end of initValues it is adopted as ssActual when it is non-null.
     */
    private Subsystem ss;
    private RowTableModel mcModel;
    private RowTableModel mpModel;
    private JCheckBox checkAllMc;
    private JCheckBox checkAllMp;
    private JPanel panelMcButtons;
    private JPanel panelMpButtons;
    private JPanel panelRight;
    private JScrollPane scrollMc;
    private JScrollPane scrollMp;
    private JPanel tabMc;
    private JPanel tabMp;
    private JTable tableMc;
    private JTable tableMp;

    private void initI18NResources() {
        checkAllMc.setText(Keys.get("Todos"));
        checkAllMp.setText(Keys.get("Todos"));
    }

    private void initValues() {
        this.treeModel = new HRTreeTableModel();
        this.treePanel = new MesNodeTTPanel(window, treeModel, checked);
        JPanel panelButtonsRight = treePanel.getPanelButtonsAreaRight();
        // Recursive propagation is on by default, but the box is shown only when checked is true.
        checkRecursive = new JCheckBox(Keys.get("Seleccion_Recursiva"), true);
        panelButtonsRight.add(checkRecursive);
        checkRecursive.setVisible(checked);
        Subsystem ssRoot = chain.getRootSubsystem();
        // Calls getTTData for each subsystem reached from the root in pre-order, root before
        // children, and discards the result; the call is made only for its effect on treeModel,
        // before any listener is attached.
        ssRoot.preOrden(new ISubsystemVisitor() {
            public void visit(Subsystem node) {
                RBMFailureModeConfigPanelDEPRECATED.this.treeModel.getTTData(node);
            }
        });
        final TTObject treeTable = treePanel.getTreeTable();
        treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        treeTable.getTreeTableModel().addCheckListener(
                new ATTModel.CheckListener() {

                    @Override
                    public void actionCheck(int checkState, IMesNode[] nodes,
                                            boolean[] checks) {
                        // The check state is read from the currently selected row, not from the
                        // nodes and checks arguments of the event.
                        Subsystem ss = (Subsystem) treeTable.getSelectedNode();
                        final boolean check = treeTable.getTreeTableModel()
                                .getTTData(ss).isChecked();
                        if (ss != null && ss != ssActual
                                ) {
                            ssActual = ss;
                        }
                        tableMc.updateUI();
                        tableMp.updateUI();
                        checkAllMc.setEnabled(check);
                        checkAllMp.setEnabled(check);
                        // With recursion on, the visitor starts at ssActual and gives it and every
                        // descendant the same check. For example, checking A with children B and C
                        // checks all three, and a single fireTableDataChanged then refreshes the
                        // tree once.
                        if (checkRecursive.isSelected()) {
                            ssActual.preOrden(new ISubsystemVisitor() {

                                @Override
                                public void visit(Subsystem desc) {
                                    treeModel.getTTData(desc)
                                            .setChecked(check);
                                }
                            });
                            treeModel.fireTableDataChanged();
                        }
                    }
                });
        treeTable.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        Subsystem ss = (Subsystem) treeTable.getSelectedNode();
                        // The guard skips updateForm when the same node is selected again, since
                        // selection events also fire for repeated or adjusting changes.
                        if (ss != null && ss != ssActual) {
                            ssActual = ss;
                            updateForm();
                        }
                    }
                });
        // These models replace the placeholder DefaultTableModels set in initComponents; the
        // renderer and editor are registered as the defaults for Object.class.
        mcModel = new RowTableModel();
        tableMc.setModel(mcModel);
        tableMc.setDefaultRenderer(Object.class, new RowTableRenderer());
        tableMc.setDefaultEditor(Object.class, new RowTableEditor());
        // Passes one value per column, 30 for the check column and 300 for the failure-mode name.
        TableUtilities.configure(tableMc, new int[]{30, 300});
        mpModel = new RowTableModel();
        tableMp.setModel(mpModel);
        tableMp.setDefaultRenderer(Object.class, new RowTableRenderer());
        tableMp.setDefaultEditor(Object.class, new RowTableEditor());
        TableUtilities.configure(tableMp, new int[]{30, 300});

        checkAllMc.setSelected(true);
        checkAllMp.setSelected(true);
        if (this.ss != null && this.ss != ssActual) {
            ssActual = this.ss;
        }
        tableMc.updateUI();
        tableMp.updateUI();
        checkAllMc.setEnabled(checked);
        checkAllMp.setEnabled(checked);
        updateForm();
    } 
    
    private void updateForm(){
       
    }

    
    /**
     * Makes one RowBean per map entry, in the map's iteration order, then replaces the model's
     * list and refreshes the table. An empty map gives an empty table, and with a HashMap the row
     * order is not sorted.
     */
    private void initTables(RowTableModel model, Map<String, RbmConfigDataFmSelection> modes) {
        List<RowBean> rows = new ArrayList<RowBean>();
        Set<Map.Entry<String, RbmConfigDataFmSelection>> entrySetMc = modes.entrySet();
        for (Map.Entry<String, RbmConfigDataFmSelection> e : entrySetMc) {
            rows.add(new RowBean(e.getValue()));
        }
        model.setData(rows);
        model.fireTableDataChanged();
    }

    /**
     * Holds a reference to the selection object, so a change made through a row is visible to
     * anything else holding that object.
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
     * Tree model rooted at the chain's root subsystem, so chain must be available when it is
     * built.
     */
    private class HRTreeTableModel extends BasicTTModel<IMesNode> {

        public HRTreeTableModel() {
            super(chain.getRootSubsystem(), Keys.get("Subsistema"), 400);
        }
    }

    /**
     * Two-column model: column 0 shows the Boolean include flag, and column 1 shows the failure
     * mode's name.
     */
    private class RowTableModel extends EditableTableModel {

        /**
         * The check column has an empty header.
         */
        private final String[] colNames = new String[]{"", Keys.get("Modos_de_Falla")};
        private List<RowBean> rows = new ArrayList<RowBean>();  
       
        public RowTableModel() { 
          
        }
        
        /**
         * Stores the caller's list without copying it, so later changes to that list appear in the
         * table after a fire.
         */
        public void setData(List<RowBean> rows){
            this.rows = rows;
        }
                
        public List<RowBean> getRows() {
            return rows;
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

        @Override
        public boolean isCellEditable(int row, int column) {
            // Every cell reports itself as not editable, so JTable does not open the
            // RowTableEditor through normal editing, and bulk changes arrive through selectAll.
            return false;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RowBean bean = rows.get(rowIndex);
            // Any column other than 0 returns the name; for example, column 1 of row 2 returns the
            // name of the third row's failure mode.
            if (columnIndex == 0) {
                return bean.getData().isSelected();
            } else {
                return bean.getData().getFailureMode().getName();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Only column 0 is written. The value is cast to Boolean and unboxed, so a non-Boolean
            // value throws ClassCastException and null throws NullPointerException.
            if (column == 0) {
                rows.get(row).getData().setSelected(((Boolean) value));
            }
        }

        private void selectAll(boolean selected) {
            for (RowBean bean : rows) {
                bean.getData().setSelected(selected);
            }
        }
    }

    private class RowTableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component component;
            // Column 0 is drawn as a centred check box from the Boolean value, and any other
            // column as a label from the String value.
            if (column == 0) {
                CheckCellRenderer ccr = factory.getCheck(SwingConstants.CENTER);
                component = ccr.getComponent((Boolean) value, isSelected);
            } else {
                component = factory.getLabel().getComponent((String) value, isSelected);
            }
            // Forces the enabled look whatever state the factory component had.
            component.setEnabled(true);
            return component;
        }
    }

    private class RowTableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        /**
         * Supplies an editor component only for the check column; for every other column it
         * returns null.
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

  
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.PAGE_AXIS));

        tabMc.setBorder(javax.swing.BorderFactory.createTitledBorder("MC"));
        tabMc.setLayout(new java.awt.BorderLayout());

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
    }// </editor-fold>//GEN-END:initComponents

    private void checkAllMpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkAllMpActionPerformed
        // Applies the box's new state to every MP row, then fires so the table repaints, since
        // selectAll itself does not notify the table.
        mpModel.selectAll(checkAllMp.isSelected());
        mpModel.fireTableDataChanged();
    }//GEN-LAST:event_checkAllMpActionPerformed

    private void checkAllMcActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkAllMcActionPerformed
        // Same as the MP handler, but for the MC rows and the MC box.
        mcModel.selectAll(checkAllMc.isSelected());
        mcModel.fireTableDataChanged();
    }//GEN-LAST:event_checkAllMcActionPerformed
}
