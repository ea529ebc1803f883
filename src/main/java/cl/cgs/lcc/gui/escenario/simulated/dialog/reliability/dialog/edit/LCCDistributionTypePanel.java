/*
 * Shows a combo of distribution type names for the edit dialog and tells that dialog when the user
 * picks a different type. The combo lists LCCAddDistributionDialog.DISTRIBUTION_KEYS and starts on
 * the edited distribution's name. getDistName returns the last picked name, which the dialog's
 * update reads to build a default distribution of that type.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.edit;

import cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.add.LCCAddDistributionDialog;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;

import javax.swing.JPanel;

public class LCCDistributionTypePanel extends JPanel {

    private final String[] distKeys;
    private final LCCEditDistributionDialog dialog;
    /**
     * Stays null until the end of the constructor, and the action handler does nothing while it is
     * null.
     */
    private String selected;

    public LCCDistributionTypePanel(IContinuousDistribution dist, LCCEditDistributionDialog dialog) {
        LCCDistributionTypePanel.this.initComponents();
        /**
         * Propiedades de la clase
         */
        distKeys = LCCAddDistributionDialog.DISTRIBUTION_KEYS;
        this.dialog = dialog;

        /**
         * Elementos graficos
         */
        comboDist.removeAllItems();
        // Filling the combo and setting its selection fire action events, but selected is still
        // null here, so the dialog is not asked to update during construction.
        for (String type : distKeys) {
            comboDist.addItem(type);
        }
        comboDist.setSelectedItem(dist.getName());
        selected = dist.getName();
    }
    
    public String getDistName(){
        return selected;
    }

    private void initComponents() {
        comboDist = new javax.swing.JComboBox<>();

        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 20, 5));

        comboDist.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboDist.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LCCDistributionTypePanel.this.comboDistActionPerformed(evt);
            }
        });
        add(comboDist);
    }

    private void comboDistActionPerformed(java.awt.event.ActionEvent evt) {
        // Only a real change of type reaches the dialog; picking the name already shown does
        // nothing, so the typed parameters are not reset to defaults.
        if (selected != null && comboDist != null && !selected.equals((String) comboDist.getSelectedItem())) {
            selected = (String) comboDist.getSelectedItem();
            dialog.update();
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JComboBox comboDist;
    // End of variables declaration
}
