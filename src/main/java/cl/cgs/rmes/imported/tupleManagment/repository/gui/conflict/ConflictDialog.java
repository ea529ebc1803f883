/*
 * Builds a modal window with one tab per processor that has conflict tuples, each tab holding a
 * table of the conflicting fields. Rows come from ConflictTableModel, which walks every TupleField
 * of every tuple and keeps those with a conflict. The constructor only builds the window; showMe
 * sizes, centers and shows it.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict;

import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.IBasicTuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Muestra, por fichero, las lineas con conflictos: campo, valor leido, conflicto y solucion.
 */
public class ConflictDialog extends JDialog {

    public ConflictDialog(Window parent, List<ITupleProcessor> crList) {
        super(parent, Keys.Error, Dialog.ModalityType.APPLICATION_MODAL);
        JTabbedPane tabbed = new JTabbedPane();
        for (ITupleProcessor processor : crList) {
            // Processors with null or empty conflict lists get no tab; if none have conflicts the
            // tabbed pane stays empty.
            if (processor.getConflictTuples() != null && !processor.getConflictTuples().isEmpty()) {
                // Copies the conflicts into a list of IBasicTuple for the model.
                List<IBasicTuple> tuples = new ArrayList<IBasicTuple>(processor.getConflictTuples());
                tabbed.addTab(processor.getDescription(), new JScrollPane(new JTable(new ConflictTableModel(tuples))));
            }
        }
        JButton buttonClose = new JButton(Keys.Cerrar);
        // The Close button disposes the window, like closing it from its frame.
        buttonClose.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonClose);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabbed, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void showMe() {
        // Fixed size, then centered on the owner; setVisible blocks because the dialog is modal.
        setSize(800, 500);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /**
     * One row for each field in conflict of each line.
     */
    private static class ConflictTableModel extends AbstractTableModel {

        /**
         * Column order must match the order of values in each row built below.
         */
        private final String[] names = {Keys.get("Linea"), Keys.get("Campo"), Keys.get("Valor"),
            Keys.get("Conflicto"), Keys.get("Solucion")};
        private final List<Object[]> rows = new ArrayList<Object[]>();

        /**
         * Rows are built once. For example, a tuple with conflicts in two fields gives two rows,
         * one per field, in TupleField order.
         */
        ConflictTableModel(List<IBasicTuple> tuples) {
            for (IBasicTuple bt : tuples) {
                for (TupleField field : TupleField.values()) {
                    Conflict c = bt.getConflictForField(field);
                    if (c != null) {
                        rows.add(new Object[] {bt.getLineNumber(), field.getName(),
                            bt.getFieldValueAsString(field), c.getConflictMsg(), c.getSolutionMsg()});
                    }
                }
            }
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return names.length;
        }

        @Override
        public String getColumnName(int column) {
            return names[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Each row is an array in column order, so the column index reads it directly.
            return rows.get(rowIndex)[columnIndex];
        }
    }
}
