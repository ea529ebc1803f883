/*
 * Static helpers for historical reliability: default estimator selections for TBF and TTR, axis
 * titles and formats for four plot kinds, and filling of series from a subsystem's fitted
 * distribution. Each update*Serie method samples the distribution at evenly spaced x values from a
 * start point to an upper limit in 50 steps and appends (x, value) pairs. None of them clears the
 * series, so callers must clear it first, as HRReliabilityPanel does. A three-parameter Weibull
 * starts the sweep at its gamma. The reliability and failure-rate versions return quietly when the
 * distribution is missing or not an ARmesDistribution, while the density and probability versions
 * check neither and need a non-null distribution.
 */
package cl.cgs.histreliability;

import cl.cgs.histreliability.uiv2.HREstimatorKeyTbf;
import cl.cgs.histreliability.uiv2.HREstimatorKeyTtr;
import cl.cgs.histreliability.uiv2.HREstimatorManager;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.ide.reports.failure.FailureRateFunction;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.utilities.Keys;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.xy.XYSeries;

/** Encapsula utilidades genericas para Historical reliability */
public class HRUtils
{
    /* Crea un manager para historico de tbf */
    public static HREstimatorManager createDefaultManagerTbf()
    {
        // Entries are keyed by the enum constant's name() string, so lookups must use the same
        // names.
        HREstimatorManager manager = new HREstimatorManager();
        manager.put( HREstimatorKeyTbf.HerdJohnson.name(), true );
        manager.put( HREstimatorKeyTbf.KaplanMeier.name(), true );
        manager.put( HREstimatorKeyTbf.Dodson.name(), true );
        manager.put( HREstimatorKeyTbf.HazardPlotting.name(), true );
        manager.put( HREstimatorKeyTbf.Weibull3p.name(), false ); // Por defecto, el estimador de weibull se inactiva
        return manager;
    }

    /** Crea un manager para historico de ttr */
    public static HREstimatorManager createDefaultManagerTtr()
    {
        HREstimatorManager manager = new HREstimatorManager();
        manager.put( HREstimatorKeyTtr.Normal.name(), true );
        manager.put( HREstimatorKeyTtr.LogNormal.name(), true );
        manager.put( HREstimatorKeyTtr.Weibull.name(), true );
        manager.put( HREstimatorKeyTtr.Exponential.name(), true );
        return manager;
    }

    public static void initReliabilityPlot(XYPlotPanel plotPanel)
    {
        String title = Keys.get("Confiabilidad");
        plotPanel.getChart().setTitle( title );
        NumberAxis rangeAxis = plotPanel.getRangeAxis();
        rangeAxis.setLabel(title+" [%]");
        NumberFormat percentageFormat= NumberFormat.getPercentInstance();
        percentageFormat.setMinimumFractionDigits(2);
        // Percent format multiplies by 100 and keeps at least two decimals, so 0.5 is shown as
        // 50.00% in the default locale's style.
        rangeAxis.setNumberFormatOverride( percentageFormat );
    }

    public static void initFailureRatePlot(XYPlotPanel plotPanel)
    {
        String title = Keys.get("Tasa_de_Falla");
        plotPanel.getChart().setTitle( title );
        NumberAxis rangeAxis = plotPanel.getRangeAxis();
        // No number format override is set here, so the axis keeps whatever format it already had.
        rangeAxis.setLabel(title+" [1/h]");
    }

    public static void initDensityPlot(XYPlotPanel plotPanel)
    {
        plotPanel.getChart().setTitle( Keys.get("Densidad") );
        NumberAxis rangeAxis = plotPanel.getRangeAxis();
        rangeAxis.setLabel( Keys.get("Densidad") );
        // At most two decimals, so a density of 0.0123 is labelled 0.01.
        rangeAxis.setNumberFormatOverride( new DecimalFormat("0.##") );
    }

    public static void initProbabilityPlot(XYPlotPanel plotPanel)
    {
        plotPanel.getChart().setTitle( Keys.get("Probabilidad") );
        NumberAxis rangeAxis = plotPanel.getRangeAxis();
        rangeAxis.setLabel( Keys.get("Probabilidad")+" [%]" );
        // The percent suffix multiplies by 100, so 0.1234 is labelled 12.34% and 0.5 is labelled
        // 50%.
        rangeAxis.setNumberFormatOverride( new DecimalFormat("0.##%") );
    }

