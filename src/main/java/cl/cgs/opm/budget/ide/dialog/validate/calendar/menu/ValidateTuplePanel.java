package cl.cgs.opm.budget.ide.dialog.validate.calendar.menu;

import cl.cgs.rmes.imported.Tuple;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Shows one stop's start, end and duration as a one-row table with its header.
 */
public class ValidateTuplePanel extends JPanel {

    public ValidateTuplePanel(Tuple tuple) {
        super(new BorderLayout());
        setBackground(Color.WHITE);
        JTable table = new JTable(new TupleTableModel(tuple));
        // A JTable outside a scroll pane shows no header, so the header is added above it by hand.
        add(table.getTableHeader(), BorderLayout.NORTH);
        add(table, BorderLayout.CENTER);
    }
}
