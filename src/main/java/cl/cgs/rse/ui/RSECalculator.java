/*
 * Computes report figures for each selected subsystem over a list of intervals and three to-date
 * periods, then stores them in the shared RSEContext. calculate() propagates the root subsystem
 * twice, once over the full interval and once over the selected TD. For each selected subsystem it
 * then builds per-interval availability, usage, mean-time and production values, week/month/year
 * to-date arrays, a failure-mode Pareto list and an OEE context. Production comes from the
 * production service when useRmesData is set, otherwise from the context's production container
 * with keys truncated to the day. Jackknife dispersion data for all selected subsystems is
 * computed last and set on the context.
 */
package cl.cgs.rse.ui;

import cl.cgs.production.model.ProductionMetric;
import cl.cgs.production.model.manager.ProductionServiceProvider;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps no state besides the context, so each calculate call recomputes everything and overwrites
 * the context's data and jackknife model.
 */
public class RSECalculator {

    private final static PluginLogger LOGGER = PluginServices.getLogger(RSECalculator.class);
    /**
     * Serves both as the source of every input (chain, intervals, TDs, containers, goals) and as
     * the sink for the results.
     */
    private final RSEContext context;

    public RSECalculator(RSEContext context) {
        this.context = context;
    }

    /**
     * Only a PropagationException is turned into RSECalculatorException; production-service
     * failures are logged and the calculation continues with fallbacks.
     */
    public void calculate() throws RSECalculatorException {
        try {
            // Calcular data para Intervalos
            Map<Subsystem, RSECalculatorSubsystemData> data = new HashMap<Subsystem, RSECalculatorSubsystemData>();

            Chain chain = context.getChain();
            Subsystem ssRoot = chain.getRootSubsystem();
            IInterval finterval = context.getFullInterval();
            List<IInterval> intervals = context.getIntervals();

            List<Subsystem> ssList = context.getSelectedSubsystems();

            // Every metric.calculate call below, for the intervals and for WTD, MTD and YTD, reads
            // from this propagator, so it must be propagated before the subsystem loop.
            ISsPropagator propagator = PropagatorFactory.createPropagator();
            propagator.propagate(ssRoot, finterval);

            // One metric instance is shared by all subsystems and intervals; its getters reflect
            // only the latest calculate call, so each group of reads must directly follow its own
            // calculate.
            ISsMetric metric = MetricFactory.getMetric();

            // A second propagator, propagated over the selected TD, is used only by the
            // EffectivenessContext built in calculateOee.
            ISsPropagator propagatorOee = PropagatorFactory.createPropagator();
            propagatorOee.propagate(ssRoot, context.getSelectedTD());

            if (context.useRmesData()) {
                LOGGER.info("RSECalculator: Asignando data desde RMESdata...");
            } else {
                LOGGER.info("RSECalculator: Asignando data de Produccion normal (NO RMESdata)...");
            }

            for (Subsystem ss : ssList) {

                LOGGER.info("RSECalculator: Equipo: " + ss.getName() + " nick: " + ss.getNickname());

                RSECalculatorSubsystemData ssData = new RSECalculatorSubsystemData();

                // These maps are filled only in the non-RMES branch; in RMES mode the
                // ProductionMetric is built from empty maps.
                Map<Date, Double> realFinal = new HashMap<Date, Double>();
                Map<Date, Double> metaFinal = new HashMap<Date, Double>();

                // Reemplaza data normal de producción (real y meta) por data RMES si la hay (si no, queda null)
                Double[] productionData = null;

                if (context.useRmesData()) {

                    ProductionServiceProvider productionDataProvider = new ProductionServiceProvider();

                    productionData = null;
                    List<HistoricPeriodData> listPeriods = new ArrayList<HistoricPeriodData>();
                    // The period list keeps the order of intervals so that productionData[k] lines
                    // up with intervals.get(k).
                    for (IInterval interval : intervals) {
                        HistoricPeriodData hpd = new HistoricPeriodData(
                                interval.getFromAsDate(),
                                interval.getToAsDate(),
                                interval.getName());
                        listPeriods.add(hpd);
                    }

                    // A service failure is only logged; productionData stays null and the interval
                    // loop falls back to pmetric.
                    try {
                        productionData = productionDataProvider.getKtpdMonth(ss, context.getChain(), listPeriods);
                        LOGGER.info("RSECalculator: Datos: " + Arrays.toString(productionData));
                    } catch (PluginException ex) {
                        LOGGER.error("ERROR", ex);
                    }

                    if (productionData == null) {
                        LOGGER.info("RSECalculator: No hay datos para el equipo. Usando producción normal de rmes...");

                    }

                } else {
                    Map<Date, Double> realRaw = context.getSelectedProductionContainer().getData(ss).getReal();
                    Map<Date, Double> metaRaw = context.getSelectedProductionContainer().getData(ss).getMeta();

                    // With no intervals both maps stay empty, which also feeds empty data into the
                    // to-date production fallback below.
                    if (!intervals.isEmpty()) {
                        IInterval intervalFirst = intervals.get(0);
                        Date from = intervalFirst.getFromAsDate();
                        // Reset hour from date
                        Calendar calendar = GregorianCalendar.getInstance();
                        calendar.setTime(from);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        // Each key is truncated to midnight in the default time zone, e.g. a key
                        // at 08:30:15.250 becomes 00:00:00.000 of that day; two raw keys on the
                        // same day collapse into one, and which value survives depends on HashMap
                        // iteration order.
                        for (Date keyDate : realRaw.keySet()) {
                            Double value = realRaw.get(keyDate);
                            Calendar calendarKey = GregorianCalendar.getInstance();
                            calendarKey.setTime(keyDate);
                            calendarKey.set(Calendar.MILLISECOND, 0);
                            calendarKey.set(Calendar.SECOND, 0);
                            calendarKey.set(Calendar.MINUTE, 0);
                            calendarKey.set(Calendar.HOUR_OF_DAY, 0);
                            Date keyFinal = calendarKey.getTime();
                            realFinal.put(keyFinal, value);
                        }
                        for (Date keyDate : metaRaw.keySet()) {
                            Double value = metaRaw.get(keyDate);
                            Calendar calendarKey = GregorianCalendar.getInstance();
                            calendarKey.setTime(keyDate);
                            calendarKey.set(Calendar.MILLISECOND, 0);
                            calendarKey.set(Calendar.SECOND, 0);
                            calendarKey.set(Calendar.MINUTE, 0);
                            calendarKey.set(Calendar.HOUR_OF_DAY, 0);
                            Date keyFinal = calendarKey.getTime();
                            metaFinal.put(keyFinal, value);
                        }
                    }

                }

                ProductionMetric pmetric = new ProductionMetric(realFinal, metaFinal);

                // Index into productionData, advanced only when an RMES value is consumed.
                int i = 0;
                for (IInterval interval : intervals) {
                    metric.calculate(propagator, ss, interval);

                    RSECalculatorIntervalData intvData = new RSECalculatorIntervalData();

                    double avail = metric.getAvailability();
                    double usage = metric.getUsage();

                    double mtbf = metric.getMtbf();
                    double mtbs = metric.getMtbs();
                    double mttr = metric.getMttr();
                    double mtti = metric.getMtt(MeanTimesCategory.INTERVENTIONS);
                    double mttow = metric.getMtt(MeanTimesCategory.OPERATIONAL_WORKS);
                    double mtbow = metric.getMtb(MeanTimesCategory.OPERATIONAL_WORKS);

                    // pmetric must be calculated for this interval before getMetaProductionValue
                    // is read.
                    pmetric.calculate(interval);
                    double produccionReal = 0;

                    // The service array must hold at least one value per interval, otherwise
                    // indexing past its end throws, and that exception is not caught here.
                    if (context.useRmesData() && (productionData != null)) {
                        produccionReal = productionData[i];
                        i++;
                    } else {
                        produccionReal = pmetric.calculateRealProductionAccum(interval.getFromAsDate(), interval.getToAsDate());
                    }

                    // Negative production is clamped, e.g. -3.5 becomes 0.
                    produccionReal = (produccionReal < 0) ? 0 : produccionReal;

                    // A NaN meta value, for example when there is no meta data, is stored as 0.
                    double produccionMeta = (pmetric.getMetaProductionValue().isNaN()) ? 0 : pmetric.getMetaProductionValue();

                    double availMeta = 0;

                    // The availability goal is read only for intervals ending strictly before the
                    // full interval does; an interval ending at the same instant keeps availMeta
                    // 0.
                    if (finterval.getToAsDate().after(interval.getToAsDate())) {

                        Goal goal = context.getSelectedGoalContainerAvail().getGoal(Avail.getInstance(), ss);

                        // A subsystem without an availability goal gets a goal of 0.
                        availMeta = (goal == null) ? 0 : goal.getGoalValue(interval);

                    }

                    intvData.setAvail(avail);
                    intvData.setUsage(usage);

                    LOGGER.info("RSECalculator: Intervalo " + IntervalUtilities.toString(interval) + " - Prod. Real: " + produccionReal + " - Prod. Meta: " + produccionMeta);

                    intvData.setProduccionReal(produccionReal);
                    intvData.setProduccionMeta(produccionMeta);
                    intvData.setMtbf(mtbf);
                    intvData.setMttr(mttr);
                    intvData.setMtti(mtti);

                    intvData.setMtbs(mtbs);
                    intvData.setMttow(mttow);
                    intvData.setMtbow(mtbow);
                    intvData.setAvailMeta(availMeta);

                    // The interval object is the key, so lookups in this map depend on IInterval's
                    // equals and hashCode.
                    ssData.put(interval, intvData);
                }

                // Index 0 is WTD, 1 is MTD and 2 is YTD in all three arrays.
                double[] availTDs = new double[3];
                double[] usageTDs = new double[3];
                double[] prodTDs = new double[3];

                metric.calculate(propagator, ss, context.getWTD());
                availTDs[0] = metric.getAvailability();
                usageTDs[0] = metric.getUsage();

                metric.calculate(propagator, ss, context.getMTD());
                pmetric.calculate(context.getMTD());

                availTDs[1] = metric.getAvailability();
                usageTDs[1] = metric.getUsage();
                metric.calculate(propagator, ss, context.getYTD());

                pmetric.calculate(context.getYTD());
                availTDs[2] = metric.getAvailability();
                usageTDs[2] = metric.getUsage();

                // Producción con RmesData
                if (context.useRmesData() && (productionData != null)) {

                    try {
                        ProductionServiceProvider serviceProvider = new ProductionServiceProvider();

                        // Servicio semanal
                        HistoricPeriodData historicPeriodData = new HistoricPeriodData(context.getWTD().getFromAsDate(),
                                context.getWTD().getToAsDate(),
                                context.getWTD().getName());
                        LOGGER.info("RSECalculator: (WTD) Llamando a servicio srv_rmes_data_KTPDRSE_Week");
                        prodTDs[0] = serviceProvider.getKtpdWeek(ss, chain, historicPeriodData);
                        LOGGER.info("RSECalculator: WTD (PI) = " + prodTDs[0]);

                        // Servicio mensual
                        List<HistoricPeriodData> listIntervalsService = new ArrayList<HistoricPeriodData>();
                        listIntervalsService.add(new HistoricPeriodData(context.getMTD().getFromAsDate(), context.getMTD().getToAsDate(), context.getMTD().getName()));
                        LOGGER.info("RSECalculator: (MTD) Llamando a servicio srv_rmes_data_KTPDRSE_Month");
                        Double[] resultsMTD = serviceProvider.getKtpdMonth(ss, chain, listIntervalsService);
                        LOGGER.info("RSECalculator: MTD (PI) = " + ((resultsMTD.length > 0) ? resultsMTD[0] : null));
                        // An empty result array gives a month-to-date value of 0.
                        prodTDs[1] = (resultsMTD.length > 0) ? resultsMTD[0] : 0;

                        // Servicio anual
                        listIntervalsService = new ArrayList<HistoricPeriodData>();
                        // Year to date is summed from the monthly values of the context's
                        // intervals, not from the YTD interval's own dates, e.g. values 10, 20 and
                        // 5 give 35.
                        for (IInterval interval : context.getIntervals()) {
                            listIntervalsService.add(new HistoricPeriodData(interval.getFromAsDate(), interval.getToAsDate(), interval.getName()));
                        }
                        LOGGER.info("RSECalculator: (YTD) Llamando a servicio srv_rmes_data_KTPDRSE_Month con 12 meses");
                        Double[] resultsYTD = serviceProvider.getKtpdMonth(ss, chain, listIntervalsService);
                        double valueYTD = 0;
                        LOGGER.info("RSECalculator: YTD (PI) Calculando:");
                        for (Double value : resultsYTD) {
                            LOGGER.info("Valor : " + valueYTD + " + " + value + " = " + (valueYTD + value));
                            valueYTD += value;
                        }
                        prodTDs[2] = valueYTD;
                        LOGGER.info("YTD final = " + prodTDs[2]);

                    } catch (PluginException ex) {
                        // Entries not yet assigned keep the array default 0, e.g. if the week call
                        // succeeds and the month call fails the result is [week, 0, 0].
                        Logger.getLogger(RSECalculator.class.getName()).log(Level.SEVERE, null, ex);

                    }

                } else { // Producción normal (sin RMESdata)
                    LOGGER.info("Valores normales de produccion (NO PI):");
                    // Each to-date value is the real production accumulated between that period's
                    // from and to dates.
                    prodTDs[0] = pmetric.calculateRealProductionAccum(context.getWTD().getFromAsDate(), context.getWTD().getToAsDate());
                    prodTDs[1] = pmetric.calculateRealProductionAccum(context.getMTD().getFromAsDate(), context.getMTD().getToAsDate());
                    prodTDs[2] = pmetric.calculateRealProductionAccum(context.getYTD().getFromAsDate(), context.getYTD().getToAsDate());
                    LOGGER.info("WTD = " + prodTDs[0]);
                    LOGGER.info("MTD = " + prodTDs[1]);
                    LOGGER.info("YTD = " + prodTDs[2]);
                }

                // Same clamping as for intervals: a negative value becomes 0.
                prodTDs[0] = (prodTDs[0] < 0) ? 0 : prodTDs[0];
                prodTDs[1] = (prodTDs[1] < 0) ? 0 : prodTDs[1];
                prodTDs[2] = (prodTDs[2] < 0) ? 0 : prodTDs[2];

                ssData.setAvailTD(availTDs);
                ssData.setUsageTD(usageTDs);
                ssData.setProdTD(prodTDs);

                ssData.setDataParetoFm(calculateParetoFm(ss));
                ssData.setOeeEffContext(calculateOee(ss, propagatorOee));
                data.put(ss, ssData);
            }

            // The context receives data only after every subsystem has finished, so an exception
            // part way through leaves the context's previous data unchanged.
            context.setData(data);

            // Calcular data TD para Jackknife de todos los equipos seleccionados
            Map<JackKnifeComparable, DispData> ssToDispSelected
                    = JackKnifeCalculatorFailureMode.calculate(context.getChain(), context.getSelectedSubsystems(), context.getSelectedTD());

            // The filter is given the number of selected tts as its argument.
            Map<JackKnifeComparable, DispData> ssToDispSelectedFiltered
                    = JackKnifeCalculatorFailureMode.filterByCriticalValue(ssToDispSelected, context.getSelectedTts().size());

            JackKnifeDispData jkDispData = new JackKnifeDispData(context.getSelectedTD(), ssToDispSelectedFiltered);

            JackKnifeChartPanelModel jkChartPanelModel = new JackKnifeChartPanelModel(jkDispData);
            jkChartPanelModel.setElementTitle(Keys.Modo_de_Falla);
            context.setJKData(jkChartPanelModel);
        } catch (PropagationException ex) {
            LOGGER.error("ERROR de propagación", ex);
            throw new RSECalculatorException("Error propagacion", ex);
        }

    }

