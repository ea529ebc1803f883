/*
 * Defines the header texts for an exported list table, plus constants giving each header's index
 * in columnNames.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.utilities.POSKey;

public interface POSExportEqListConstants {

	// @formatter:off
	public static final String[] columnNames = {
			POSKey.Nombre,
			POSKey.Nickname,
			POSKey.Capacidad + " [u]",
			POSKey.Impacto + " [%]",
			POSKey.Configuracion_Padre
	};
	public static final int NAME = 0;
	public static final int NICK = 1;
	public static final int CAPACITY = 2;
	public static final int IMPACT = 3;
	public static final int PARENT_TYPE = 4;
}
