package cl.cgs.rmes.calculators.microevents;

import java.util.List;

/**
 * Modelo de datos para las tablas de datos de microeventos.
 */
public interface MicroeventosRowTableModelInterface {
	/**
	 * Obtiene el conjunto de filas del modelo.
	 * @return El conjunto de filas.
	 */
	List<MicroeventosRow> getRows();
}
