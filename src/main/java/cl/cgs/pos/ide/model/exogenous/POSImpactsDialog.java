/*
 * Builds its table and buttons in the constructor, and showMe then displays the dialog modally.
 * The inner table model reads and writes category.getImpactsList() directly. The Add and Delete
 * buttons change that same list and then tell the model to refresh, so no copy of the list is
 * kept. With a null category the dialog's title has no name, the table has no rows, the buttons do
 * nothing and showMe never shows the dialog.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.pos.utilities.POSKey;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Edits the impacts of one category of an exogenous process: each impact is a duration [h] and the
 * fraction of capacity lost during it. The category's list is edited in place.
 */
@SuppressWarnings("serial")
public class POSImpactsDialog extends JDialog {

    private final POSCategory category;
    private JTable table;
    private ImpactsTableModel model;

    public POSImpactsDialog(Window parent, POSCategory category) {
        // For a category named "Lluvia" the title reads POSKey.Editar_Impactos followed by ":
        // Lluvia".
        super(parent, POSKey.Editar_Impactos + (category == null ? "" : ": " + category.getName()),
                Dialog.ModalityType.APPLICATION_MODAL);
        this.category = category;
        initComponents();
    }

    public void showMe() {
        if (category == null) {
            return;
        }
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        model = new ImpactsTableModel();
        table = new JTable(model);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonAdd = new JButton(POSKey.Agregar);
        buttonAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (category != null) {
                    // A new impact starts at 1.0 for both columns.
                    category.getImpactsList().add(new POSImpact());
                    model.fireTableDataChanged();
                }
            }
        });
        JButton buttonDelete = new JButton(POSKey.Eliminar);
        buttonDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                // Deletion needs a selected row and no active editor. A pending edit would
                // otherwise be written through setValueAt to the row index it started on, which
                // after the removal is a different impact or past the end of the list.
                if (category != null && row != -1 && !table.isEditing()) {
                    category.getImpactsList().remove(row);
                    model.fireTableDataChanged();
                }
            }
        });
        JButton buttonClose = new JButton(POSKey.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Stopping the editor first lets a value still being typed reach setValueAt before
                // the dialog closes.
                if (table.isEditing()) {
                    table.getCellEditor().stopCellEditing();
                }
                dispose();
            }
        });
        panelButtons.add(buttonAdd);
        panelButtons.add(buttonDelete);
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    private class ImpactsTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return category == null ? 0 : category.getImpactsList().size();
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? POSKey.Duracion + " [h]" : POSKey.Impactos;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // A Double column class makes the JTable use its numeric editor, which hands
            // setValueAt a Double.
            return Double.class;
        }

        @Override
        public Object getValueAt(int row, int column) {
            // Only reached with a non-null category, because getRowCount returns 0 otherwise.
            POSImpact impact = category.getImpactsList().get(row);
            return column == 0 ? impact.getDuration() : impact.getImpact();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return true;
        }

        /**
         * Durations must be above zero and impacts between 0 and 1; other values are ignored.
         */
        @Override
        public void setValueAt(Object value, int row, int column) {
            if (!(value instanceof Double)) {
                return;
            }
            double v = (Double) value;
            POSImpact impact = category.getImpactsList().get(row);
            // For example a duration of 0 or -2 is ignored and 1.5 is stored; an impact of 1.2 is
            // ignored and 0.3 is stored.
            if (column == 0 && v > 0) {
                impact.setDuration(v);
            } else if (column == 1 && v >= 0 && v <= 1) {
                impact.setImpact(v);
            }
            // Fired even for rejected values, so the cell redraws with the stored number.
            fireTableRowsUpdated(row, row);
        }
    }
}
