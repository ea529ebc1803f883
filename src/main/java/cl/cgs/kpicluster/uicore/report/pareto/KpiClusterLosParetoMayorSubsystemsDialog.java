/*
 * Shows an application-modal dialog with a one-column table. Each row holds the name of one direct
 * child of the context data's root node. Both buttons close the dialog. The caller opens it with
 * showMe, which blocks until it closes, then reads isOk to learn whether buttonOk was pressed.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.table.AbstractTableModel;

public class KpiClusterLosParetoMayorSubsystemsDialog extends JDialog {

	private KpiClusterContext context;
	private MayorSubsystemsTableModel tableModel; 
	/**
	 * Becomes true only when buttonOk closes the dialog; closing from the frame leaves it
	 * unchanged, and buttonClose sets it back to false.
	 */
	private boolean ok = false;	   

	/**
	 * Creates new form KpiClusterLosParetoMayorSubsystemsDialog
	 */
	public KpiClusterLosParetoMayorSubsystemsDialog(Window window, KpiClusterContext context) {
		super(window, Keys.get2("Subsistemas Mayores"), ModalityType.APPLICATION_MODAL);
		this.context = context;
		initComponents();
		initValues();
	}

	private void initValues() {
		tableModel = new MayorSubsystemsTableModel();
		// Replaces the four-column placeholder model set in initComponents, so it must run after
		// that call.
		table.setModel(tableModel);
	}

	public boolean isOk() {
		return ok;
	}

	public void showMe() {
		// The fixed 800 by 600 size overrides the pack done in initComponents; application
		// modality makes setVisible block until dispose.
		setSize(800, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Reads the context's tree on every call instead of holding rows, so the table shows the root
	 * node's children as they are when it asks. A root with no children gives an empty table.
	 * getColumnName is not overridden, so the header uses AbstractTableModel's default name, "A".
	 */
	private class MayorSubsystemsTableModel extends AbstractTableModel {

		@Override
		public int getRowCount() {
			return context.getData().getRootNode().getChildCount();
		}

		@Override
		public int getColumnCount() {
			return 1;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {			
			// columnIndex is ignored since there is one column; rowIndex indexes getChilds
			// directly, matching the count from getChildCount.
			return context.getData().getRootNode().getChilds().get(rowIndex).getName();
		}
		
	}
	

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated
	// Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new java.awt.BorderLayout());

        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(table);

        panelCenter.add(scroll, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
		// Reset so that reopening the dialog and closing it reports false even after an earlier
		// accept.
		ok = false;
		dispose();
	}//GEN-LAST:event_buttonCloseActionPerformed

	private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
		// Set before dispose so isOk already returns true when showMe returns to the caller.
		ok = true;
		dispose();
	}//GEN-LAST:event_buttonOkActionPerformed


	// Variables declaration//GEN-BEGIN:variables
	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonOk;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JScrollPane scroll;
	private javax.swing.JTable table;
	// End of variables declaration//GEN-END:variables
}
