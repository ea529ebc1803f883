/*
 * Computes time totals and KPI values for a failure history by passing failures through a
 * MacroEvent into a MacroEventAccumulator and then evaluating formulas loaded from a metric
 * definition file. The constructor reads those formulas into kpiToEquation through MetricLoaderV2.
 * Callers run each event as initEvent, then processFail for each failure, then finishEvent, which
 * folds the event into the accumulator; addInterval adds calendar hours. calculate must run before
 * the time, ratio and mean-time getters, because they return fields that calculateLoader fills and
 * that stay 0 until then.
 */
package cl.cgs.rmes.historicCore.metricRf.loader;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.DefaultMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRangedCache;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MacroEvent;
import cl.cgs.rmes.historicCore.metricRf.MacroEventAccumulator;
import cl.cgs.rmes.historicCore.metricRf.MacroEventAccumulatorDefault;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.properties.ConfigurationMetricOperation;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Soporte de calculo de metricas.
 */
public class LoaderMetricSupport implements IMetricSupport, ConfigurationConstants {

    /**
     * The logger is named after DefaultMetricSupport, so messages from this class appear under
     * that logger's name.
     */
    private final Logger LOG = Logger.getLogger(DefaultMetricSupport.class.getSimpleName());

    protected ConfigurationMetric confMetric;

    protected MacroEvent macroEvent;

    protected MacroEventAccumulator macroEventAccumulator;

    protected Flavor flavor = MainConfig.getInstance().getActualFlavor();

    protected MetricLoaderV2 loader = new MetricLoaderV2();
    
    /**
     * Maps a KPI name to its formula, filled once by the loader in the constructor.
     * calculateLoader replaces the TCAL entry and reads the other names by literal key, so the
     * metric file must define each of them; a missing key makes get return null and the call then
     * fails with NullPointerException.
     */
    protected Map<String, MetricLoaderFormula> kpiToEquation = null;

    /**
     * The path is relative to the process working directory, so the file read is conf/metric.txt
     * under wherever the program was started.
     */
    private final File dir = new File("conf");
    private final File file = new File(dir, "metric.txt");
    
    /**
     * Time totals in hours, set by calculateLoader and read by the plain getters below; they keep
     * their last values until calculate runs again.
     */
    protected double tcalef = 0.0;
    protected double tpos = 0.0;
    protected double tdispm = 0.0;
    protected double tdispf = 0.0;
    protected double tdisp = 0.0;
    protected double availTimeMc = 0.0;
    protected double tope = 0.0;
    protected double tuso = 0.0;
    protected double tep = 0.0;
    /**
     * Ratio KPIs and mean times between and to events, set by calculateLoader and returned by the
     * KPI getters, getMtb and getMtt.
     */
    private double a = 0d;
    private double u = 0d;
    private double ue = 0d;
    private double cm = 0d;
    private double r = 0d;
    private double am = 0d;
    private double af = 0d;
    private double fu = 0d;
    private double uo = 0d;
    private double mtboa = 0d;
    private double mttoa = 0d;
    private double mtbow = 0d;
    private double mttow = 0d;
    private double mtbos = 0d;
    private double mttos = 0d;
    private double mtbf = 0d;
    private double mttr = 0d;
    private double mtbm = 0d;
    private double mttm = 0d;
    private double mtbi = 0d;
    private double mtti = 0d;
    private double mtba = 0d;
    private double mtta = 0d;
    private double mtbw = 0d;
    private double mttw = 0d;
    private double mtbs = 0d;
    private double mtts = 0d;
    
