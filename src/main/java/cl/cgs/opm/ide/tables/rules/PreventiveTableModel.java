/*
 * Read-only table model that shows the preventive activities of one system. Its rows are the
 * OPMCriterioActivity entries stored under the system's nickname in the map from
 * OpmDataController.getRulesMp(). The ten columns match those of PreventiveManualTableModel,
 * except that the criterion column shows the criterion's key. update(OPMSystem) fetches the map
 * again, selects the system and refreshes the view. Because the map is held in a static field,
 * each update replaces it for every instance.
 */
package cl.cgs.opm.ide.tables.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioUtilities;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.main.OpmNewMainDialog;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * The Class PreventiveTableModel.
 */
public class PreventiveTableModel extends PreventiveTableModelAbstract {

	/** The system. */
	protected OPMSystem system;

	/** The activities. */
	protected static HashMap<String, List<OPMCriterioActivity>> activities = OpmDataController
			.getRulesMp();

	/** The Constant df. */
	public static final SimpleDateFormat df = OpmNewMainDialog.dateFormatter;

	@Override
	public Object getValueAt(final int row, final int column) {

		// A selected system is required; getRowCount returns 0 without one, so JTable does not
		// call this method.
		final OPMCriterioActivity act = activities.get(system.getNickName())
				.get(row);

		switch (column) {
		case 0:
			return act.getSystem().getName();

		case 1:
			return act.getDescripcion();

		case 2:
			// Shows the criterion's key, whereas PreventiveManualTableModel returns the
			// OPMCriterio itself.
			return  act.getCriterio().getKey();

		case 3:
			return  act.getSource();

		case 4:
			return  OPMCriterioUtilities
					.frecuenciaToVecesAno(act.getFrecuencia());

		case 5:

			// -1 marks an undefined value and is shown as the Sin_Definir text; column 7 works the
			// same way.
			if (act.getDesfaseFrecuencia() == -1) {
				return  Keys.get("Sin_Definir");

			} else {
				return act.getDesfaseFrecuencia();
			}
		case 6:
			return   act
					.getDuracionStr();

		case 7:

			if (act.getHolgura() == -1) {
				return    Keys.get("Sin_Definir");

			} else {
				return act.getHolguraStr();
			}

		case 8:
			return   act.getRecursos();

		case 9:
			return   act.getCostoStr();
		}

		// Columns outside 0–9 are passed on to DefaultTableModel.
		return super.getValueAt(row, column);

	}

	@Override
	public void setValueAt(final Object value, final int row, final int column) {

		final OPMCriterioActivity act = activities.get(system.getNickName())
				.get(row);

		switch (column) {

		case 1:
			act.setMode((FailureModeRf) value);
			break;

		case 4:
			// Only a Double changes the frequency, and it is stored without any unit conversion;
			// other values are ignored.
			if (value instanceof Double) {
				act.setFrecuencia((Double) value);
			}
			break;

		case 5:
			try {
				act.setDesfaseFrecuencia(Double.parseDouble(value.toString()));
			} catch (final NumberFormatException e) {
				// Text that cannot be parsed stores -1, which getValueAt shows as Sin_Definir.
				act.setDesfaseFrecuencia(-1);
			}

			break;

		case 6:
			act.setDuracion((Double) value);
			break;

		case 7:

			if (value instanceof Double) {
				act.setHolgura((Double) value);
			} else {
				act.setHolgura(-1);
			}

			break;

		case 8:
			act.setRecursos((List) value);
			break;

		case 9:
			act.setCosto((Double) value);
			break;

		default:
			break;
		}

		this.fireTableDataChanged();
	}

	/**
	 * Update.
	 *
	 * @param sys the sys
	 */
	public void update(final OPMSystem sys) {
		// Picks up whatever map OpmDataController returns now; because the field is static, all
		// instances see the new map.
		activities = OpmDataController
				.getRulesMp();
		system = sys;
		this.fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		// Zero when no system is selected or its nickname has no entry in the map.
		return system != null ? activities.containsKey(system.getNickName()) ? activities
				.get(system.getNickName()).size() : 0
				: 0;
	}

	@Override
	public int getColumnCount() {
		return 10;
	}

	@Override
	public boolean isCellEditable(final int row, final int column) {
		return false;
	}

	@Override
	public String getColumnName(final int column) {
		final String unit = OpmDataController.getConfiguration().getUnidadString();
		switch (column) {
		case 0:
			return OPMKeys.Nombre_Equipo;

		case 1:
			return OPMKeys.Descripcion;

		case 2:
			return OPMKeys.Criterio;

		case 3:
			return OPMKeys.Fuente_De_Datos;

		case 4:
			return OPMKeys.Frecuencia + unit;

		case 5:
			return OPMKeys.Desfase_de_la_frecuencia;

		case 6:
			return OPMKeys.Duracion + unit;

		case 7:
			return OPMKeys.Desfase + unit;
			
		case 8:
			return OPMKeys.Recursos;

		case 9:
			return OPMKeys.Costo_de_Mantencion;

		default:
			return super.getColumnName(column);

		}
	}

	@Override
	public OPMSystem getSelectedSystem(final int row) {
		// All rows belong to the one selected system, so the row index is not used.
		return system;
	}
}
