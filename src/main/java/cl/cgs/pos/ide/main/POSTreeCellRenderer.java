/*
 * Renders each node of a JTree as a label showing the node's name, a composite status icon and a
 * tooltip, all driven by a POSConflictManager. For each cell, the node's MesNodeType picks one of
 * seven POSTreeIcon instances built once in the constructor. That instance's overlay flags are
 * then set from the node's conflicts, its bad-trace state and, for machines, whether its flow is
 * active. Each icon object is shared by every node of its type, so its flags describe the most
 * recently looked-up node and must be painted before the next lookup changes them.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.awt.Component;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class POSTreeCellRenderer extends DefaultTreeCellRenderer {

	/**
	 * Source of the per-node conflict data used for both the tooltip and the icon overlays.
	 */
	private POSConflictManager conflictManager;
	/**
	 * Kept so the leaf, open and closed icon getters can read the current selection.
	 */
	private JTree tree;

	/**
	 * One icon per node type, reused for every node of that type and updated in place on each
	 * lookup.
	 */
	private POSTreeIcon panelLine;
	private POSTreeIcon panelStockpile;
	private POSTreeIcon panelFraction;
	private POSTreeIcon panelRedundant;
	private POSTreeIcon panelStandby;
	private POSTreeIcon panelParallel;
	private POSTreeIcon panelEquip;

	public POSTreeCellRenderer(JTree tree, POSConflictManager conflictManager) {

		this.tree = tree;
		this.conflictManager = conflictManager;

		ImageIcon line = getImageIcon("/icons/line.png");
		ImageIcon stockpile = getImageIcon("/icons/stockpile.png");
		ImageIcon fraction = getImageIcon("/icons/fraction.png");
		ImageIcon redundant = getImageIcon("/icons/redundant.png");
		ImageIcon standby = getImageIcon("/icons/standby.png");
		ImageIcon parallel = getImageIcon("/icons/parallel.png");
		ImageIcon equip = getImageIcon("/icons/equip.png");

		panelLine = new POSTreeIcon(line);
		panelStockpile = new POSTreeIcon(stockpile);
		panelFraction = new POSTreeIcon(fraction);
		panelRedundant = new POSTreeIcon(redundant);
		panelStandby = new POSTreeIcon(standby);
		panelParallel = new POSTreeIcon(parallel);
		panelEquip = new POSTreeIcon(equip);

	}

	/**
	 * Loads a classpath image; when the resource is absent it logs the path and returns an empty
	 * ImageIcon, so the renderer can still be built.
	 */
	private ImageIcon getImageIcon(String rscPath) {

		URL resource = POSTreeCellRenderer.class.getResource(rscPath);

		if (resource != null) {
			return new ImageIcon(resource);
		} else {
			System.out.println("[POSTreeCellRenderer] Imagen no encontrada: " + rscPath);
			return new ImageIcon();
		}

	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
												  boolean sel, boolean expanded, boolean leaf, int row,
												  boolean hasFocus) {

		// The super call sets the selection colours and asks getLeafIcon, getOpenIcon or
		// getClosedIcon for an icon; that icon and the text are replaced below.
		JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

		POSTreeNode node = (POSTreeNode) value;
		// Must run after the super call: the getters it used may have set the shared icon's flags
		// for the selected node, and this call resets them for the node being drawn.
		Icon icon = getTreeNodeIcon(node);

		String toolTip = "";

		// A null container means the node has no conflicts, so the tooltip pairs the bracketed
		// name with the POSKey.Sin_conflictos text instead of the first conflict message.
		POSConflictContainer cc = conflictManager.getConflicts(node);

		if (cc != null) {
			toolTip = "[" + node.getName() + "] " + cc.getFirstConflictFoundMsg();
		} else {
			toolTip = "[" + node.getName() + "] " + POSKey.Sin_conflictos;
		}

		label.setToolTipText(toolTip);
		label.setIcon(icon);
		label.setText(node.getName());

		return label;

	}

	/**
	 * Returns null for nodes the conflict manager does not hold, so such cells show no icon;
	 * otherwise it returns the shared icon for the node's type after updating its flags in place.
	 */
	private Icon getTreeNodeIcon(POSTreeNode node) {

		if (conflictManager.contains(node)) {

			POSConflictContainer cc = conflictManager.getConflicts(node);
			boolean badNode = (cc != null);
			boolean badTrace = conflictManager.getBadTraceActive(node);

			POSTreeIcon icon = null;

			MesNodeType type = node.getMesNodeType();

			if (type.equals(MesNodeType.LINEAR)) {
				icon = panelLine;
			} else if (type.equals(MesNodeType.STOCKPILE)) {
				icon = panelStockpile;
			} else if (type.equals(MesNodeType.FRACTION)) {
				icon = panelFraction;
			} else if (type.equals(MesNodeType.EQUIPMENT)) {
				icon = panelEquip;
			} else if (type.equals(MesNodeType.PARALLEL)) {
				icon = panelParallel;
			} else if (type.equals(MesNodeType.REDUNDANT)) {
				icon = panelRedundant;
			} else if (type.equals(MesNodeType.STANDBY)) {
				icon = panelStandby;
			}

			// Only machine nodes carry a flow, so only they set the flow overlay; other nodes
			// leave the shared icon's flow flag as it last was.
			if (node.isMachine()) {
				POSMachine machine = (POSMachine) node;
				POSFlow flow = machine.getFlow();
				icon.setFlowActive(flow.isActive());
			}

			icon.setBadNodeActive(badNode);
			icon.setBadTraceActive(badTrace);

			return icon;

		} else {
			return null;
		}

	}

	/**
	 * Returns the icon of the selected node rather than the node being drawn, or null when nothing
	 * is selected; the open and closed getters below do the same.
	 */
	@Override
	public Icon getLeafIcon() {

		TreePath selectionPath = tree.getSelectionPath();

		if (selectionPath != null) {
			Object obj = selectionPath.getLastPathComponent();
			if (obj != null) {
				POSTreeNode node = (POSTreeNode) obj;
				return getTreeNodeIcon(node);
			}
		}

		return null;

	}

	@Override
	public Icon getOpenIcon() {

		TreePath selectionPath = tree.getSelectionPath();

		if (selectionPath != null) {
			Object obj = selectionPath.getLastPathComponent();
			if (obj != null) {
				POSTreeNode node = (POSTreeNode) obj;
				return getTreeNodeIcon(node);
			}
		}

		return null;

	}

	/**
	 * Same selection-based lookup as getLeafIcon, used by the super renderer for collapsed
	 * non-leaf nodes.
	 */
	@Override
	public Icon getClosedIcon() {

		TreePath selectionPath = tree.getSelectionPath();

		if (selectionPath != null) {
			Object obj = selectionPath.getLastPathComponent();
			if (obj != null) {
				POSTreeNode node = (POSTreeNode) obj;
				return getTreeNodeIcon(node);
			}
		}

		return null;

	}

}
