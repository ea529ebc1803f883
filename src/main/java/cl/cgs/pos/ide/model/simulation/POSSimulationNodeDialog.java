/*
 * Modal dialog for choosing the simulation node from a tree table. The tree is built on the root
 * node of the workspace selected in POSMainSystem, not on the input's own workspace. A single
 * click previews the clicked node's name below the tree. A double click or the accept button
 * stores the selected node in the input, sets ok and disposes the dialog. Closing the window or
 * pressing close leaves ok false, so callers check isOk after showMe returns to learn whether the
 * input changed.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.model.table.POSTTObject;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTDefaultModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class POSSimulationNodeDialog extends JDialog {

	private IPOSSimulationInput						input;
	private POSTTObject								treeTable;
	private TTDefaultModel<POSTreeNode>				model;

	private boolean									ok	= false;

	private JButton									buttonClose;
	private JButton									buttonOk;
	private JLabel									labelSubsistemKey;
	private JLabel									labelSubsystemValue;
	private JLabel									labelTwoPoints;
	private JPanel									panelButtons;
	private JPanel									panelCenter;
	private JPanel									panelSubsystem;
	private JPanel									panelTree;

	public POSSimulationNodeDialog(Window parent, IPOSSimulationInput input) {
		// APPLICATION_MODAL makes setVisible(true) in showMe block until the dialog is disposed,
		// which is why callers can check isOk right after showMe.
		super(parent, POSKey.Editar, Dialog.ModalityType.APPLICATION_MODAL);

		this.input = input;
		// Order matters: initComponents creates the labels, buttons and tree panel that
		// initI18NResources relabels and initValues fills, so any other order would hit null
		// fields.
		initComponents();
		initI18NResources();
		initValues();

	}

	private void initI18NResources() {
		labelSubsistemKey.setText(POSKey.Subsistema_Seleccionado);
		buttonOk.setText(POSKey.Aceptar);
		buttonClose.setText(POSKey.Cerrar);
	}

	private void initValues() {
		POSTreeNode rootNode = POSMainSystem.getInstance().getSelectedWorkspace().getRootNode();
		model = new TTDefaultModel<POSTreeNode>(rootNode);
		treeTable = new POSTTObject(model, false);

		treeTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 1) {
					int selectedRow = treeTable.getSelectedRow();
					// The label only previews the choice; nothing is written to the input until
					// okAction runs.
					POSTreeNode selectedNode = model.getNodeAt(selectedRow);
					labelSubsystemValue.setText(selectedNode.getName());
				} else if (e.getClickCount() == 2) {
					okAction();
				}

			}
		});

		TTPanel panel = new TTPanel(this, treeTable);
		panelTree.add(panel);

	}

	public void showMe() {
		// A second pack is needed because the tree panel was added after the pack at the end of
		// initComponents.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public boolean isOk() {
		return ok;
	}

	private void okAction() {
		int selectedRow = treeTable.getSelectedRow();
		POSTreeNode selectedNode = model.getNodeAt(selectedRow);
		input.setSimulationNode(selectedNode);

		ok = true;
		dispose();
	}

	private void initComponents() {
		panelCenter = new JPanel();
		panelTree = new JPanel();
		panelSubsystem = new JPanel();
		labelSubsistemKey = new JLabel();
		labelTwoPoints = new JLabel();
		labelSubsystemValue = new JLabel();
		panelButtons = new JPanel();
		buttonOk = new JButton();
		buttonClose = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		panelCenter.setLayout(new BorderLayout());
		panelCenter.add(panelTree, BorderLayout.CENTER);

		panelSubsystem.setLayout(new FlowLayout(FlowLayout.LEFT));
		// These placeholder texts are replaced by initI18NResources right after initComponents
		// returns.
		labelSubsistemKey.setText("<Subsistema Seleccionado>");
		panelSubsystem.add(labelSubsistemKey);
		labelTwoPoints.setText(":");
		panelSubsystem.add(labelTwoPoints);
		labelSubsystemValue.setText("<ss>");
		panelSubsystem.add(labelSubsystemValue);
		panelCenter.add(panelSubsystem, BorderLayout.SOUTH);
		getContentPane().add(panelCenter, BorderLayout.CENTER);
		panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonOk.setText("<Aceptar>");
		buttonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonOkActionPerformed(evt);
			}
		});
		panelButtons.add(buttonOk);
		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, BorderLayout.SOUTH);

		pack();
	}

	private void buttonCloseActionPerformed(ActionEvent evt) {
		ok = false;
		dispose();
	}

	private void buttonOkActionPerformed(ActionEvent evt) {
		okAction();
	}

}
