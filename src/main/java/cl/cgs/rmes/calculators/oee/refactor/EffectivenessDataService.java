package cl.cgs.rmes.calculators.oee.refactor;

/**
 * Una fila del reporte de efectividad que se entrega como servicio: nombre del elemento y sus
 * horas.
 */
public class EffectivenessDataService {

	private String name;
	/**
	 * Stays 0.0 until setValue is called; no unit conversion happens in this class.
	 */
	private double value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
