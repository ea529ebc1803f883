package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.ide.reports.failure.FailureRateUtils;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;

import java.util.Date;

/**
 * Resultado del tiempo de mision de un subsistema: la distribucion de tiempos entre fallas, la
 * ultima mantencion preventiva y los parametros (fechas, horas y confiabilidades) de LPUT, RT y
 * NDT.
 */
public class MTOutput {

    /** Reliability below which the distribution is taken as exhausted (upper plot time). */
    private static final double UPPER_RELIABILITY = 0.001;

    private final ARmesDistribution distribution;
    private final MTParameters parameters;
    private final Date mpDate;

    public MTOutput(ARmesDistribution distribution, MTParameters parameters, Date mpDate) {
        this.distribution = distribution;
        this.parameters = parameters;
        this.mpDate = mpDate;
    }

    public ARmesDistribution getDistribution() {
        return distribution;
    }

    public MTParameters getParameters() {
        return parameters;
    }

    /** End of the last valid preventive maintenance; null when none was found. */
    public Date getMpDate() {
        return mpDate;
    }

    /** Life-cycle stage (running-in, useful life, wear) at the current operating hours. */
    public String getLifeCycle() {
        // The stage is taken at the operating hours reached at RT.
        int stage = FailureRateUtils.getStage(distribution, parameters.getHorometer(MTTimeType.RT));
        return FailureRateUtils.getStageString(stage);
    }

    /**
     * Operating hours at which the reliability falls to 0.1%: the end of the reliability plot.
     */
    public double getDistributionUpperTime() {
        // The constructor accepts a null distribution, and this method then returns 0.
        if (distribution == null) {
            return 0;
        }
        // Starts at the expectation, or at least 1 hour, and grows by half each step. For example,
        // 100 goes to 150, then 225, then 337.5. After 200 steps the guard stops the loop, and t
        // is returned even if reliability is still above 0.1%.
        double t = Math.max(1, distribution.getExpectation());
        int guard = 0;
        while (distribution.getReliability(t) > UPPER_RELIABILITY && guard++ < 200) {
            t *= 1.5;
        }
        return t;
    }
}
