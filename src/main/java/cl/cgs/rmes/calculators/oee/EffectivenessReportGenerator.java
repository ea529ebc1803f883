/*
 * Builds per-subsystem effectiveness breakdowns (OEE or FPN) as ordered lists of named hour
 * values, and can turn one such list into JSON text. Each public report method loads a report
 * definition from the configuration, runs EffectivenessCalculator over the chain (the whole tree,
 * or a given list of subsystems) and passes each subsystem's per-type data through
 * updateDatasetOee. For a whole chain, OeeVisitor walks the subsystem tree in pre-order and
 * collects the lists into a map keyed by subsystem. effectivnessJsonExport serializes one list,
 * adding loss = hours × productive capacity. The deprecated path instead drives the older
 * OeeCalculator through a set of Swing labels.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessDataService;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessElement;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessVar;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

public class EffectivenessReportGenerator {

    /**
     * Shared logger that records propagation failures from both report paths and unsupported
     * report elements in updateDatasetOee.
     */
    private final static transient PluginLogger     LOG                     = PluginServices.getLogger( EffectivenessReportGenerator.class );

    /**
     * Creates one 150×16 label per failure-mode metric for OeeCalculator to fill, then returns its
     * per-subsystem exportable objects.
     */
    @Deprecated
    public static Map<Subsystem, OeeExportableObject> getOeeReportTableModels(final Chain chain,
                                                                                           final IInterval interval,
                                                                                           final ISsPropagator propagator) {
        final OeeContext context = new OeeContextImpl(chain);
        final OeeFailureModeMetricType[] metrics = OeeFailureModeMetricType.values();
        final int metricCount = metrics.length;
        final JLabel[] metricsLabelArray = new JLabel[metricCount];

        // Each label is stored at the metric's own getIndex(), not at its position in values().
        // The indices must be distinct and lie in 0..count-1, or a slot stays null or the store
        // goes out of bounds.
        for (int i = metricCount - 1; i >= 0; i--) {
            metricsLabelArray[metrics[i].getIndex()] = new JLabel(metrics[i].getName() + ": -");
            metricsLabelArray[metrics[i].getIndex()].setPreferredSize(new Dimension(150, 16));
        }

        final OeeCalculator calculator = new OeeCalculator( context, chain.getRootSubsystem(),
                                                            interval, metricsLabelArray, OeeContext.TYPES, propagator);
        // calculate() must run before getOeeWebServicecObj(), which only returns what the
        // calculation produced.
        calculator.calculate();
        return calculator.getOeeWebServicecObj();
    }


    /**
     * Builds the JSON by hand as
     * {"capacidadProductiva":c,"data":[{"name":..,"hours":"h","loss":"l"},...]}, with hours and
     * loss written as quoted strings and names not escaped. Example: c=10 and an entry with value
     * 2.5 give "hours":"2.5","loss":"25.0".
     */
    public static String effectivnessJsonExport(Subsystem ss, List<EffectivenessDataService> effectivenessDataServicesList) {
        final StringBuilder indicatorEffectiveness= new StringBuilder();
        final Iterator<EffectivenessDataService> iterator=effectivenessDataServicesList.iterator();
        final double capacidadProductiva=ss.getCapacidadProductiva();

        indicatorEffectiveness.append("{");
        indicatorEffectiveness.append("\"capacidadProductiva\":").append(capacidadProductiva).append(",");
        indicatorEffectiveness.append("\"data\":[");

        while (iterator.hasNext()) {
            final EffectivenessDataService next =iterator.next();
            indicatorEffectiveness.append("{");
            indicatorEffectiveness.append("\"name\":\"").append(next.getName()).append("\",");
            indicatorEffectiveness.append("\"hours\":\"").append(next.getValue()).append("\",");
            indicatorEffectiveness.append("\"loss\":\"").append((next.getValue()*capacidadProductiva));
            // Every entry ends with "}," so the last one leaves a trailing comma before the
            // closing bracket.
            indicatorEffectiveness.append("\"},");
        }
        indicatorEffectiveness.append("]}");
        // The replace drops that trailing comma. With an empty list the text is already
        // {...,"data":[]}, so nothing changes.
        return indicatorEffectiveness.toString().replace("},]}","}]}");
    }

    /**
     * Builds a new EffectivenessContextData from conf on every call and uses its OEE report
     * definition for every subsystem in the chain.
     */
    public static Map<Subsystem, List<EffectivenessDataService>> getOeeReport(final Chain chain, final IInterval interval, final ISsPropagator propagator, Configuration conf){

        final EffectivenessContextData effectivenessContextData= new EffectivenessContextData(conf);
        EffectivenessReport reportOee =effectivenessContextData.getReportManager().getReportOee();

        return EffectivenessReportGenerator.getReport(reportOee,chain,interval,propagator,conf);
    }

    /**
     * Same as getOeeReport, but only the subsystems in ssFiltred are calculated and appear as keys
     * in the result.
     */
    public static Map<Subsystem, List<EffectivenessDataService>> getOeeReportFiltred(final List<Subsystem> ssFiltred, final Chain chain, final IInterval interval, final ISsPropagator propagator, Configuration conf){

        final EffectivenessContextData effectivenessContextData= new EffectivenessContextData(conf);
        EffectivenessReport reportOee =effectivenessContextData.getReportManager().getReportOee();

        return EffectivenessReportGenerator.getReportFiltred(ssFiltred,reportOee,chain,interval,propagator,conf);
    }

    /**
     * Same flow as getOeeReport, using the FPN report definition instead of the OEE one.
     */
    public static Map<Subsystem, List<EffectivenessDataService>> getFPNReport(final Chain chain, final IInterval interval, final ISsPropagator propagator, Configuration conf){

        final EffectivenessContextData effectivenessContextData= new EffectivenessContextData(conf);
        EffectivenessReport reportFpn =effectivenessContextData.getReportManager().getReportFpn();

        return EffectivenessReportGenerator.getReport(reportFpn,chain,interval,propagator,conf);
    }


    /**
     * Calculates data from the chain's root, then fills the map through a pre-order visit. If the
     * calculation throws PropagationException, the error is logged and an empty map is returned.
     */
    private static Map<Subsystem, List<EffectivenessDataService>> getReport(final EffectivenessReport reportOee, final Chain chain, final IInterval interval, final ISsPropagator propagator, Configuration conf) {

        Map<Subsystem, List<EffectivenessDataService>> map = new HashMap<>();
        try{
            Subsystem rootSubsystem = chain.getRootSubsystem();

            final EffectivenessCalculator effectivenessCalculator= new EffectivenessCalculator(conf);
            EffectivenessCalculateData calculateData=effectivenessCalculator.calculateData(rootSubsystem, propagator, interval, conf);

            Map<Subsystem, EffectivenessCalculateDataByType> ssToData= calculateData.getSsToData();

            OeeVisitor oeeVisitor=new OeeVisitor(reportOee,interval,ssToData);
            // preOrden calls visit once per subsystem in the tree, and the visitor's map is filled
            // as a side effect.
            rootSubsystem.preOrden(oeeVisitor);

            map= oeeVisitor.oeeDataTimes;

        }catch (PropagationException ex){
            EffectivenessReportGenerator.LOG.error(ex);
        }

        return map;
    }
    /**
     * Calculates data only for the listed subsystems and builds one list per subsystem in list
     * order. A PropagationException from the calculation is logged and leaves the returned map
     * empty.
     */
    private static Map<Subsystem, List<EffectivenessDataService>> getReportFiltred(List<Subsystem> ssFiltred, final EffectivenessReport reportOee, final Chain chain, final IInterval interval, final ISsPropagator propagator, Configuration conf) {

        Map<Subsystem, List<EffectivenessDataService>> map = new HashMap<>();
        try {

            final EffectivenessCalculator effectivenessCalculator= new EffectivenessCalculator(conf);
            EffectivenessCalculateData calculateData=effectivenessCalculator.calculateDataFiltred(ssFiltred, propagator, interval, conf);

            Map<Subsystem, EffectivenessCalculateDataByType> ssToData= calculateData.getSsToData();


            for(Subsystem ss: ssFiltred){
                final List<EffectivenessDataService> updateDatasetOee = updateDatasetOee( reportOee, ss, interval, ssToData.get( ss ),false );
                map.put( ss, updateDatasetOee);

            }


        }catch (PropagationException ex){
            EffectivenessReportGenerator.LOG.error(ex);
        }

        return map;
    }

    /**
     * Carries the report, interval and calculated data into each visit. oeeDataTimes is read by
     * getReport once the traversal ends.
     */
    private static class OeeVisitor implements ISubsystemVisitor {
        EffectivenessReport reportOee;
        IInterval interval;
        Map<Subsystem, EffectivenessCalculateDataByType> ssToData;

        Map<Subsystem, List<EffectivenessDataService>> oeeDataTimes;

        public OeeVisitor(EffectivenessReport report, IInterval interval, Map<Subsystem, EffectivenessCalculateDataByType> ssToData) {
            this.interval=interval;
            this.reportOee=report;
            this.ssToData= ssToData;
            this.oeeDataTimes=new HashMap<>();

        }

        public void visit(final Subsystem ss) {

            // productionActive is passed as false, so entry names come straight from the report
            // elements.
            final List<EffectivenessDataService> updateDatasetOee=updateDatasetOee(this.reportOee, ss, interval, ssToData.get( ss ),false );
            oeeDataTimes.put(ss,updateDatasetOee);
        }
    }

    /**
     * Walks the report elements in order while keeping a running total of hours already lost. A
     * KPI outputs the remaining hours (calendarTime − total). A TYPE adds its calculated hours
     * plus the interval hours of every failure mode in its catalog. A VAR loses (remaining × (1 −
     * value)). Example: 24 h calendar, TYPE 4 h, VAR 0.9 → (24−4)×0.1 = 2 h, then KPI → 24−6 = 18
     * h.
     */
    private static List<EffectivenessDataService> updateDatasetOee(final EffectivenessReport report,
                                                                   final Subsystem ss,
                                                                   final IInterval interval,
                                                                   final EffectivenessCalculateDataByType typesData,
                                                                   final boolean  productionActive) {


        final List<EffectivenessDataService> dataServiceList= new ArrayList<>();
        double calendarTime = interval.getDurInHours();
        double total = 0.0;
        final List<EffectivenessElement> elements = report.getReportElements();
        // Turns on at the report's first KPI and stays on. Elements before it are not output, but
        // they still count toward total.
        boolean addPoint = false;

        for (int i = 0; i < elements.size(); i++) {
            final EffectivenessElement e = elements.get(i);

            if (!addPoint && e.equals(report.getFirstKpi())) {
                addPoint = true;
            }

            final EffectivenessDataService dataService= new EffectivenessDataService();


            switch (e.getType()) {
                case EffectivenessElement.KPI:
                    if(addPoint){
                        dataService.setName(e.getName());
                        // The KPI value is what remains of calendar time after all losses
                        // accumulated so far.
                        dataService.setValue(calendarTime - total);
                        dataServiceList.add(dataService);
                    }
                    break;
                case EffectivenessElement.TYPE: {
                    final EffectivenessType type = (EffectivenessType) e;
                    final String ttname = type.getShortName();
                    double typeTime = typesData.get(ttname);
                    final OeeFailureModeCatalog catalog = report.getData(ss).getCatalog(ttname);
                    final List<OeeFailureMode> failureModeList = catalog.getFailureModeList();
                    // Failure-mode hours falling in the interval are added to the type's own
                    // calculated hours.
                    for (OeeFailureMode oeefm : failureModeList) {
                        typeTime += oeefm.getTotalHours(interval);
                    }
                    if (addPoint) {
                        // When production view is active, the name becomes the localized
                        // "Perdida_por" label followed by the type's short name.
                        final String name = productionActive
                                ? Keys.get("Perdida_por") + " " + type.getShortName()
                                : e.getName();
                        dataService.setName(name);
                        dataService.setValue(typeTime);
                        dataServiceList.add(dataService);
                    }
                    // total grows even while addPoint is off, so losses ahead of the first KPI
                    // still reduce every later KPI and VAR.
                    total += typeTime;
                    break;
                }
                case EffectivenessElement.VAR: {
                    final EffectivenessVar var = (EffectivenessVar) e;
                    final double varValue = report.getData(ss).getVarValue(var);
                    // A VAR works on the hours left after the losses before it. Example: 20 h left
                    // and value 0.85 give 20×0.15 = 3 h.
                    final double varTime = (calendarTime - total) * (1.0 - varValue);
                    if (addPoint) {
                        final String name = productionActive ? Keys.get("Perdida_por") + " " + e.getName() : e.getName();
                        dataService.setName(name);
                        dataService.setValue(varTime);
                        dataServiceList.add(dataService);
                    }
                    total += varTime;
                    break;
                }
                default:
                    // An unknown element type aborts the whole report. The RuntimeException is not
                    // a PropagationException, so getReport and getReportFiltred do not catch it.
                    LOG.error("Elemento no soportado: " + e.getName());
                    throw new RuntimeException();
            }
        }
        return dataServiceList;
    }


}
