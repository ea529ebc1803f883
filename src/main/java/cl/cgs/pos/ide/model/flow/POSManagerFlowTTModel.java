package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.cell.POSProbabilityCellManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;

import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * Administra la informacion de un arbol para contruir la TabbleModel.
 */
public class POSManagerFlowTTModel extends ATTModel<POSTreeNode> implements
		POSManagerFlowConstants {

	/* Refiere al diálogo */
	private POSManagerFlowDialog dialog;

	/* Procesador de los datos del flujo */
	private POSFlowProcessor flowProcessor;

	/**
	 * Un editor para los campos de Flujo solicitado
	 */
	private POSFlowCellManager flowManager;

	/**
	 * Celda editable para Double
	 */
	private DoubleCellManager dblManager;

	/**
	 * Celda editable para String
	 */
	private StringCellManager strManager;

	/**
	 * Celda editable para evaluar P(%)
	 */
	private POSProbabilityCellManager probManager;

	/**
	 * Capacidad Editable (Equipos)
	 */
	private POSCellManager editCapManager;

	/**
	 * Capacidad No-Editable (ItemGroups)
	 */
	private POSCellManager noEditCapManager;

	/**
	 * Delta EDITABLE (MAQUINAS)
	 */
	private POSCellManager deltaEditManager;

	/**
	 * Delta NO-EDITABLE (OTROS NODOS)
	 */
	private POSCellManager deltaNonEditManager;

	/**
	 * Flujo EDITABLE
	 */
	private POSCellManager flowEditManager;

	/**
	 * Flujo NO-EDITABLE
	 */
	private POSCellManager flowNonEditManager;

	/**
	 * Tree-table model for the flow manager. Model columns are numbered without the tree column: 0
	 * main flow, 1 flow before delta, 2 delta, 3 flow after delta, 4 capacity, 5 impact.
	 */
	public POSManagerFlowTTModel(final POSManagerFlowDialog dialog,
			final POSTreeNode rootNode) {
		// The root, the tree column title and a tree column width of 150 go to the base model.
		super(rootNode, POSKey.Arbol, 150);
		this.dialog = dialog;

		flowManager = new POSFlowCellManager();

		// cellManager estandar para Double
		dblManager = new DoubleCellManager(3, false);

		// cellManager estandar para String
		strManager = new StringCellManager();

		// cellManager para evaluar P(%)
		probManager = new POSProbabilityCellManager(3);

		// The capacity formatter shows 3 decimals and is shared by the editable and the
		// non-editable capacity managers, so a change to it affects both.
		DoubleCellFormatter formatter = new DoubleCellFormatter(
				3, false);

		// EDITABLE (POR TEXTO) PARA CAPACIDAD DE EQUIPOS
		editCapManager = POSCellManagerFactory.editByText(formatter,
				POSKey.Capacidad, false);

		// NO EDITABLE PARA CAPACIDAD (ITEMGROUPS)
		noEditCapManager = POSCellManagerFactory.nonEdit(formatter);

		// The flow and delta editable managers share this formatter. The non-editable ones use a
		// right-aligned string formatter because they show "-" for nodes that are not machines.
		DoubleCellFormatter dblFormatter = new DoubleCellFormatter(
				3, false);
		StringCellFormatter strFormatter = new StringCellFormatter();
		strFormatter.setHorizontalAlignment(SwingConstants.RIGHT);

		// la celda EDITABLE del flujo sera por click
		flowEditManager = POSCellManagerFactory.editByClick(dblFormatter);

		flowNonEditManager = POSCellManagerFactory.nonEdit(strFormatter);

		// la celda EDITABLE del Delta a sucesores sera por click
		deltaEditManager = POSCellManagerFactory.editByClick(dblFormatter);

		deltaNonEditManager = POSCellManagerFactory.nonEdit(strFormatter);
	}

	/**
	 * Must be set before the table asks for values: columns 1 to 4 read through flowProcessor.
	 */
	public void setFlowProcessor(POSFlowProcessor flowProcessor) {
		this.flowProcessor = flowProcessor;
	}

	/**
	 * Indica el valor asociado a una celda de la TT.
	 * 
	 * @param node
	 *            Nodo del arbol y fila a evaluar.
	 * @param column
	 *            Columna a evaluar
	 * 
	 * @return Object con el valor para la celda.
	 */
	@Override
	public Object getModelValueAt(POSTreeNode node, int column) {

		switch (column) {
		case FLOW_MAIN: {
			// flujo principal
			if (node.isMachine()) {
				POSFlow flow = getFlowMain(node);
				// An inactive main flow shows as an empty cell (null) instead of its stored value.
				return (flow.isActive() ? flow.getValue() : null);

			} else {
				// Nodes that are not machines have no main flow. They show "-", which
				// flowNonEditManager displays as text.
				return "-";
			}
		}
		case FLOW_PRE_DELTA: {
			// actua como root.
			return flowProcessor.getFlowDistPreDelta(node);
		}
		case DELTA: {

			if (node.isMachine()) {
				return flowProcessor.getDelta(node);
			} else {
				return "-";
			}
		}
		case FLOW_POST_DELTA: {
			return flowProcessor.getFlowDistPostDelta(node);
		}
		case CAPACITY: {
			return flowProcessor.getCapacity(node);
		}
		case IMP_FLOW: {
			return node.getImpactFlowSafe();
		}
		default:
			// Any column outside 0..5 means COLUMN_NAMES and this switch have drifted apart.
			throw new RuntimeException("Columna desconocida: " + column);
		}
	}

	/**
	 * Asigna el valor definido por el usuario a una celda.
	 * 
	 * @param value
	 *            Nuevo valor definido por el usuario.
	 * @param node
	 *            Nodo asociado al arbol.
	 * @param column
	 *            Columna afectada.
	 */
	@Override
	public void setModelValueAt(Object value, POSTreeNode node, int column) {
		// Only capacity (column 4) is written back. Every other column is read-only, as
		// isModelCellEditable also says.
		switch (column) {
		case CAPACITY: {
			// capacidad
			if (node.isEquipment()) {
				POSEquipment eq = (POSEquipment) node;
				if (value != null) {
					// This cast assumes the capacity editor hands back a Double.
					double capacity = (double) value;
					// Zero or negative capacities are dropped without notice, and the dialog is
					// not refreshed.
					if (capacity > 0) {
						eq.setCapacity(capacity);
						// Refreshes the dialog so the flow columns are computed again with the new
						// capacity.
						dialog.updateData();
					}// fin capacidad positiva
				}// fin valor no nulo
			}// fin nodo posee capacidad
			break;

		}
		default:
			break;

		}
	}

	/**
	 * Indica cual es el CellManager de la celda para el nodo de la fila.
	 * 
	 * @param node
	 *            Nodo a evaluar.
	 * @param shiftedColumn
	 *            Columna a evaluar (0..getColumnCount()-1)
	 * 
	 * @return ICellManager Manager para la celda y fila en cuestion.
	 */
	@Override
	public ICellManager getModelCellManagerAt(POSTreeNode node, int shiftedColumn) {
		switch (shiftedColumn) {

		case FLOW_MAIN: {

			// Existe un valor de flujo editable.
			if (node.isMachine()) {

				// Machines get a click-editable cell. The edit itself happens in the dialog opened
				// by the mouse listener, not in the table, since isModelCellEditable returns false
				// here.
				return flowEditManager;

			} else {

				return flowNonEditManager;
			}
		}

		case FLOW_PRE_DELTA: {
			return dblManager;
		}
		case DELTA: {
			if (node.isMachine()) {
				return deltaEditManager;
			}
			// No es una maquina
			else
				return deltaNonEditManager;
		}

		case FLOW_POST_DELTA: {
			return dblManager;
		}
		case CAPACITY: {
			// EDITAR (BUTTON) SI EL NODO ES EQUIP
			if (node.isEquipment()) {
				return editCapManager;
			}

			// NO EDITAR - ITEMGROUP / ROOT
			else
				return noEditCapManager;
		}
		// probManager is a single instance shared by all rows. Its background is set again on
		// every call, so each branch must assign a color or the last row's color would stay in
		// place.
		case IMP_FLOW: {
			if (!node.isRoot()) {
				// The root has no parent, so it is handled apart before getPOSParent is called.
				POSTreeNode parent = node.getPOSParent();
				if (parent.getMesNodeType().isFraction()) {
					// Fondo celeste para el Fraction.
					probManager.getFormatter().setBackgroundColor(Color.CYAN);
				} else {
					// Fondo para otro parent
					probManager.getFormatter().setBackgroundColor(Color.WHITE);
				}
			} else {
				// Fondo para el ROOT
				probManager.getFormatter().setBackgroundColor(Color.WHITE);
			}
			return probManager;
		}
		default:
			throw new RuntimeException("Columna desconocida: " + shiftedColumn);
		}
	}

	/**
	 * Metodo que indica si una celda es o no editable.
	 * 
	 * @param node
	 *            Nodo del arbol y fila a evaluar.
	 * @param shiftedColumn
	 *            Columna a evaluar
	 * @return true si la celda es editable. En otro caso, false.
	 */
	@Override
	public boolean isModelCellEditable(POSTreeNode node, int shiftedColumn) {
		switch (shiftedColumn) {

		// Flow and delta columns are never edited inline. Double clicks in the mouse listener open
		// dialogs for them instead.
		case FLOW_MAIN: {
			return false;
		}

		case FLOW_PRE_DELTA: {
			return false;
		}
		case DELTA: {
			return false;
		}

		case FLOW_POST_DELTA: {
			return false;
		}
		case CAPACITY: {
			return node.isEquipment();
		}

		case IMP_FLOW: {
			return false;
		}

		default:
			throw new RuntimeException("Columna desconocida: " + shiftedColumn);
		}
	}

	/**
	 * Nombre de las columnas a visualizar en la TTM.
	 * 
	 * @param column
	 *            Entero que indica el numero de la columna a evaluar (0..n-1),
	 *            donde n es el numero de columnas a mostrar.
	 * 
	 * @return Nombre String con la columna indicada.
	 */
	public String getModelColumnName(int column) {
		// The index must be within 0..COLUMN_NAMES.length-1. Otherwise an
		// ArrayIndexOutOfBoundsException is thrown.
		return COLUMN_NAMES[column];
	}

	/**
	 * Metodo que indica el ancho en pixeles de una columna.
	 * 
	 * @param column
	 *            Columna a evaluar (0..n-1).
	 * @return Ancho de la columa (default)
	 */
	public int getModelColumnWidth(int column) {
		// COLUMN_WIDTHS needs at least as many entries as COLUMN_NAMES, since getModelColumnCount
		// uses the names' length.
		return COLUMN_WIDTHS[column];
	}

	/**
	 * Metodo que entrega la informacion del flujo principal del nodo.
	 * 
	 * @param node
	 *            Nodo a evaluar
	 * @return Flujo principal si el nodo es una maquina. En otro caso, null.
	 */
	private POSFlow getFlowMain(final POSTreeNode node) {
		if (node.isMachine()) {
			POSMachine machine = (POSMachine) node;
			return machine.getFlow();
		}
		return null;
	}

	/**
	 * Indica el manager para una columna (NO SHIFTED!!)
	 */
	public ICellManager getModelHeaderManagerAt(int shiftedColumn) {
		// Every header uses the same string manager, whatever the column.
		return strManager;
	}

	public int getModelColumnCount() {
		return COLUMN_NAMES.length;
	}
}
