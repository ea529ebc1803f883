/*
 * Computes each visited subsystem's indicator values per interval, plus an accumulated value and
 * duration, and collects them in one shared data package. The constructor fixes the intervals and
 * ordered indicators and gives the same package, propagator and metric to a periodic core. Each
 * visit fills one period value per indicator, and getData returns everything stored so far.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemSafeVisitor;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DefaultCalculatorPeriodVisitor implements ISubsystemSafeVisitor {

    private static final Logger LOG = Logger.getLogger(DefaultCalculatorPeriodVisitor.class.getName());
    private final ISsMetric metric;
    private final IIntervalCutter intervalCutter;
    private final IInterval[] intvArray;
    private final PluginIndicator[] piArray;
    private final PluginCalculatorPeriodData pluginData;
    private final DefaultHistCorePeriodic core;
    final Configuration configuration;

    public DefaultCalculatorPeriodVisitor(ISsPropagator hm, IIntervalCutter intervalCutter, IContainerIndicators container, Configuration configuration) {
        this.configuration = configuration;

        // Inicializar la métrica que se utilizará
        metric = MetricFactory.getMetric();

        this.intervalCutter = intervalCutter;

        // The interval list is copied into an array once, so the set and order of intervals are
        // fixed at construction, and array position becomes each interval's index in the stored
        // values.
        intvArray = intervalCutter.getIntervalList().toArray(new IInterval[0]);

        // Capturar los indicadores que se usarán en orden
        piArray = container.getOrderIndicatorsArray();
        // Inicializar el paquete de datos
        pluginData = new PluginCalculatorPeriodData(piArray, intvArray);

        // Inicializar el núcleo
        core = new DefaultHistCorePeriodic(hm, metric, piArray, pluginData);
    }

    @Override
    public void visit(Subsystem ss) throws VisitException {
        int intvCount = intvArray.length;
        int piCount = piArray.length;

        // Preparar paquetes de datos del indicador
        List<PluginPeriodValue> ppvList = new ArrayList<PluginPeriodValue>(piCount);
        for (int piIndex = 0; piIndex < piCount; piIndex++) {
            ppvList.add(new PluginPeriodValue(intvCount));
        }


        //Crear agregadores
        IMetricSupport accbiRate = MetricSupportFactory.create(configuration.getConfigurationMetric());
        IMetricSupport accbiOthers = MetricSupportFactory.create(configuration.getConfigurationMetric());

        // Recorrer todos los intervalos
        for (int intvIndex = 0; intvIndex < intvCount; intvIndex++) {
            IInterval intv = intvArray[intvIndex];

            // Obtener indicadores para casa subsistema, tiempo, etc
            double[] values = core.getValues(ss, intv, accbiRate, accbiOthers);

            for (int piIndex = 0; piIndex < piCount; piIndex++) {
                PluginPeriodValue ppv = ppvList.get(piIndex);
                ppv.put(intvIndex, values[piIndex]);
            }
        }

        // Runs after the interval loop because it reads the same aggregators; row piIndex holds
        // the accumulated value at [0] and its duration at [1].
        double[][] valuesAndDurs = core.getAccValuesAndDurs(ss, intervalCutter, accbiRate, accbiOthers);

        for (int piIndex = 0; piIndex < piCount; piIndex++) {
            PluginPeriodValue ppv = ppvList.get(piIndex);
            ppv.setAcumValue(valuesAndDurs[piIndex][0]);
            ppv.setAcumDuration(valuesAndDurs[piIndex][1]);
        }

        for (int piIndex = 0; piIndex < piCount; piIndex++) {
            PluginPeriodValue ppv = ppvList.get(piIndex);
            // Guardar datos
            pluginData.put(ss, piIndex, ppv);
        }
    }

    public PluginCalculatorPeriodData getData() {
        return pluginData;
    }
}
