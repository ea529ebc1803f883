/*
 * Holds the time-type sets used to compute operativity. The configuration constructor reads the
 * possible types for the TPOS KPI from the metric source. It then derives the operative types by
 * applying Utilities.leftFilter to the possible types and the TDISP types. The second constructor
 * takes both sets directly. The possible set is fixed after construction, while the operative set
 * and a flag that defaults to true can be replaced.
 */
package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.util.Set;

public class CAPOptions {

    private final Set<String> possibleTimeTypes;
    private Set<String> operativeTimeTypes;
    private boolean unavailDetected = true;

    public CAPOptions(Configuration conf) {
        MetricSource source = conf.getMetricSource();
        possibleTimeTypes = source.getTypes(Kpi.TPOS);
        Set<String> availTimeTypes = source.getTypes(Kpi.TDISP);
        // Operative types start as the leftFilter result of the possible types against the
        // available-time types, and setOperativeTimeTypes can replace them later.
        operativeTimeTypes = Utilities.leftFilter(possibleTimeTypes, availTimeTypes);
    }

    public CAPOptions(Set<String> possibleTimeTypes, Set<String> operativeTimeTypes) {
        this.possibleTimeTypes = possibleTimeTypes;
        this.operativeTimeTypes = operativeTimeTypes;
    }

    public Set<String> getPossibleTimeTypes() {
        return possibleTimeTypes;
    }

    public Set<String> getOperativeTypes() {
        return operativeTimeTypes;
    }

    public void setOperativeTimeTypes(Set<String> operativeTimeTypes) {
        this.operativeTimeTypes = operativeTimeTypes;
    }

    public boolean isUnavailDetected() {
        return unavailDetected;
    }

    public void setUnavailDetected(boolean unavailDetected) {
        this.unavailDetected = unavailDetected;
    }

}
