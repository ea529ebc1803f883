/*
 * Panel that places a given table inside a scroll pane, laid out along the line axis.
 */
package cl.cgs.pos.ide.model.table;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class POSTablePanel extends JPanel {

    private POSTable table;

    public POSTablePanel(POSTable table) {
        this.table = table;
        initComponents();
        initValues();
    }

    private void initValues() {
        add(new JScrollPane(table));
    }

    private void initComponents() {
        // The layout is set first, so the scroll pane added in initValues is laid out by it.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }
}