    /**
     * A non-equipment subsystem with children is replaced by its direct children, and any
     * non-equipment entry is then dropped; a non-equipment node whose children are all
     * non-equipment therefore yields an empty list. The task runs synchronously on the calling
     * thread through run().
     */
    public List<FmParetoData> calculateParetoFm(Subsystem subsystem) {
        List<Subsystem> list = new ArrayList<Subsystem>();

        if (!subsystem.isEquipment() && subsystem.getChildCount() > 0) {
            list.addAll(subsystem.getChilds());
        } else {
            list.add(subsystem);
        }

        Iterator<Subsystem> iterator = list.iterator();
        while (iterator.hasNext()) {
            Subsystem child = iterator.next();
            if (!child.isEquipment()) {
                iterator.remove();
            }
        }
        FailureModesCalculateTask task = new FailureModesCalculateTask(list, context.getSelectedTD().getFromAsDate(), context.getSelectedTD().getToAsDate(), context.getChain(), context.getSelectedTts());
        task.run();
        return task.getFmParetoDataList();
    }

    /**
     * Only configures an EffectivenessContext with the chain, report, subsystem, selected TD and a
     * propagator already propagated over that TD; it computes nothing by itself.
     */
    public EffectivenessContext calculateOee(Subsystem subsystem,
            ISsPropagator propagatorOee) {
        EffectivenessContext effContext = new EffectivenessContext(context.getChain());
        effContext.setSelectedReport(context.getSelectedOeeReport());
        effContext.setSelectedSubsystem(subsystem);
        effContext.setSelectedInterval(context.getSelectedTD());
        effContext.setPropagator(propagatorOee);
        return effContext;
    }

}
