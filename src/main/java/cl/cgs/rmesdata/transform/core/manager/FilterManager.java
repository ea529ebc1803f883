package cl.cgs.rmesdata.transform.core.manager;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

/**
 * Lectura de los filtros de la configuracion (mapa nombre -&gt; Double).
 */
public class FilterManager {

	private FilterManager() {
	}

	/**
	 * Nombre del filtro que dice si las detenciones de ese tipo se exceptuan de los filtros por
	 * duracion, p.ej. "ExceptionDNC".
	 */
	public static String getFilterExceptionName(TupleType tt) {
		return "Exception" + tt.getName();
	}

	/**
	 * Un filtro booleano se guarda como 1.0 (si) o 0.0 (no); un filtro que la configuracion no
	 * tiene vale si, como los que vienen marcados por omision.
	 */
	public static Boolean getBooleanFromDouble(Double value) {
		// A null value counts as true. A value of 0.0 or any negative value counts as false.
		return value == null || value > 0;
	}

	/**
	 * Milisegundos de un valor en la unidad dada: 0 segundos, 1 minutos, 2 horas.
	 */
	public static Double getMillsFromDouble(Double value, Double unit) {
		// A null value or unit counts as 0. Any unit other than 1 or 2 is taken as seconds. For
		// example, a value of 1.5 in unit 2 gives 5400000 ms.
		double v = value != null ? value : 0.0;
		double u = unit != null ? unit : 0.0;
		if (u == 1) {
			return v * 60 * 1000;
		}
		if (u == 2) {
			return v * 3600 * 1000;
		}
		return v * 1000;
	}
}
