/*
 * A modal dialog that shows the given cluster nodes in a two-column table, a checkbox column and a
 * name column, and reports which ones the user ticked. The constructor wraps each node in a
 * LosBean with its tick cleared, builds the components, sets the texts and icon, and then installs
 * a table model backed by the bean list. The model, renderer, editor and the "all" checkbox all
 * read and write that same list, so the selection lives in the beans and not in the table. Callers
 * call showMe, which returns once the dialog is disposed, then check isOk and read
 * getSelectedNodes.
 */
package cl.cgs.kpicluster.uicore.report;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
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
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 *
 * Dialogo para seleccionar clusters de una lista.
 *
 */
public class KpiClusterLosAddDialog extends JDialog {

    private final Window window;
    /**
     * One bean per input node, in input order, so a table row index is also an index into this
     * list.
     */
    private final List<LosBean> beans;
    /**
     * Set to true only by the OK button; Close and the window's close box both leave it false.
     */
    private boolean ok = false;

    /**
     * Pairs a node with its checkbox state; being an inner class, it is created only through a
     * dialog instance.
     */
    private class LosBean {
        private boolean selected = false;
        private KpiClusterLosNode losNode = null;
    }

    /**
     * Constructor
     */
    public KpiClusterLosAddDialog(Window window, List<KpiClusterLosNode> clusters) {
        // APPLICATION_MODAL blocks input to the application's other windows while this dialog is
        // visible.
        super(window, Keys.get("Seleccione_Clusters"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        beans = new ArrayList<>();

        LosBean bean;
        // An empty list gives a table with no rows and an empty result; a node passed twice gets
        // two rows and can appear twice in the result.
        for (KpiClusterLosNode cluster : clusters) {
            bean = new LosBean();
            bean.selected = false;
            bean.losNode = cluster;
            beans.add(bean);
        }

        // initComponents must run first because it creates table, buttonOk, buttonClose and
        // checkAll, which the next two calls dereference.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Recursos
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        checkAll.setText(Keys.Todos);
    }

    /**
     * Mis valores
     */
    private void initValues() {
        // Replaces the four-column placeholder model that initComponents installed.
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        table.setDefaultEditor(Object.class, new TableEditor());
        // The array holds one value per column, matching the two columns of the model.
        TableUtilities.configure(table, new int[]{40, 200});
    }

    /**
     * Me visualizo
     */
    public void showMe() {
        // This fixed size overrides the size computed by pack in initComponents.
        setSize(300, 200);
        setLocationRelativeTo(null);
        // On a modal dialog this call does not return until the dialog is hidden or disposed, so
        // the caller can read the result right after showMe.
        setVisible(true);
    }

    /**
     * @return the ok
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * Retorna una lista con los clusters seleccionados
     *
     * @return the selected
     */
    public List<KpiClusterLosNode> getSelectedNodes() {
        // Builds a new list on each call in input order; for nodes A, B, C with A and C ticked it
        // returns [A, C].
        List<KpiClusterLosNode> list = new ArrayList<>();
        for (LosBean bean : beans) {
            if (bean.selected) {
                list.add(bean.losNode);
            }
        }
        return list;
    }

    /**
     * Table model.
     */
    private class TableModel extends EditableTableModel {

        /**
         * The blank first header belongs to the checkbox column.
         */
        private String colNames[] = {"", Keys.get("Cluster")};

        @Override
        public int getRowCount() {
            return beans.size();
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
            // Only the checkbox column is editable; names are read-only.
            return column == 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            LosBean bean = beans.get(rowIndex);
            if (columnIndex == 0) {
                // Autoboxed to Boolean, which the renderer and editor cast back for column 0.
                return bean.selected;
            } else {
                // Column 1 returns the node's name as a String, matching the cast in the renderer.
                return bean.losNode.getName();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {
                LosBean bean = beans.get(row);
                // The bean is updated in place, which is what getSelectedNodes later reads.
                bean.selected = (Boolean) value;
            }
        }
    }

    /**
     * Renderizador
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Column 0 holds the Boolean tick and the other column holds the String name, so each
            // branch casts to the type getValueAt returns for it.
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value, isSelected);
            } else {
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            }
        }
    }

    /**
     * Editor.
     */
    private class TableEditor extends EditableTableCellEditor {

        private final TableEditorFactory factory = new TableEditorFactory();

        public Component getComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            // isCellEditable limits editing to column 0, so the null branch covers columns the
            // table never edits.
            if (column == 0) {
                return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean) value);
            }
            return null;
        }

        public Object getValue(Component component, int row, int column) {
            if (column == 0) {
                // Reads the state from the checkbox held by this editor's own factory instance.
                return factory.getCheck().isSelected();
            }
            return null;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        panelLeftButtons = new javax.swing.JPanel();
        checkAll = new javax.swing.JCheckBox();
        panelRightButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model; initValues replaces it with the bean-backed model.
        table.setModel(new javax.swing.table.DefaultTableModel(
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

        panelCenter.add(scroll);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelLeftButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        panelLeftButtons.add(checkAll);

        panelButtons.add(panelLeftButtons, java.awt.BorderLayout.WEST);

        panelRightButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelRightButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelRightButtons.add(buttonClose);

        panelButtons.add(panelRightButtons, java.awt.BorderLayout.EAST);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to its preferred layout; showMe then sets a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonOkActionPerformed
    {//GEN-HEADEREND:event_buttonOkActionPerformed
        // Asks the editor to end any edit still open, so a tick being edited reaches setValueAt
        // before the caller reads the selection.
        table.getDefaultEditor(Object.class).stopCellEditing();
        // The caller sees true from isOk only when the dialog closes through this button.
        ok = true;
        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonCloseActionPerformed
    {//GEN-HEADEREND:event_buttonCloseActionPerformed
        // An open edit is stopped here too, but ok is set false, so a caller that checks isOk
        // ignores the selection.
        table.getDefaultEditor(Object.class).stopCellEditing();
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void checkAllActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_checkAllActionPerformed
    {//GEN-HEADEREND:event_checkAllActionPerformed
        // Gives every row the new state of checkAll; unticking it clears all rows. Ticking single
        // rows never changes checkAll.
        for (LosBean bean : beans) {
            bean.selected = checkAll.isSelected();
        }
        // The beans are changed directly rather than through setValueAt, so the table is refreshed
        // here to show the new values.
        table.updateUI();
    }//GEN-LAST:event_checkAllActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    /**
     * The fields below are created in initComponents, and the constructor relies on them being set
     * before initI18NResources and initValues run.
     */
    private javax.swing.JButton buttonOk;
    private javax.swing.JCheckBox checkAll;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLeftButtons;
    private javax.swing.JPanel panelRightButtons;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
