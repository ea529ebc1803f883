/*
 * Holds one subsystem's failure-cost result, with every value fixed in the constructor and
 * returned unchanged. getToShare is the only derived value: global minus share. For example,
 * global 100 and share 30 leave 70 to split among the children.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

public class FCData implements FCDataInterface {

	private final double global;
	private final double share;
	private final double rate;
	private final double incidence;
	private final FCMetricData metricData;

	public FCData(double global, double share, double rate, double incidence, FCMetricData metricData) {
		this.global = global;
		this.share = share;
		this.rate = rate;
		this.incidence = incidence;
		this.metricData = metricData;
	}

	@Override
	public double getGlobal() {
		return global;
	}

	@Override
	public double getShare() {
		return share;
	}

	@Override
	public double getToShare() {
		return global - share;
	}

	@Override
	public double getRate() {
		return rate;
	}

	@Override
	public double getIncidence() {
		return incidence;
	}

	@Override
	public FCMetricData getMetricData() {
		return metricData;
	}
}
