/*
 * Editable table model for preventive maintenance activities, whose rows are a list of
 * OPMCriterioActivity objects given by setRows or added by addNew. Edits write straight into the
 * activity objects and record each touched activity in a set that getSelectedCriterios returns.
 * addNew and the remove methods also keep the global map from OpmDataController.getRulesMp(),
 * keyed by system nickname, in step with the rows. The TreeCategorizeTable passed in supplies the
 * checked systems for addNew and is refreshed after rows are added or removed. Only rows with a
 * manual criterion can be edited, and which columns are open depends on the activity type and the
 * system type.
 */
package cl.cgs.opm.ide.tables.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioUtilities;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioAsociateMp;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioManualMp;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.main.OpmNewMainDialog;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Class PreventiveManualTableModel.
 */
public class PreventiveManualTableModel extends PreventiveTableModelAbstract {

	/** The unit. */
	String unit = OpmDataController.getConfiguration().getUnidadString();

	/** The Constant COLUMN_COUNT. */
	private static final int COLUMN_COUNT = 10;
	
	/** The Constant df. */
	public static final SimpleDateFormat df = OpmNewMainDialog.dateFormatter;

	/**
	 * Selected.
	 */
	private final Set<OPMCriterioActivity> selected = new HashSet<OPMCriterioActivity>();

	/** The tree table. */
	private final TreeCategorizeTable treeTable;
	
	/** The rows. */
	private List<OPMCriterioActivity> rows = new ArrayList<OPMCriterioActivity>(
			0);

	/**
	 * Instantiates a new preventive manual table model.
	 *
	 * @param treeTable the tree table
	 */
	public PreventiveManualTableModel(final TreeCategorizeTable treeTable) {
		super();
		this.treeTable = treeTable;
	}

	/**
	 * Gets the rows.
	 *
	 * @return the rows
	 */
	public List<OPMCriterioActivity> getRows() {
		// Returns the backing list itself; callers that change it must call update to refresh the
		// view.
		return rows;
	}

	@Override
	public int getColumnCount() {
		return COLUMN_COUNT;
	}

	@Override
	public String getColumnName(final int col) {

		switch (col) {
		case 0:
			return OPMKeys.Nombre_Equipo;

		case 1:
			return OPMKeys.Descripcion;

		case 2:
			return OPMKeys.Criterio;

		case 3:
			return OPMKeys.Fuente_De_Datos;

		case 4:
			return OPMKeys.Frecuencia + this.unit;

		case 5:
			return OPMKeys.Desfase_de_la_frecuencia;
		case 6:
			return OPMKeys.Duracion + this.unit;

		case 7:
			return OPMKeys.Desfase + this.unit;

		case 8:
			return OPMKeys.Recursos;

		case 9:
			return OPMKeys.Costo_de_Mantencion;
			
		default:
			// Only the ten indices below COLUMN_COUNT are valid, and any other index throws
			// instead of falling back to default names.
			throw new IllegalArgumentException("Columna " + col + " no soportada.");
		}

	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if(columnIndex == 11){
			return Boolean.class;
		}else{
			return super.getColumnClass(columnIndex);
		}
	}
	@Override
	public Object getValueAt(int row, int column) {

		final OPMCriterioActivity act = rows.get(row);

		switch (column) {
		case 0:
			return act.getSystem().getName();

		case 1:
			return act.getDescripcion();

		case 2:
			// Returns the OPMCriterio itself rather than its key, because isCellEditable casts
			// this column's value.
			return act.getCriterio();

		case 3:
			return  act.getSource();

		case 4:
			return  OPMCriterioUtilities
					.frecuenciaToVecesAno(act.getFrecuencia());

		case 5:

			// -1 marks an undefined offset and is shown as the localized Sin_Definir text;
			// setValueAt stores -1 when the entered text cannot be parsed.
			if (act.getDesfaseFrecuencia() == -1) {
				return  Keys.get("Sin_Definir"); //$NON-NLS-1$

			} else {
				return act.getDesfaseFrecuencia();
			}

		case 6:
			return   act
					.getDuracionStr();

		case 7:

			if (act.getHolgura() == -1) {
				return  Keys.get("Sin_Definir");

			} else {
				return act.getHolguraStr();
			}

		case 8:
			return act.getRecursos();

		case 9:
			return   act.getCostoStr();

		default:
			throw new IllegalArgumentException("Columna " + column + " no soportada.");
		}
	}



