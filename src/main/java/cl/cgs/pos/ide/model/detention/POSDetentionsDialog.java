/*
 * Modal dialog that shows one owner's detention tuples in a table, with buttons to export them as
 * CSV, export TBF/TTR data to Excel, import from CSV, and close. Each constructor wraps a tree
 * node or a master in the matching adapter. It then builds the widgets, sets the close label, and
 * finally fills the table and attaches the actions. The actions reach back through
 * getTuplesSetteable and getPanelDetentions, so both are set before any button can fire.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class POSDetentionsDialog extends JDialog {

	private Window window;

	private ITuplesSetteable tuplesSetteable;

	private POSDetentionsPanel panelDetentions;

	private JButton buttonClose;

	private JButton buttonExportData;

	private JButton buttonExportTuples;

	private JButton buttonImport;

	private JPanel panelButtons;

	private JPanel panelButtonsLeft;

	private JPanel panelButtonsRIght;

	private JPanel panelCenter;

	public POSDetentionsDialog(Window window, POSTreeNode node) {

		// APPLICATION_MODAL blocks input to every other window of the application while the dialog
		// is visible.
		super(window, POSKey.Detenciones, Dialog.ModalityType.APPLICATION_MODAL);

		this.window = window;

		this.tuplesSetteable = new NodeTuplesSetteable(node);

		// The order matters: initI18NResources and initValues use the buttons and panels that
		// initComponents creates.
		initComponents();
		initI18NResources();
		initValues();
	}

	/**
	 * Same setup as the node constructor; only the adapter differs.
	 */
	public POSDetentionsDialog(Window window, POSMaster master) {

		super(window, POSKey.Detenciones, Dialog.ModalityType.APPLICATION_MODAL);

		this.window = window;

		this.tuplesSetteable = new MasterTuplesSetteable(master);

		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		buttonClose.setText(POSKey.Cerrar);
	}

	private void initValues() {

		// dialogo propio
		panelDetentions = new POSDetentionsPanel(window);
		panelCenter.add(panelDetentions);
		// The table is filled with the owner's current list as it stands.
		panelDetentions.getInfoTableModel().setTuples(
				tuplesSetteable.getOrTuples());

		// acciones
		buttonExportData.setAction(new POSDetentionsActionExportData(this));
		// setAction, here and on the lines around it, replaces the placeholder text with the
		// action's name and makes a click run the action.
		buttonExportTuples.setAction(new POSDetentionsActionExport(this));
		buttonImport.setAction(new POSDetentionsActionImport(this));
	}

	/**
	 * Dimensiona y muestra el dialogo
	 */
	public void showMe() {

		// dimensionar
		this.setSize(900, 650);

		// posicionar
		this.setLocationRelativeTo(null);

		// hacerlo visible
		this.setVisible(true);
	}

	public ITuplesSetteable getTuplesSetteable() {
		return tuplesSetteable;
	}

	/**
	 * Null until initValues runs; the import action reads the table model through it.
	 */
	public POSDetentionsPanel getPanelDetentions() {
		return panelDetentions;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        buttonExportData = new javax.swing.JButton();
        panelButtonsRIght = new javax.swing.JPanel();
        buttonExportTuples = new javax.swing.JButton();
        buttonImport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();
        
        // Closing from the window frame disposes the dialog, the same as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);
        
        panelButtons.setLayout(new java.awt.BorderLayout());
        
        panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        
        // Bracketed texts are placeholders: setAction in initValues swaps them for the actions'
        // names, and Cerrar comes from initI18NResources.
        buttonExportData.setText("<Exportar TBF/TTR's>");
        // This listener and the ones below call handlers; only the close handler has a body, and
        // the other buttons do their work through the actions set in initValues.
        buttonExportData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportDataActionPerformed(evt);
            }
        });
        
        panelButtonsLeft.add(buttonExportData);
        
        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);
        
        panelButtonsRIght.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        
        buttonExportTuples.setText("<Exportar>");
        buttonExportTuples.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportTuplesActionPerformed(evt);
            }
        });
        
        panelButtonsRIght.add(buttonExportTuples);
        
        buttonImport.setText("<Importar>");
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        
        panelButtonsRIght.add(buttonImport);
        
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        
        panelButtonsRIght.add(buttonClose);
        
        panelButtons.add(panelButtonsRIght, java.awt.BorderLayout.EAST);
        
        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);
        
        // pack sizes the dialog to its contents, but showMe later sets a fixed 900 by 650.
        pack();
    }

	private void buttonExportDataActionPerformed(java.awt.event.ActionEvent evt)
	{
	}

	private void buttonExportTuplesActionPerformed(java.awt.event.ActionEvent evt)
	{
	}

	private void buttonImportActionPerformed(java.awt.event.ActionEvent evt)
	{
	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Disposing hides the dialog, which lets the modal setVisible call in showMe return.
		dispose();
	}
}
