/*
 * A table model that shows a list of ISO objects as rows, each wrapped in a SimocaIsoTableModelRow
 * that also carries a check flag. The constructor copies the given list, wraps every element and
 * builds the column headers, and updateList repeats the wrapping and fires a data-change event. A
 * FailureMode table gets a fourth column showing the failure mode's tuple type. Edits through
 * setValueAt are written back into the wrapped ISO objects, except in column 0, which only toggles
 * check flags and can be limited to a single checked row.
 */
package cl.cgs.rmes.common.simocarf.gui.tablemodels;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimocaTableModelISO extends ARmesTableModel
{
	private final static PluginLogger log = PluginServices.getLogger (SimocaTableModelISO.class);

	/**
	 * Built by setColumnNames and indexed by the COL_* constants, so its length always equals
	 * sizeColumns.
	 */
	private String[] columnNames;
	/**
	 * Reported by getColumnCount: 4 for the FailureMode type, otherwise 3, which hides the
	 * COL_TYPE column.
	 */
	private int sizeColumns = 3;

	/**
	 * One wrapper per table row, in row-index order; getListRows and getRows hand out this same
	 * live list.
	 */
	private final List<SimocaIsoTableModelRow> listRows = new ArrayList<> ();
	/**
	 * Source that initContainerList rebuilds listRows from; rows added with addRow are never put
	 * here.
	 */
	private final List<ISO> listISOs;
	
	//columns
	public static final int COL_TICKET = 0;
	public static final int COL_CODIGO = 1;
	public static final int COL_NOMBRE = 2;
	/**
	 * Only reachable when sizeColumns is 4, so it is read only for FailureMode tables.
	 */
	public static final int COL_TYPE = 3;

	private final StringCellManager stringCellManager;
	private final SimocaObjectTypesEnum type;
	/**
	 * When false, column 0 still exists but shows empty strings, reports String as its class and
	 * ignores edits.
	 */
	private boolean useColTicket = true;
	/**
	 * When false, checking one row unchecks every other row in setValueAt.
	 */
	private boolean allowMultipleTickets = true;
	// by default editable
	private boolean isEditable = true;
	/**
	 * Used only when reading names: the name is encoded to bytes in this charset and decoded again
	 * with the platform default, so the text comes back unchanged when both charsets are the same.
	 */
	private String charset = "UTF-8";
	private final SimocaManagerNew simocaManager;
	/**
	 * When true, the type column shows the tuple type's display name followed by its raw name in
	 * parentheses.
	 */
	private boolean useDescriptor=false;

	public SimocaTableModelISO (List<ISO> list, SimocaObjectTypesEnum type, SimocaManagerNew simocaManager)
	{
		// Delegates with the ticket column turned on.
		this (list, type, true, simocaManager);
	}

	public SimocaTableModelISO (List<ISO> list, SimocaObjectTypesEnum type, boolean useTicketCol,
			SimocaManagerNew simocaManager)
	{
		// The references are copied into a new list, so later additions or removals on the
		// caller's list don't change the rows.
		this.listISOs = new ArrayList<> ();
		this.listISOs.addAll (list);
		this.type = type;
		this.useColTicket = useTicketCol;
		initContainerList ();
		// Needs type to be set first, because the column count depends on it.
		setColumnNames ();
		stringCellManager = new StringCellManager ();
		this.simocaManager = simocaManager;
	}

	public void setIsEditable (boolean isEditable)
	{
		this.isEditable = isEditable;
	}

	public boolean isAllowMultipleTickets ()
	{
		return allowMultipleTickets;
	}

	public void setAllowMultipleTickets (boolean allowMultipleTickets)
	{
		this.allowMultipleTickets = allowMultipleTickets;
	}

	public void setCharset (String charset)
	{
		this.charset = charset;
	}
	public void setUseDescriptor(boolean useDescriptor){
		this.useDescriptor=useDescriptor;
	}

	public void updateList (List<ISO> list)
	{
		// Clears and refills the private copy, then rebuilds the wrappers from it; rows added with
		// addRow are dropped.
		this.listISOs.clear ();
		this.listISOs.addAll (list);
		initContainerList ();
		fireTableDataChanged ();
	}

	private void initContainerList ()
	{
		// Clearing first avoids duplicated rows; the old wrappers and any check state they held
		// are discarded.
		listRows.clear ();
		for (ISO iso : this.listISOs)
		{
			SimocaIsoTableModelRow container = new SimocaIsoTableModelRow (iso);
			listRows.add (container);
		}
	}

	private void updateCharsetIso (ISO iso)
	{
		try
		{
			// Encodes with charset and decodes with the platform default, then writes the results
			// back into the ISO; if the charset is unsupported, the ISO is left unchanged.
			String nameNew = new String (iso.getName ().getBytes (charset));
			String codeNew = new String (iso.getCode ().getBytes (charset));
			iso.setName (nameNew);
			iso.setCode (codeNew);
		}
		catch (UnsupportedEncodingException e)
		{}
	}

	/**
	 * Checks the rows whose code matches a failure mode selected for the
	 * manager's current subsystem.
	 * @param manager
	 */
	public void updateCheckedList (CriticalFailureManager manager)
	{
		// Lists are looked up by the selected subsystem's nickname.
		Map<String, List<FailureModeRf>> map = manager.getMapSsToSelectedCfmsFromCatalog ();
		List<FailureModeRf> list = map.get (manager.getSelectedSubsystem ().getNickname ());
		// A subsystem with no entry leaves every row as it was.
		if (list != null)
		{
			for (SimocaIsoTableModelRow row : this.listRows)
			{
				for (FailureModeRf fm : list)
				{
					// Codes are compared after trimming, so "FM01 " matches "FM01"; rows are only
					// ever set to checked here, and no change event is fired.
					if (fm.getCode ().trim ().equals (row.getISO ().getCode ().trim ()))
					{
						row.setCheck (true);
					}
				}
			}
		}
	}

	public List<SimocaIsoTableModelRow> getCheckedRows ()
	{
		// Returns a new list each call, but it holds the same wrapper objects, so changing a
		// returned row changes the table.
		List<SimocaIsoTableModelRow> list = new ArrayList<> ();
		for (SimocaIsoTableModelRow row : this.listRows)
		{
			if (row.isChecked ())
			{
				list.add (row);
			}
		}
		return list;
	}

	public List<SimocaIsoTableModelRow> getListRows ()
	{
		return this.listRows;
	}

	public void checkAllRows (boolean check)
	{
		for (SimocaIsoTableModelRow row : this.listRows)
		{
			row.setCheck (check);
		}
		fireTableDataChanged ();
	}

	public List<SimocaIsoTableModelRow> getRows ()
	{
		return listRows;
	}

	private void setColumnNames ()
	{
		if(this.type == SimocaObjectTypesEnum.FailureMode){
			this.sizeColumns = 4;
		}else{
			this.sizeColumns = 3;
		}
		columnNames = new String[sizeColumns];
		for (int col = 0; col < sizeColumns; col++)
		{
			switch (col)
			{
				case COL_TICKET:
					// The check column has a blank header.
					columnNames[COL_TICKET] = "";
					break;
				case COL_CODIGO:
					columnNames[COL_CODIGO] = Keys.Codigo;
					break;
				case COL_NOMBRE:
					columnNames[COL_NOMBRE] = Keys.Nombre;
					break;
				case COL_TYPE:
					columnNames[COL_TYPE] = Keys.Tipo;
					break;
				default:
					break;
			}
		}
	}

	public void addRow (FailureModeRf fm, boolean checked)
	{
		// The row is appended to listRows only, so a later updateList removes it.
		SimocaIsoTableModelRow row = new SimocaIsoTableModelRow (fm);
		row.setCheck (checked);
		listRows.add (row);
		fireTableDataChanged ();
	}

	public int getColumnWidth (int col)
	{
		// Every column gets the same fixed width.
		return 200;
	}

	public Object getValueAt (int row, int col)
	{
		Object ob = "dummy";

		SimocaIsoTableModelRow container = listRows.get (row);
		ISO iso = container.getISO ();
		switch (col)
		{
			case COL_TICKET:
				if(useColTicket)
				{
					// Returns a Boolean, which matches the Boolean class getColumnClass reports
					// for this column.
					ob =  container.isChecked ();
				}
				else{
					ob="";
				}
				break;
			case COL_CODIGO:
				// Codes are returned as stored, without the charset conversion applied to names.
				ob = iso.getCode ();
				break;
			case COL_NOMBRE:
				try
				{
					ob = new String (iso.getName ().getBytes (charset));
				}
				catch (UnsupportedEncodingException ex)
				{
					// With an unsupported charset the raw name is shown instead.
					return iso.getName ();
				}
				break;
			case COL_TYPE:
				try
				{
					// Fails for any ISO that isn't a FailureModeRf; the error is logged and " - "
					// is shown.
					FailureModeRf fm=(FailureModeRf)iso;
					TupleType tt=fm.getTupleType();
					String typeStr=tt!=null?tt.getName():null;
					if(useDescriptor && tt!=null){
						// The display name comes from TupleTypeUtilities, with the raw tuple type
						// name appended in parentheses.
						typeStr=TupleTypeUtilities.getDisplayName(tt, true)+" ("+tt.getName()+")";
					}
					
					// A missing tuple type is shown as " - ".
					ob = tt!=null?typeStr:" - ";
				}
				catch(ClassCastException ex)
				{
					log.error("Error casteando un ISO!! esto no debería ocurrir. Clase " + getClass(), ex);
					ob=" - ";
				}
				break;
			default:
				ob = " - ";
				break;
		}

		return ob;
	}
	public void setValueAt (Object value, int rowIndex, int columnIndex)
	{
		SimocaIsoTableModelRow row = listRows.get (rowIndex);
		switch (columnIndex)
		{
		case COL_TICKET:
			// Values that aren't Boolean, or any value when the ticket column is off, are ignored.
			if (useColTicket && value instanceof Boolean)
			{
				boolean check = (Boolean) value;
				// Unchecking affects only this row, even in single-selection mode.
				if (!check)
				{
					row.setCheck (check);
				}
				else
				{
					if (!allowMultipleTickets)
					{	
						for (SimocaIsoTableModelRow rowTemp : listRows)
						{
							// Compares references, so exactly this row ends up checked and every
							// other row is cleared.
							rowTemp.setCheck (rowTemp==row);
						}
					}
					else{
						row.setCheck (check);
					}
				}
			}
			break;
		case COL_CODIGO:
		{
			String code = (String) value;
			// The new code is kept only if the manager reports no existing ISO of this type with
			// that code; a duplicate code is dropped without any error.
			if (!simocaManager.containsIsoType (type, code))
			{
				row.getISO().setCode (code);
			}
		}
		break;
		case COL_NOMBRE:
		{
			String name = (String) value;
			// The name is stored exactly as typed, with no charset conversion.
			row.getISO().setName (name);
		}
		break;
		case COL_TYPE:
		{
			// The value must be a TupleType or this throws ClassCastException; a row that isn't a
			// FailureModeRf makes it throw a RuntimeException.
			TupleType tupleType=(TupleType)value;
			if(row.getISO() instanceof FailureModeRf)
			{
				FailureModeRf failureMode= (FailureModeRf) row.getISO();
				failureMode.setTupleType(tupleType);
			}else{
				throw new RuntimeException("ISO de tipo invalido! deberia ser un failure mode!!");
			}
		}
		break;
		}
		// Fired for every call, even when the edit was ignored.
		fireTableDataChanged ();
	}
	public int getColumnCount ()
	{
		return sizeColumns;
	}

	public int getRowCount ()
	{
		return listRows.size ();
	}

	public String getColumnName (int column)
	{
		return columnNames[column];
	}

	public ICellManager getCellManagerAt (int rowIndex, int columnIndex)
	{
		// Every cell shares one string cell manager.
		return stringCellManager;
	}
	/**
	 * The ticket column holds booleans when in use; every other column holds strings.
	 */
	public Class getColumnClass (int col)
	{
		if(col == COL_TICKET && useColTicket)
		{
			return java.lang.Boolean.class;
		}
		else{
			return java.lang.String.class;
		}
	}

	/**
	 * When the table is not editable, only the ticket column can still be edited.
	 */
	public boolean isCellEditable (int rowIndex, int columnIndex)
	{
		// With the ticket column off, a non-editable table returns false for every cell.
		if (!isEditable && useColTicket)
		{
			return (columnIndex == COL_TICKET);
		}
		return isEditable;
	}

	public String getCharset ()
	{
		return charset;
	}
}
