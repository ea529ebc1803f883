/*
 * Computes per-period indicator values for every subsystem of a chain. A default period visitor
 * first walks the subsystem tree from the root and fills a PluginCalculatorPeriodData. If the
 * indicator container holds both the OEE and FPN indicators, a second pre-order walk then adds
 * their values to that same data object. For each subsystem, that second pass recalculates one
 * shared metric for each interval of the cutter and once for the full interval. It passes the
 * metric, with the OEE or FPN effectiveness report, to an effectiveness calculator and stores the
 * resulting KPI. Every calculate overload funnels into the one taking AUUEHistCalculatorData,
 * which bundles the propagator, chain, cutter, container and the two reports.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.DefaultCalculatorPeriodVisitor;
import cl.cgs.rmes.calculators.interfaces.ICalculatorInterface;
import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.indicator.Fpn;
import cl.cgs.rmes.historicCore.indicator.Oee;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.properties.Configuration;

import java.util.List;

public class AUUEHistCalculator implements ICalculatorInterface {

    private static final transient PluginLogger LOG = PluginServices.getLogger(AUUEHistCalculator.class);
    /**
     * Passed to each DefaultCalculatorPeriodVisitor that is created; setConfiguration replaces it
     * only for later calls.
     */
    private Configuration configuration;

    public AUUEHistCalculator() {
        this(Configuration.getInstance());
    }

    public AUUEHistCalculator(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public PluginCalculatorPeriodData calculate(ISsPropagator propagator,
            Chain chain,
            IIntervalCutter intervalCutter) throws VisitException {
        // Without a container argument, the indicators come from getContainer, which chooses them
        // by the running flavor.
        return calculate(new AUUEHistCalculatorData(propagator, chain,  intervalCutter,getContainer()));
    }

    @Override
    public PluginCalculatorPeriodData calculate(ISsPropagator propagator,
            Chain chain,
            IIntervalCutter intervalCutter,
            IContainerIndicators containerIndicators) throws VisitException {
        return calculate(new AUUEHistCalculatorData(propagator, chain, intervalCutter, containerIndicators));
    }

    public PluginCalculatorPeriodData calculate(AUUEHistCalculatorData dataAuue) throws VisitException {
        LOG.debug("AUUEHistCalculator Calculando........................");

        Chain chain = dataAuue.getChain();
        ISsPropagator propagator = dataAuue.getPropagator();

        IIntervalCutter intervalCutter = dataAuue.getIntervalCutter();
        IContainerIndicators containerIndicators = dataAuue.getContainerIndicators();
        EffectivenessReport reportOee = dataAuue.getReportOee();
        EffectivenessReport reportFpn = dataAuue.getReportFpn();

        Subsystem ssRoot = chain.getRootSubsystem();
        // This visitor computes the container's indicators and owns the data object that is
        // returned, and the OEE and FPN values below are written into that same object.
        DefaultCalculatorPeriodVisitor mmv = new DefaultCalculatorPeriodVisitor(
                propagator, intervalCutter,
                containerIndicators,
                configuration);



        // The whole tree must be visited before getData is read, since the OEE/FPN pass adds
        // entries to the data the visitor produced.
        ssRoot.postOrdenSafe(mmv);

        PluginCalculatorPeriodData data = mmv.getData();

        PluginIndicator piOee = null;
        PluginIndicator piFpn = null;
        // Looks through the ordered indicators for those whose name equals the full names of Oee
        // and Fpn, keeping only the first match of each.
        List<PluginIndicator> list = containerIndicators.getOrderIndicators();
        for (PluginIndicator pi : list) {
            if (piOee == null && pi.getName().equals(Oee.getInstance().getFullName())) {
                piOee = pi;
            }
            if (piFpn == null && pi.getName().equals(Fpn.getInstance().getFullName())) {
                piFpn = pi;
            }
        }

        // When either indicator is absent from the container, the result holds only what the
        // visitor produced.
        if (piOee != null && piFpn != null) {

            // piOee and piFpn are reassigned in the loop, so they are not effectively final;
            // copying them into a final array lets the anonymous visitor below read them.
            final PluginIndicator[] piOeeFpn = new PluginIndicator[2];
            piOeeFpn[0] = piOee;
            piOeeFpn[1] = piFpn;
            final IInterval fullInterval = intervalCutter.getFullInterval();
            final List<IInterval> intervals = intervalCutter.getIntervalList();
            final EffectivenessCalculator effcalculator= new EffectivenessCalculator();
            // One metric instance is reused for every node and interval, so each calculate call
            // overwrites the previous state and must run right before the datasets that read it.
            final IMetric metric= MetricFactory.getMetric();
            chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {

                @Override
                public void visit(final Subsystem node) {
                    // agregamos el oee y fpn por intervalo
                    int n = intervals.size();
                    PluginPeriodValue pvalueOee = new PluginPeriodValue(n);
                    PluginPeriodValue pvalueFpn = new PluginPeriodValue(n);
                    // With three intervals this fills slots 0, 1 and 2 of each PluginPeriodValue,
                    // one KPI per interval, in the cutter's order.
                    for (int intvIndex = 0; intvIndex < n; intvIndex++) {
                        IInterval intv = intervals.get(intvIndex);
                        metric.calculate(propagator, node, intv);

                        // A missing OEE report leaves the value at 0.0 rather than skipping the
                        // slot, so every index gets a value.
                        double oee=0.0;
                        if (reportOee != null) {
                            OeeDataset dataset = new OeeDataset(
                                    "oee");
                            effcalculator.updateDataset(reportOee, node,
                                    intv, metric, false, dataset);
                            oee = effcalculator.calculateKpi(dataset);

                        }
                        pvalueOee.put(intvIndex, oee);

                        double fpn=0.0;
                        
                        if (reportFpn != null) {
                            OeeDataset dataset = new OeeDataset(
                                    "fpn");
                            effcalculator.updateDataset(reportFpn, node,
                                    intv, metric, false, dataset);
                            fpn = effcalculator.calculateKpi(dataset);

                        }
                        pvalueFpn.put(intvIndex, fpn);
                    }
                    // agregamos el oee y fpn acum

                    metric.calculate(propagator, node, fullInterval);

                    double oee=0.0;
                    if (reportOee != null) {
                        OeeDataset dataset = new OeeDataset(
                                "oee");
                        effcalculator.updateDataset(reportOee, node,
                                fullInterval, metric, false, dataset);
                        oee = effcalculator.calculateKpi(dataset);

                    }

                    pvalueOee.setAcumValue(oee);

                    double fpn=0.0;

                    if (reportFpn != null) {
                        OeeDataset dataset = new OeeDataset(
                                "fpn");
                        effcalculator.updateDataset(reportFpn, node,
                                fullInterval, metric, false, dataset);
                        fpn = effcalculator.calculateKpi(dataset);

                    }

                    pvalueFpn.setAcumValue(fpn);


                    // Index 0 holds the OEE indicator and index 1 the FPN indicator, matching the
                    // order in which they were stored.
                    data.put(node, piOeeFpn[0], pvalueOee);
                    data.put(node, piOeeFpn[1], pvalueFpn);
                }
            });
        }
        return data;
    }

    /**
     * Only the Centinela muelle flavor gets its own container here, and every other flavor uses
     * AUUEHistIndicators; this choice does not go through AUUEHistIndicatorsFactory.
     */
    public static IContainerIndicators getContainer() {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        if(flavor.isCentinelaMuelle())
            return AUUEHistIndicatorsCentinelaMuelle.getInstance();
        else
            return AUUEHistIndicators.getInstance();
    }

 
}
