/*
 * Read-only table model showing one row per subsystem in the given list, with its name and the
 * accumulated availability and usage percentages looked up in a map keyed by subsystem. Column
 * names and cell managers are built once in the constructor. The name column uses a string cell
 * manager, and both percentage columns share one double cell manager.
 */
package cl.cgs.prf.model.tablemodels;

import cl.cgs.prf.model.PrfAccContainer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * Columns:
 * 
 * |--> Equipo 0 -> Ref: listSs index
 * |--> Disponibilidad
 * |--> Usage
 *
 */
public class PrfAvailUsageAccModel extends ARmesTableModel {
	private static final PluginLogger log = PluginServices
			.getLogger(PrfAvailUsageAccModel.class);
	private String[] columnNames;
	private int size = 3;

	private List<Subsystem> listSs = new ArrayList<Subsystem>();
	private final int EQUIPO = 0;
	private final int AVAIL = 1;
	private final int USAGE = 2;

	/**
	 * Every subsystem in the list needs an entry here, since getValueAt reads the container
	 * without a null check.
	 */
	private Map<Subsystem,PrfAccContainer > mapSsToData; 
	private DoubleCellManager perCellManager;
	private StringCellManager stringCellManager;

	public PrfAvailUsageAccModel(List<Subsystem> listSubs, Map<Subsystem,PrfAccContainer> mapSsToData) {
		// The caller's list and map are kept as given, so later changes to them are seen by
		// subsequent reads.
		this.listSs = listSubs;
		this.mapSsToData = mapSsToData;
		
		setColumnNames();
		perCellManager = new DoubleCellManager(true, true);
		stringCellManager = new StringCellManager();
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	private void setColumnNames() {
		columnNames = new String[size];
		columnNames[EQUIPO] = Utilities.getString("Equipo");
		columnNames[AVAIL] = Keys.Disponibilidad + " [%]";
		columnNames[USAGE] = Utilities.getString("Utilizacion")+ " [%]";
	}

	public int getColumnWidth(int col) {
		return 200;
	}

	@Override
	public Object getValueAt(int row, int col) {

		// The row index maps directly to the list position, so row 2 shows the subsystem at
		// listSs.get(2).
		Subsystem ss = listSs.get(row);
		
		switch (col) {

		case EQUIPO:
			return ss.getName();
		case AVAIL:
			return mapSsToData.get(ss).getAccAvail();
		case USAGE:
			return mapSsToData.get(ss).getAccUsage();
			
		// Columns past USAGE get an empty string here, but getColumnName would fail for them
		// because the name array has only three entries.
		default:
			return "";
		}

	}

	@Override
	public int getColumnCount() {
		return size;
	}

	@Override
	public int getRowCount() {
		return listSs.size();
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];

	}

	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {

		case EQUIPO:
			return stringCellManager;
		case AVAIL:
			return perCellManager;	
		case USAGE:
			return perCellManager;	
			
		default:
			log.error("Columna" + columnIndex + " fuera de rango");
			return null;
		}
	}
}
