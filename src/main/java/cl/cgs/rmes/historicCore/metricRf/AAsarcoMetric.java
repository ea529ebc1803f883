/*
 * Computes availability, usage and mean-time indicators from propagated failure data and keeps the
 * result in a single IMetricSupport that every getter delegates to. The calculate entry points
 * take data from a propagator or directly, then choose the fiscal-year path when fiscal-year
 * settings are configured and the default path otherwise. The default path builds a metric support
 * from the metric configuration and optional flavor, feeds it the macro-events in the interval,
 * and may replace its mean times with variable macro-event counts. The fiscal-year path runs the
 * default path on the part of the interval before the fiscal-year date, using overridden counter
 * settings, and on the rest with the base configuration, then accumulates the two. Getters
 * dereference msProduction, which stays null until calculate, setMetricSupport or restore sets it.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.common.manager.RmesDateManager;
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
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.RmesFiscalYearSettings;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Date;
import java.util.List;

/**
 * Clase <code>AAsarcoMetric</code> contiene la informacin de las
 *
 * @see MetricSupport relacionadas al.
 * @see IPropagator etc.
 *
 */
public abstract class AAsarcoMetric implements IMetric, ConfigurationConstants {

    private static final transient PluginLogger LOG = PluginServices.getLogger(AAsarcoMetric.class);
    /**
     * Base configuration; the fiscal-year path works on a duplicate, so this one is never modified
     * by calculation.
     */
    protected Configuration conf;
    /**
     * Single result holder; both the production accessors and the deprecated operative accessors
     * read and write this same field.
     */
    protected IMetricSupport msProduction;
    /**
     * Optional flavor; when null, the metric support is created from the metric configuration
     * alone.
     */
    private Flavor flavor;

    /**
     * Instantiate this class with the global Configuration instance.
     */
    public AAsarcoMetric() {
        this.conf = Configuration.getInstance();
    }

    /**
     * Instantiate this class with a specific Configuration instance.
     *
     * @param conf configuration object.
     */
    public AAsarcoMetric(Configuration conf) {
        this.conf = conf;
    }


    public Configuration getConfiguration() {
        return conf;
    }

    public void setConfiguration(Configuration conf) {
        this.conf = conf;
    }

    @Override
    public void calculate(IPropagator propagator,
            IMesNode node, IInterval interval) {
        // Missing data or a null failure list means the node was never propagated, and an
        // unchecked exception is thrown instead of computing empty metrics.
        PropagationDataInterface propagationData = propagator.getData(node);

        if (propagationData == null || propagationData.getFailures() == null) {
            throw new RuntimeException("No se ha realizado propagacion");
        }
        calculate(propagationData,  interval);
    }
    
    @Override
    public void calculate(PropagationDataInterface pdProd,
            PropagationDataInterface pdOper, IInterval intv) {
        // The operation data is ignored; only the production data drives the result.
        calculate(pdProd, intv);
    }

    @Override
    public void calculate(PropagationDataInterface propagationData, IInterval intv) {
        String fy = conf.getConfigurationPreferences().getFiscalYearSettings();

        // A null or empty fiscal-year string selects the default path; any other value is parsed
        // into fiscal-year settings.
        if (fy != null && !fy.isEmpty()) {
            IMetricSupport ms = calculateFiscalYear(propagationData, intv,
                    RmesFiscalYearSettings.parse(fy));

            setMetricSupport(ms);
        } else {
            IMetricSupport ms = calculateDefault(propagationData, intv, conf);

            setMetricSupport(ms);
        }
    }

    /**
     * Calcula los MetricSupport utilizando los MapFailure de
     * PropagationDataInterface
     *
     * @param propagationData PropagationDataInterface con las caidas
     * @param intv el intervalo de calculo
     * @param setts la configuracion
     * @return el MetricSupport calculado
     */
    public IMetricSupport calculateDefault(PropagationDataInterface propagationData,
            IInterval intv,
            Configuration setts) {
        // The factory overload is chosen by whether a flavor has been set.
        IMetricSupport ms = flavor == null ? MetricSupportFactory.create(setts.getConfigurationMetric())
                : MetricSupportFactory.create(setts.getConfigurationMetric(), flavor);
        // The interval is registered before iteration so that the macro-events fed in are measured
        // against it; calculate runs only after all of them have been added.
        ms.addInterval(intv);
        MacroEventIterator iterator = new MacroEventIterator(propagationData, intv);
        iterator.iterate(ms);
        ms.calculate();
        
        // With the MACROEVENT_VARIABLE counter, mean times are recomputed from variable
        // macro-event counts over the failures; only a concrete MetricSupport is updated, and
        // other implementations keep the values from iteration.
        if (setts.getConfigurationMetric().getCounter() == MetricCounter.MACROEVENT_VARIABLE) {
            RmesVariableMacroeventCalculator calc = new RmesVariableMacroeventCalculator(setts);
            if (ms instanceof MetricSupport) {
                ((MetricSupport) ms).updateMeanTimes(calc.calculate(propagationData.getFailures(), intv));
            }
        }

        return ms;
    }

