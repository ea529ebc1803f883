/*
 * Serves a fixed four-row, two-column table for one wizard step. Column 0 holds localized labels
 * and column 1 holds values. Rows 0, 2 and 3 read and write the subsystem's equipment function,
 * typology code and typology description; with no subsystem they use a row-keyed map of strings
 * instead. Row 1 shows the wizard context's failure-mode name and cannot be edited. Through the
 * ODB interface, only the subsystem reference and the editable flag are saved; restore rebuilds
 * the fallback map with empty strings.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * This class represent the model behind a JTable.
 */
public class AcrWizModelPage3 
extends AbstractTableModel
implements ODBPersistent
{
	private String[] columnNames;
	private static final int SIZECOLUMNA = 2;
	private Subsystem ss;
	// valores de las filas cuando no hay subsistema
	private Map<Integer,String> mapRowsHelp;
	/**
	 * When false, isCellEditable refuses every cell, whatever the row or column.
	 */
	private boolean isEditable = true;
	/**
	 * Read only by row 1 of column 1, and persist does not store it.
	 */
	private AcrWizardContext context;

	/**
	 * The no-arg path leaves mapRowsHelp and context null; restore leaves context null. With ss null as well,
	 * getValueAt on rows 0, 2 and 3 would throw NullPointerException.
	 */
	public AcrWizModelPage3() {
		this.setColumnNames();
	}

	public AcrWizModelPage3(Subsystem ss, AcrWizardContext context) {
		this(ss, true, context);
	}
	public AcrWizModelPage3(Subsystem ss, boolean isEditable, AcrWizardContext context) {

		this.ss = ss;
		this.isEditable = isEditable;
		this.context = context;
		// creamos el map.
		mapRowsHelp = new HashMap<Integer,String>();
		// getRowCount is the constant 4, so this works before other setup and yields keys 0 to 3
		// mapped to "". Key 1 is never written, because row 1 comes from the context.
		for (int i=0; i<this.getRowCount(); i++) {
			mapRowsHelp.put(i, "");
		}

		this.setColumnNames();
	}

	/**
	 * sets the column names, and the number of columns to display
	 */
	private void setColumnNames() {
		columnNames = new String[SIZECOLUMNA];
		columnNames[0] = Keys.Modo_de_Falla;
		columnNames[1] = Keys.get("Funcion_del_Equipo");
	}

	public int getColumnWidth(int col) {
		return 100;
	}// end getColumnWidth

	@Override
	public Object getValueAt(int row, int col) {
		switch (col) {
			// Each label gets a trailing ":". A row outside 0–3 matches no case and ends at the
			// final return.
			case 0 : switch (row) {
				case 0 : 
					return Keys.get("Recuperar_la_funcion_del_equipo") + ":";
				case 1 : 
					return Keys.get("A_partir_del_arreglo_del_modo_de_falla") + ":";
				case 2 : 
					return Keys.get("Tipologia_de_equipo_-_codigo") + ":";
				case 3 : 
					return Keys.get("Tipologia_de_equipo_-_descripcion") + ":";
			}
			case 1 : switch (row) {
				case 0 : 
					// The subsystem takes precedence; the map is consulted only when ss is null.
					return ss!=null ? ss.getEquipFunction() : mapRowsHelp.get(row);
				case 1 : 
					// Without a context, the cell repeats the column 0 header text instead of a
					// failure-mode name.
					if(context==null) {
						return Keys.Modo_de_Falla;
					}
					return context.getFailureMode().getName();
				case 2 : 
					return ss!=null ? ss.getTypologyCode() : mapRowsHelp.get(row);
				case 3 : 
					return ss!=null ? ss.getTypologyDesc() : mapRowsHelp.get(row);
			}
		}
		// Reached for any column other than 0 or 1 and for any row outside 0–3.
		return "";
	}// end getValueAt

	/** get the number of columns */
	@Override
	public int getColumnCount() {
		return SIZECOLUMNA;
	}
	
	@Override
	public int getRowCount() {
		return 4;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}
	
	@Override
	public Class getColumnClass(int col) {
		return String.class;
	}
	
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Edits to any other column are ignored without notice. A value that is not a String fails
		// the cast here.
		if (columnIndex == 1) {
			String valueStr = (String)value;
			switch (rowIndex) {
				case 0 :
					if(ss!=null) {
						ss.setEquipFunction(valueStr);
					}
					else {
						mapRowsHelp.put(rowIndex, valueStr);
					}
					break;
				case 2 :
					if(ss!=null) {
						ss.setTypologyCode(valueStr);
					}
					else {
						mapRowsHelp.put(rowIndex, valueStr);
					}
					break;
				case 3 :
					if(ss!=null) {
						ss.setTypologyDesc(valueStr);
					}
					else {
						mapRowsHelp.put(rowIndex, valueStr);
					}
					break;
				// Row 1 arrives here along with out-of-range rows: the row is only printed and
				// nothing is stored.
				default :
					System.out.println("fila incorrecta: " + rowIndex );
			}
		}
	}// end of setValueAt

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		if(isEditable) {
			
			// Row 1 mirrors the failure mode from the context, so it stays read-only even when the
			// model is editable.
			if(rowIndex==1 && columnIndex==1) {
				return false;
			}
			// solo la columna de valores es editable
			return columnIndex > 0; 
		}
		return false;
	}
	
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement( this.getDescriptorName() );
		// Neither the fallback map nor the context is written, so values typed with no subsystem
		// return as empty strings after restore.
		e.setReference( "ss", this.ss, ctx );
		e.setAttribute( "isEditable", this.isEditable );
		return e;
	}
	
	@Override
	public String getDescriptorName() {
		return "AcrWizModelPage3";
	}

	@Override
	public void restore( ODBElement e, ODBContext ctx ) throws ODBException {
		this.ss = (Subsystem)e.getReference( "ss", ctx, true );
		// A missing attribute restores as editable.
		this.isEditable = e.getAttributeAsBoolean( "isEditable", true );
		// The null check keeps an existing map's contents and creates one only for an instance
		// built through the no-arg constructor.
		if (mapRowsHelp == null) {
			mapRowsHelp = new HashMap<Integer,String>();
			for (int i=0; i<this.getRowCount(); i++) {
				mapRowsHelp.put(i, "");
			}
		}
	}

}