	/**
	 * Uses the metric settings from the global Configuration singleton.
	 */
	public LoaderMetricSupport() {
        this(Configuration.getInstance().getConfigurationMetric());
    }
    public LoaderMetricSupport(ConfigurationMetric cm) {
        // Takes the MacroEvent threshold and its equivalent-impact flag from the operation
        // settings of the given metric configuration.
        this(cm, cm.getConfigurationMetricOperation().getThreshold(), cm.getConfigurationMetricOperation().getThresholdEqImpActive());
    }
    /**
     * The MacroEvent and the accumulator share the FailureEventRangedCache singleton. A
     * MetricLoaderException is rethrown unchecked, so an unreadable metric file makes construction
     * itself fail.
     */
    public LoaderMetricSupport(ConfigurationMetric cm, double threshold, boolean thresholdEqImpActive) {
        FailureEventRangedCache failureEventRangedCache = FailureEventRangedCache.getInstance();
        this.confMetric = cm;
        this.macroEvent = new MacroEvent(threshold, thresholdEqImpActive, failureEventRangedCache);
        // The event starts reset, the same state initEvent gives it before each new event.
        this.macroEvent.reset();
        this.macroEventAccumulator = new MacroEventAccumulatorDefault(failureEventRangedCache);
        InputStream is = getMetricInputStream();
        try {
        	loader.load(is);
        	this.kpiToEquation = loader.getKpiToEquation();
        } catch (MetricLoaderException ex) {
        	throw new RuntimeException("Error al leer archivo de metricas", ex);
        }
    }
    /**
     * Prefers conf/metric.txt. If that file is absent it logs and opens the default definition
     * bundled on the classpath next to ConfigurationLoader; if that resource is missing as well, a
     * RuntimeException stops construction.
     */
    private InputStream getMetricInputStream() {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException ex) {
            LOG.info("Archivo de metrica no encontrado. Cargando configuracion por defecto");
            InputStream is = ConfigurationLoader.class.getResourceAsStream("/cl/cgs/rmes/utilities/conf/Demo/metric.txt");
            if(is == null) {
                throw new RuntimeException("Archivo de metricas por defecto no encontrada");
            }
            return is;
        }
    }
    @Override
    public ConfigurationMetric getConfigurationMetric() {
        return confMetric;
    }
    /**
     * Obtiene el MacroEvent en curso
     * @return 
     */
    public MacroEvent getMacroEvent() {
        return macroEvent;
    }
    /**
     * Obtiene el acumulador de MacroEvent
     * @return 
     */
    @Override
    public MacroEventAccumulator getMacroEventAccumulator() {
        return macroEventAccumulator;
    }
    /**
     * Agrega tiempo calendario, en base al intervalo
     * @param interval 
     */
    @Override
    public void addInterval(IInterval interval) {
        // Calendar time accumulates as the interval's duration in hours, independently of any
        // failures processed in it.
        macroEventAccumulator.addCalendarTime(interval.getDurInHours());
    }
    @Override
    public void initEvent(int prevDate) {
        // prevDate is not used; starting an event only clears the current MacroEvent.
        macroEvent.reset();
    }
    /**
     * Procesa un failure en el MacroEvent.
     * @param fail
     * @param intersection 
     */
    @Override
    public void processFail(IFailure fail, IInterval intersection) {
        // Failures are only collected into the current event here; nothing reaches the accumulator
        // until finishEvent.
        macroEvent.processFail(fail, intersection);
    }
    @Override
    public void finishEvent(int prevDate) {
        // Hands the current event to the accumulator. It must come after that event's processFail
        // calls and before the next initEvent, which resets the event.
        macroEventAccumulator.process(macroEvent);
    }
    /**
     * No post-processing is done and the iterator is not read.
     */
    @Override
    public void postProcess(Iterator<IFailure> iterator) {
    }
    
	@Override
	public double get(String kpi) {
		// TDISP_CENTINELA has no formula entry; it is computed in code from values of the last
		// calculate.
		if ("TDISP_CENTINELA".equals(kpi)){
			return getAvailTimeCentinela();
		}else {
			// Every other name goes to the formula map; a name with no entry makes this line throw
			// NullPointerException.
			return this.kpiToEquation.get(kpi).getValue();
		}
	}
	
	/**
    * Tiempo disponible Centinela.
    * Eq. <pre>Tdisp + T(DDL) + T(DCE)</pre>
    * 
    * @return 
    */
    private double getAvailTimeCentinela() {
        // Adds the DDL and DCE equivalent times to TDISP. For example, TDISP 100 h, DDL 5 h and
        // DCE 3 h give 108 h.
        return getAvailTime() + 
               getEqTime(FailureType.DDL) + 
               getEqTime(FailureType.DCE);
    }
    
    @Override
    public double getCalendarTime() {
        // Read live from the accumulator, unlike the effective calendar time, which is only
        // refreshed by calculate.
        return macroEventAccumulator.getCalendarTime();
    }
    @Override
    public double getEfectiveCalendarTime() {
    	return tcalef;
    }
    @Override
    public FailureEventRanged getRange(FailureType ft) {
        return macroEventAccumulator.getRange(ft);
    }
    /**
     * Obtiene los rangos de las detenciones mecanicas.
     * @return 
     */
    @Override
    public FailureEventRanged getRangeMc() {
        // Builds a new FailureEventRanged on each call and merges into it the range of every
        // failure type flagged as mechanical.
        FailureEventRanged fer = new FailureEventRanged();
        FailureType[] fts = FailureType.values();
        for(FailureType ft : fts) {
            if(ft.isMc()) {
                fer.accumulate(getRange(ft));
            }
        }
        return fer;
    }
    @Override
    public void calculate() {
        // The accumulator's mechanical totals are computed first, then the formulas are evaluated
        // against the accumulator.
        macroEventAccumulator.calculateMc();
        calculateLoader();
    }
    private void calculateLoader() {
    	// TCAL is replaced each pass by a fresh formula holding the current calendar time as a
    	// fixed value, before any formula is evaluated.
    	MetricLoaderFormula tcalFormula = new MetricLoaderFormula();
    	tcalFormula.setValue(macroEventAccumulator.getCalendarTime());
    	this.kpiToEquation.put("TCAL", tcalFormula);
    	// Basic times are evaluated against the accumulator alone, and all of them before any
    	// formula that is also handed the map.
    	tcalef = kpiToEquation.get("TCALEF").calculateAndSetBasic(macroEventAccumulator);
    	tpos = kpiToEquation.get("TPOS").calculateAndSetBasic(macroEventAccumulator);
    	tdispm = kpiToEquation.get("TDISPM").calculateAndSetBasic(macroEventAccumulator);
        tdispf = kpiToEquation.get("TDISPF").calculateAndSetBasic(macroEventAccumulator);
        tdisp = kpiToEquation.get("TDISP").calculateAndSetBasic(macroEventAccumulator);
        tope = kpiToEquation.get("TOPE").calculateAndSetBasic(macroEventAccumulator);
        tuso = kpiToEquation.get("TUSO").calculateAndSetBasic(macroEventAccumulator);
        tep = kpiToEquation.get("TEP").calculateAndSetBasic(macroEventAccumulator);
        // Derived in code, not from a formula: for example TPOS 700 h and mechanical equivalent
        // time 20 h give 680 h.
        availTimeMc = tpos - macroEventAccumulator.getEqTimeMc();
        // Production ratios, then availabilities, then mean times between, then mean times to;
        // each group is handed the whole formula map, and this call order is the order of the keys
        // in MetricKpis.KPIS_ARRAY.
        a = kpiToEquation.get("A").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        u = kpiToEquation.get("U").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        ue = kpiToEquation.get("UE").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        cm = kpiToEquation.get("CM").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        r = kpiToEquation.get("R").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
     // Disponibilidades
        am = kpiToEquation.get("AM").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        af = kpiToEquation.get("AF").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        fu = kpiToEquation.get("FU").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        uo = kpiToEquation.get("UO").calculateAndSetProduction(macroEventAccumulator, kpiToEquation);
        mtboa = kpiToEquation.get("MTBOA").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtbow = kpiToEquation.get("MTBOW").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtbos = kpiToEquation.get("MTBOS").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtbf = kpiToEquation.get("MTBF").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtbm = kpiToEquation.get("MTBM").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtbi = kpiToEquation.get("MTBI").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtba = kpiToEquation.get("MTBA").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtbw = kpiToEquation.get("MTBW").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mtbs = kpiToEquation.get("MTBS").calculateAndSetMtb(macroEventAccumulator, kpiToEquation);
        mttoa = kpiToEquation.get("MTTOA").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mttow = kpiToEquation.get("MTTOW").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mttos = kpiToEquation.get("MTTOS").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mttr = kpiToEquation.get("MTTR").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mttm = kpiToEquation.get("MTTM").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mtti = kpiToEquation.get("MTTI").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mtta = kpiToEquation.get("MTTA").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mttw = kpiToEquation.get("MTTW").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
        mtts = kpiToEquation.get("MTTS").calculateAndSetMtt(macroEventAccumulator, kpiToEquation);
    }
    /**
     * Starts from calendar time and subtracts the equivalent time of each name in a
     * semicolon-separated list: with 720 h and "DDL;DCE" at 5 h and 3 h, it returns 712 h.
     */
    private double calculateBasic(String equations) {
        double time = macroEventAccumulator.getCalendarTime();
        String[] split = equations.split(";");
        for(String s : split) {
            time -= macroEventAccumulator.getEqTime(s);
        }
        return time;
    }
    @Override
    public double getEqTime(FailureType ft) {
       return macroEventAccumulator.getEqTime(ft);
    }
    @Override
    public double getEqTimeMc() {
       return macroEventAccumulator.getEqTimeMc();
    }
    @Override
    public double getMacroEventCount(FailureType ft) {
        return macroEventAccumulator.getMacroEventCount(ft);
    }
    @Override
    public double getMacroEventCountMc() {
        return macroEventAccumulator.getMacroEventCountMc();
    }
    @Override
    public double getEventCount(FailureType ft) {
        return macroEventAccumulator.getEventCount(ft);
    }
    @Override
    public double getEventCountMc() {
        return macroEventAccumulator.getEventCountMc();
    }
    @Override
    public double getMicroEventCount(FailureType ft) {
        // The micro count is the total count held in the failure type's range.
        return getRange(ft).getTotalCount();
    }
    @Override
    public double getMicroEventCountMc() {
        // Counts across all mechanical types, through the merged range built by getRangeMc.
        return getRangeMc().getTotalCount();
    }
    @Override
    public double getPossibleTime() {
        return tpos;
    }
    @Override
    public double getAvailTimeMecanica() {
        return tdispm;	
    }
    @Override
    public double getAvailTimeFisica() {
        return tdispf;
    }
    @Override
    public double getAvailTime() {
        return tdisp;
    }
    @Override
    public double getAvailTimeMc() {
        // Mechanical available time is possible time minus mechanical equivalent time, set in calculateLoader.
        return availTimeMc;
    }
    @Override
    public double getOperativeTime() {
        return tope;
    }
    @Override
    public double getUsageTime() {
        return tuso;
    }
    @Override
    public double getPerformanceTime() {
        return tep;
    }
    /* Accumulate mix
     */
    @Override
    public void accumulate(IMetricSupport ms) {
        // Only the accumulator absorbs the other support; the derived fields stay as they were
        // until calculate runs again.
        macroEventAccumulator.accumulate(ms);
    }
    /* Persistence mix
     */
    @Override
    public String getDescriptorName() {
        return getClass().getSimpleName();
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        // Only the accumulator is stored, as a reference named eventAccum; formulas and computed
        // values are not.
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("eventAccum", macroEventAccumulator, ctx);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Replaces the accumulator, so the time and KPI fields hold nothing from the restored data
        // until calculate is called.
        macroEventAccumulator = (MacroEventAccumulator) e.getReference("eventAccum", ctx, true);
    }
    @Override
    public void setFlavor(Flavor flavor) {
        this.flavor = flavor;
    }
    /* Kpis mix
     */
    @Override
    public double getAvailability() {
        return a;
    }
    @Override
    public double getAvailabilityMc() {
        // A possible time at or below 0.00027 gives the configured undefined value, 1.0 or 0. For
        // example, 680 h available over 700 h possible gives about 0.971.
        double undefined = Configuration.getInstance().isPerformanceKpiOneIfUndefined() ? 1.0 : 0d;
        double at = getAvailTimeMc();
        double pt = getPossibleTime();
        return pt > 0.00027 ? at / pt : undefined;
    }
    @Override
    public double getAvailabilityMecanica() {
        return am;
    }
    @Override
    public double getAvailabilityFisica() {
        return af;
    }
    @Override
    public double getUsage() {
        return u;
    }
    @Override
    public double getEffectiveUsage() {
        return ue;
    }
    @Override
    public double getCoeficienteDeMarcha() {
        return cm;
    }
    @Override
    public double getRendimiento() {
        return r;
    }
    @Override
    public double getUtilizacionOperativa() {
        return uo;
    }
    @Override
    public double getFactorUtilizacion() {
        return fu;
    }
    @Override
    public double getUtilizacionCentinelaMuelle() {
        // TEP over TDISP, with the same undefined rule as getAvailabilityMc: 90 h over 100 h gives
        // 0.9.
        double undefined = Configuration.getInstance().isPerformanceKpiOneIfUndefined() ? 1.0 : 0d;
        double num = getPerformanceTime();
        double den = getAvailTime();
        return den > 0.00027 ? num / den : undefined;
    }
	@Override
	public double getCount(FailureType ft) {
        // The configured counter picks macro, plain or micro counts; a counter matching none of
        // the three, including null, falls back to macro-event counts.
        ConfigurationMetricOperation cmo = confMetric.getConfigurationMetricOperation();

        //1 - Macro Falla
        //2 - Falla
        //3 - Micro Falla
        if(cmo.getCounter() == MetricCounter.MACROEVENT) {
            return getMacroEventCount(ft);
        } else if(cmo.getCounter() == MetricCounter.EVENT) {
            return getEventCount(ft);
        } else if(cmo.getCounter() == MetricCounter.MICROEVENT) {
            return getMicroEventCount(ft);
        }
        return getMacroEventCount(ft);
	}
	@Override
	public double getCountMc() {
        /* Retorna el conteo correspondiente a la configuracion de las metricas */
        ConfigurationMetricOperation cmo = confMetric.getConfigurationMetricOperation();

        //1 - Macro Falla
        //2 - Falla
        //3 - Micro Falla
        if(cmo.getCounter() == MetricCounter.MACROEVENT) {
            return getMacroEventCountMc();
        } else if(cmo.getCounter() == MetricCounter.EVENT) {
            return getEventCountMc();
        } else if(cmo.getCounter() == MetricCounter.MICROEVENT) {
            return getMicroEventCountMc();
        }
        return getMacroEventCountMc();
	}
	@Override
	public double getTime(MeanTimesCategory type) {
		// TODO implement
		return 0;
	}
	@Override
	public double getCount(MeanTimesCategory type) {
		// TODO implement
		return 0;
	}
	@Override
	public double getMtb(MeanTimesCategory type) {
		// Nine categories map to the stored MTB fields, with FAILURES on MTBF and PLANIFICATIONS
		// on MTBM; any other category throws.
		switch (type) {
	    case OPERATIONAL_ACCIDENTS: return mtboa;
	    case OPERATIONAL_WORKS: return mtbow;
	    case OPERATIONAL_STOPS: return mtbos;
	    case FAILURES: return mtbf;
	    case PLANIFICATIONS: return mtbm;
	    case INTERVENTIONS: return mtbi;
	    case ACCIDENTS: return mtba;
	    case WORKS: return mtbw;
	    case DETENTIONS: return mtbs;
		default: throw new RuntimeException("Categoria no soportada: " + type);
		}
	}
	@Override
	public double getMtt(MeanTimesCategory type) {
		// Mirrors getMtb for the MTT fields, with FAILURES mapped to MTTR and PLANIFICATIONS to
		// MTTM.
		switch (type) {
	    case OPERATIONAL_ACCIDENTS: return mttoa;
	    case OPERATIONAL_WORKS: return mttow;
	    case OPERATIONAL_STOPS: return mttos;
	    case FAILURES: return mttr;
	    case PLANIFICATIONS: return mttm;
	    case INTERVENTIONS: return mtti;
	    case ACCIDENTS: return mtta;
	    case WORKS: return mttw;
	    case DETENTIONS: return mtts;
		default: throw new RuntimeException("Categoria no soportada: " + type);
		}
	}
}