    /**
     * Efectua el calculo de las metricas considerando los intervalos
     * correspondientes al Año Fiscal
     *
     * @param propagationData PropagationDataInterface con las caidas
     * @param intv Inetrvalo de detencion
     * @param fySetts Configuraciones Año Fiscal
     * @return La metrica recalculada
     */
    public IMetricSupport calculateFiscalYear(
            PropagationDataInterface propagationData,
            IInterval intv,
            RmesFiscalYearSettings fySetts) {
        Date date = Date.from(fySetts.getDate().toInstant());
        // Interval from the minimum date up to the fiscal-year date; cutting intv against it gives
        // the part of intv before that date.
        IInterval beforeFiscalYear = IntervalFactory.create(new Date[]{RmesDateManager.getMinDate(),
                date});
        IInterval intv1 = IntervalUtilities.cut(beforeFiscalYear, intv);
        // A null cut is handled as no overlap, meaning the whole interval lies on or after the
        // fiscal-year date and uses the base configuration.
        if (intv1 == null) {
            // No hay intersección
            return calculateDefault(propagationData, intv, conf);
        }

        // The duplicate carries the fiscal-year counter settings, which apply only to the part
        // before the fiscal-year date.
        Configuration setts = conf.duplicate();
        setts.getConfigurationMetric().setCounter(fySetts.getMetricCounter());
        setts.getConfigurationMetric()
                .setMacroeventVariableCountByType(fySetts.getMacroeventVariableCountByType());

        // Equal durations mean the whole interval lies before the fiscal-year date, so a single
        // calculation with the overridden settings is enough.
        if (intv1.getDurInSecs() == intv.getDurInSecs()) {
            // Todo el intervalo cae antes del inicio de año fiscal
            return calculateDefault(propagationData, intv, setts);
        }

        // The remainder runs from the end of the first part to the end of intv; e.g. for intv
        // January to December with a July fiscal date, intv1 is January to July and intv2 is July
        // to December.
        IInterval intv2 = IntervalFactory.create(intv1.getTo(), intv.getTo());

        IMetricSupport ms1 = calculateDefault(propagationData, intv1, setts);
        // The part from the fiscal-year date onward uses the unmodified base configuration.
        IMetricSupport ms2 = calculateDefault(propagationData, intv2, conf);

        // The second part's totals are added into the first, and calculate runs again so the
        // derived indicators reflect the combined totals.
        ms1.accumulate(ms2);
        ms1.calculate();

        // The variable macro-event recount covers the whole of intv with the overridden settings,
        // not only the first part.
        if (setts.getConfigurationMetric().getCounter() == MetricCounter.MACROEVENT_VARIABLE) {
            RmesVariableMacroeventCalculator calc = new RmesVariableMacroeventCalculator(setts);
            if (ms1 instanceof MetricSupport) {
                ((MetricSupport) ms1).updateMeanTimes(calc.calculate(propagationData.getFailures(), intv));
            }
        }

        return ms1;
    }

    @Override
    public IMetricSupport getMetricSupport() {
        return msProduction;
    }

    /**
     * @deprecated Maintained for backward compatibility only.
     */
    @Override
    @Deprecated
    public IMetricSupport getMetricSupportOperative() {
        return msProduction;
    }

    @Override
    public void setMetricSupport(IMetricSupport msp) {
        this.msProduction = msp;
    }

    /**
     * @deprecated Maintained for backward compatibility only.
     */
    @Override
    @Deprecated
    public void setMetricSupportOperative(IMetricSupport mso) {
        this.msProduction = mso;
    }

    @Override
    /**
     * Indicador de produccion
     *
     */
    public double getAvailability() {
        return this.msProduction.getAvailability();
    }

    @Override
    public double getAvailabilityMc() {
        return this.msProduction.getAvailabilityMc();
    }

    @Override
    public double getAvailabilityMecanica() {
        return this.msProduction.getAvailabilityMecanica();
    }

    @Override
    public double getAvailabilityFisica() {
        return this.msProduction.getAvailabilityFisica();
    }

    @Override
    public double getUsage() {
        return this.msProduction.getUsage();
    }

