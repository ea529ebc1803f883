package cl.cgs.rmesdata.datasource.base.datatype.performance;

import java.util.Date;

/**
 * Un valor leido de una variable de produccion de un equipo (tag) en un instante.
 */
public class RMDPerformanceEventData {

	private final String tag;
	private final Date time;
	private final double value;

	public RMDPerformanceEventData(String tag, Date time, double value) {
		this.tag = tag;
		// The Date is kept as the same instance and getFecha returns it, so changing it changes
		// this record.
		this.time = time;
		this.value = value;
	}

	/**
	 * Tag de la variable, que identifica al equipo en la fuente.
	 */
	public String getCodigoEquipo() {
		return tag;
	}

	public Date getFecha() {
		return time;
	}

	public double getProduccion() {
		return value;
	}
}
