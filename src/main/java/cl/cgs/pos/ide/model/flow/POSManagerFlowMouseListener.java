/*
 * Turns double clicks and mouse movement over the flow tree table into configuration dialogs and
 * cursor feedback. The owning dialog supplies the table through getTreeTable. Each event maps the
 * pointer to the node of its row and to a column shifted left by one to skip the tree column. On
 * machine rows, a double click opens the main-flow or delta dialog with the processor given to
 * setFlowProcessor, and hovering shows a hand cursor on those same cells. setFlowProcessor must be
 * called before a double click, or the dialogs receive null.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.table.POSTTObject;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class POSManagerFlowMouseListener extends MouseAdapter implements
		POSManagerFlowConstants {

	private POSManagerFlowDialog parent;

	private POSFlowProcessor flowProcessor;

	public POSManagerFlowMouseListener(final POSManagerFlowDialog parent) {
		this.parent = parent;
	}

	public void setFlowProcessor(final POSFlowProcessor flowProcessor) {
		this.flowProcessor = flowProcessor;
	}

	/**
	 * Permite detectar clicks sobre la TTModel y acciones de usuario.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {

		if (e.getClickCount() == 2) {

			POSTTObject table = parent.getTreeTable();
			ATTModel<POSTreeNode> model = (ATTModel<POSTreeNode>) table
					.getModel();
			int row = table.rowAtPoint(e.getPoint());
			POSTreeNode node = model.getNodeAt(row);

			int column = table.columnAtPoint(e.getPoint());
			// ajuste por treeColumn
			int shiftCol = column - 1;
			switch (shiftCol) {
			case FLOW_MAIN: {
				// se puede configurar el flujo por tree node
				if (node.isMachine()) {
					POSConfigureFlowDialog flowDialog = new POSConfigureFlowDialog(
							parent, node, flowProcessor);
					flowDialog.showMe();
				}
				break;
			}

			case DELTA: {

				if (node.isMachine()) {

					// The delta dialog opens only when getNodeWithMainFlow finds a node for this
					// machine; otherwise a warning is shown instead.
					POSTreeNode nodeWithMainFlow = POSFlowUtilities
							.getNodeWithMainFlow(node);
					if (nodeWithMainFlow != null) {

						POSConfigureDeltaDialog deltaDialog = new POSConfigureDeltaDialog(
								parent, node, flowProcessor);
						deltaDialog.showMe();

					} else {
						Utilities.showWarn(parent,
								POSKey.No_existe_flujo_principal_configurado);
					}

				}// Flujo solo se puede configurar por maquina

				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Permite manejar el cursor al mover el mouse sobre la TT.
	 */
	@Override
	public void mouseMoved(final MouseEvent e) {

		POSTTObject table = parent.getTreeTable();
		ATTModel<POSTreeNode> model = (ATTModel<POSTreeNode>) table.getModel();
		int row = table.rowAtPoint(e.getPoint());
		POSTreeNode node = model.getNodeAt(row);

		int column = table.columnAtPoint(e.getPoint());
		// ajuste por treeColumn
		int shiftCol = column - 1;
		Cursor cursor = new Cursor(Cursor.DEFAULT_CURSOR);
		// A shiftCol of -1 means the pointer is over the tree column, so the default cursor is
		// kept.
		if (!(shiftCol == -1)) {
			switch (shiftCol) {
			case FLOW_MAIN:
				cursor = node.isMachine() ? new Cursor(Cursor.HAND_CURSOR)
						: cursor;
				break;
			case DELTA:
				cursor = node.isMachine() ? new Cursor(Cursor.HAND_CURSOR)
						: cursor;
				break;
			default:
				break;
			}
		}
		// The cursor is set on every move, so leaving an active cell puts the default cursor back.
		table.setCursor(cursor);
	}
}
