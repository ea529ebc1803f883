package cl.cgs.rmesdata.transform.core.data;

import java.util.Date;

/**
 * Valor de una variable de produccion de un equipo en un instante.
 */
public class RMDProduction {

	/**
	 * The Date is kept and returned as the same reference, so changes made to it by a caller show
	 * through here.
	 */
	private final String codigoEquipo;
	private final Date fecha;
	private final double valor;

	public RMDProduction(String codigoEquipo, Date fecha, double valor) {
		this.codigoEquipo = codigoEquipo;
		this.fecha = fecha;
		this.valor = valor;
	}

	public String getCodigoEquipo() {
		return codigoEquipo;
	}

	public Date getFecha() {
		return fecha;
	}

	public double getValor() {
		return valor;
	}
}
