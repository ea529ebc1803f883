/*
 * A modal dialog that chooses the global impact mode for a workspace, either manual or by flow.
 * The constructor first builds the widgets, then replaces their placeholder texts with localized
 * ones, then selects the radio button that matches the mode stored in the workspace properties.
 * That order is required because initI18NResources and initValues use components created by
 * initComponents. Configure writes the chosen mode to the workspace properties, pushes it to the
 * fraction nodes of the tree and closes the dialog. Close disposes of the dialog without any
 * changes.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSImpactMode;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.main.POSWorkspaceProperties;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

public class POSManagerImpactModeDialog extends JDialog {

	/**
	 * The workspace whose properties and root node are read when the dialog opens and written when
	 * Configure is pressed.
	 */
	private POSWorkspace ws;

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonConfigure;
	private javax.swing.JLabel labelMessage;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelFlow;
	private javax.swing.JPanel panelImpactMode;
	private javax.swing.JPanel panelManual;
	private javax.swing.JPanel panelSouth;
	private javax.swing.JRadioButton radioFlow;
	private javax.swing.JRadioButton radioManual;
	// End of variables declaration//GEN-END:variables

	public POSManagerImpactModeDialog(Window parent, POSWorkspace ws) {
		super(parent, POSKey.Modo_de_Impacto,
				Dialog.ModalityType.APPLICATION_MODAL);
		this.ws = ws;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {

		radioManual.setText(POSKey.Manual);

		radioFlow.setText(POSKey.Por_Flujo);

		buttonConfigure.setText(POSKey.Configurar);
		buttonClose.setText(POSKey.Cerrar);
		TitledBorder border = null;
		// The cast works because initComponents gave panelImpactMode a titled border; only its
		// title is replaced, so the border itself is kept.
		border = (TitledBorder) panelImpactMode.getBorder();
		border.setTitle(POSKey.Modo_de_Impacto);

	}

	private void initValues() {

		// Crear un grupo para asegurar que sea única opción!
		ButtonGroup group = new ButtonGroup();
		// Grouping the two radio buttons makes selecting one deselect the other, so at most one
		// mode is chosen at a time.
		group.add(radioManual);
		group.add(radioFlow);

		POSWorkspaceProperties wsData = ws.getWorkspacePropertiesData();

		POSImpactMode mode = wsData.getGlobalImpactMode();

		// A stored mode other than MANUAL or FLOW, including null, makes the constructor throw a
		// RuntimeException, so no dialog is created for an unknown mode.
		if (mode == POSImpactMode.MANUAL) {
			radioManual.setSelected(true);
		} else if (mode == POSImpactMode.FLOW) {
			radioFlow.setSelected(true);
		} else {
			throw new RuntimeException("ImpactMode desconocido: " + mode);

		}

		labelMessage.setText(POSKey.Configuracion_Global_del_Modo_de_Impacto_para_todas_las_configuraciones_en_Fraccionamiento);
	}

	public void showMe() {
		// The fixed 600x250 size replaces the size packed by initComponents, and a null reference
		// centers the dialog on the screen.
		setSize(600, 250);
		setLocationRelativeTo(null);
		this.setVisible(true);
	}

	private void updateWorkspaceImpacts(POSTreeNode rootNode,
			final POSImpactMode mode) {
		// The visitor passed to preOrden sets the mode only on nodes whose type reports
		// isFraction, casting them to POSFraction; other nodes are left unchanged.
		rootNode.preOrden(new IMesNodeVisitor<POSTreeNode>() {

			@Override
			public void visit(POSTreeNode node) {
				if (node.getMesNodeType().isFraction()) {
					POSFraction fraction = (POSFraction) node;
					fraction.setImpactMode(mode);
				}
			}
		});

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated
	// Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		panelCenter = new javax.swing.JPanel();
		panelImpactMode = new javax.swing.JPanel();
		panelManual = new javax.swing.JPanel();
		radioManual = new javax.swing.JRadioButton();
		panelFlow = new javax.swing.JPanel();
		radioFlow = new javax.swing.JRadioButton();
		panelSouth = new javax.swing.JPanel();
		labelMessage = new javax.swing.JLabel();
		panelButtons = new javax.swing.JPanel();
		buttonConfigure = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		// Closing the window from its frame disposes of it the same way Close does, so nothing is
		// saved.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelCenter.setLayout(new java.awt.BorderLayout());

		panelImpactMode.setBorder(javax.swing.BorderFactory
				.createTitledBorder("<Modo_de_Impacto>")); // NOI18N
		panelImpactMode.setLayout(new javax.swing.BoxLayout(panelImpactMode,
				javax.swing.BoxLayout.Y_AXIS));

		panelManual.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.LEFT));

		radioManual.setText("<Manual>"); // NOI18N
		panelManual.add(radioManual);

		panelImpactMode.add(panelManual);

		panelFlow.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.LEFT));

		radioFlow.setText("<Por Flujo>"); // NOI18N
		panelFlow.add(radioFlow);

		panelImpactMode.add(panelFlow);

		panelCenter.add(panelImpactMode, java.awt.BorderLayout.CENTER);

		labelMessage.setText("<message>"); // NOI18N
		panelSouth.add(labelMessage);

		panelCenter.add(panelSouth, java.awt.BorderLayout.SOUTH);

		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

		panelButtons.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.RIGHT));

		buttonConfigure.setText("<Configurar>"); // NOI18N
		buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonConfigureActionPerformed(evt);
			}
		});

		panelButtons.add(buttonConfigure);

		buttonClose.setText("<Cerrar>"); // NOI18N
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});

		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void buttonConfigureActionPerformed(java.awt.event.ActionEvent evt) {

		POSWorkspaceProperties wsData = ws.getWorkspacePropertiesData();
		// initValues either selects one radio button or throws, and the group then keeps one
		// selected, so mode normally ends up as MANUAL or FLOW.
		POSImpactMode mode = null;

		if (radioManual.isSelected()) {
			mode = POSImpactMode.MANUAL;
		} else if (radioFlow.isSelected()) {
			mode = POSImpactMode.FLOW;
		}
		// The workspace-wide setting is stored before the tree is updated, so the properties and
		// the fractions hold the same mode when the dialog closes.
		wsData.setGlobalImpactMode(mode);
		POSTreeNode rootNode = ws.getRootNode();
		updateWorkspaceImpacts(rootNode, mode);

		// The dialog is disposed only after both the properties and the tree have been updated.
		dispose();
	}

}
