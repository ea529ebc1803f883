/*
 * Serves a two-column table over a list of occurrence rows. Column 0 builds a label from the
 * localized word and each row's number. Column 1 shows the row's description and is the only
 * editable column. Edits go straight into the row objects held in the list. Through the ODB
 * interface, the editable flag and the rows are saved as a reference group; restore places them in
 * a fresh list.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizardRowOccurrence;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class AcrWizModelPage2 
extends AbstractTableModel
implements ODBPersistent
{
  
	private String[] columnNames;
	private static final int SIZE_COLUMNS = 2;
  /**
   * The constructor stores the caller's list object itself. The row count follows its current
   * size, and edits change its elements.
   */
  private List<AcrWizardRowOccurrence> listRows;
	private static final DateFormatRmes FORMATTER = DateFormatRmes.getInstance();
	private boolean isEditable = true;
	
	/**
	 * Constructor.
	 */
	public AcrWizModelPage2() {
		// Leaves listRows null; restore supplies the list.
		this.setColumnNames();
	}

	/**
	 * Constructor.
	 * @param listRows
	 */
	public AcrWizModelPage2(List<AcrWizardRowOccurrence> listRows) {
		this(listRows, true);
	}
	
	

	public AcrWizModelPage2(List<AcrWizardRowOccurrence> listRows, boolean isEditable) {
		this.listRows = listRows;
		this.isEditable = isEditable;
		this.setColumnNames();
	}

	/**
	 * sets the column names, and the number of columns to display
	 */
	private void setColumnNames() {
		columnNames = new String[SIZE_COLUMNS];
		columnNames[0] = Keys.get("Acontecimiento");
		columnNames[1] = Keys.get("Descripcion");
	}

	public int getColumnWidth(int col) {
		return 100;
	}

	@Override
	public Object getValueAt(int row, int col) {
		// The row index is the list index, but the label uses the element's own number. For
		// example, a row at index 0 whose number is 5 shows the localized "Acontecimiento"
		// followed by " 5".
		var rows = listRows.get(row);
		switch (col) {
			case 0 : 
				return Keys.get("Acontecimiento") + " " + rows.getNumber();
			case 1 : 
				return rows.getDescription();
			default : 
				return "";
		}
	}// end getValueAt
	
	/** get the number of columns */
	@Override
	public int getColumnCount() {
		return SIZE_COLUMNS;
	}
	
	@Override
	public int getRowCount() {
		return listRows.size();
	}// end getRowCount

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}// end getColumnName

	@Override
	public Class getColumnClass(int col) {
		return String.class;
	}// end getColumnClass
	
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		var row = listRows.get(rowIndex);
		switch (columnIndex) {
			case 1 :
				String valueStr = (String)value;
				row.setDescription(valueStr);
				break;
			default :
				// isCellEditable never allows column 0, so a table only reaches this branch
				// through a direct call.
				throw new RuntimeException("Columna desconocida: " + columnIndex );
		}
		
	}// end of setValueAt

	/**
	 * @return the listRows
	 */
	public List<AcrWizardRowOccurrence> getListRows() {
		return listRows;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if(!isEditable) {
			return false;
		}
		// solo la descripcion es editable
		return columnIndex > 0; 
	}
	
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement( this.getDescriptorName() );
		e.setAttribute( "isEditable", this.isEditable );
		e.addReferencesGroup("listRows", "AcrWizardRowOccurrence", this.listRows, ctx);
		return e;
	}
	
	@Override
	public String getDescriptorName() {
		return "AcrWizModelPage2";
	}// end getDescriptorName
	
	@Override
	public void restore( ODBElement e, ODBContext ctx ) throws ODBException {
		this.isEditable = e.getAttributeAsBoolean( "isEditable", true );
		// A new list is built here, so a restored model shares its rows with no earlier holder;
		// getListRows returns this list.
		this.listRows = new ArrayList<>();
		e.getReferencesGroup("listRows", this.listRows, ctx);
	}


}
