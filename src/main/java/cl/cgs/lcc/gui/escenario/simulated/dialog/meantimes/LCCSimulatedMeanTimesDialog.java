/*
 * Dialog for editing mean-time improvements of the chosen subsystems in a simulated scenario. The
 * constructor builds the form, sets its texts and installs a summary table model. It then adds
 * four variation panels per subsystem to the first tab, registered by nickname. Update copies each
 * panel's improvement percentage into that subsystem's mean-times configuration, refreshes the
 * total investment and redraws the table. Save writes each panel's investment and switches the
 * configuration type to mean times. Cancel copies the configuration's stored MTBF and MTTR values
 * back into the mean times. Save and Cancel both close the dialog.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedMeanTimesSystemConfiguration;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemCurveConfiguration;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCTimesTypes;
import cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.data.LCCSystemMeanTimesVariation;
import cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.table.LCCMeanTimesResumenTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.HashMap;
import java.util.List;

public class LCCSimulatedMeanTimesDialog extends javax.swing.JDialog {

    /**
     * Every loop in the dialog walks this list, and each entry needs a variation registered by
     * addPanels.
     */
    private final List<Subsystem> selected;

    private final LCCSimulatedScenario scenario;

    /**
     * Keyed by nickname, so two subsystems sharing a nickname would share one entry, with the
     * later one overwriting the earlier.
     */
    private final HashMap<String, LCCSystemMeanTimesVariation> variations;

    /**
     * A localized label prefix, not a number; the total amount is appended to it.
     */
    private final String totalInversion;

    private final LCCMeanTimesResumenTableModel model;

    /** Creates new form LCCSimulatedMeanTimesDialog */
    public LCCSimulatedMeanTimesDialog(Frame parent, boolean modal, LCCSimulatedScenario scenario, List<Subsystem> selected) {
        super(parent, modal);
        this.variations = new HashMap<String, LCCSystemMeanTimesVariation>();
        this.totalInversion = Keys.get("Inversion_Total");
        this.selected = selected;
        this.scenario = scenario;
        // Must run before i18n and setModel, since both use components that initComponents
        // creates.
        this.initComponents();
        this.i18n();
        // Replaces the placeholder DefaultTableModel that initComponents installs.
        this.model = new LCCMeanTimesResumenTableModel(scenario, selected);
        this.jTable1.setModel(model);

        // Panels must be registered before totalInversion() runs on the next line, or
        // variations.get returns null there.
        for (Subsystem ss : this.selected) {
            this.addPanels(ss, scenario);
        }

        // Example: panel investments of 100, 50, 0 and 25 give "<label>: 175.0", because a double
        // is concatenated.
        this.totalInversionLabel.setText(this.totalInversion + ": " + this.totalInversion());
    }

    /** Initializes the form components. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        modificarTab = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        systemLabel = new javax.swing.JLabel();
        typeLabel = new javax.swing.JLabel();
        timeLabel = new javax.swing.JLabel();
        mejoraLabel = new javax.swing.JLabel();
        inversionLabel = new javax.swing.JLabel();
        resumenTab = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        totalInversionLabel = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        updateButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog without calling cancel or save.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // PAGE_AXIS stacks the header row and then each variation panel vertically.
        modificarTab.setLayout(new javax.swing.BoxLayout(modificarTab, javax.swing.BoxLayout.PAGE_AXIS));

        // The 20-pixel height cap keeps the header row from stretching when the tab grows.
        jPanel1.setMaximumSize(new java.awt.Dimension(32767, 20));
        // With a nonzero row count, GridLayout ignores the column count, so the five labels share
        // one row in five equal cells.
        jPanel1.setLayout(new java.awt.GridLayout(1, 4, 10, 0));

        systemLabel.setText("jLabel1");
        jPanel1.add(systemLabel);

        typeLabel.setText("jLabel1");
        jPanel1.add(typeLabel);

        timeLabel.setText("jLabel1");
        jPanel1.add(timeLabel);

        mejoraLabel.setText("jLabel1");
        jPanel1.add(mejoraLabel);

        inversionLabel.setText("jLabel1");
        jPanel1.add(inversionLabel);

        modificarTab.add(jPanel1);

        // Placeholder titles; i18n replaces them by index, 0 for this tab and 1 for the summary,
        // so the tab order must stay as added here.
        jTabbedPane1.addTab("tab2", modificarTab);

        resumenTab.setLayout(new java.awt.BorderLayout());

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(jTable1);

        resumenTab.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("tab1", resumenTab);

        getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        totalInversionLabel.setText("jLabel1");
        jPanel3.add(totalInversionLabel);

        jPanel2.add(jPanel3, java.awt.BorderLayout.NORTH);

        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        updateButton.setText("jButton1");
        updateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateButtonActionPerformed(evt);
            }
        });
        jPanel4.add(updateButton);

        okButton.setText("jButton1");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        jPanel4.add(okButton);

        cancelButton.setText("jButton1");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        jPanel4.add(cancelButton);

        jPanel2.add(jPanel4, java.awt.BorderLayout.SOUTH);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // The packed size is later overridden by showMe.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void updateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_updateButtonActionPerformed
        this.updateTable();
    }//GEN-LAST:event_updateButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        this.save();
    }//GEN-LAST:event_okButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        this.cancel();
    }//GEN-LAST:event_cancelButtonActionPerformed

    public void showMe() {
        // Sizes the dialog to 70% of the screen in each dimension.
        this.setSize(Utilities.getRelativeSizeFromScreen(0.7d, 0.7d));
        // A null argument centers the dialog on the screen.
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void i18n() {
        this.inversionLabel.setText(Keys.get("Inversion"));
        this.mejoraLabel.setText(Keys.get("Variacion_[%]"));
        this.systemLabel.setText(Keys.Subsistema);
        this.timeLabel.setText(Keys.Tiempos_Medios);
        this.typeLabel.setText(Keys.Tipo);
        this.updateButton.setText(Keys.Actualizar);
        this.cancelButton.setText(Keys.Cancelar);
        this.okButton.setText(Keys.Guardar);
        this.jTabbedPane1.setTitleAt(0, Keys.get("Modificar"));
        this.jTabbedPane1.setTitleAt(1, Keys.get(Keys.Resumen));
    }

    private void addPanels(Subsystem ss, LCCSimulatedScenario scenario) {
        LCCSystemMeanTimesVariation variation = new LCCSystemMeanTimesVariation(ss, scenario);
        this.variations.put(ss.getNickname(), variation);

        // Per subsystem, the panels are added in this order: MC MTBF, MC MTTR, DONP MTBF, DONP
        // MTTR.
        this.modificarTab.add(variation.getMcMtbfPanel());
        this.modificarTab.add(variation.getMcMttrPanel());
        this.modificarTab.add(variation.getDonpMtbfPanel());
        this.modificarTab.add(variation.getDonpMttrPanel());
    }

    // Cancels the selected systems and restores their last configuration
    private void cancel() {
        // Only the four MTBF/MTTR values are copied back; improvement percentages written by
        // updateTable stay in the mean-times object.
        for (Subsystem ss : selected) {
            // recover the system configuration
            LCCSimulatedSystemCurveConfiguration config = this.scenario.getSystemConfig(ss);
            LCCSimulatedMeanTimesSystemConfiguration times = config.getMeanTimes();
            // set config data in mean times
            times.setMtbfDonp(config.getMtbfDonp());
            times.setMtbfMC(config.getMtbfMC());
            times.setMttrDonp(config.getMttrDonp());
            times.setMttrMC(config.getMttrMC());
        }

        this.dispose();
    }

    // Saves the selected systems
    private void save() {
        for (Subsystem ss : selected) {
            // recover the system configuration
            LCCSimulatedSystemCurveConfiguration config = this.scenario.getSystemConfig(ss);
            LCCSimulatedMeanTimesSystemConfiguration times = config.getMeanTimes();
            LCCSystemMeanTimesVariation variation = this.variations.get(ss.getNickname());
            // recover and insert inversion data in mean times config
            times.setInversionMtbfDonp(variation.getDonpMtbfPanel().getInversion());
            times.setInversionMtbfMc(variation.getMcMtbfPanel().getInversion());
            times.setInversionMttrDonp(variation.getDonpMttrPanel().getInversion());
            times.setInversionMttrMc(variation.getMcMttrPanel().getInversion());
            // Marks this subsystem's configuration as using mean times.
            config.setConfigType(LCCTimesTypes.MeanTimes);
        }

        this.dispose();
    }

    private void updateTable() {
        for (Subsystem ss : selected) {
            // recover the system configuration
            LCCSimulatedSystemCurveConfiguration config = this.scenario.getSystemConfig(ss);
            LCCSimulatedMeanTimesSystemConfiguration times = config.getMeanTimes();
            LCCSystemMeanTimesVariation variation = this.variations.get(ss.getNickname());
            // Each panel's current percentage overwrites the stored improvement, so pressing
            // update again simply rewrites the same values.
            times.setMejoraMtbfDonp(variation.getDonpMtbfPanel().getPorcentajeMejora());
            times.setMejoraMtbfMc(variation.getMcMtbfPanel().getPorcentajeMejora());
            times.setMejoraMttrDonp(variation.getDonpMttrPanel().getPorcentajeMejora());
            times.setMejoraMttrMc(variation.getMcMttrPanel().getPorcentajeMejora());
        }
        this.totalInversionLabel.setText(this.totalInversion + ": " + this.totalInversion());
        // Makes the table re-query the model for every cell.
        model.fireTableDataChanged();
    }

    private double totalInversion() {
        double total = 0d;
        for (Subsystem ss : selected) {
            LCCSimulatedSystemCurveConfiguration config = this.scenario.getSystemConfig(ss);
            config.getMeanTimes();
            LCCSystemMeanTimesVariation variation = this.variations.get(ss.getNickname());
            // Sums all four panel investments across every selected subsystem. Example: two
            // subsystems, each with 100, 0, 0 and 50, total 300. It reads the panels, not the
            // configuration, so unsaved values are included.
            total += variation.getDonpMtbfPanel().getInversion();
            total += variation.getDonpMttrPanel().getInversion();
            total += variation.getMcMtbfPanel().getInversion();
            total += variation.getMcMttrPanel().getInversion();
        }

        return total;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel inversionLabel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JLabel mejoraLabel;
    private javax.swing.JPanel modificarTab;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel resumenTab;
    private javax.swing.JLabel systemLabel;
    private javax.swing.JLabel timeLabel;
    private javax.swing.JLabel totalInversionLabel;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JButton updateButton;
    // End of variables declaration//GEN-END:variables
}
