/*
 * Shows one reliability-distribution editor per subsystem in a dialog: the subsystems passed in
 * fill the left list, and picking one swaps its editor into the center. Editors are created the
 * first time they are needed and kept per subsystem in distPanels, so edits made before switching
 * away stay in place until saved. Saving asks the editor to save and then marks that subsystem's
 * configuration in the scenario as Reliability. Save all does this for every subsystem in the
 * list, whether it was shown or not, and then closes. The list passed in must hold at least one
 * subsystem, since the constructor opens the first one.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCTimesTypes;
import cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.panel.LCCDistsPanels;
import cl.cgs.lcc.gui.escenario.simulated.main.renderer.SubsystemListCellRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LCCSimulatedReliabilityDialog extends javax.swing.JDialog implements ListSelectionListener {

	/**
	 * Read-only view over the selected list; its indexes match jList1's, which the handlers use to
	 * map a list index back to a subsystem.
	 */
	private final AbstractListModel<Subsystem> model;
	private final List<Subsystem> selected;
	/**
	 * Editor cache keyed by Subsystem, so lookups rely on Subsystem's equals and hashCode; entries
	 * are kept for as long as the dialog lives.
	 */
	private final HashMap<Subsystem, LCCDistsPanels> distPanels = new HashMap<>();
	private final LCCSimulatedScenario scenario;

	public LCCSimulatedReliabilityDialog(java.awt.Frame parent, boolean modal,
			LCCSimulatedScenario scenario, List<Subsystem> selected) {
		super(parent, modal);
		// Must run first, because the list, buttons and center panel used below are created there.
		initComponents();
		this.scenario = scenario;
		this.selected = selected;
		model = new AbstractListModel<Subsystem>() {

			@Override
			public int getSize() {
				return selected.size();
			}

			@Override
			public Subsystem getElementAt(int index) {
				return selected.get(index);
			}
		};
		jList1.setModel(model);
		jList1.setCellRenderer(new SubsystemListCellRenderer());
		// The first row is selected before the listener is added, so no selection event fires
		// here; the editor is shown directly instead. An empty list makes selected.get(0) throw
		// IndexOutOfBoundsException.
		jList1.setSelectedIndex(0);
		jList1.addListSelectionListener(this);
		updatePanel(selected.get(0));
		// Replaces the placeholder button texts set in initComponents.
		i18n();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

        centerPanel = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();
        jPanel1 = new javax.swing.JPanel();
        saveAllButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        centerPanel.setLayout(new java.awt.BorderLayout());
        getContentPane().add(centerPanel, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.BorderLayout());

        jList1.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jScrollPane1.setViewportView(jList1);

        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel2, java.awt.BorderLayout.WEST);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        saveAllButton.setText("jButton1");
        saveAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveAllButtonActionPerformed(evt);
            }
        });
        jPanel1.add(saveAllButton);

        saveButton.setText("jButton1");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        jPanel1.add(saveButton);

        closeButton.setText("jButton1");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        jPanel1.add(closeButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

	private void saveAllButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_saveAllButtonActionPerformed
		saveAll();
	}// GEN-LAST:event_saveAllButtonActionPerformed

	private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_saveButtonActionPerformed
		// Saves only the subsystem at the list's current selection.
		save(model.getElementAt(jList1.getSelectedIndex()));
	}// GEN-LAST:event_saveButtonActionPerformed

	private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_closeButtonActionPerformed
		close();
	}// GEN-LAST:event_closeButtonActionPerformed

	/**
	 * The editor's values are written first, then the subsystem's configuration type is switched
	 * to Reliability in the scenario.
	 */
	private void save(Subsystem selected) {
		getSubsystemPanel(selected).save();
		this.scenario.getSystemConfig(selected).setConfigType(LCCTimesTypes.Reliability);
	}

	private void close() {
		dispose();
	}

	private void saveAll() {
		// A subsystem whose editor was never shown gets one created by getSubsystemPanel before it
		// is saved, so it saves the values that editor starts with.
		for (Subsystem ss : this.selected) {
			save(ss);
		}
		close();
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// One click can produce more than one selection event; because editors are cached, each
		// repeat just puts the same panel back.
		Subsystem ss = model.getElementAt(jList1.getSelectedIndex());
		updatePanel(ss);
	}

	/**
	 * Builds the editor from the subsystem's reliability configuration the first time it is asked
	 * for and returns the same instance afterwards.
	 */
	private LCCDistsPanels getSubsystemPanel(Subsystem ss) {
		if (!distPanels.containsKey(ss)) {
			distPanels
					.put(ss, new LCCDistsPanels(scenario.getSystemConfig(ss).getReliability()));
		}
		return distPanels.get(ss);
	}

	/**
	 * Removing the previous editor first leaves only the chosen subsystem's editor in the center
	 * panel.
	 */
	private void updatePanel(Subsystem ss) {
		// The center is relaid out and repainted so the new panel appears at once.
		centerPanel.removeAll();
		centerPanel.add(getSubsystemPanel(ss));
		centerPanel.revalidate();
		centerPanel.repaint();
	}

	public void showMe() {
		// Takes its size from Utilities relative to the screen, with 0.7 for both factors, then
		// centers on screen because the relative component is null.
		this.setSize(Utilities.getRelativeSizeFromScreen(0.7, 0.7));
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	/**
	 * The save-all label is looked up through Keys.get, while the other two labels come from Keys
	 * constants.
	 */
	private void i18n() {
		this.saveAllButton.setText(Keys.get("Guardar_todo"));
		this.saveButton.setText(Keys.Guardar);
		this.closeButton.setText(Keys.Cerrar);
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel centerPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JList jList1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton saveAllButton;
    private javax.swing.JButton saveButton;
    // End of variables declaration//GEN-END:variables
}
