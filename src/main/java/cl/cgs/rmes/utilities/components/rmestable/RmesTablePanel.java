package cl.cgs.rmes.utilities.components.rmestable;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel con una RmesTable de un modelo dentro de un scroll.
 */
public class RmesTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final RmesTable table;

    public RmesTablePanel(RmesTableModel model) {
        super(new BorderLayout());
        table = new RmesTable(model);
        // Inside a scroll pane the table shows its column header, which it would not do if added
        // directly.
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public RmesTable getTable() {
        return table;
    }
}
