/*
 * Column headers for the failure-mode table. The COL_ constants are positions in columnNames, and
 * only the duration header carries its unit, hours.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.utilities.POSKey;

/**
 * Constantes para la tabla de las Metricas
 *
 */
public interface POSWsInfoTypeOEEConstants {

	public static final String[] columnNames = {
		POSKey.Nombre,
		POSKey.Cantidad,
		POSKey.Periodo,
		POSKey.Duracion + " [hrs]"
	};

	public static final int COL_NAME = 0;
	public static final int COL_COUNT = 1;
	public static final int COL_METRIC = 2;
	public static final int COL_DURATION = 3;
}
