/*
 * Fills a shared data package with one value per interval for each indicator of every visited
 * subsystem. Each constructor turns its inputs into interval and indicator lists, builds the
 * package from them and hands that same package to a periodic core with the propagator and metric.
 * A visit asks the core for one value array per interval and stores a period value per indicator,
 * and getData returns the package.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemSafeVisitor;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.ArrayWrapperList;

import java.util.List;

public class SimpleCalculatorPeriodVisitor implements ISubsystemSafeVisitor {

    private final ISsMetric metric = MetricFactory.getMetric();
    private final List<IInterval> intvList;
    private final List<PluginIndicator> piList;
    private final DefaultHistCorePeriodic core;
    private final Configuration conf;
    private PluginCalculatorPeriodData pluginData;

    public SimpleCalculatorPeriodVisitor(ISsPropagator propagator, IInterval[] intvArray, PluginIndicator[] piArray, Configuration conf) {
        // The array constructor turns the arrays into lists, so visit works the same for both
        // constructors, and the order of piArray fixes each indicator's index in the core's value
        // arrays.
        this.intvList = new ArrayWrapperList<IInterval>(intvArray);
        this.piList = new ArrayWrapperList<PluginIndicator>(piArray);

        this.conf = conf;

        // Inicializar el paquete de datos
        pluginData = new PluginCalculatorPeriodData(piArray, intvArray);

        // Inicializar el núcleo
        core = new DefaultHistCorePeriodic(propagator, metric, piList, pluginData);
    }

    public SimpleCalculatorPeriodVisitor(ISsPropagator propagator, List<IInterval> intvList, List<PluginIndicator> piList, Configuration conf) {
        // The lists are kept as given, not copied, and visit reads their sizes on every call.
        this.intvList = intvList;
        this.piList = piList;

        this.conf = conf;

        // Inicializar el paquete de datos
        pluginData = new PluginCalculatorPeriodData(piList, intvList);

        // Inicializar el núcleo
        core = new DefaultHistCorePeriodic(propagator, metric, piList, pluginData);
    }

    @Override
    public void visit(Subsystem ss) throws VisitException {
        int intvCount = intvList.size();
        int piCount = piList.size();

        // Preparar paquetes de datos del indicador
        PluginPeriodValue[] ppvList = new PluginPeriodValue[piCount];
        for (int ppvIndex = 0; ppvIndex < piCount; ppvIndex++) {
            ppvList[ppvIndex] = new PluginPeriodValue(intvCount);
        }

        //Crear agregadores
        IMetricSupport accbiRate = MetricSupportFactory.create(conf.getConfigurationMetric());
        IMetricSupport accbiOthers = MetricSupportFactory.create(conf.getConfigurationMetric());

        // Recorrer todos los intervalos
        for (int intvIndex = 0; intvIndex < intvCount; intvIndex++) {
            IInterval intv = intvList.get(intvIndex);

            // Obtener indicadores para casa subsistema, tiempo, etc
            double[] values = core.getValues(ss, intv, accbiRate, accbiOthers);
            for (int piIndex = 0; piIndex < piCount; piIndex++) {
                PluginPeriodValue ppv = ppvList[piIndex];
                ppv.put(intvIndex, values[piIndex]);
            }
        }

        // Iterar sobre todos los indicadores
        for (int piIndex = 0; piIndex < piCount; piIndex++) {
            PluginPeriodValue ppv = ppvList[piIndex];
            // Guardar datos
            pluginData.put(ss, piIndex, ppv);
        }
    }

    public PluginCalculatorPeriodData getData() {
        return pluginData;
    }
}
