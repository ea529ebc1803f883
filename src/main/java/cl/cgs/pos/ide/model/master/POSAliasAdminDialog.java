/*
 * Document-modal dialog that lists the given equipment in a two-column table, pairing each node
 * with the alias the master manager currently links to it. The alias column is edited through a
 * combo box that holds a null entry followed by the masters the manager listed when the dialog
 * opened. Picking an entry links it to that row's equipment immediately through the manager; there
 * is no OK step. A popup menu on the table offers POSAliasAdminLinkAction over the same list and
 * manager. The whole table is refreshed when that action fires an "end" property change.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.ide.action.POSAliasAdminLinkAction;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class POSAliasAdminDialog extends JDialog {
    
    /**
     * Equipment to display, one table row each in list order; the same list is handed to the link
     * action.
     */
    private List<POSEquipment> list;
    
    private POSMasterManager manager;
    
    /**
     * Assigned in initValues before the link action's listener is registered, and that listener
     * reads it when the action ends.
     */
    private TableModel tableModel;

    public POSAliasAdminDialog(Window parent, List<POSEquipment> list, POSMasterManager manager) {
        super(parent, POSKey.get("Administrar_Alias"), ModalityType.DOCUMENT_MODAL);
        this.list = list;
        this.manager = manager;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonClose.setText(Utilities.getString("Cerrar"));
    }

    private void initValues() {
        TableUtilities.configure(tableMasters);
        List<Row> rows = new ArrayList<Row>();
        for (POSEquipment eq : list) {
            rows.add(new Row(eq));
        }
        JComboBox combo = new JComboBox();
        // The leading null entry lets the user pick no alias for a row. It reaches setValueAt as
        // null and is passed on to the manager unchanged.
        combo.addItem(null);
        List<POSMaster> masterList = manager.getMasterList();
        // The masters are read only once, so masters added later do not appear in the combo until
        // the dialog is opened again.
        for (POSMaster master : masterList) {
            combo.addItem(master);
        }
        tableModel = new TableModel();
        tableModel.setRows(rows);
        tableMasters.setModel(tableModel);
        tableMasters.setDefaultRenderer(POSEquipment.class, new POSEquipmentCellRenderer());
        tableMasters.setDefaultRenderer(POSMaster.class, new POSMasterCellRenderer());
        tableMasters.setDefaultEditor(POSMaster.class, new DefaultCellEditor(combo));
        JPopupMenu popup = new JPopupMenu();
        POSAliasAdminLinkAction action = new POSAliasAdminLinkAction(this, list, manager);
        action.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only the "end" property triggers a full refresh; other property changes an
                // AbstractAction fires, such as "enabled", are ignored.
                if (evt.getPropertyName().equals("end")) {
                    tableModel.fireTableDataChanged();
                }
            }
        });
        popup.add(action);
        tableMasters.setComponentPopupMenu(popup);
    }

    /**
     * Adapts the Row list to the table: column 0 yields the row's equipment and column 1 yields
     * the alias linked to it.
     */
    private class TableModel extends AbstractTableModel {
        
        private List<Row> rows = new ArrayList<Row>();

        @Override
        public int getRowCount() {
            return rows.size();
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return column == 0 ? String.class : POSMaster.class;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? Utilities.getString("Nodo") : Utilities.getString("Alias");
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Only the alias column is editable, so edits go through the combo editor registered
            // for POSMaster.
            return columnIndex == 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Row row = rows.get(rowIndex);
            // Column 1 is looked up from the manager on every call rather than cached. For
            // example, after the link action ends and fireTableDataChanged repaints the table, new
            // links appear without rebuilding the rows.
            return columnIndex == 0 ? row.getEquipment() : row.getMaster();
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            if (columnIndex == 1) {
                // aValue is the chosen combo item: either a POSMaster or the leading null.
                POSMaster master = (POSMaster) aValue;
                Row row = rows.get(rowIndex);
                row.setMaster(master);
                manager.link(master, row.getEquipment());
                // Tells the table that this cell changed, so it repaints the cell with the value
                // the manager now returns.
                fireTableCellUpdated(rowIndex, columnIndex);
            }
        }
    }

    /**
     * Holds only the equipment. The alias is never stored here; it is read and written through the
     * enclosing dialog's manager.
     */
    private class Row {

        private POSEquipment equipment;

        public Row(POSEquipment equipment) {
            this.equipment = equipment;
        }

        public POSEquipment getEquipment() {
            return equipment;
        }

        public void setEquipment(POSEquipment equipment) {
            this.equipment = equipment;
        }

        public POSMaster getMaster() {
            return manager.getMaster(equipment);
        }

        public void setMaster(POSMaster master) {
            manager.link(master, equipment);
        }
    }
    
    /**
     * Shows equipment by its name, and shows null as an empty cell.
     */
    private class POSEquipmentCellRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Calling the superclass first applies the selection and focus colors before the text
            // is replaced.
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            String str = "";
            if (value != null) {
                str = ((POSEquipment) value).getName();
            }
            label.setText(str);
            return label;
        }
    }
    
    /**
     * Shows an alias by its name. A null value, such as the empty combo entry, shows as an empty
     * cell.
     */
    private class POSMasterCellRenderer extends DefaultTableCellRenderer {
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            String str = "";
            if (value != null) {
                str = ((POSMaster) value).getName();
            }
            label.setText(str);
            return label;
        }
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {

        scrollTable = new JScrollPane();
        tableMasters = new JTable();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Placeholder four-column model, replaced by TableModel in initValues.
        tableMasters.setModel(new DefaultTableModel(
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
        scrollTable.setViewportView(tableMasters);

        getContentPane().add(scrollTable, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Close only disposes the dialog, because every alias change was already sent to the
        // manager when its cell was edited.
        dispose();
    }

    private JButton buttonClose;
    private JPanel panelButtons;
    private JScrollPane scrollTable;
    private JTable tableMasters;
}
