/*
 * Opens a modal window listing the detention tuples of the chain's own historic detention data,
 * with a count label on top and a sortable table below. The tuple list is taken once in the
 * constructor. A missing data object or a missing list gives an empty table and a count of 0. The
 * inner table model reads that list row by row and formats each cell as text.
 */
package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Detentions of the whole system (those recorded for the plant itself), listed with start, end,
 * hours, type and impact.
 */
public class SystemDetentionDialog extends JDialog {

    private final List<Tuple> tuples;

    public SystemDetentionDialog(Window window, Chain chain, String nick) {
        super(window, Keys.get("Detenciones_del_sistema") + ": " + nick, Dialog.ModalityType.APPLICATION_MODAL);
        IHistoricData hd = chain.getHdDetention();
        // Kept as the field that TuplesModel reads, so the table and the count label use the same
        // list.
        tuples = hd != null && hd.getTuples() != null ? hd.getTuples() : new ArrayList<Tuple>();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());
        add(new JLabel(Keys.get("Detenciones") + ": " + tuples.size()), BorderLayout.NORTH);
        JTable table = new JTable(new TuplesModel());
        // Every cell is a formatted String and the model keeps Object as its column class, so
        // sorting orders each column by its text.
        table.setAutoCreateRowSorter(true);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Shows the dialog centered (modal).
     */
    public void draw() {
        // Sized to a fixed 700 by 450 rather than packed, then centred on the owner. setVisible
        // blocks until Close disposes the dialog.
        setSize(700, 450);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private class TuplesModel extends AbstractTableModel {

        private final String[] columns = { Keys.get("Desde"), Keys.get("Hasta"), Keys.get("Duracion") + " [h]", Keys.get("Tipo"),
                Keys.get("Impacto") };

        @Override
        public int getRowCount() {
            return tuples.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            Tuple t = tuples.get(row);
            switch (column) {
                case 0:
                    return DateFormatRmes.getInstance().format(t.getFromAsDate());
                case 1:
                    return DateFormatRmes.getInstance().format(t.getToAsDate());
                case 2:
                    // Seconds to hours: a 5400-second detention shows as 1.5 h.
                    return RmesNumberFormat.format(2, t.getDurInSecs() / 3600d);
                case 3:
                    return t.getTupleType() != null ? t.getTupleType().getName() : "";
                // Column 4, the last of the five, is the impact.
                default:
                    return RmesNumberFormat.format(2, t.getImpact());
            }
        }
    }
}
