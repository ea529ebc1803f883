/*
 * Abstract base of the four interchangeable subsystem configurations. Each one supplies two
 * time-between-failure and two repair distributions, its LCCTimesTypes tag and an inversion total.
 * getPlan returns null unless overridden, and the Subsystem constructor argument is not stored.
 */
package cl.cgs.lcc.data.scenario.simulated.configuration;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public abstract class LCCSimulatedSystemConfiguration {

    public abstract IContinuousDistribution getTbfMc();

    public abstract IContinuousDistribution getTboa();

    public abstract IContinuousDistribution getTtrMc();

    public abstract IContinuousDistribution getTtoa();

    public List<Tuple> getPlan() {
        return null;
    }

    public LCCSimulatedSystemConfiguration(Subsystem ss) {
    }

    public abstract LCCTimesTypes getConfigurationType();

    public abstract double getInversion();
}
