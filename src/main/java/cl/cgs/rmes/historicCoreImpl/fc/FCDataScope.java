package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

/**
 * Costo de falla de un subsistema calculado evento por evento (por alcance): cada evento de la
 * planta reparte su costo bajando por el arbol segun la duracion equivalente de cada hijo en el
 * evento. Acumula el costo total, y el costo y la duracion por tipo de falla.
 */
public class FCDataScope implements FCDataInterface {

	/**
	 * Every array below is indexed by FailureType ordinal, so an index outside 0..TYPES-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int TYPES = FailureType.values().length;

	private double global;
	private double incidence;
	/**
	 * scopeCost and scopeDurEq hold only the event in progress, while global and the per-type cost
	 * and duration arrays keep accumulating across events.
	 */
	private double scopeCost;
	private double scopeDurEq;
	private final double[] scopeDurEqToType = new double[TYPES];
	private final double[] costToType = new double[TYPES];
	private final double[] durToType = new double[TYPES];

	@Override
	public double getGlobal() {
		return global;
	}

	public void addGlobalCost(double cost) {
		global += cost;
	}

	/**
	 * Todo el costo recibido es del subsistema.
	 */
	@Override
	public double getShare() {
		return global;
	}

	/**
	 * El costo se reparte a los hijos en cada evento, asi que todo lo recibido se reparte.
	 */
	@Override
	public double getToShare() {
		return global;
	}

	/**
	 * En el calculo por alcance la tasa es la fraccion del costo de la planta (la incidencia).
	 */
	@Override
	public double getRate() {
		return incidence;
	}

	@Override
	public double getIncidence() {
		return incidence;
	}

	public void setIncidence(double incidence) {
		this.incidence = incidence;
	}

	@Override
	public FCMetricData getMetricData() {
		// The scope calculation keeps no metric data, so callers must handle null here.
		return null;
	}

	/** Costo recibido en el evento en curso. */
	public double getScopeCost() {
		return scopeCost;
	}

	public void setScopeCost(double scopeCost) {
		this.scopeCost = scopeCost;
	}

	/** Duracion equivalente (horas por impacto) en el evento en curso. */
	public double getScopeDurEq() {
		return scopeDurEq;
	}

	public void setScopeDurEq(double scopeDurEq) {
		this.scopeDurEq = scopeDurEq;
	}

	public void acumScopeDurEq(double durEq) {
		scopeDurEq += durEq;
	}

	/**
	 * This clears only the per-event durations by type; costToType and durToType are never reset
	 * here.
	 */
	public void resetScopeDurEqToType() {
		for (int i = 0; i < TYPES; i++) {
			scopeDurEqToType[i] = 0.0;
		}
	}

	public void acumScopeDurEqToType(double durEq, int typeOrdinal) {
		scopeDurEqToType[typeOrdinal] += durEq;
	}

	public double getScopeDurEqToType(int typeOrdinal) {
		return scopeDurEqToType[typeOrdinal];
	}

	public void addCostToType(double cost, int typeOrdinal) {
		costToType[typeOrdinal] += cost;
	}

	public double getCostToType(int typeOrdinal) {
		return costToType[typeOrdinal];
	}

	public void addDurToType(double dur, int typeOrdinal) {
		durToType[typeOrdinal] += dur;
	}

	public double getDurToType(int typeOrdinal) {
		return durToType[typeOrdinal];
	}
}
