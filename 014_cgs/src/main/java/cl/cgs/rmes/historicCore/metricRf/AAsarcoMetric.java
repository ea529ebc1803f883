/*
 * Computes a node's performance metrics by building a MetricSupport from propagation data over one
 * interval and keeping it in msProduction, and then answers every metric query by reading that
 * support. All calculate paths end in the two-argument calculate. It builds a fresh support, feeds
 * it the macro events inside the interval, runs its calculation and then publishes it. The
 * getters, get and persist dereference msProduction, so calculate, setMetricSupport or restore
 * must run first. The configuration chooses the support type and the mean-time counting mode.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationDataContainer;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Date;
import java.util.List;

/**
 * Base class of any Performance Index calculator
 */
public abstract class AAsarcoMetric implements IMetric, ConfigurationConstants {

    private static final transient PluginLogger LOG = PluginServices.getLogger(AAsarcoMetric.class);
    /**
     * The configuration parameters used to calculate metrics. Not all are used
     * by all metrics.
     */
    protected Configuration conf;
    /**
     * The support where the metric information is stored
     */
    protected MetricSupport msProduction;

    /**
     * Creates a new metric with the default configuration
     * {@link Configuration#getInstance()}
     */
    public AAsarcoMetric() {
        // Falls back to the shared Configuration instance; the other constructor and
        // setConfiguration replace it, and the new value only affects later calculate calls.
        this.conf = Configuration.getInstance();
    }

    /**
     * Creates a new metric with the given configuration
     *
     * @param conf the configuration to use
     */
    public AAsarcoMetric(Configuration conf) {
        this.conf = conf;
    }

    /**
     * Obtains the current configuration
     *
     * @return the current configuration
     */
    public Configuration getConfiguration() {
        return conf;
    }

    /**
     * Set a new configuration
     *
     * @param conf the new configuration
     */
    public void setConfiguration(Configuration conf) {
        this.conf = conf;
    }

    @Override
    public void calculate(IPropagator propagator, IMesNode node, IInterval interval) {
        PropagationDataInterface propagationData = propagator.getData(node);

        // A null data object and a null failure list both mean the node was not propagated, and
        // either one stops the calculation with a RuntimeException.
        if (propagationData == null || propagationData.getFailures() == null) {
            throw new RuntimeException("No se ha realizado propagacion");
        }

        calculate(propagationData, interval);
    }

    @Override
    public void calculate(PropagationDataInterface pdProd, PropagationDataInterface pdOper, IInterval intv) {
        // The operative propagation data is ignored; only the production data feeds the support.
        calculate(pdProd, intv);
    }

    /**
     * Calculates all statistics and metric, contained in the propagation data
     * and given interval
     *
     * @param propagationData the propagation data to get data information
     * @param intv the interval where obtain the information
     */
    @Override
    public void calculate(PropagationDataInterface propagationData, IInterval intv) {
        
        // A new support is built on every call, so results from an earlier interval never mix with
        // this one.
        MetricSupport ms = MetricSupportFactory.create(conf, propagationData.getNode());
        ms.addInterval(intv);

        // calculate mean times
        MacroEventIterator iterator = new MacroEventIterator(propagationData, intv);
        // The iterator walks the macro events of the propagation data that fall inside intv and
        // adds each of them to ms.
        iterator.iterate(ms);

        // Runs only after the iterator has added every event, because the support's metrics are
        // derived from those accumulated totals.
        ms.calculate();

        // In MACROEVENT_VARIABLE mode the mean times are recomputed from the raw failures and
        // applied after ms.calculate(), on top of the values it produced.
        if(conf.getConfigurationMetric().getCounter() == MetricCounter.MACROEVENT_VARIABLE) {
            RmesVariableMacroeventCalculator calc = new RmesVariableMacroeventCalculator(conf);
            ms.updateMeanTimes(calc.calculate(propagationData.getFailures(), intv));
        }
        
        // The support is stored only once it is complete; if any earlier step throws, the previous
        // msProduction is kept.
        setMetricSupport(ms);
    }

    /**
     * Obtains the metrics support
     *
     * @return the metrics support
     */
    @Override
    public MetricSupport getMetricSupport() {
        return msProduction;
    }

    /**
     * Both "operative" accessors read and write the same field as the production ones.
     */
    @Override
    @Deprecated
    public MetricSupport getMetricSupportOperative() {
        return msProduction;
    }

    @Override
    public void setMetricSupport(MetricSupport msp) {
        this.msProduction = msp;
    }

    @Override
    @Deprecated
    public void setMetricSupportOperative(MetricSupport mso) {
        this.msProduction = mso;
    }

    @Override
    public double getAvailability() {
        return msProduction.getAvailability();
    }

    @Override
    public double getAvailabilityMecanica() {
        return msProduction.getAvailabilityMecanica();
    }

    @Override
    public double getAvailabilityFisica() {
        return msProduction.getAvailabilityFisica();
    }

    @Override
    public double getUsage() {
        return msProduction.getUsage();
    }

    @Override
    public double getEffectiveUsage() {
        return msProduction.getEffectiveUsage();
    }

    @Override
    public double getCoeficienteDeMarcha() {
        return msProduction.getCoeficienteDeMarcha();
    }

    @Override
    public double getRendimiento() {
        return msProduction.getRendimiento();
    }

    @Override
    public double getUtilizacionOperativa() {
        return msProduction.getUtilizacionOperativa();
    }

    @Override
    public double getFactorUtilizacion() {
        return msProduction.getFactorUtilizacion();
    }

    public double getUtilizacionCentinelaMuelle() {
        return msProduction.getUtilizacionCentinelaMuelle();
    }

