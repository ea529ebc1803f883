package cl.cgs.rmesdata.transform.preferences.codemapping.table;

import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.codemapping.base.MapCode;

import java.util.List;

import javax.swing.table.TableModel;

/**
 * Tabla de mapeo de codigos: una fila (MapCode) por equipo.
 */
public interface IMapCodeTableModel extends TableModel {

	/**
	 * Rows backing the table; setList rebuilds them from the equipment mappings.
	 */
	List<MapCode> getList();

	/**
	 * Arma las filas con los mapeos de los equipos.
	 */
	void setList(List<RMDSubsystem> list);

	/**
	 * Vuelve a mostrar columnas y filas.
	 */
	void refresh();
}
