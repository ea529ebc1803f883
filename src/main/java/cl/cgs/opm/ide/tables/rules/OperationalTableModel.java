/*
 * Swing table model that lists the operational rules of one system. Its rows are the
 * OPMCriterioOperacional entries stored under that system's nickname in the map from
 * OpmDataController.getRulesDo(). Each of the eight columns reads one field of the row's rule,
 * except the first, which repeats the system name. update(OPMSystem) picks the system and
 * refreshes the view, and every cell is read-only.
 */
package cl.cgs.opm.ide.tables.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioUtilities;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.main.OpmNewMainDialog;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.manager.RmesDateManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * The Class OperationalTableModel.
 */
public class OperationalTableModel extends OperationalTableModelAbstract {

	/** The Constant NOMBRE_EQUIPO. */
	public static final int NOMBRE_EQUIPO = 0;
	
	/** The Constant DESCRIPCION. */
	public static final int DESCRIPCION = 1;
	
	/** The Constant CRITERIO. */
	public static final int CRITERIO = 2;
	
	/** The Constant FUENTE. */
	public static final int FUENTE = 3;
	
	/** The Constant FRECUENCIA. */
	public static final int FRECUENCIA = 4;
	
	/** The Constant DURACION. */
	public static final int DURACION = 5;
	
	/** The Constant COSTO. */
	public static final int COSTO = 6;
	
	/** The Constant FECHA_INICIO. */
	public static final int FECHA_INICIO = 7;
	
	/** The Constant COUNT. */
	public static final int COUNT = 8;

	/** The system. */
	protected OPMSystem system;

	/** The rules. */
	protected final HashMap<String, List<OPMCriterioOperacional>> rules = OpmDataController.getRulesDo();

	/** The Constant df. */
	public static final SimpleDateFormat df = OpmNewMainDialog.dateFormatter;
	
	@Override
	public int getColumnCount() {
		return COUNT;
	}

	/**
	 * Gets the system.
	 *
	 * @return the system
	 */
	public OPMSystem getSystem() {
		return system;
	}

	/**
	 * Update.
	 *
	 * @param system the system
	 */
	public void update(OPMSystem system) {
		// Only the system changes here; the rules map reference is taken once when the model is
		// built and is not fetched again, unlike PreventiveTableModel.update.
		this.system = system;
		fireTableDataChanged();
	}
	


	@Override
	public int getRowCount() {

		// Zero rows when no system is set or the map has no entry for its nickname; JTable then
		// never calls getValueAt, which dereferences system without a check.
		if (system != null) {
			return (system != null
					&& rules.containsKey(system.getNickName()) ? rules.get(
					system.getNickName()).size() : 0);
		} else {
			return 0;
		}
	}

	@Override
	public boolean isCellEditable(final int row, final int column) {
		return false;
	}

	@Override
	public Object getValueAt(int row, int column) {

		// Row order follows the order of the system's rule list in the map.
		OPMCriterioOperacional operational = rules.get(system.getNickName())
				.get(row);

		switch (column) {
		case NOMBRE_EQUIPO:
			return this.system.getName();

		case DESCRIPCION:
			return operational.getDescripcion();

		case CRITERIO:
			return operational.getCriterio().getKey();

		case FUENTE:
			return operational.getSource().getKey();

		case FRECUENCIA:
			return OPMCriterioUtilities.frecuenciaToVecesAno(operational
					.getFrecuencia());

		case DURACION:
			return operational.getDuracion();

		case COSTO:
			return operational.getCosto();

		case FECHA_INICIO:
			// The start is converted to RmesDateManager's integer date form, shifted by 8760 with
			// addTimeToDate, and formatted with the shared date formatter from OpmNewMainDialog.
			int dateInt = RmesDateManager.toDateInt(operational.getStart());
			dateInt = RmesDateManager.addTimeToDate(dateInt, 8760);
			return df
					.format(RmesDateManager.toDate(dateInt));
		default:
			return null;
		}
	}

	@Override
	public void setValueAt(final Object aValue, final int rowIndex,
			final int columnIndex) {
		this.fireTableDataChanged();
	}

	@Override
	public String getColumnName(final int columnIndex) {
		// The unit string is looked up on each call and is appended only to the frequency and
		// duration headers.
		final String unit = OpmDataController.getConfiguration().getUnidadString();
		switch (columnIndex) {
		case NOMBRE_EQUIPO:
			return OPMKeys.Nombre_Equipo;

		case DESCRIPCION:
			return OPMKeys.Descripcion;

		case CRITERIO:
			return OPMKeys.Criterio;

		case FUENTE:
			return OPMKeys.Fuente;

		case FRECUENCIA:
			return OPMKeys.Frecuencia + unit;

		case DURACION:
			return OPMKeys.Duracion + unit;

		case COSTO:
			return OPMKeys.Costo_de_Intervencion;

		case FECHA_INICIO:
			return OPMKeys.Fecha_Inicio;
		}

		// Indices outside 0–7 fall back to DefaultTableModel's default column names.
		return super.getColumnName(columnIndex);
	}

	/**
	 * Gets the criterio.
	 *
	 * @return the criterio
	 */
	public List<OPMCriterioOperacional> getCriterio() {
		if (system != null) {
			// Returns the list held in the map itself, so changing it changes the table's rows;
			// null when no system is set or the map has no entry.
			return rules.get(system.getNickName());
		}

		return null;
	}

	@Override
	public OPMSystem getSelectedSystem(final int row) {
		// All rows belong to the one selected system, so the row index is not used.
		return system;
	}
}
