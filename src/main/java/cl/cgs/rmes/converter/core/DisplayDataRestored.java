package cl.cgs.rmes.converter.core;

import cl.cgs.rmes.common.DisplayData;

/**
 * Datos de diagrama de un nodo leidos de un archivo en formato antiguo.
 */
public class DisplayDataRestored extends DisplayData {

	public DisplayDataRestored(int x, int y, int width, int height) {
		// Position and size go to DisplayData as read from the old file.
		super(x, y, width, height);
	}
}
