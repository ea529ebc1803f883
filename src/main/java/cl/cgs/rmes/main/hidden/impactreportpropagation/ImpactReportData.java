/*
 * Contract for a per-node impact accumulator: durations summed per failure name, plus the same
 * sums split further by interval, with read access to both maps.
 */
package cl.cgs.rmes.main.hidden.impactreportpropagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Map;

public interface ImpactReportData {

    Subsystem getNode();

    void accum(String failureName, double duration);

    Map<String, Double> getMap();

    Map<String, Map<IInterval, Double>> getIntervalMonthMap();

    void acumIntervalMonthMap(IInterval interval, String failureName, Double duration);
}