	@Override
	public void setValueAt(final Object value, final int row, final int column) {

		final OPMCriterioActivity act = rows.get(row);

		switch (column) {

		// Column 1 is edited with the failure-mode combo box from PreventiveTable, so the value is
		// a FailureModeRf.
		case 1:
			act.setMode((FailureModeRf) value);
			break;

		case 4:

			try {

				// Text that cannot be parsed resets the frequency to 8760. The editor gives hours,
				// which setFrecuencia takes in days unless the unit is hours.
				double hours = Double.parseDouble(value.toString());
				// For example, entering 48 stores 48 when the configured unit is
				// Calendar.HOUR_OF_DAY and 2 otherwise.
				act.setFrecuencia(OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY
						? hours : hours / 24);
				OPMCriterioUtilities
						.frecuenciaToVecesAno(act.getFrecuencia());

			} catch (final NumberFormatException e) {

				act.setFrecuencia(8760);
			}

			break;

		case 5:

			try {

				act.setDesfaseFrecuencia(Double.parseDouble(value.toString()));

			} catch (final NumberFormatException e) {

				act.setDesfaseFrecuencia(-1);
			}

			break;

		case 6:
			// Columns 6 and 9 cast the value directly, so their editors must return Double values.
			act.setDuracion((Double) value);
			break;

		case 7:

			if (value instanceof Double) {

				act.setHolgura((Double) value);

			} else {
				// Any value that is not a Double stores the -1 undefined marker.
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
			throw new IllegalArgumentException("Columna " + column + " no soportada.");
		}

		// Every accepted edit marks the activity as touched, even when the value did not change;
		// an unsupported column throws before reaching this line.
		selected.add(act);

		this.fireTableDataChanged();
	}

	@Override
	public int getRowCount() {

		return rows != null ? rows.size() : 0;
	}

	@Override
	public boolean isCellEditable(final int row, final int col) {

		OPMCriterioActivity act = rows.get(row);
		// Rows with a non-manual criterion are read-only in every column.
		OPMCriterio opmCrit = (OPMCriterio) this.getValueAt(row, 2);
		
		if (opmCrit.isManual()) {
			
			switch (col) {
			
			case 0:
	
				return false;
	
			case 1:
	
				boolean optimum = act.getCriterio().isOptimo();
	
				return !optimum;
	
			case 2:
	
				return false;
	
			case 3:
	
				return false;
	
			case 4:
	
				// Frequency and duration can be edited only for OPMCriterioManualMp activities,
				// such as those created by addNew.
				return act instanceof OPMCriterioManualMp;
	
			case 6:
	
				return act instanceof OPMCriterioManualMp;
	
			case 7:
				return true;
	
			case 8:
	
				return act.getSystem().getSystemType().isPrincipal();
	
			case 9:
	
				return true;
			
			default:
	
				// Column 5 reaches this branch, and DefaultTableModel returns true, so the
				// frequency offset is editable on every manual row.
				return super.isCellEditable(row, col);
			}
		}
		return false;
	}

	/**
	 * Adds the new.
	 */
	public void addNew() {

		// Each checked tree node gets a new manual activity; the cast below requires the checked
		// nodes to be OPMSystem instances.
		List<? extends IMesNode> selectedNodesChecked = treeTable
				.getSelectedNodesChecked();
		
		for (IMesNode mesnode : selectedNodesChecked) {
			
			OPMSystem opmss = (OPMSystem) mesnode;
			
			// Creates the system's list in the global map on first use, so the add below never
			// meets a missing key.
			if (!OpmDataController.getRulesMp().containsKey(opmss.getNickName())) {
				
				OpmDataController.getRulesMp().put(opmss.getNickName(),
						new ArrayList<OPMCriterioActivity>());
			}
			
			OPMCriterioManualMp act = new OPMCriterioManualMp(opmss);
			
			OpmDataController.getRulesMp().get(opmss.getNickName())
					.add(act);
			
			// The new activity is added to the touched set and to the visible rows, and the system
			// is marked with setMpPlan(true).
			selected.add(act);
			
			rows.add(act);
			
			opmss.setMpPlan(true);
		}
		
		fireTableDataChanged();
		treeTable.update();
	}


	/**
	 * Removes the.
	 *
	 * @param indexList the index list
	 */
	public void remove(int[] indexList) {

		// Walks the indices from last to first so a removal does not shift rows still to be
		// removed: with ascending indices {1, 3}, row 3 goes before row 1.
		for (int i = indexList.length; i > 0; i--) {

			int index = indexList[i - 1];

			OPMCriterioActivity crit = rows.get(index);

			// The activity is removed from its system's list in the map by object before the row
			// is removed by position; that list must exist.
			OpmDataController.getRulesMp().get(crit.getSystem().getNickName())
					.remove(crit);

			rows.remove(index);
		}

		treeTable.update();
		this.update();
	}
	
	/**
	 * Removes the old.
	 *
	 * @param indexList the index list
	 */
	public void removeOld(int[] indexList) {

		for (int i = indexList.length; i > 0; i--) {

			final int index = indexList[i - 1];
			
			OPMCriterioActivity aux = rows.get(index);
			String key = rows.get(index).getSystem().getNickName();
			
			// Without a master, the activity leaves its own system's list; with a master, it is
			// removed from the list of each of that system's slaves instead.
			if(aux.getSystem().getMaster() == null) {
				
				if (rows.get(index).isAsociated()) {
					
					OPMCriterioAsociateMp act = (OPMCriterioAsociateMp) aux;
					OpmDataController.getRulesMp().get(key).remove(act);
					// Associated activities are also dropped from the touched set, so
					// getSelectedCriterios no longer returns them.
					selected.remove(act);
					rows.remove(index);
					
				}else{
					
					OpmDataController.getRulesMp().get(key).remove(aux);
					rows.remove(index);
				}
				
			}else{
				
				List<OPMSystem> slaves = aux.getSystem().getSlaves();
				
				for (OPMSystem node : slaves) {
				
					key = node.getNickName();
					
					if (rows.get(index).isAsociated()) {
						
						OPMCriterioAsociateMp act = (OPMCriterioAsociateMp) aux;
						OpmDataController.getRulesMp().get(key).remove(act);
						selected.remove(act);
						
					}else{
						
						OpmDataController.getRulesMp().get(key).remove(aux);
					}
				}
				// The row itself is removed once, after every slave list has been handled.
				rows.remove(index);
			}
		}

		treeTable.update();
		this.update();
	}
	
	/**
	 * Update.
	 */
	public void update() {
		fireTableDataChanged();
	}

	/**
	 * Gets the selected criterios.
	 *
	 * @return the selected criterios
	 */
	public List<OPMCriterioActivity> getSelectedCriterios() {
		// Returns a copy of the set, so later edits do not change it; its order follows HashSet
		// iteration, not row order.
		return new ArrayList<OPMCriterioActivity>(selected);
	}

	/**
	 * Sets the rows.
	 *
	 * @param rows the new rows
	 */
	public void setRows(List<OPMCriterioActivity> rows) {
		// Does not fire an event; call update afterwards to refresh the table.
		this.rows = rows;
	}

	/**
	 * Sets the prioriy.
	 *
	 * @param node the node
	 * @return the oPM criterio
	 */
	public OPMCriterio setPrioriy(final OPMSystem node) {

		OPMCriterio asociado;
		
		// Principal is tested first, then secondary, and any other type falls through to
		// AsociatedTertiary.
		if (node.getSystemType().isPrincipal()) {
			
			asociado = OPMCriterio.AsociatedPrincipal;
		
		} else {
		
			if (node.getSystemType().isSecundario()) {
			
				asociado = OPMCriterio.AsociatedSecondary;
			
			} else {
			
				asociado = OPMCriterio.AsociatedTertiary;
			}
		}
		
		return asociado;
	}

	@Override
	public OPMSystem getSelectedSystem(final int row) {
		// Unlike the single-system models, each row here can belong to a different system.
		return rows.get(row).getSystem();
	}
}
