/*
 * Accumulates per-failure-type figures (equivalent time, macro-event and event counts, ranges)
 * indexed by FailureType ordinal. They are fed either event by event through process or in bulk
 * from another metric support through accumulate, with calendar time added separately. Once
 * feeding is done, calculate derives the effective-calendar, possible, availability, operative,
 * usage and performance times by subtracting the configured types' equivalent times from
 * calendarTime. The MC time and range are rebuilt from the types flagged isMc inside calculate, so
 * they are stale until it runs. persist and restore write and read every field under matching
 * keys, which must stay in step.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class MacroEventAccumulatorDefault implements MacroEventAccumulator 
{
    private static final transient PluginLogger LOG = PluginServices.getLogger(MacroEventAccumulator.class);

    
    //Información recolectada de los macroeventos entrantes.
    //Se puede generar a través de process o de accumulate.
    protected double[] eqTime;
    /**
     * Sum of eqTime over the types flagged isMc; only calculateMc rebuilds it and setEqTimeMc
     * overwrites it, while process and accumulate leave it untouched.
     */
    private double eqTimeMc;
    
    //Contadores de macroeventos históricos.
    protected int[] countMacroEvent;
    /**
     * Unlike eqTimeMc, the MC counters are summed directly by process and accumulate rather than
     * derived from the per-type arrays.
     */
    protected int countMacroEventMc;

    //Contadores de eventos históricos.
    protected int[] countEvent;
    protected int countEventMc;

    //Rangos acumulados por tipo de falla.
    private FailureEventRanged[] rangeCounter;
    /**
     * Merged from the isMc types' ranges by calculateMc after a reset, so it reflects only the
     * last calculateMc call.
     */
    private FailureEventRanged rangeCounterMc;
    
    
    //El calendar time se acumula a través de addCalendarTime o accumulate.
    //El resto de los tiempos se generan con la metrica a través de 
    //calculate()...
    protected double calendarTime;
    protected double effCalendarTime;
    protected double possibleTime;
    protected double availTimeMecanica;
    protected double availTimeFisica;
    protected double availTime;
    //Aqui, availTimeMc es por definicion.
    protected double availTimeMc;
    protected double operativeTime;
    protected double usageTime;
    protected double performanceTime;

    
    public MacroEventAccumulatorDefault()
    {
        // Every per-type array has one slot per FailureType constant and is indexed by ordinal,
        // which getEqTime, getRange and the count getters rely on.
        int maxCodes = FailureType.values().length;
        
        
        this.eqTime = new double[maxCodes];
        this.effCalendarTime = 0;
        this.possibleTime = 0;
        this.availTimeMecanica = 0;
        this.availTimeFisica = 0;
        this.availTime = 0;
        this.availTimeMc = 0;
        this.operativeTime = 0;
        this.usageTime = 0;
        this.performanceTime = 0;

        

        this.countMacroEvent = new int[maxCodes];
        this.countEvent = new int[maxCodes];
        
        this.rangeCounter = new FailureEventRanged[maxCodes];
        
        for(int index = 0; index < maxCodes; index++)
        {
            this.eqTime[index] = 0d;
            this.rangeCounter[index] = new FailureEventRanged();
            this.countMacroEvent[index] = 0;
            this.countEvent[index] = 0;
           
        }
        
        this.rangeCounterMc = new FailureEventRanged();
    }
    
    /**
     * Same initial state as the no-argument constructor, except that every FailureEventRanged
     * instance, the MC one included, comes from the given cache.
     */
    public MacroEventAccumulatorDefault(FailureEventRangedCache failureEventRangedCache)
    {
    	int maxCodes = FailureType.values().length;
    	
    	this.eqTime = new double[maxCodes];
    	this.effCalendarTime = 0;
    	this.possibleTime = 0;
    	this.availTimeMecanica = 0;
    	this.availTimeFisica = 0;
    	this.availTime = 0;
    	this.availTimeMc = 0;
    	this.operativeTime = 0;
    	this.usageTime = 0;
    	this.performanceTime = 0;
    	
    	this.countMacroEvent = new int[maxCodes];
    	this.countEvent = new int[maxCodes];
    	
    	this.rangeCounter = new FailureEventRanged[maxCodes];
    	
    	for(int index = 0; index < maxCodes; index++)
    	{
    		this.eqTime[index] = 0d;
    		this.rangeCounter[index] = failureEventRangedCache.getNewFailureEventRanged();
    		this.countMacroEvent[index] = 0;
    		this.countEvent[index] = 0;
            
    	}
    	
    	this.rangeCounterMc = failureEventRangedCache.getNewFailureEventRanged();
    }
    
    @Override
    public void addCalendarTime(double durInHours)
    {
        // calendarTime is the starting value from which calculate subtracts equivalent times, so
        // it must hold the full period before calculate runs.
        this.calendarTime += durInHours;
    }

    @Override
    public void process(MacroEvent event)
    {
        // Merges one macro event slot by slot; calendar time is not added here and must arrive
        // through addCalendarTime.
        int n = FailureType.values().length;
        for(int index = 0; index < n ; index++)
        {
            eqTime[index] += event.getEqvDur(index);
            // Each type's range from the event is merged into the running range object for that
            // type.
            rangeCounter[index].accumulate(event.getRangeCounter(index));
            countMacroEvent[index] += event.getMacroEventCount(index);
            countEvent[index] += event.getEventCount(index);
        }
        // The MC event counter takes the event's per-subevent MC count, not a sum of the per-type
        // counts.
        this.countMacroEventMc += event.getMacroEventCountMc();
        this.countEventMc += event.getCountBySubeventMc();
    }
    
    /**
     * Calcula las metricas necesarias para las familias de metricas de la formula
     * CUANDO LAS FAMILIAS YA ESTAN LLENAS!!  IMPORTANTE!! Si no se coordina
     * entonces, los tiempos están en lo ceros.
     * @param cm La configuración con los tipos que se restan para cada tiempo.
     */
    public void calculate(ConfigurationMetric cm)
    {
    	// Runs first because, if a configured type set names MC, calculateTime resolves it through
    	// getEqTime(String) to eqTimeMc, which calculateMc has just rebuilt.
    	calculateMc();
        ConfigurationMetricTypes mp = cm.getConfigurationMetricTypes();
        // Each time is calendarTime minus the eqTime of the types configured under its key; for
        // example, 720 calendar hours with configured types holding 10 and 30 equivalent hours
        // give 680.
        effCalendarTime = calculateTime(mp.getTypes("metric.types.effcalendar").getValues());
        possibleTime = calculateTime(mp.getTypes("metric.types.possible").getValues());
        availTimeMecanica = calculateTime(mp.getTypes("metric.types.avail.mecanica").getValues());
        availTimeFisica = calculateTime(mp.getTypes("metric.types.avail.fisica").getValues());
        availTime = calculateTime(mp.getTypes("metric.types.avail").getValues());
        operativeTime = calculateTime(mp.getTypes("metric.types.opetime").getValues());
        usageTime = calculateTime(mp.getTypes("metric.types.usage").getValues());
        performanceTime = calculateTime(mp.getTypes("metric.types.performance").getValues());

        //obtenemos availTimeMc por definicion y no el que tenemos
        availTimeMc = this.possibleTime - this.getEqTimeMc();

        // A negative possible time is tolerated only within one second: -0.0002 h is 0.72 s and is
        // set to zero, while -0.001 h is 3.6 s and throws. availTimeMc was already computed from
        // the unclamped value and is clamped separately by correctTime.
        if(possibleTime < 0d)
        {
            if(checkErrorInHourTime(possibleTime))
            {
                RuntimeException ex = new RuntimeException("Ha ocurrido un problema calculando el tiempo posible. Existe un delta mayor que 1 segundo en el error permitido del cálculo. Contactar con soporte.");
                throw ex;
            }

            possibleTime = 0d;
        }

        // The remaining times are clamped to zero with no tolerance check; effCalendarTime is
        // neither clamped nor checked.
        availTimeMecanica = correctTime(availTimeMecanica,"availTimeMeca");
        availTimeFisica = correctTime(availTimeFisica,"availTimeFis");
        availTime = correctTime(availTime,"availTime");
        availTimeMc = correctTime(availTimeMc,"availTimeMc");
        operativeTime = correctTime(operativeTime,"operationTime");
        usageTime = correctTime(usageTime,"usageTime");
        performanceTime = correctTime(performanceTime,"performanceTime");
    }
    
    /**
     * Resta a calendarTime el tiempo equivalente de cada uno de los tipos dados.
     */
    private double calculateTime(Set<String> types) {
    	// An empty type set returns calendarTime unchanged; a name other than MC that is not a
    	// FailureType constant makes valueOf throw IllegalArgumentException.
    	double time = this.calendarTime;
    	for (String type : types)
        {
			time -= getEqTime(type);
        }
        return time;
	}

	private double correctTime(double time, String name)
    {
        //los tiempos negativos se dejan en cero

        if(time < 0.0d)
        {
            time = 0.0d;
        }

        return time;
    }

    private boolean checkErrorInHourTime(double value) 
    {
        // The sign is dropped and hours are converted to seconds, so the check is for a magnitude
        // of at least one second.
        value = Math.abs(value);

        double seconds = value * 3600d;

        //tolerancia de un segundo
        return seconds >= 1d;
    }

    
    @Override
    public double getEqTime(FailureType ft)
    {
        return this.eqTime[ft.ordinal()];
    }

    
    @Override
    public double getEqTime(String type) {
        // A null type throws NullPointerException here; MC is the only name not matched against
        // the FailureType constants.
        if(type.equals("MC"))
            return this.eqTimeMc;

        return this.getEqTime(FailureType.valueOf(type));
    }
    
    @Override
    public double getEqTimeMc()
    {
    	return this.eqTimeMc;
    }
    
    @Override
    public FailureEventRanged getRange(FailureType ft)
    {
        // Returns the live range object, so a caller's changes show up in this accumulator and in
        // later calculateMc merges.
        return this.rangeCounter[ft.ordinal()];
    }
    
    @Override
    public double getMacroEventCount(FailureType ft)
    {
        return this.countMacroEvent[ft.ordinal()];
    }
    
    @Override
    public double getMacroEventCountMc()
    {
    	return this.countMacroEventMc;
    }
    
    @Override
    public double getEventCount(FailureType ft)
    {
        return this.countEvent[ft.ordinal()];
    }
    
    @Override
    public double getEventCountMc()
    {
        return this.countEventMc;
    }
    
    @Override
    public void accumulate(IMetricSupport ms)
    {
        // Adds another support's calendar time and its per-type equivalent times and counts;
        // ranges are not merged here, so rangeCounter only grows through process.
        calendarTime += ms.getCalendarTime();
        int n = FailureType.values().length;
        for(int index = 0; index < n ; index++)
        {
        	FailureType ft = FailureType.values()[index];
            eqTime[index] += ms.getEqTime(ft);
            countMacroEvent[index] += ms.getMacroEventCount(ft);
            countEvent[index] += ms.getEventCount(ft);
        }
        countMacroEventMc += ms.getMacroEventCountMc();
        countEventMc += ms.getEventCountMc();
    }
    
    @Override
    public void accumulate(MetricSupport ms)
    {
        // Same merge as the IMetricSupport overload, applied to a MetricSupport.
        calendarTime += ms.getCalendarTime();
        int n = FailureType.values().length;
        for(int index = 0; index < n ; index++)
        {
        	FailureType ft = FailureType.values()[index];
            eqTime[index] += ms.getEqTime(ft);
            countMacroEvent[index] += ms.getMacroEventCount(ft);
            countEvent[index] += ms.getEventCount(ft);
        }
        countMacroEventMc += ms.getMacroEventCountMc();
        countEventMc += ms.getEventCountMc();
    }

    @Override
    public void setEqTime(FailureType ft, double value)
    {
    	int index = ft.ordinal();
    	// Replaces rather than adds, discarding whatever process or accumulate summed for that
    	// type.
    	this.eqTime[index] = value;
    }
    
   
    
    @Override
    public void setMacroEventCount(FailureType ft, int value)
    {
    	int index = ft.ordinal();
    	this.countMacroEvent[index] = value;
    }
    
    @Override
    public void setEqTimeMc(double value)
    {
    	this.eqTimeMc = value;
    }
    
    @Override
    public void setMacroEventCountMc(int value)
    {
    	this.countMacroEventMc = value;
    }
    
    @Override
    public double getCalendarTime() 
    {
    	return this.calendarTime;
    }
    
    public double getEffCalendarTime() 
    {
    	return this.effCalendarTime;
    }
    
    public double getPossibleTime() 
    {
    	return this.possibleTime;
    }
    
    public double getAvailTimeMecanica() 
    {
    	return this.availTimeMecanica;
    }
    
    public double getAvailTimeFisica()
    {
    	return this.availTimeFisica;
    }
    
    public double getAvailTime() 
    {
    	return this.availTime;
    }
    
    public double getAvailTimeMc() 
    {
    	return this.availTimeMc;
    }
    
    public double getOperativeTime() 
    {
    	return this.operativeTime;
    }
    
    public double getUsageTime() 
    {
    	return this.usageTime;
    }
    
    public double getPerformanceTime() 
    {
    	return this.performanceTime;
    }

	/**
	 * Same effect as setMacroEventCountMc.
	 */
	public void setCountMacroEventMc(int countMacroEventMc) 
	{
		this.countMacroEventMc = countMacroEventMc;
	}
	public void setCalendarTime(double calendarTime) 
	{
		this.calendarTime = calendarTime;
	}
	public void setEffCalendarTime(double effCalendarTime) 
	{
		this.effCalendarTime = effCalendarTime;
	}
	public void setPossibleTime(double possibleTime) 
	{
		this.possibleTime = possibleTime;
	}
	public void setAvailTime(double availTime) 
	{
		this.availTime = availTime;
	}
	public void setAvailTimeMc(double availTimeMc) 
	{
		this.availTimeMc = availTimeMc;
	}
	public void setAvailTimeMeca(double availTimeMeca) 
	{
		this.availTimeMecanica = availTimeMeca;
	}
	
	public void setUsageTime(double usageTime) 
	{
		this.usageTime = usageTime;
	}
	public void setAvailTimeFisica(double value)
	{
	    this.availTimeFisica = value;
	}

    public void setTiempoOperativo(double value) {
        this.operativeTime = value;
    }

    public void setTiempoEquivalenteDeProduccion(double value) {
        this.performanceTime = value;
    }

    @Override
	public FailureEventRanged getRangeMc()
	{
		return this.rangeCounterMc;
	}

	public ODBElement persist(ODBContext ctx) throws ODBException
	{
		// The element is named by getDescriptorName, so a subclass is stored under its own class
		// name.
		ODBElement e = ctx.createElement(this.getDescriptorName());
		
		// Arrays are stored as ordered item groups, so slot order, and with it FailureType ordinal
		// order, is what restore reads back.
		e.addGroup("eqTime", "item", this.toListDbl(this.eqTime), ctx, Double.class);
		e.setAttribute("eqTimeMc", this.eqTimeMc);
		
    	e.addGroup("countMacroEvent", "item", this.toListInt(this.countMacroEvent), ctx, Integer.class);
    	e.setAttribute("countMacroEventMc", this.countMacroEventMc);
		
		e.addGroup("countEvent", "item", this.toListInt(this.countEvent), ctx, Integer.class);
		e.setAttribute("countEventMc", this.countEventMc);
		
		// Ranges are stored as references to their own elements instead of as inline values.
		e.addReferencesGroup("rangeCounter", "item", this.toListRange(this.rangeCounter), ctx);
		e.setReference("rangeCounterMc", this.rangeCounterMc, ctx);


		//calendario
        e.setAttribute("calendarTime", calendarTime);
        e.setAttribute("effCalendarTime", effCalendarTime);

        e.setAttribute("possibleTime", possibleTime);
        e.setAttribute("availTimeMecanica", availTimeMecanica);
        e.setAttribute("availTimeFisica", availTimeFisica);
        e.setAttribute("availTime", availTime);
        e.setAttribute("availTimeMc", availTimeMc);
        // operativeTime is written under the key operationTime; restore reads the same key, so
        // both must change together.
        e.setAttribute("operationTime", operativeTime);
        e.setAttribute("usageTime", usageTime);
        e.setAttribute("performanceTime", performanceTime);
	
		return e;
	}
	
	
	private List<Double> toListDbl(double[] eqTime) 
	{
		List<Double> list = new ArrayList<Double>();
		for(Double value : eqTime)
		{
			list.add(value);
		}
		return list;
	}
	
	
	private List<Integer> toListInt(int[] eqTime) 
	{
		List<Integer> list = new ArrayList<Integer>();
		for(Integer value : eqTime)
		{
			list.add(value);
		}
		return list;
	}


	private List<FailureEventRanged> toListRange(FailureEventRanged[] rangeCounter) 
	{
		List<FailureEventRanged> list = new ArrayList<FailureEventRanged>();
		list.addAll(Arrays.asList(rangeCounter));
		return list;
	}

	@Override
	public String getDescriptorName()
	{
		return this.getClass().getName();
	}
	
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException
	{
		List<Double> listDbl = new ArrayList<Double>();
		e.getGroup("eqTime", listDbl, Double.class);
		// Array lengths come from the stored groups, not from the current number of FailureType
		// constants.
		eqTime = toArrayDbl(listDbl);
		// Every scalar missing from the element falls back to zero.
		eqTimeMc = e.getAttributeAsDouble("eqTimeMc", 0d);
		
		List<Integer> listInt01 = new ArrayList<Integer>();
		e.getGroup("countMacroEvent", listInt01, Integer.class);
		countMacroEvent = toArrayInt(listInt01);
		countMacroEventMc = e.getAttributeAsInt("countMacroEventMc", 0);
		
		List<Integer> listInt02 = new ArrayList<Integer>();
		e.getGroup("countEvent", listInt02, Integer.class);
		countEvent = toArrayInt(listInt02);
		countEventMc = e.getAttributeAsInt("countEventMc", 0);
		
		List<FailureEventRanged> listRange = new ArrayList<FailureEventRanged>();
		e.getReferencesGroup("rangeCounter", listRange, ctx);
		rangeCounter = toArrayRange(listRange);
		rangeCounterMc = (FailureEventRanged) e.getReference("rangeCounterMc", ctx, true);


        this.calendarTime = e.getAttributeAsDouble("calendarTime",0d);
        this.effCalendarTime = e.getAttributeAsDouble("effCalendarTime",0d);

        this.possibleTime = e.getAttributeAsDouble("possibleTime",0d);
        this.availTimeMecanica = e.getAttributeAsDouble("availTimeMecanica",0d);
        this.availTimeFisica = e.getAttributeAsDouble("availTimeFisica",0d);
        this.availTime = e.getAttributeAsDouble("availTime",0d);
        this.availTimeMc = e.getAttributeAsDouble("availTimeMc",0d);
        this.operativeTime = e.getAttributeAsDouble("operationTime",0d);
        this.usageTime = e.getAttributeAsDouble("usageTime",0d);
        this.performanceTime = e.getAttributeAsDouble("performanceTime",0d);


	}
	
	/**
	 * Rebuilds the array in list order, unboxing each value; a null entry would throw
	 * NullPointerException.
	 */
	private double[] toArrayDbl(List<Double> list) 
	{
		double[] array = new double[list.size()];
		int idx = 0;
		for(Double value : list)
		{
			array[idx++] = value;
		}
		
		return array;
	}
	
	private int[] toArrayInt(List<Integer> list) 
	{
		int[] array = new int[list.size()];
		int idx = 0;
		for(Integer value : list)
		{
			array[idx++] = value;
		}
		
		return array;
	}
	
	private FailureEventRanged[] toArrayRange(List<FailureEventRanged> list) 
	{
		FailureEventRanged[] array = new FailureEventRanged[list.size()]; 
		int idx = 0;
		for(FailureEventRanged value : list)
		{
			array[idx++] = value;
		}
		
		return array;
	}
	
    /**
     * eqTimeMc and rangeCounterMc are reset each call and rebuilt from the types flagged isMc.
     */
    @Override
	public void calculateMc()
	{
		this.eqTimeMc = 0d;
		this.rangeCounterMc.reset();
		for(FailureType ft : FailureType.values())
		{
			if(ft.isMc())
			{
				// For instance, two isMc types with 4 and 6 equivalent hours give an eqTimeMc of
				// 10, and their ranges are merged into rangeCounterMc.
				this.eqTimeMc += this.getEqTime(ft);
				this.rangeCounterMc.accumulate(this.getRange(ft));
			}
		}
	}

	@Override
	public double getMacroEventCount(String type) 
	{
		// When parse yields null, the count is 0 rather than an exception.
		FailureType ft = FailureType.parse(type);
		if (ft != null)
		{
			return getMacroEventCount(ft);
		}
		
		return 0;
	}
}
