/*
 * Scroll pane for an FMECA table whose preferred size is the table's own viewport size, so the
 * pane asks for enough room to show the rows and header.
 */
package cl.cgs.opm.ide.tables.fmeca;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

public class FMECAScrollPane extends JScrollPane {
    
    private final JTable table;

    public FMECAScrollPane(JTable view) {
        super(view);
        this.table = view;
        setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * FMECATable adds the header height to its row height here, so the pane's preferred height
     * includes the header.
     */
    @Override
    public Dimension getPreferredSize() {
        return table.getPreferredScrollableViewportSize();
    }

}
