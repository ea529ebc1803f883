package cl.cgs.rmesdata.transform.core.manager.stop;

import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.data.stops.RMDStop;

import java.util.Date;

/**
 * Campos de una detencion: el indice de cada campo es su columna en la tabla de detenciones, en
 * los valores de getColumnValueAt/setColumnValueAt, en las listas de campos minimos y en el orden
 * de los campos de cada fuente. Tambien crea las detenciones.
 */
public class StopModeManager {

	/** Nombres (claves) de los campos, por indice */
	private static final String[] KEYS = {
			"Validar", // 0
			"Fecha Inicio Parada", // 1
			"Fecha Término Parada", // 2
			"Duración", // 3
			"Codigo Equipo RMES", // 4
			"Costo", // 5
			"Destino Final del Evento", // 6
			"Tipo", // 7
			"Síntoma", // 8
			"Modo", // 9
			"Causa", // 10
			"Orden", // 11
			"Aviso", // 12
			"Enviar como Aviso", // 13
			"Detiene Sistema", // 14
			"Comentario", // 15
			"Usuario Última Modificación", // 16
			"Fecha Última Modificación", // 17
			"Tiempo administrativo", // 18
			"Tiempo_Apoyo_Logistico", // 19
			"Tiempo de ejecución", // 20
			"Código Detención", // 21
			"Id", // 22
			"Activa" // 23
	};

	/** Cantidad de campos de una detencion */
	public static final int NUMBER_OF_FIELDS_REAL = KEYS.length;

	private StopModeManager() {
	}

	/**
	 * Indice del campo de esa clave; -1 si no es un campo de detencion.
	 */
	public static int getIndexFromKey(String key) {
		for (int i = 0; i < KEYS.length; i++) {
			// The match is exact and case-sensitive, accents included. For example, "Sintoma"
			// without its accent gives -1.
			if (KEYS[i].equals(key)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Clave del campo de ese indice; null fuera de rango.
	 */
	public static String getKeyFromIndex(int index) {
		// Indexes are positions in KEYS. Inserting or reordering a key shifts every later index,
		// along with the FIELD_<index> properties that point at those fields.
		return (index >= 0 && index < KEYS.length) ? KEYS[index] : null;
	}

	/**
	 * Detencion nueva del equipo, con su inicio, termino y duracion (ms). Sin duracion, se calcula de
	 * las fechas cuando estan ambas.
	 */
	public static IRMDStop create(Date start, Date end, Long duration, String codigoEquipo) {
		RMDStop stop = new RMDStop(codigoEquipo);
		stop.setFechaInicioDetencion(start);
		stop.setFechaTerminoDetencion(end);
		// A null duration leaves the stop's duration as the RMDStop setters left it.
		if (duration != null) {
			stop.setDuracionDetencion(duration);
		}
		stop.generarCodigoDetencion();
		return stop;
	}
}