    @Override
    public double getEffectiveUsage() {
        return this.msProduction.getEffectiveUsage();
    }

    @Override
    public double getCoeficienteDeMarcha() {
        return this.msProduction.getCoeficienteDeMarcha();
    }

    @Override
    public double getRendimiento() {
        return msProduction.getRendimiento();
    }

    @Override
    public double getUtilizacionOperativa() {
        return this.msProduction.getUtilizacionOperativa();
    }

    @Override
    public double getFactorUtilizacion() {
        return this.msProduction.getFactorUtilizacion();
    }

    /**
     * Indicador de produccion: utilizacion de muelle y despacho por barco,
     * tanto cargado como vaciado
     *
     */
    public double getUtilizacionCentinelaMuelle() {
        return this.msProduction.getUtilizacionCentinelaMuelle();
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

    /**
     * Indicador de produccion
     *
     */
    @Override
    public double getMtbf() {
        // MTBF is the mean time between entries in the FAILURES category.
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
     * Indicador de produccion
     *
     */
    @Override
    public double getMtbfTum() {
        double availTime = msProduction.getAvailTime();
        double count = msProduction.getCount(MeanTimesCategory.FAILURES);

        // Available time divided by the failure count, e.g. 100 h over 4 failures gives 25 h; with
        // no failures it returns 0 instead of dividing by zero.
        return count > 0 ? availTime / count : 0;
    }

    @Override
    public double getCount(FailureType ft) {
        return this.msProduction.getCount(ft);
    }

    @Override
    public double getMcCount() {
        return this.msProduction.getCountMc();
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

    @Override
    public double getHistoricFailFrecuency() {
        double pt = msProduction.getPossibleTime();
        // Preventive (MP) plus corrective macro-events per unit of possible time, e.g. 3 + 2 over
        // 500 gives 0.01; zero possible time gives positive infinity.
        double countMaint = msProduction.getMacroEventCount(FailureType.MP) + msProduction.getMacroEventCountMc();

        return pt > 0 ? countMaint / pt : Double.POSITIVE_INFINITY;
    }

    @Override
    public double getHistoricCorrectiveFailFrequency() {
        double pt = msProduction.getPossibleTime();

        // Corrective macro-events only, with the same zero-time rule of positive infinity.
        return pt > 0 ? msProduction.getMacroEventCountMc() / pt : Double.POSITIVE_INFINITY;
    }

    @Override
    public double getMttiInAllPeriod(List<? extends IMesData> tuples) throws CalculateException {
        // Recalculates over the span of the tuples, overwriting the stored result before reading
        // it.
        propagateAndCalculateInAllPeriod(tuples);

        return getMtt(MeanTimesCategory.INTERVENTIONS);
    }

    @Override
    public double getMttrInAllPeriod(List<? extends IMesData> tuples) throws CalculateException {
        propagateAndCalculateInAllPeriod(tuples);

        return getMttr();
    }

    private void propagateAndCalculateInAllPeriod(List<? extends IMesData> tuples) throws CalculateException {
        // A null or empty list recalculates nothing, so the getters then return the previously
        // stored result.
        if (tuples != null && !tuples.isEmpty()) {
            // The span runs from the start of the first tuple to the end of the last one, taken in
            // list order.
            Date from = tuples.get(0).getFromAsDate();
            Date to = tuples.get(tuples.size() - 1).getToAsDate();
            IInterval interval = IntervalFactory.create(from, to);
            final PropagationDataContainer pDataCont = HistoricUtilitiesRf.transform(tuples);
            // Calculation uses the rate propagation data from the transformed tuples.
            calculate(pDataCont.getPropDataRate(), interval);
        }
    }

    @Override
    public double getTtm() {
        double ttm = 0;
        FailureType[] fts = FailureType.values();

        for (FailureType ft : fts) {
            // Sums the total durations of every failure type that is corrective or preventive.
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

    @Override
    public double get(IIndicator indicator) {
        // The indicator computes its own value from this metric's getters.
        return indicator.getValue(this);
    }

    @Override
    public double get(String kpi) {
        return msProduction.get(kpi);
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        // Only msProduction is persisted; the configuration and flavor are not stored, and restore
        // sets only msProduction.
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("msProduction", this.msProduction, ctx);
        return e;
    }

    @Override
    public Flavor getFlavor() {
        return flavor;
    }

    @Override
    public void setFlavor(Flavor flavor) {
        this.flavor = flavor;
    }

    @Override
    public String getDescriptorName() {
        return "AAsarcoMetric";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        this.msProduction = (IMetricSupport) e.getReference("msProduction", ctx, true);
    }

}
