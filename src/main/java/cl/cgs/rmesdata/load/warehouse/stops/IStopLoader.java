package cl.cgs.rmesdata.load.warehouse.stops;

import java.sql.SQLException;

/**
 * Escribe detenciones en el almacen.
 */
public interface IStopLoader {

	/**
	 * Separa las detenciones nuevas de las que ya estan en el almacen.
	 */
	void prepareData();

	/**
	 * @return {detenciones agregadas, detenciones actualizadas}
	 */
	int[] loadData() throws SQLException;
}
