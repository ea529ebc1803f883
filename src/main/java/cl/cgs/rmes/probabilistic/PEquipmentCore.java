package cl.cgs.rmes.probabilistic;

import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesExponential;

/**
 * Cifras probabilisticas de un equipo solo: tiempos medios, costo de mantencion y la distribucion
 * de tiempos entre fallas. Salen de los datos historicos importados o de los valores del usuario,
 * segun el origen de datos del equipo.
 */
public class PEquipmentCore {

	private final Equipment equipment;
	private final ARmesDistribution distribution;
	private final double mtbf;
	private final double mttr;
	private final double mtti;
	private final double operationTime;
	private final double maintenanceCost;

	public PEquipmentCore(Equipment equipment) {
		this.equipment = equipment;
		IHistoricData hd = equipment.getImportedData();
		ARmesDistribution dist;
		// Imported data is used only when it is both selected and present. Otherwise the user's
		// values apply, even if imported data exists.
		if (equipment.isImportedDataSelected() && hd != null) {
			mtbf = hd.getMtbf();
			mttr = hd.getMttr();
			mtti = hd.getMtti();
			operationTime = hd.getOperationTime();
			maintenanceCost = hd.getCR();
			dist = hd.getDistribution();
		} else if (equipment.getUserMeanTimesType().isDirect()) {
			mtbf = equipment.getUserMtbf();
			mttr = equipment.getUserMttr();
			mtti = equipment.getUserMtti();
			operationTime = equipment.getUserOperationTime();
			maintenanceCost = equipment.getUserMaintenanceCost();
			dist = null;
		} else {
			// Here the mean times are the expectations of the user's distributions, while mtti is
			// still a direct user value.
			dist = equipment.getUserTbfDist();
			mtbf = dist.getExpectation();
			mttr = equipment.getUserTtrDist().getExpectation();
			mtti = equipment.getUserMtti();
			operationTime = equipment.getUserOperationTime();
			maintenanceCost = equipment.getUserMaintenanceCost();
		}
		// sin distribucion ajustada se supone tasa de falla constante 1/mtbf
		this.distribution = dist != null ? dist : new RmesExponential(mtbf > 0 ? 1.0 / mtbf : 0.0);
	}

	public Equipment getEquipment() {
		return equipment;
	}

	public ARmesDistribution getDistribution() {
		return distribution;
	}

	public double getMtbf() {
		return mtbf;
	}

	public double getMttr() {
		return mttr;
	}

	public double getMtti() {
		return mtti;
	}

	public double getOperationTime() {
		return operationTime;
	}

	public double getMaintenanceCost() {
		return maintenanceCost;
	}

	/**
	 * Confiabilidad R(t) del equipo.
	 */
	public double getReliability(double t) {
		return distribution.getReliability(t);
	}

	public IFunction getRFunction() {
		// Wraps getReliability so the numeric search can evaluate R(t).
		return new IFunction() {
			@Override
			public double getValueAt(double x) {
				return getReliability(x);
			}
		};
	}

	/**
	 * Tiempo en que la confiabilidad cae a 0.001 (mas alla los calculos no aportan).
	 */
	public double getReliabilityUpperBound() {
		double tf = distribution.getTf();
		// When the distribution gives no usable tf (NaN, infinite or not positive), tf is searched
		// numerically starting from mtbf, or from 1 when mtbf is not positive.
		if (Double.isNaN(tf) || Double.isInfinite(tf) || tf <= 0) {
			return PMath.upperBound(getRFunction(), mtbf > 0 ? mtbf : 1.0);
		}
		return tf;
	}
}
