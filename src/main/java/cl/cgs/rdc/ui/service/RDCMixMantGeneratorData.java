/*
 * Mutable holder for the maintenance-mix plugin's results: the chart panel, a table check box, and
 * whether the hour and pert views were selected.
 */
package cl.cgs.rdc.ui.service;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class RDCMixMantGeneratorData {

    private JCheckBox checkTable;
    /**
     * Both flags stay false unless the generator sets them.
     */
    private boolean isHourDisplayed;
    private boolean isPertDisplayed;
    private JPanel panel;

    public JCheckBox getCheckTable() {
        return checkTable;
    }

    public void setCheckTable(JCheckBox checkTable) {
        this.checkTable = checkTable;
    }

    public boolean isHourDisplayed() {
        return isHourDisplayed;
    }

    public void setIsHourDisplayed(boolean isHourDisplayed) {
        this.isHourDisplayed = isHourDisplayed;
    }

    public JPanel getPanel() {
        return panel;
    }

    public void setPanel(JPanel panel) {
        this.panel = panel;
    }

    public boolean isPertDisplayed() {
        return isPertDisplayed;
    }

    public void setIsPertDisplayed(boolean isPertDisplayed) {
        this.isPertDisplayed = isPertDisplayed;
    }
}
