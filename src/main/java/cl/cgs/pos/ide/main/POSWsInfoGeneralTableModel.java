/*
 * Shows one tree node's general properties as a two-column property sheet: column 0 holds the
 * fixed row labels and column 1 the values, read from the node on every call rather than cached.
 * Rows are addressed by the row constants from POSWsInfoGeneralConstants. getValueAt, setValueAt,
 * getCellManagerAt and isCellEditable each switch on those same constants, so a new row needs a
 * case in all four. The minimum-to-work row depends on the node type: it is editable and written
 * back only for redundant nodes. Edits to the name, the nickname or that value repaint the
 * selected workspace's tree.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSRedundant;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IntegerCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * No captura interfaz llamadas a listeners.
 * TableMode para General de un Workspace.
 *
 */
public class POSWsInfoGeneralTableModel extends APOSTableModel 
implements POSWsInfoGeneralConstants {

	// Referencia para obtener valores
	private POSTreeNode node;

	// Administradores de celda
	private StringCellManager keysManager;
	/**
	 * One manager per value row. The minimum-to-work row has two, and getCellManagerAt picks
	 * between them by node type so the editor matches what isCellEditable reports.
	 */
	private POSCellManager nameManager,
	nickManager,
	minToWorkNonEditManager,
	minToWorkEditManager, 
	impManualManager, 
	impFlowManager,
	impTimeManager,
	detentionsManager;

	/**
	 * Package-private; the information panel creates it with the node whose values the rows show
	 * and edit. Formatters and managers are created once here and reused for every cell.
	 */
	POSWsInfoGeneralTableModel(POSTreeNode node) {
		this.node = node;
		this.keysManager = new StringCellManager();

		// Creando manager's de celda
		StringCellFormatter strFormatter = new StringCellFormatter();
		IntegerCellFormatter intFormatter = new IntegerCellFormatter();
		DoubleCellFormatter dblFormatter = new DoubleCellFormatter(3, false);
		nameManager = POSCellManagerFactory.editByText(strFormatter, POSKey.Nombre, false);
		nickManager = POSCellManagerFactory.editByText(strFormatter, POSKey.Nickname, false);
		minToWorkNonEditManager  = POSCellManagerFactory.nonEdit(intFormatter);
		minToWorkEditManager  = POSCellManagerFactory.editByText(intFormatter, POSKey.MinToWork, false);
		impManualManager = POSCellManagerFactory.nonEdit(dblFormatter);
		impFlowManager = POSCellManagerFactory.nonEdit(dblFormatter);
		impTimeManager = POSCellManagerFactory.nonEdit(dblFormatter);
		detentionsManager = POSCellManagerFactory.editByClick(intFormatter);
	}

	// Table's Model methods.
	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public int getRowCount() {
		return rowNames.length;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Column 0 is the label column, so it returns the row label without touching the node.
		if ( columnIndex == 0 ) {
			return rowNames[rowIndex];
		}
		switch (rowIndex) {
		case NAME: return node.getName();
		case NICK: return node.getNickname();
		case MIN_TO_WORK: return node.getMinToWork();
		case IMP_MANUAL: return node.getImpactManualSafe().doubleValue();
		case IMP_FLOW: return node.getImpactFlowSafe().doubleValue();
		case IMP_TIME: return node.getImpactTimeSafe().doubleValue();
		case DETENTIONS: return node.getOrTuples().size();
		// getRowCount is rowNames.length, so every index below it needs a case here; an index
		// without one throws instead of showing an empty cell.
		default: throw new RuntimeException("Fila desconocida: "+rowIndex);
		}
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Obteniendo referencia al workspace
		POSWorkspace ws = POSMainSystem.getInstance().getSelectedWorkspace();
		// Only the value column is written; an edit reported for column 0 is ignored.
		if ( columnIndex == 1 ) {
			// Recuperando el valor, y seteando en el modelo
			// y demas elementos involucrados
			switch (rowIndex) {
			case NAME: {
				String name = (String)value;
				node.setName(name);
				// The tree is repainted so the node's new name also shows there.
				ws.getTree().updateUI();
				break;
			}
			case NICK: {
				String nick = (String)value;
				node.setNickname(nick);
				ws.getTree().updateUI();
				break;
			}
			case MIN_TO_WORK: {
				// Non-redundant nodes ignore the edit, in line with isCellEditable, which reports
				// this row read-only for them.
				if ( node.getMesNodeType().isRedundant() ) {
					POSRedundant red = (POSRedundant)node;
					// The cast unboxes an Integer and throws ClassCastException for any other
					// type. updateConflict runs after the new value is set, so the workspace works
					// with the updated redundant node.
					int minToWork = (int)value;
					red.setMinToWork(minToWork);
					ws.updateConflict(red);
					ws.getTree().updateUI();
				}
			}
			default:
				break;
			}
		}
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		if ( columnIndex == 0 )
			return keysManager;
		switch (rowIndex) {
		case NAME: return nameManager;
		case NICK: return nickManager;
		case MIN_TO_WORK: return node.getMesNodeType().isRedundant() ? minToWorkEditManager : minToWorkNonEditManager;
		case IMP_MANUAL: return impManualManager;
		case IMP_FLOW: return impFlowManager;
		case IMP_TIME: return impTimeManager;
		case DETENTIONS: return detentionsManager;
		default: throw new RuntimeException("Fila desconocida: "+rowIndex);
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if ( columnIndex == 0 )
			return false;
		switch (rowIndex) {
		case NAME: return true;
		case NICK: return true;
		case MIN_TO_WORK: return node.getMesNodeType().isRedundant();
		case IMP_MANUAL: return false;
		case IMP_FLOW: return false;
		case IMP_TIME: return false;
		case DETENTIONS: return false;
		default: throw new RuntimeException("Fila desconocida: "+rowIndex);
		}
	}

}
