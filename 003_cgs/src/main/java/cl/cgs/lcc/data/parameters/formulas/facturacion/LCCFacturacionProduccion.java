package cl.cgs.lcc.data.parameters.formulas.facturacion;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Date;

/**
 * Annual billing computed from capacity, utilization and price over a production window.
 */
public class LCCFacturacionProduccion implements LCCFacturacionAnual {
	private Date start;
	private Date end;
	private double utilizacion = 0;
	private double precio = 0;
	private double capacidad = 0;
	private boolean manual = true;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionAnual#
	 * getFacturacionAnual()
	 */
	@Override
	public double getFacturacionAnual() {
		// Utilization is taken as a percentage, hence the division by 100; for example precio 10,
		// utilizacion 80 and capacidad 1000 give 10 * 80 * 1000 / 100 = 8000.
		return this.precio * this.utilizacion * this.capacidad / 100;
	}

	/**
	 * @param capacidad
	 *            the capacidad to set
	 */
	public void setCapacidad(final double capacidad) {
		this.capacidad = capacidad;
	}

	/**
	 * @param end
	 *            the end to set
	 */
	public void setEnd(final Date end) {
		// Stored as given without copying, so later changes to the passed Date are visible here.
		this.end = end;
	}

	/**
	 * @param precio
	 *            the precio to set
	 */
	public void setPrecio(final double precio) {
		this.precio = precio;
	}

	/**
	 * @param start
	 *            the start to set
	 */
	public void setStart(final Date start) {
		this.start = start;
	}

	/**
	 * @param utilizacion
	 *            the utilizacion to set
	 */
	public void setUtilizacion(final double utilizacion) {
		this.utilizacion = utilizacion;
	}

	/**
	 * @return the precio
	 */
	public double getPrecio() {
		return this.precio;
	}

	/**
	 * @return the capacidad
	 */
	public double getCapacidad() {
		return this.capacidad;
	}

	/**
	 * @return the end
	 */
	public Date getEnd() {
		return this.end;
	}

	/**
	 * @return the start
	 */
	public Date getStart() {
		return this.start;
	}

	/**
	 * @return the manual
	 */
	public boolean isManual() {
		return this.manual;
	}

	/**
	 * @param manual
	 *            the manual to set
	 */
	public void setManual(final boolean manual) {
		this.manual = manual;
	}

	/**
	 * @return the utilizacion
	 */
	public double getUtilizacion() {
		return this.utilizacion;
	}

	/**
	 * The window defaults to the limit dates that DateUtilities reports for the root subsystem,
	 * with index 0 used as start and index 1 as end.
	 */
	public LCCFacturacionProduccion(final Subsystem root) {
		final Date[] dates = DateUtilities.getLimitsDate(root);
		this.start = dates[0];
		this.end = dates[1];
	}
}
