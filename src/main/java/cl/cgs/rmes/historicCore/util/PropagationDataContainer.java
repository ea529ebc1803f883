package cl.cgs.rmes.historicCore.util;

/**
 * Las fallas de una propagacion separadas en las que cuentan para las tasas y las que cuentan
 * para los tiempos medios.
 */
public class PropagationDataContainer {

	/**
	 * Both start as empty PropagationData, so the getters return null only after a setter was
	 * given null.
	 */
	private PropagationData propDataRate = new PropagationData();
	private PropagationData propDataMt = new PropagationData();

	public PropagationData getPropDataRate() {
		return propDataRate;
	}

	public void setPropDataRate(PropagationData propDataRate) {
		this.propDataRate = propDataRate;
	}

	public PropagationData getPropDataMt() {
		return propDataMt;
	}

	public void setPropDataMt(PropagationData propDataMt) {
		this.propDataMt = propDataMt;
	}
}
