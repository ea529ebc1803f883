/*
 * Gives the workspace tree a right-click context menu and a left-click selection handler. The
 * constructor builds one popup menu with every action item, sub-menu and separator, and the popup
 * is reused for every later click. A left click adds the clicked row to the selection and passes
 * its node to the workspace. A right click first makes sure the clicked row is selected. It then
 * sets the enabled state of every item: per node when exactly one path is selected, and for the
 * whole selection otherwise. Finally it shows the popup at the mouse's screen position.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSEditExogenousAction;
import cl.cgs.pos.ide.action.POSEditImpactsAction;
import cl.cgs.pos.ide.action.POSEditMinToWorkAction;
import cl.cgs.pos.ide.action.POSEditStockpileAction;
import cl.cgs.pos.ide.action.POSMaintenancePlanLinkToAction;
import cl.cgs.pos.ide.action.POSMaintenancePlanSeeAction;
import cl.cgs.pos.ide.action.POSMaintenancePlanUnlinkToAction;
import cl.cgs.pos.ide.action.POSMasterCreateFromEquipAction;
import cl.cgs.pos.ide.action.POSMasterLinkToAction;
import cl.cgs.pos.ide.action.POSMasterSeeAction;
import cl.cgs.pos.ide.action.POSMasterUnlinkAction;
import cl.cgs.pos.ide.action.POSSensitizeFlowAction;
import cl.cgs.pos.ide.action.POSSensitizeImpactAction;
import cl.cgs.pos.ide.action.POSSensitizeStockpileAction;
import cl.cgs.pos.ide.action.POSSimulateAction;
import cl.cgs.pos.ide.action.POSThrowputAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddEquipmentAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddFractionAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddLinearAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddParallelAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddRedundantAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddStandbyAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddStockpileAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramCopyAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramCutAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramDeleteAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramGroupFractionAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramGroupLinearAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramGroupParallelAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramGroupRedundantAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramGroupStandbyAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramGroupStockpileAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramPasteAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramTransFractionAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramTransLinearAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramTransParallelAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramTransRedundantAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramTransStandbyAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramTransStockpileAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramUngroupAction;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Must be registered as a mouse listener on the tree returned by the workspace's getTree(), since
 * it resolves click coordinates against that tree.
 */
public class POSTreeMouseListener extends MouseAdapter {
	/**
	 * Built once in the constructor and shown again on each right click; only the enabled flags of
	 * its items change between clicks.
	 */
	private JPopupMenu popup;

	private JTree tree;

	/**
	 * Provides the tree and the current selection as nodes, and is told which node to show through
	 * updateForNode.
	 */
	private POSWorkspace ws;

	private JMenuItem miSimulate;

	private JMenuItem miThrowput;

	private JMenuItem miEditStockpile;

	private JMenuItem miEditImpacts;

	private JMenuItem miEditMinToWork;

	private JMenuItem miSensitizeStockpile;

	private JMenuItem miSensitizeFlow;

	private JMenuItem miSensitizeImpact;

    /**
     * The actions behind the sub-menu items are kept as fields, not just wrapped in menu items,
     * because their enabled(...) checks are queried on each right click to set the matching item's
     * state.
     */
    private POSDiagramAddEquipmentAction diagramAddEquipmentAction;

    private POSDiagramAddLinearAction diagramAddLinearAction;

    private POSDiagramAddStockpileAction diagramAddStockpileAction;

    private POSDiagramAddFractionAction diagramAddFractionAction;

    private POSDiagramAddParallelAction diagramAddParallelAction;

    private POSDiagramAddRedundantAction diagramAddRedundantAction;

    private POSDiagramAddStandbyAction diagramAddStandbyAction;

    private POSDiagramGroupLinearAction diagramGroupLinearAction;

    private POSDiagramGroupStockpileAction diagramGroupStockpileAction;

    private POSDiagramGroupFractionAction diagramGroupFractionAction;

    private POSDiagramGroupParallelAction diagramGroupParallelAction;

    private POSDiagramGroupRedundantAction diagramGroupRedundantAction;

    private POSDiagramGroupStandbyAction diagramGroupStandbyAction;

    private POSDiagramUngroupAction diagramUngroupAction;

    private POSDiagramTransLinearAction diagramTransLinearAction;

    private POSDiagramTransStockpileAction diagramTransStockpileAction;

    private POSDiagramTransFractionAction diagramTransFractionAction;

