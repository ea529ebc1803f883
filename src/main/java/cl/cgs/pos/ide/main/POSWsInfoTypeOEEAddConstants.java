/*
 * Labels for a four-row property layout of a failure mode: name, count, period and duration.
 * ROW_NAME through ROW_DURATION are positions in rowNames.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.utilities.POSKey;

/**
 * Constantes para la tabla de las Metricas
 *
 */
public interface POSWsInfoTypeOEEAddConstants {

	public static final String[] columnNames = {
		POSKey.Propiedad,
		POSKey.Valor
	};

	public static final String[] rowNames = {
		POSKey.Nombre,
		POSKey.Cantidad,
		POSKey.Periodo,
		POSKey.Duracion
	};

	public static final int ROW_NAME = 0;
	public static final int ROW_COUNT = 1;
	public static final int ROW_METRIC = 2;
	public static final int ROW_DURATION = 3;
}
