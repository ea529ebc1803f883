/*
 * Labels for the two-row quality and performance table; QUALITY and PERFORMACE are positions in
 * rowNames.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.utilities.POSKey;

/**
 * Constantes para la tabla de la OEE
 *
 */
public interface POSWsInfoOEEConstants {

	public static final String[] columnNames = {
		POSKey.Propiedad,
		POSKey.Valor
	};
	
	public static final String[] rowNames = {
		POSKey.Calidad,
		POSKey.Rendimiento
	};
	
	public static final int QUALITY = 0;
	public static final int PERFORMACE = 1;
	
}