    private POSDiagramTransParallelAction diagramTransParallelAction;

    private POSDiagramTransRedundantAction diagramTransRedundantAction;

    private POSDiagramTransStandbyAction diagramTransStandbyAction;

    /**
     * Kept as a field because its enabled(selectedNodes) check decides the Delete item's state
     * when several paths are selected.
     */
    private POSDiagramDeleteAction diagramDelete;

    /**
     * Sub-menu holding the seven Add items; its own enabled flag is set separately from theirs.
     */
    private JMenu miDiagramAdd;

    private JMenuItem miDiagramAddEquipment;

    private JMenuItem miDiagramAddLinear;

    private JMenuItem miDiagramAddStockpile;

    private JMenuItem miDiagramAddFraction;

    private JMenuItem miDiagramAddParallel;

    private JMenuItem miDiagramAddRedundant;

    private JMenuItem miDiagramAddStandby;

    /**
     * Sub-menu holding the six Group items; each item is gated by the group action's check over
     * the whole selection.
     */
    private JMenu miDiagramGroup;

    private JMenuItem miDiagramGroupLinear;

    private JMenuItem miDiagramGroupStockpile;

    private JMenuItem miDiagramGroupFraction;

    private JMenuItem miDiagramGroupParallel;

    private JMenuItem miDiagramGroupRedundant;

    private JMenuItem miDiagramGroupStandby;

    private JMenuItem miDiagramUngroup;

    /**
     * Sub-menu holding the six Transform items; each item is gated by the transform action's check
     * on the clicked node.
     */
    private JMenu miDiagramTrans;

    private JMenuItem miDiagramTransLinear;

    private JMenuItem miDiagramTransStockpile;

    private JMenuItem miDiagramTransFraction;

    private JMenuItem miDiagramTransParallel;

    private JMenuItem miDiagramTransRedundant;

    private JMenuItem miDiagramTransStandby;

    private JMenuItem miDiagramCopy;

    private JMenuItem miDiagramCut;

    private JMenuItem miDiagramPaste;

    private JMenuItem miDiagramDelete;

    private JMenuItem miEditExogenous;

    private JMenuItem miMaintenancePlanLinkTo;

    private JMenuItem miMaintenancePlanUnlinkTo;

    private JMenuItem miMaintenancePlanSee;

    private JMenuItem miMastersCreateFromEquip;

    private JMenuItem miMastersLinkTo;

    private JMenuItem miMastersUnlinkTo;

    private JMenuItem miMastersSee;

