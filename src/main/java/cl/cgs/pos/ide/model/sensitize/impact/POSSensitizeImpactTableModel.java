/*
 * Presents a sensitization input as a two-column property and value table whose five rows follow
 * the index constants of IPOSSensitizeImpactConstants. getValueAt reads the input on every call,
 * so changes made through the dialogs show once the model is refreshed. Only the type row is
 * edited in the table, through a combo of every POSSensitizeVarDataType. Range and list use click
 * managers and are changed by the dialogs the mouse adapter opens. getCellManagerAt gives each row
 * its manager, and an unknown row raises a RuntimeException.
 */
package cl.cgs.pos.ide.model.sensitize.impact;

import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataType;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class POSSensitizeImpactTableModel extends APOSTableModel 
	implements IPOSSensitizeImpactConstants
{
	private POSSensitizeImpactInput input;
	private StringCellManager keysManager;
	private POSCellManager nodeManager;
	private POSCellManager subsManager;
	private POSCellManager typeManager;
	private POSCellManager rangeManager;
	private POSCellManager listManager;
	
	public POSSensitizeImpactTableModel(POSSensitizeImpactInput input)
	{
		this.input   = input;
		keysManager  = new StringCellManager();
		// El formateador es default
		StringCellFormatter strFormatter = new StringCellFormatter();
		
		// Node name and subsystem count are display-only; the count changes through the subsystem
		// dialog.
		nodeManager  = POSCellManagerFactory.nonEdit  (strFormatter);
		subsManager  = POSCellManagerFactory.nonEdit  (strFormatter);		
		// The combo offers every POSSensitizeVarDataType value, and the choice comes back through
		// setValueAt as that enum.
		typeManager  = POSCellManagerFactory.editByCombo
				      (strFormatter, POSSensitizeVarDataType.values());
		// Click managers leave editing to the mouse adapter, which opens the range or list dialog.
		rangeManager = POSCellManagerFactory.editByClick(strFormatter);
		listManager  = POSCellManagerFactory.editByClick(strFormatter);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int columnIndex)
	{
		return columnNames[columnIndex];
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount()
	{
		return keyNames.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount()
	{
		return columnNames.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// Column 0 shows the row label from keyNames, in the same order as the row constants.
		if(columnIndex == 0)
			return keyNames[rowIndex];
		// else
		switch (rowIndex) {
		case SENSITIZE_NODE:
			return input.getSensitizeNode().getName();
		case SUBSYSTEMS_SELECTED:
			// Counted on each call, so it stays current after the subsystem dialog changes the
			// selection.
			return Integer.toString(input.getSelectedImpactNodes());
		case TYPE:
			return input.getSelectedType();
		case RANGE:
			return input.getVarDataRange();
		case LIST:
			return input.getVarDataList();

		default:
			// getRowCount is keyNames.length, five, so only indices 0 to 4 are expected.
			throw new RuntimeException("Fila desconocida: " + rowIndex);
		}	
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		// Only the type row stores a value; the other rows are either not editable or are changed
		// by dialogs.
		if(columnIndex == 1)
		{
			switch (rowIndex) {
			case TYPE:
				// El tipo de sensibilizacion elegido
				POSSensitizeVarDataType type = 
					(POSSensitizeVarDataType) value;
	            // The cast holds because the type row's combo only offers POSSensitizeVarDataType
	            // values.
	            input.setSelectedType(type);
				break;
			default:
			}			
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		if(columnIndex == 0)
			return false;
		// else
		switch (rowIndex) {
		case SENSITIZE_NODE:
		case SUBSYSTEMS_SELECTED:
			return false;
		case TYPE:
			// Define el tipo de sensibilizacion
			return true;
		// Reported as not editable so no in-cell editor starts; a single click opens their dialogs
		// instead.
		case RANGE:
		case LIST:
			return false;

		default:
			throw new RuntimeException("Fila desconocida: " + rowIndex);
		}	
	}
	
	/* (non-Javadoc)
	 * @see cl.cgs.pos.ide.model.table.APOSTableModel#getCellManagerAt(int, int)
	 */
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex)
	{
		// Los nombres de las filas
		if(columnIndex == 0)
			return keysManager;
		// else
		switch (rowIndex) {
		// Each row's manager must match its editability in isCellEditable: the combo goes with the
		// type row and the click managers with range and list.
		case SENSITIZE_NODE:
			return nodeManager;
		case SUBSYSTEMS_SELECTED:
			return subsManager;
		case TYPE:
			return typeManager;
		case RANGE:
			return rangeManager;
		case LIST:
			return listManager;

		default:
			throw new RuntimeException("Fila desconocida: " + rowIndex);
		}	
	}
}
