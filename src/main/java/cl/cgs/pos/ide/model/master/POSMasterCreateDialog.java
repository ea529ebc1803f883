/*
 * Turns the equipment nodes selected in a tree into new masters, lists them in a table for the
 * user to review, and adds them all to the current workspace's master manager when accepted. The
 * constructor runs in a fixed order: widgets are built first, then their placeholder texts and
 * border title are replaced with localized ones, then the candidate masters are created and the
 * placeholder table model is swapped for one backed by them. The same master list is what the
 * table shows and what is later added.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

/**
 * Dialog to create a new master selected from a equipment tree.
 * 
 * 
 */
public class POSMasterCreateDialog extends javax.swing.JDialog {

	/**
	 * Array of equipments selected in the tree.
	 */
	private POSTreeNode[] selectedNodes;

	/**
	 * Array of masters
	 */
	private List<POSMaster> masters;

	/**
	 * Model of the table of masters.
	 */
	private POSMasterCreateTableModel model;

	/**
	 * Creates a new dialog to decide if creates a master or not.
	 * 
	 * @param parent
	 *            parent of the dialog.
	 * @param selectedNodes
	 *            list of selected nodes
	 */
	public POSMasterCreateDialog(Window parent, POSTreeNode[] selectedNodes) {
		super(parent, POSKey.Crear_Maestro_desde_Equipo,
				Dialog.ModalityType.APPLICATION_MODAL);
		this.selectedNodes = selectedNodes;
		initComponents();
		initI18NResources();
		// Must run after initComponents, because it sets the model on the table created there.
		initValues();
	}

	private void initI18NResources() {
		buttonOk.setText(POSKey.Aceptar);
		buttonClose.setText(POSKey.Cerrar);
		// The cast holds because initComponents gives panelCenter a titled border; the title is
		// changed in place rather than replacing the border.
		TitledBorder border = (TitledBorder) panelCenter.getBorder();
		border.setTitle(POSKey.Lista_de_nuevos_maestros);
	}

	private void initValues() {
		// n only sizes the list: nodes that are not equipment are skipped, so selecting three
		// nodes of which one is not equipment gives two masters, and a selection with no equipment
		// gives an empty list.
		int n = selectedNodes.length;
		masters = new ArrayList<POSMaster>(n);
		for (POSTreeNode node : selectedNodes) {
			if (node.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
				POSEquipment eq = (POSEquipment) node;
				// One master is derived from each selected equipment; it is only held in this
				// dialog until Ok adds it to the manager.
				POSMaster master = POSMasterUtilities.createMaster(eq);
				masters.add(master);
			}
		}
		// The table model wraps the masters list itself, so the rows the user sees are exactly the
		// masters added on Ok.
		model = new POSMasterCreateTableModel(masters);
		tableMasters.setModel(model);
	}

	/**
	 * Shows the dialog.
	 */
	public void showMe() {
		// Packing again here sizes the dialog for the real table contents and localized texts set
		// after initComponents; since the dialog is application modal, setVisible blocks until it
		// is disposed.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        tableMasters = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        
        panelCenter.setBorder(BorderFactory.createTitledBorder("<Lista_de_nuevos_maestros>"));
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        scrollTable.setBorder(BorderFactory.createTitledBorder(""));
        scrollTable.setPreferredSize(new java.awt.Dimension(462, 250));

        // Placeholder model only; initValues replaces it with the masters model.
        tableMasters.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTable.setViewportView(tableMasters);

        panelCenter.add(scrollTable);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.setMaximumSize(new java.awt.Dimension(100, 23));
        buttonOk.setMinimumSize(new java.awt.Dimension(100, 23));
        buttonOk.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new java.awt.Dimension(100, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(100, 23));
        buttonClose.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
		// With no masters to add, nothing touches the manager and the dialog simply closes.
		if (masters != null && !masters.isEmpty()) {
			POSMainSystem ms = POSMainSystem.getInstance();
			POSWorkspace ws = ms.getSelectedWorkspace();
			// The manager of whichever workspace is selected when Ok is pressed receives the
			// masters.
			POSMasterManager manager = ws.getMasterManager();
			try {
				for (POSMaster master : masters) {
					// Masters are added one by one. If one fails, those already added stay in the
					// manager, the error is shown to the user and the dialog is closed.
					manager.add(master);
				}
			} catch (POSException e) {
				// The exception's message is shown in a modal error box titled like this dialog,
				// and the loop stops at the first failing master.
				JOptionPane.showMessageDialog(this, e.getMessage(),
						POSKey.Crear_Maestro_desde_Equipo, JOptionPane.ERROR_MESSAGE);
			}
		}
		// Reached on success, failure and empty list alike, so Ok always closes the dialog.
		dispose();
	}

	// Variables declaration - do not modify
	private javax.swing.JButton buttonClose;

	private javax.swing.JButton buttonOk;

	private javax.swing.JPanel panelButtons;

	private javax.swing.JPanel panelCenter;

	private javax.swing.JScrollPane scrollTable;

	private javax.swing.JTable tableMasters;
	// End of variables declaration

}