	/**
	 * The workspace must already have its tree, because the tree is read here and becomes the
	 * popup's invoker.
	 */
	public POSTreeMouseListener(POSWorkspace ws) {
		this.tree = ws.getTree();
		this.ws = ws;
		popup = new JPopupMenu();
		// The invoker is set here because mouseClicked shows the popup with setLocation and
		// setVisible rather than show(invoker, x, y).
		popup.setInvoker(tree);
		popup.setBorderPainted(true);
		this.miSimulate = new JMenuItem(new POSSimulateAction());
		this.miThrowput = new JMenuItem(new POSThrowputAction());
		this.miEditStockpile = new JMenuItem(new POSEditStockpileAction());
		this.miEditImpacts = new JMenuItem(new POSEditImpactsAction());
		this.miEditMinToWork = new JMenuItem(new POSEditMinToWorkAction());
		this.miSensitizeStockpile = new JMenuItem(new POSSensitizeStockpileAction());
		this.miSensitizeFlow = new JMenuItem(new POSSensitizeFlowAction());
		this.miSensitizeImpact = new JMenuItem(new POSSensitizeImpactAction());

        this.diagramAddEquipmentAction = new POSDiagramAddEquipmentAction();
        this.diagramAddLinearAction = new POSDiagramAddLinearAction();
        this.diagramAddStockpileAction = new POSDiagramAddStockpileAction();
        this.diagramAddFractionAction = new POSDiagramAddFractionAction();
        this.diagramAddParallelAction = new POSDiagramAddParallelAction();
        this.diagramAddRedundantAction = new POSDiagramAddRedundantAction();
        this.diagramAddStandbyAction = new POSDiagramAddStandbyAction();
        // The sub-menu labels come from POSKey constants, while the leaf items take their text
        // from their actions.
        this.miDiagramAdd = new JMenu(POSKey.Agregar);
        this.miDiagramAddEquipment = new JMenuItem(diagramAddEquipmentAction);
        this.miDiagramAddLinear = new JMenuItem(diagramAddLinearAction);
        this.miDiagramAddStockpile = new JMenuItem(diagramAddStockpileAction);
        this.miDiagramAddFraction = new JMenuItem(diagramAddFractionAction);
        this.miDiagramAddParallel = new JMenuItem(diagramAddParallelAction);
        this.miDiagramAddRedundant = new JMenuItem(diagramAddRedundantAction);
        this.miDiagramAddStandby = new JMenuItem(diagramAddStandbyAction);
		miDiagramAdd.add(miDiagramAddEquipment);
		miDiagramAdd.add(miDiagramAddLinear);
		miDiagramAdd.add(miDiagramAddStockpile);
		miDiagramAdd.add(miDiagramAddFraction);
		miDiagramAdd.add(miDiagramAddParallel);
		miDiagramAdd.add(miDiagramAddRedundant);
		miDiagramAdd.add(miDiagramAddStandby);

        this.diagramGroupLinearAction = new POSDiagramGroupLinearAction();
        this.diagramGroupStockpileAction = new POSDiagramGroupStockpileAction();
        this.diagramGroupFractionAction = new POSDiagramGroupFractionAction();
        this.diagramGroupParallelAction = new POSDiagramGroupParallelAction();
        this.diagramGroupRedundantAction = new POSDiagramGroupRedundantAction();
        this.diagramGroupStandbyAction = new POSDiagramGroupStandbyAction();
        this.miDiagramGroup = new JMenu(POSKey.Agrupar);
        this.miDiagramGroupLinear = new JMenuItem(diagramGroupLinearAction);
        this.miDiagramGroupStockpile = new JMenuItem(diagramGroupStockpileAction);
        this.miDiagramGroupFraction = new JMenuItem(diagramGroupFractionAction);
        this.miDiagramGroupParallel = new JMenuItem(diagramGroupParallelAction);
        this.miDiagramGroupRedundant = new JMenuItem(diagramGroupRedundantAction);
        this.miDiagramGroupStandby = new JMenuItem(diagramGroupStandbyAction);
		miDiagramGroup.add(miDiagramGroupLinear);
		miDiagramGroup.add(miDiagramGroupStockpile);
		miDiagramGroup.add(miDiagramGroupFraction);
		miDiagramGroup.add(miDiagramGroupParallel);
		miDiagramGroup.add(miDiagramGroupRedundant);
		miDiagramGroup.add(miDiagramGroupStandby);

		// Ungroup is a top-level popup item rather than part of the Group sub-menu.
		this.diagramUngroupAction = new POSDiagramUngroupAction();
		this.miDiagramUngroup = new JMenuItem(diagramUngroupAction);

        this.diagramTransLinearAction = new POSDiagramTransLinearAction();
        this.diagramTransStockpileAction = new POSDiagramTransStockpileAction();
        this.diagramTransFractionAction = new POSDiagramTransFractionAction();
        this.diagramTransParallelAction = new POSDiagramTransParallelAction();
        this.diagramTransRedundantAction = new POSDiagramTransRedundantAction();
        this.diagramTransStandbyAction = new POSDiagramTransStandbyAction();
        this.miDiagramTrans = new JMenu(POSKey.Transformar);
        this.miDiagramTransLinear = new JMenuItem(diagramTransLinearAction);
        this.miDiagramTransStockpile = new JMenuItem(diagramTransStockpileAction);
        this.miDiagramTransFraction = new JMenuItem(diagramTransFractionAction);
        this.miDiagramTransParallel = new JMenuItem(diagramTransParallelAction);
        this.miDiagramTransRedundant = new JMenuItem(diagramTransRedundantAction);
        this.miDiagramTransStandby = new JMenuItem(diagramTransStandbyAction);
		miDiagramTrans.add(miDiagramTransLinear);
		miDiagramTrans.add(miDiagramTransStockpile);
		miDiagramTrans.add(miDiagramTransFraction);
		miDiagramTrans.add(miDiagramTransParallel);
		miDiagramTrans.add(miDiagramTransRedundant);
		miDiagramTrans.add(miDiagramTransStandby);

		this.diagramDelete = new POSDiagramDeleteAction();
		// Copy, Cut and Paste actions are not kept as fields because their items are only ever
		// switched on or off directly and never ask the action.
		this.miDiagramCopy = new JMenuItem(new POSDiagramCopyAction());
		this.miDiagramCut = new JMenuItem(new POSDiagramCutAction());
		this.miDiagramPaste = new JMenuItem(new POSDiagramPasteAction());
		this.miDiagramDelete = new JMenuItem(diagramDelete);
		this.miEditExogenous = new JMenuItem(new POSEditExogenousAction());
		this.miMaintenancePlanLinkTo = new JMenuItem(new POSMaintenancePlanLinkToAction());
		this.miMaintenancePlanUnlinkTo = new JMenuItem(new POSMaintenancePlanUnlinkToAction());
		this.miMaintenancePlanSee = new JMenuItem(new POSMaintenancePlanSeeAction());
		this.miMastersCreateFromEquip = new JMenuItem(new POSMasterCreateFromEquipAction());
		this.miMastersLinkTo = new JMenuItem(new POSMasterLinkToAction());
		this.miMastersUnlinkTo = new JMenuItem(new POSMasterUnlinkAction());
		this.miMastersSee = new JMenuItem(new POSMasterSeeAction());

		// The order of these add calls is the order shown to the user; the separators split it
		// into run and edit, sensitivity, diagram editing, exogenous data, maintenance plans and
		// masters.
		popup.add(miSimulate);
		popup.add(miThrowput);
		popup.add(miEditStockpile);
		popup.add(miEditImpacts);
		popup.add(miEditMinToWork);

		popup.add(new JSeparator());

		popup.add(miSensitizeStockpile);
		popup.add(miSensitizeFlow);
		popup.add(miSensitizeImpact);

		popup.add(new JSeparator());

		popup.add(miDiagramAdd);
		popup.add(miDiagramGroup);
		popup.add(miDiagramUngroup);
		popup.add(miDiagramTrans);
		popup.add(miDiagramCopy);
		popup.add(miDiagramCut);
		popup.add(miDiagramPaste);
		popup.add(miDiagramDelete);

		popup.add(new JSeparator());

		popup.add(miEditExogenous);

		popup.add(new JSeparator());

		popup.add(miMaintenancePlanLinkTo);
		popup.add(miMaintenancePlanUnlinkTo);
		popup.add(miMaintenancePlanSee);

		popup.add(new JSeparator());

		popup.add(miMastersCreateFromEquip);
		popup.add(miMastersLinkTo);
		popup.add(miMastersUnlinkTo);
		popup.add(miMastersSee);
	}

