/*
 * Swing table model that shows each OPMIndicator in the shared OpmDataController results list as
 * one row of COUNT columns, with only the selection checkbox editable. Row count and cell values
 * read the static results list directly. fireTableDataChanged fetches that list again before
 * notifying listeners, so a replaced results list is picked up. setValueAt and removeRow both keep
 * at least one indicator selected.
 */
package cl.cgs.opm.ide.tables.indicators.principal;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

public class OPMPrincipalIndicatorsTableModel extends DefaultTableModel {

	/**
	 * Column indexes from 0 upward; COUNT must stay one past the highest index, because
	 * getColumnCount returns it.
	 */
	public static final int SELECTOR = 0;
	public static final int ID = 1;
	public static final int NOMBRE = 2;
	public static final int ACCIONES = 3;
	public static final int TIPOS = 4;
	public static final int DISPONIBILIDAD = 5;
	public static final int UTILIZACION = 6;
	public static final int UTILIZACION_EFECTIVA = 7;
	public static final int COSTO_FALTA = 8;
	public static final int COSTO_MANTENCION = 9;
	public static final int COSTO_TOTAL = 10;
	public static final int FRECUENCIA = 11;
	public static final int DURACION = 12;
	public static final int DESFASE = 13;
	public static final int COUNT = 14;
	/**
	 * Static, so all instances share one list, and it is reassigned on every fireTableDataChanged.
	 */
	private static List<OPMIndicator> results = OpmDataController.getResults();

	@Override
	public Object getValueAt(int row, int column) {
		OPMIndicator ind = results.get(row);
		switch (column) {
		case SELECTOR:
			return ind.isSelected();
		case ID:
			// The ID comes from the row position, so it changes once earlier rows are removed.
			return OPMKeys.Plan + " " + row;
		case NOMBRE:
			return ind.getName();
		case ACCIONES:
			return ind.getActionsString();
		case DESFASE:
			return ind.getDesfaseString();
		case FRECUENCIA:
			return ind.getFrecuenciaString();
		case TIPOS:
			return ind.getTiposDeDetencion();
		case COSTO_FALTA:
			return ind.getCostoFaltaString();
		case COSTO_MANTENCION:
			return ind.getCostoMantencionString();
		case COSTO_TOTAL:
			return ind.getCostoTotalString();
		case DURACION:
			return ind.getDuracionString();
		case DISPONIBILIDAD:
			return ind.getDisponibilidadString();
		case UTILIZACION:
			return ind.getUtilizacionString();
		case UTILIZACION_EFECTIVA:
			return ind.getUtilizacionEfectivaString();
		}
		// Column indexes outside the constants yield null.
		return null;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column == SELECTOR;
	}

	@Override
	public String getColumnName(int column) {
		// The unit label is appended to the frequency, duration and lag headers.
		final String unit = OpmDataController.getConfiguration().getUnidadString();
		switch (column) {
		case SELECTOR:
			return OPMKeys.Seleccionado;
		case ID:
			return OPMKeys.ID;
		case NOMBRE:
			return OPMKeys.Nombre;
		case ACCIONES:
			return OPMKeys.Acciones;
		case TIPOS:
			return OPMKeys.TiposDetencion;
		case DISPONIBILIDAD:
			return OPMKeys.Disponibilidad_p;
		case UTILIZACION:
			return OPMKeys.Utilizacion;
		case UTILIZACION_EFECTIVA:
			return OPMKeys.Utilizacion_efectiva;
		case FRECUENCIA:
			return OPMKeys.Frecuencia + unit;
		case DURACION:
			return OPMKeys.Duracion + unit;
		case COSTO_FALTA:
			return OPMKeys.Costo_de_la_Falta;
		case COSTO_MANTENCION:
			return OPMKeys.Costo_de_Mantencion;
		case COSTO_TOTAL:
			return OPMKeys.Costo_Global;
		case DESFASE:
			return OPMKeys.Desfase + unit;
		}
		// Any other index falls back to DefaultTableModel's default naming.
		return super.getColumnName(column);
	}

	@Override
	public int getRowCount() {
		return results.size();
	}

	@Override
	public int getColumnCount() {
		return OPMPrincipalIndicatorsTableModel.COUNT;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex == OPMPrincipalIndicatorsTableModel.SELECTOR) {
			// Reporting Boolean lets JTable render and edit this column as a checkbox.
			return Boolean.class;
		} else
			return super.getColumnClass(columnIndex);
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
		if (column == OPMPrincipalIndicatorsTableModel.SELECTOR)
			if ((Boolean) aValue || !this.isOneSelected()) {
				results.get(row).setSelected((Boolean) aValue);
				this.fireTableDataChanged();
			}
	}

	/**
	 * @return the selected
	 */
	public OPMIndicator getSelectedIndicator() {
		List<OPMIndicator> ret = this.getSelectedIndicators();
		// Returns the first selected indicator in list order, or null when none is selected.
		if (ret.size() >= 1)
			return ret.get(0);
		return null;
	}

	public boolean isOneSelected() {
		return this.getSelectedIndicators().size() == 1;
	}

	public List<OPMIndicator> getSelectedIndicators() {
		List<OPMIndicator> ret = new ArrayList<>();
		for (OPMIndicator ind : results)
			if (ind.isSelected())
				ret.add(ind);
		return ret;
	}

	/**
	 * Removes every selected indicator unless that would empty the list, in which case an error
	 * dialog is shown instead.
	 */
	public void removeRow() {
		List<OPMIndicator> selected = this.getSelectedIndicators();
		if (selected.size() < results.size()) {
			results.removeAll(selected);
			List<OPMIndicator> selecteds = this.getSelectedIndicators();
			// All selected rows have just been removed, so this list is empty, and the first
			// remaining row becomes selected. The size check above guarantees that such a row
			// exists.
			if (selecteds.isEmpty())
				results.get(0).setSelected(true);
			this.fireTableDataChanged();
		} else
			JOptionPane.showMessageDialog(null, OPMKeys.ErrorBorrarUltima,
					Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
	}

	@Override
	public void fireTableDataChanged() {
		// Fetches the list again first, so listeners and later reads see the controller's current
		// results.
		results = OpmDataController.getResults();
		super.fireTableDataChanged();
	}

}
