/*
 * Stop record whose static key and index lookups go to StopModeManager's field table; toString
 * shows the equipment code with start and end dates.
 */
package cl.cgs.rmesdata.transform.core.data.stops;

import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;

/**
 * Detencion de RMESdata.
 */
public class RMDStop extends ARMDStop {

	public RMDStop() {
		super();
	}

	public RMDStop(String codigoEquipo) {
		super(codigoEquipo);
	}

	/**
	 * Nombre del campo de detencion de ese indice (columna de la tabla).
	 */
	public static String getKeyFromIndex(int index) {
		return StopModeManager.getKeyFromIndex(index);
	}

	/**
	 * The match is exact, accents and case included; an unknown key gives -1, and getKeyFromIndex
	 * gives null outside 0 to 23.
	 */
	public static int getIndexFromKey(String key) {
		return StopModeManager.getIndexFromKey(key);
	}

	@Override
	public String toString() {
		return codigoEquipo + " " + (fechaInicioDetencion != null ? dateFormatter.format(fechaInicioDetencion) : "")
				+ " - " + (fechaTerminoDetencion != null ? dateFormatter.format(fechaTerminoDetencion) : "");
	}
}