	@Override
    public void mouseClicked(MouseEvent e) {
		// Returns null when the click falls below the last row or outside any row, in which case
		// the click is ignored entirely.
		TreePath pathForLocation = tree.getPathForLocation(e.getX(), e.getY());
		if (pathForLocation != null) {
			// Assumes every node in the tree is a POSTreeNode; any other node type would throw
			// ClassCastException here.
			POSTreeNode node = (POSTreeNode) pathForLocation
					.getLastPathComponent();
			if (e.getButton() == MouseEvent.BUTTON1) {
				// addSelectionPath adds the clicked row to the current selection instead of
				// replacing it, and the workspace is then told to show that node.
				tree.getSelectionModel().addSelectionPath(pathForLocation);
				ws.updateForNode(node);
			} else if (e.getButton() == MouseEvent.BUTTON3) {
				// The selection is read before updateNode so it can check whether the clicked row
				// was already part of it.
				TreePath[] selectionPaths = tree.getSelectionPaths();
				updateNode(selectionPaths, pathForLocation);
				// the selection may have changed to the clicked path
				selectionPaths = tree.getSelectionPaths();
				// A null selection also falls through to the else branch. In the single-path case,
				// updateNode has normally made the clicked row that selected path, so the per-node
				// checks below use the clicked node.
				if (selectionPaths != null && selectionPaths.length == 1) {
					MesNodeType type = node.getMesNodeType();
					// Simulate is offered for any single node, while Throughput and the editors
					// depend on the node's flow state or kind.
					miSimulate.setEnabled(true);
					miThrowput.setEnabled(POSUtilities.isFlowActive(node));
					miEditStockpile.setEnabled(POSUtilities.isStockpile(node));
					miEditImpacts.setEnabled(type.isFraction());
					miEditMinToWork.setEnabled(type.isRedundant());

					miSensitizeStockpile.setEnabled(POSUtilities.isStockpile(node));
					miSensitizeFlow.setEnabled(POSUtilities.isFlowActive(node));
					miSensitizeImpact.setEnabled(POSUtilities.isFraction(node));
					
					
					// Only gates the Add sub-menu. The individual Add items are still evaluated,
					// but a disabled sub-menu cannot be opened, so its items are unreachable then.
					boolean enabledAddOrGroup = enabledAddOrGroup(node);
					
					miDiagramAdd.setEnabled(enabledAddOrGroup);
					miDiagramAddEquipment.setEnabled(diagramAddEquipmentAction.enabled(node));
					miDiagramAddLinear.setEnabled(diagramAddLinearAction.enabled(node));
					miDiagramAddStockpile.setEnabled(diagramAddStockpileAction.enabled(node));
					miDiagramAddFraction.setEnabled(diagramAddFractionAction.enabled(node));
					miDiagramAddParallel.setEnabled(diagramAddParallelAction.enabled(node));
					miDiagramAddRedundant.setEnabled(diagramAddRedundantAction.enabled(node));
					miDiagramAddStandby.setEnabled(diagramAddStandbyAction.enabled(node));

					// Grouping is checked against the full selection from the workspace, which in
					// this branch normally holds just the one node.
					POSTreeNode[] selectedNodes = ws.getSelectedNodes();
					
					// The Group sub-menu itself stays open to the user; whether anything can be
					// done is decided by its items.
					miDiagramGroup.setEnabled(true);
					miDiagramGroupLinear.setEnabled(diagramGroupLinearAction.enabled(selectedNodes));
					miDiagramGroupStockpile.setEnabled(diagramGroupStockpileAction.enabled(selectedNodes));
					miDiagramGroupFraction.setEnabled(diagramGroupFractionAction.enabled(selectedNodes));
					miDiagramGroupParallel.setEnabled(diagramGroupParallelAction.enabled(selectedNodes));
					miDiagramGroupRedundant.setEnabled(diagramGroupRedundantAction.enabled(selectedNodes));
					miDiagramGroupStandby.setEnabled(diagramGroupStandbyAction.enabled(selectedNodes));

					miDiagramUngroup.setEnabled(true);

					miDiagramTrans.setEnabled(true);
					// Each transform action decides for itself whether the clicked node can be
					// converted to its kind.
					miDiagramTransLinear.setEnabled(diagramTransLinearAction.enabled(node));
					miDiagramTransStockpile.setEnabled(diagramTransStockpileAction.enabled(node));
					miDiagramTransFraction.setEnabled(diagramTransFractionAction.enabled(node));
					miDiagramTransParallel.setEnabled(diagramTransParallelAction.enabled(node));
					miDiagramTransRedundant.setEnabled(diagramTransRedundantAction.enabled(node));
					miDiagramTransStandby.setEnabled(diagramTransStandbyAction.enabled(node));

					// For a single selection, Delete, Copy, Cut and Paste are enabled without
					// checking the node.
					miDiagramDelete.setEnabled(true);
					miDiagramCopy.setEnabled(true);
					miDiagramCut.setEnabled(true);
					miDiagramPaste.setEnabled(true);

					// Exogenous data and all four master-record items apply only when the node's
					// MES type is equipment.
					miEditExogenous.setEnabled(type.isEquipment());

					miMaintenancePlanLinkTo.setEnabled(true);
					miMaintenancePlanUnlinkTo.setEnabled(true);
					miMaintenancePlanSee.setEnabled(true);

					miMastersCreateFromEquip.setEnabled(type.isEquipment());
					miMastersLinkTo.setEnabled(type.isEquipment());
					miMastersUnlinkTo.setEnabled(type.isEquipment());
					miMastersSee.setEnabled(type.isEquipment());

				} else {
					// Reached for several selected paths (or no selection); node-specific items
					// are turned off, and only group, delete and master items consult the
					// selection.
					POSTreeNode[] selectedNodes = ws.getSelectedNodes();
					// Computed once and reused to enable all four master items below.
					boolean equipmentArray = POSUtilities.isEquipmentArray(selectedNodes);
					
					miSimulate.setEnabled(false);
					miThrowput.setEnabled(false);
					miEditStockpile.setEnabled(false);
					miEditImpacts.setEnabled(false);
					miEditMinToWork.setEnabled(false);
					
					miSensitizeStockpile.setEnabled(false);
					miSensitizeFlow.setEnabled(false);
					miSensitizeImpact.setEnabled(false);
					
					// Adding needs one target node, so the Add sub-menu and all its items are
					// disabled when several paths are selected.
					miDiagramAdd.setEnabled(false);
					miDiagramAddEquipment.setEnabled(false);
					miDiagramAddLinear.setEnabled(false);
					miDiagramAddStockpile.setEnabled(false);
					miDiagramAddFraction.setEnabled(false);
					miDiagramAddParallel.setEnabled(false);
					miDiagramAddRedundant.setEnabled(false);
					miDiagramAddStandby.setEnabled(false);

					miDiagramGroup.setEnabled(true);
					miDiagramGroupLinear.setEnabled(diagramGroupLinearAction.enabled(selectedNodes));
					miDiagramGroupStockpile.setEnabled(diagramGroupStockpileAction.enabled(selectedNodes));
					miDiagramGroupFraction.setEnabled(diagramGroupFractionAction.enabled(selectedNodes));
					miDiagramGroupParallel.setEnabled(diagramGroupParallelAction.enabled(selectedNodes));
					miDiagramGroupRedundant.setEnabled(diagramGroupRedundantAction.enabled(selectedNodes));
					miDiagramGroupStandby.setEnabled(diagramGroupStandbyAction.enabled(selectedNodes));

					miDiagramUngroup.setEnabled(true);

					// The Transform sub-menu stays enabled, but every item in it is disabled, so
					// it opens to an all-grey list.
					miDiagramTrans.setEnabled(true);
					miDiagramTransLinear.setEnabled(false);
					miDiagramTransStockpile.setEnabled(false);
					miDiagramTransFraction.setEnabled(false);
					miDiagramTransParallel.setEnabled(false);
					miDiagramTransRedundant.setEnabled(false);
					miDiagramTransStandby.setEnabled(false);

					// Unlike the single-node case, Delete here depends on the delete action's
					// check over the whole selection.
					miDiagramDelete.setEnabled(diagramDelete.enabled(selectedNodes));
					miDiagramCopy.setEnabled(true);
					miDiagramCut.setEnabled(true);
					// Paste is disabled with several paths selected, while Copy and Cut stay
					// available.
					miDiagramPaste.setEnabled(false);

					miEditExogenous.setEnabled(false);

					miMaintenancePlanLinkTo.setEnabled(true);
					miMaintenancePlanUnlinkTo.setEnabled(true);
					miMaintenancePlanSee.setEnabled(true);

					// Master items follow whatever POSUtilities.isEquipmentArray reports for the
					// selected nodes, instead of the single-node equipment test.
					miMastersCreateFromEquip.setEnabled(equipmentArray);
					miMastersLinkTo.setEnabled(equipmentArray);
					miMastersUnlinkTo.setEnabled(equipmentArray);
					miMastersSee.setEnabled(equipmentArray);
				}
				// Screen coordinates are used because the popup is positioned directly on screen,
				// not relative to the tree.
				popup.setLocation(e.getXOnScreen(), e.getYOnScreen());
				popup.setVisible(true);
			}
		}
	}

