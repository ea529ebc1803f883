/*
 * Listens for a mouse release and then asks the FMECA panel to switch tables according to whether
 * the checkbox is currently selected.
 */
package cl.cgs.opm.ide.tables.fmeca;

import cl.cgs.opm.ide.panels.tablepanels.FMECATablePanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

public class FMECAAdapter extends MouseAdapter {

    private final FMECATablePanel panel;
    private final JCheckBox check;

    public FMECAAdapter(FMECATablePanel panel, JCheckBox check) {
        this.panel = panel;
        this.check = check;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        super.mouseClicked(e);
        panel.changeTable(check.isSelected());
    }

}
