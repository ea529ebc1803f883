package cl.cgs.rmes.ide.reports.failure;

import org.jfree.data.xy.XYSeries;

/**
 * Failure rate over time (hours) of one subsystem, named after it.
 */
public class FailureXYSerie extends XYSeries {

    private static final long serialVersionUID = 1L;

    /**
     * The name is the series key, which the chart legend shows.
     */
    public FailureXYSerie(String name) {
        super(name);
    }
}