    @Override
    public double getMtt(MeanTimesCategory category) {
        return msProduction.getMtt(category);
    }

    @Override
    public double getMtb(MeanTimesCategory category) {
        return msProduction.getMtb(category);
    }

    @Override
    public double getTime(MeanTimesCategory category) {
        return msProduction.getTime(category);
    }

    @Override
    public double getCount(MeanTimesCategory category) {
        return msProduction.getCount(category);
    }

    @Override
    public double getMtbf() {
        return msProduction.getMtb(MeanTimesCategory.FAILURES);
    }

    @Override
    public double getMttr() {
        return msProduction.getMtt(MeanTimesCategory.FAILURES);
    }

    @Override
    public double getMtbs() {
        return msProduction.getMtb(MeanTimesCategory.DETENTIONS);
    }

    @Override
    public double getMcTime() {
        return msProduction.getEqTimeMc();
    }

    /**
     * Divides available time by the failure count, e.g. 100 h with 4 failures gives 25 h; with no
     * failures it returns 0 instead of dividing.
     */
    @Override
    public double getMtbfTum() {
        double availTime = msProduction.getAvailTime();
        double count = msProduction.getCount(MeanTimesCategory.FAILURES);
        return (count > 0) ? availTime / count : 0;
    }

    @Override
    public double getCount(FailureType ft) {
        return msProduction.getCount(ft);
    }

    @Override
    public double getMcCount() {
        return msProduction.getCountMc();
    }

    @Override
    public double getMacroEventCount(FailureType ft) {
        return msProduction.getMacroEventCount(ft);
    }

    @Override
    public double getEventCount(FailureType ft) {
        return msProduction.getEventCount(ft);
    }

    @Override
    public double getMicroEventCount(FailureType ft) {
        return msProduction.getMicroEventCount(ft);
    }

    @Override
    public double getTime(FailureType ft) {
        return msProduction.getEqTime(ft);
    }

    @Override
    public FailureEventRanged getRange(FailureType ft) {
        return msProduction.getRange(ft);
    }

    /**
     * Preventive (MP) macro events plus corrective macro events, divided by possible time: 3 + 2
     * events over 500 h gives 0.01 per hour. A possible time of zero or less yields positive
     * infinity.
     */
    @Override
    public double getHistoricFailFrecuency() {
        double pt = msProduction.getPossibleTime();
        double countMaint = msProduction.getMacroEventCount(FailureType.MP) + msProduction.getMacroEventCountMc();


        return (pt > 0) ? countMaint / pt : Double.POSITIVE_INFINITY;

    }

    @Override
    public double getHistoricCorrectiveFailFrequency() {
        double pt = msProduction.getPossibleTime();

        // Counts corrective macro events only, with the same infinity rule when possible time is
        // not positive.
        return (pt > 0) ? msProduction.getMacroEventCountMc() / pt : Double.POSITIVE_INFINITY;

    }

    /**
     * Calcula el Mtti para todo el periodo de tiempo del historico
     *
     * @param tuples las tuplas del historico
     * @return el Mtti del periodo
     */
    @Override
    public double getMttiInAllPeriod(List<Tuple> tuples) throws CalculateException {
        // Replaces msProduction as a side effect; with a null or empty list nothing is recomputed
        // and the stored support answers.
        propagateAndCalculateInAllPeriod(tuples);
        return getMtt(MeanTimesCategory.INTERVENTIONS);
    }

    /**
     * Calcula el Mttr para todo el periodo de tiempo del historico
     *
     * @param tuples las tuplas del historico
     * @return el Mttr del periodo
     */
    @Override
    public double getMttrInAllPeriod(List<Tuple> tuples) throws CalculateException {
        propagateAndCalculateInAllPeriod(tuples);
        return getMttr();
    }

    private void propagateAndCalculateInAllPeriod(List<Tuple> tuples) throws CalculateException {
        if (tuples == null || tuples.isEmpty()) {
            return;
        }

        // The span runs from the first tuple's start to the last tuple's end, so the list's order
        // decides the interval.
        Date from = tuples.get(0).getFromAsDate();
        Date to = tuples.get(tuples.size() - 1).getToAsDate();
        IInterval interval = IntervalFactory.create(from, to);
        PropagationDataContainer pDataCont = HistoricUtilitiesRf.transform(tuples);
        // Only the rate propagation data from the container is used for the calculation.
        calculate(pDataCont.getPropDataRate(), interval);
    }

    @Override
    public double getTtm() {
        double ttm = 0.0;
        // Adds up the total range duration of every failure type flagged as corrective or
        // preventive maintenance.
        FailureType[] fts = FailureType.values();
        for (FailureType ft : fts) {
            if (ft.isMc() || ft.isMp()) {
                ttm += getRange(ft).getTotalDuration();
            }
        }
        return ttm;
    }

    @Override
    public double getRunningTime() {
        return msProduction.getUsageTime();
    }

    /**
     * Calculate the indicator on the metric and returns the result
     *
     * @param indicator the indicator to calculate
     * @return the indicator result
     */
    @Override
    public double get(IIndicator indicator) {
        // The indicator decides which metric to read by calling back into this object through
        // IMetric.
        return indicator.getValue(this);
    }

    @Override
    public double get(String kpi) {
        return msProduction.get(kpi);
    }

    /**
     * Only the support is saved, under the key "msProduction"; the configuration is not persisted.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("msProduction", msProduction, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "AAsarcoMetric";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Reads back the reference under the same key that persist writes, so both keys must stay
        // identical.
        this.msProduction = (MetricSupport) e.getReference("msProduction", ctx, true);
    }
}
