package cl.cgs.rmesdata.transform.table.stops.base;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.exception.CustomMinFieldsException;
import cl.cgs.rmesdata.transform.exception.RMESMinFieldsException;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Tabla de detenciones: las detenciones leidas por equipo (mapRData), una fila por detencion del
 * equipo mostrado, una columna por campo de detencion (StopModeManager).
 */
public class RMDStopTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private Map<String, List<IRMDStop>> mapRData = new LinkedHashMap<>();
	/** Equipo mostrado; null muestra todos */
	private String machine;
	private List<IRMDStop> rows = new ArrayList<>();

	public RMDStopTableModel() {
	}

	public RMDStopTableModel(Map<String, List<IRMDStop>> mapRData) {
		setMapRData(mapRData);
	}

	public Map<String, List<IRMDStop>> getMapRData() {
		return mapRData;
	}

	public void setMapRData(Map<String, List<IRMDStop>> mapRData) {
		// The map is kept, not copied; stops added to its lists later show up only after
		// setMapRData or setMachine rebuilds the rows.
		this.mapRData = mapRData != null ? mapRData : new LinkedHashMap<>();
		refreshRows();
	}

	public String getMachine() {
		return machine;
	}

	public void setMachine(String machine) {
		this.machine = machine;
		refreshRows();
	}

	private void refreshRows() {
		// Rows hold the same stop objects as mapRData, so edits made through setValueAt also
		// change the stops there.
		rows = new ArrayList<>();
		for (Map.Entry<String, List<IRMDStop>> entry : mapRData.entrySet()) {
			if (machine == null || machine.equals(entry.getKey())) {
				rows.addAll(entry.getValue());
			}
		}
		// Rows follow the stops' own sort order, not map order, so a row index stays valid only
		// until the next rebuild.
		Collections.sort(rows);
		fireTableDataChanged();
	}

	public IRMDStop getStopAt(int row) {
		return rows.get(row);
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return StopModeManager.NUMBER_OF_FIELDS_REAL;
	}

	@Override
	public String getColumnName(int column) {
		return StopModeManager.getKeyFromIndex(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		switch (column) {
		case 0:
		case 13:
		case 14:
		case 23:
			return Boolean.class;
		case 1:
		case 2:
		case 17:
			return Date.class;
		default:
			return Object.class;
		}
	}

	@Override
	public Object getValueAt(int row, int column) {
		return rows.get(row).getColumnValueAt(column);
	}

	/**
	 * Editables segun las preferencias; una detencion registrada no cambia sus fechas ni equipo.
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		List<Boolean> editables = RMDDataManager.getInstance().getData().getStopEditables();
		// Missing preferences, or a column beyond their length, leave the cell editable; a null
		// entry makes it read-only.
		boolean editable = editables == null || column >= editables.size() || Boolean.TRUE.equals(editables.get(column));
		if (rows.get(row).isRegistrada() && (column == 1 || column == 2 || column == 4)) {
			return false;
		}
		return editable;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		IRMDStop stop = rows.get(row);
		try {
			// If the value does not parse, the last modification and the status are left untouched
			// and no row event is fired.
			stop.setColumnValueAt(value, column);
			// The status is recomputed after the value and the modification time are set, so it
			// reflects the new value.
			stop.updateUltimaModificacion(stop.isRegistrada());
			stop.setStatus(RMDDataManager.getInstance().getData().getStopMinFields());
			fireTableRowsUpdated(row, row);
		} catch (ParseException | NumberFormatException ex) {
			// el valor no tiene la forma del campo: se deja el anterior
		}
	}

	/**
	 * Tuplas de las detenciones validadas y activas de todos los equipos; las que no cumplen los
	 * campos minimos no entran.
	 */
	public List<Tuple> getTuplesFromMapRData() {
		List<Boolean> minFields = RMDDataManager.getInstance().getData().getStopMinFields();
		List<Tuple> tuples = new ArrayList<>();
		for (List<IRMDStop> stops : mapRData.values()) {
			for (IRMDStop stop : stops) {
				if (!stop.isValidada() || !stop.isExportableToRepo()) {
					continue;
				}
				try {
					tuples.add(stop.convertToTuple(minFields));
				} catch (RMESMinFieldsException | CustomMinFieldsException ex) {
					// sin los campos minimos no es tupla del repositorio
				}
			}
		}
		return tuples;
	}
}