	// Selects the clicked path unless it is already part of the selection.
	private void updateNode(TreePath[] selectionPaths,
			TreePath pathForLocation) {
		// Set as soon as the clicked path equals any selected path, which also ends the loop
		// early; a null selection leaves it false.
		boolean pathIsInMultiplePaths = false;
		for (int i = 0; selectionPaths != null && i < selectionPaths.length && !pathIsInMultiplePaths; i++) {
			TreePath tp = selectionPaths[i];
			// TreePath equality compares the paths element by element, so a separately built path
			// to the same node counts as a match.
			if (tp.equals(pathForLocation)) {
				pathIsInMultiplePaths = true;
			}
		}
		// Example: with A and B selected, right-clicking B leaves A and B selected (multi-path
		// menu), while right-clicking C replaces the selection with C alone (single-node menu).
		if (!pathIsInMultiplePaths) {
			POSTreeNode node = (POSTreeNode) pathForLocation
					.getLastPathComponent();
			// setSelectionPath replaces the whole selection, unlike the left-click branch, which
			// only adds to it.
			tree.getSelectionModel().setSelectionPath(pathForLocation);
			// The workspace is updated only when the selection actually changed; right-clicking an
			// already selected row does not call updateForNode.
			ws.updateForNode(node);
		}
	}
	
	/**
	 * Returns false only at exact child counts: a standby node with 2 children or a parallel node
	 * with 3. Example: a parallel node with 2 or 4 children returns true, and with 3 returns
	 * false. Any other node type always returns true.
	 */
	private boolean enabledAddOrGroup(POSTreeNode node) {
		if (node.getMesNodeType().isStandby() && node.getChildCount() == 2) {
			return false;
		}
		if (node.getMesNodeType().isParallel() && node.getChildCount() == 3) {
			return false;
		}
		return true;
	}
}
