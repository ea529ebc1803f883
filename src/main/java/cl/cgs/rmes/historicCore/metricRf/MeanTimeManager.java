package cl.cgs.rmes.historicCore.metricRf;

/**
 * Gives an IMeanTime per MeanTimesCategory, working from a set DefaultMetricSupport.
 */
public interface MeanTimeManager {
	void setDefaultMetricSupport(DefaultMetricSupport metricSupport);
	IMeanTime get(MeanTimesCategory category);
}
