/*
 * Wraps DefaultMeanTime around a single MeanTimesCategory fixed at construction, so each
 * no-argument getter forwards to the matching category-taking method of the base class.
 */
package cl.cgs.rmes.historicCore.metricRf;

/**
 * Una manera mas sencilla de acceder al los tiempos medios.
 */
public class SimpleDefaultMeanTime extends DefaultMeanTime {

    /**
     * Passed unchanged to every calculation and equation call below.
     */
    private final MeanTimesCategory category;

    public SimpleDefaultMeanTime(MeanTimesCategory category) {
        this.category = category;
    }

    @Override
    public double getMtt() {
        return calculateMtt(category);
    }

    @Override
    public double getMtb() {
        return calculateMtb(category);
    }

    @Override
    public double getTime() {
        return calculateTime(category);
    }

    @Override
    public double getCount() {
        return calculateCount(category);
    }

    @Override
    public String getMttEquation() {
        return getMttEquation(category);
    }

    @Override
    public String getMtbEquation() {
        return getMtbEquation(category);
    }

}