    public static void updateReliabilitySerie( XYSeries serie, HRSubsystemDataInterface data )
    {
        // dist nula?
        IContinuousDistribution dist = data.getDistribution();
        if( dist == null )
        {
            return;
        }

        // dist no es de tipo ARmesDistribution?
        if( ! (dist instanceof ARmesDistribution) )
        {
            System.err.println("[HRUtils] La distribucion no es ARmesDistribution");
            return;
        }
        ARmesDistribution rdist = (ARmesDistribution) dist;

        // incializar x
        double min = Double.MIN_VALUE;
        if( dist instanceof RmesWeibull3P )
        {
            RmesWeibull3P w3p = (RmesWeibull3P) dist;
            min = w3p.getGamma();
        }

        // Actualizar serie
        double max = data.getDistributionUpperLimit();
        int steps = 50;
        // Example: start near 0 and upper limit 1000 give a step of 20 and x = 0, 20, ..., 1000,
        // which is 51 points including both ends.
        double rate = (max-min)/steps; // pasos de 50 puntos

        for( int i=0; i<=steps; i++ )
        {
            // incrementar x
            double x = i*rate + min;

            // evaluar
            double y = rdist.getReliability( x );

            // incluir en serie
            serie.add( x, y );
        }
    }

    public static void updateFailureRateSerie( XYSeries serie, HRSubsystemDataInterface data )
    {
        // dist nula?
        IContinuousDistribution dist = data.getDistribution();
        if( dist == null )
        {
            return;
        }

        // dist no es de tipo ARmesDistribution?
        if( ! (dist instanceof ARmesDistribution) )
        {
            System.err.println("[HRUtils] La distribucion no es ARmesDistribution");
            return;
        }
        ARmesDistribution rdist = (ARmesDistribution) dist;
        // Failure-rate values come from this wrapper around the distribution rather than from the
        // distribution directly.
        FailureRateFunction rateFunction = new FailureRateFunction( rdist );

        // incializar x
        double min = Double.MIN_VALUE;
        if( dist instanceof RmesWeibull3P )
        {
            RmesWeibull3P w3p = (RmesWeibull3P) dist;
            min = w3p.getGamma();
        }

        // Actualizar serie
        double max = data.getDistributionUpperLimit();
        int steps = 50;
        double rate = (max-min)/steps; // pasos de 50 puntos
        int init = 1; // inicializar en 1 par evitar el paso cero, que es Infinito

        // Example: with an upper limit of 1000 the first x is 20, so at most 50 points are added.
        for( int i=init; i<=steps; i++ )
        {
            // incrementar x
            double x = i*rate + min;

            // evaluar
            double y = rateFunction.getValueAt( x );

            // Infinite rates are dropped, so the series can hold fewer than 50 points.
            if( !Double.isInfinite(y) )
                serie.add( x, y );
        }
    }

    /**
     * Unlike the two methods above, the sweep starts at the distribution's own lower bound and
     * nothing is checked, so data must carry a distribution.
     */
    public static void updateDensitySerie( XYSeries serie, HRSubsystemDataInterface data )
    {
        // Obtener distribucion
        IContinuousDistribution dist = data.getDistribution();

        // incializar x
        double min = dist.getLowerBound();
        if( dist instanceof RmesWeibull3P )
        {
            RmesWeibull3P w3p = (RmesWeibull3P) dist;
            min = w3p.getGamma();
        }

        // Actualizar serie
        double max = data.getDistributionUpperLimit();
        int steps = 50; // ojo, se deben escoger mejor los valores
        double rate = (max-min)/steps; // pasos de 50 puntos

        for( int i=0; i<=steps; i++ )
        {
            // incrementar x
            double x = i*rate + min;

            // evaluar
            double y = dist.getDensityAt( x );

            // incluir en serie
            serie.add( x, y );
        }
    }

    public static void updateProbabilitySerie( XYSeries serie, HRSubsystemDataInterface data )
    {
        // Obtener distribucion
        IContinuousDistribution dist = data.getDistribution();

        // incializar x
        double min = dist.getLowerBound();
        if( dist instanceof RmesWeibull3P )
        {
            RmesWeibull3P w3p = (RmesWeibull3P) dist;
            min = w3p.getGamma();
        }

        // Actualizar serie
        double max = dist.getUpperBound();
        int steps = 50; // ojo, se deben escoger mejor los valores
        double rate = (max-min)/steps; // pasos de 50 puntos

        for( int i=0; i<=steps; i++ )
        {
            // incrementar x
            double x = i*rate + min;

            // evaluar
            double y = dist.getProbabilityAt( x );

            // incluir en serie
            serie.add( x, y );
        }
    }
}
