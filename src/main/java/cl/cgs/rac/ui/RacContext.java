/*
 * Holds the mutable state shared by the report screen: the chain under analysis, user options,
 * calculator inputs and results, and export and layout flags. The constructor fixes the chain and
 * seeds a few defaults; everything else starts as the field initialiser or Java default and is
 * filled in later through setters. In this document RacMainPanel passes one instance to the
 * calculate card, stores the calendar's interval cutter in it, hands it to RacCalculator, and then
 * builds the report card from it. Getters return stored references as they are, so callers share
 * and can modify the same lists, arrays and objects.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalOptions;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicatorsFactory;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.probabilistic.PCalculator;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RacContext
{
    /**
     * Fixed for the life of the context; its root subsystem becomes the initial value of
     * selectedSubsystemConsecuence.
     */
    private final Chain chain;
    private Goal goalAvail;
    private Subsystem oneConfigSelected;
    private Subsystem selectedSubsystemConsecuence;
    /**
     * Null until set; RacMainPanel stores the calendar's cutter here just before each calculation.
     */
    private IIntervalCutter intervalCutter;
    private List<Equipment> eqNoAliasList;
    private List<Integer> meanTimesIndList;
    private CriticalOptions optionsConsecuence;

    /**
     * These three flags get their defaults in the constructor (Pareto causes and symptoms on,
     * JkLogN not disabled), not here.
     */
    private boolean useParetoCauses;
    private boolean useParetoSymptoms;
    private boolean disableJkLogN;


    private boolean logos;
    private boolean orientation;

    private boolean vertImg;
    private String[] headers;

    /**
     * Created once per context by the factory, so the getter returns a non-null value unless a
     * caller passes null to the setter.
     */
    private MixSelectedIndicators selectedIndicatorsMixMaint = 
            MixSelectedIndicatorsFactory.get();

    private PluginCalculatorPeriodData pluginDataHistAuue;
    private PluginCalculatorPeriodData pluginDataHistStat;
    private PluginCalculatorSimpleData pluginDataMixMaint;

    private PCalculator pc;

    /**
     * Collections.EMPTY_LIST is the shared immutable list, so adding to the value returned before
     * setTopnRiskList is called throws UnsupportedOperationException; replace it through the
     * setter instead of changing it in place.
     */
    private List<Subsystem> topnRiskList = Collections.EMPTY_LIST;

    /**
     * The two dates stay null until their setters run, and the manual flags default to false; each
     * date and its flag are set independently, so storing a date does not change its flag.
     */
    private Date missionTimenextDetentionTime = null;
    private Date missionTimeRunningTime = null;
    private boolean missionTimeNextDetentionManual = false;
    private boolean missionTimeRunningTimeManual = false;

    /**
     * A null chain fails here with a NullPointerException, because the root subsystem is read
     * immediately.
     */
    public RacContext(Chain chain)
    {
        this.useParetoCauses = true;
        this.useParetoSymptoms = true;
        this.disableJkLogN = false;
        this.chain = chain;
        // Starts the consequence selection at the chain's root so it is never null before the user
        // picks a subsystem.
        this.selectedSubsystemConsecuence = chain.getRootSubsystem();
    }

    public Chain getChain()
    {
        return chain;
    }


    public Goal getGoalAvail()
    {
        return goalAvail;
    }

    public void setGoalAvail(Goal goalAvail)
    {
        this.goalAvail = goalAvail;
    }


    public Subsystem getOneConfigSelected()
    {
        return oneConfigSelected;
    }

    public void setOneConfigSelected(Subsystem oneConfigSelected)
    {
        this.oneConfigSelected = oneConfigSelected;
    }

    public Subsystem getSelectedSubsystemConsecuence()
    {
        return selectedSubsystemConsecuence;
    }

    public void setSelectedSubsystemConsecuence(Subsystem selectedSubsystemConsecuence)
    {
        this.selectedSubsystemConsecuence = selectedSubsystemConsecuence;
    }


    public boolean isDisableJkLogN()
    {
        return disableJkLogN;
    }

    public void setDisableJkLogN(boolean disableJkLogN)
    {
        this.disableJkLogN = disableJkLogN;
    }
    
    public IIntervalCutter getIntervalCutter()
    {
        return intervalCutter;
    }

    /**
     * Returns the list passed to setEqNoAliasList, or null if that setter has not been called.
     */
    public List<Equipment> getEquipmentNoAliasList()
    {
        return eqNoAliasList;
    }

    public List<Integer> getMeanTimesIndList()
    {
        return meanTimesIndList;
    }    

    public boolean useParetoCauses()
    {
        return useParetoCauses;
    }    

    public boolean useParetoSymptoms()
    {
        return useParetoSymptoms;
    }  
    
    public boolean hasLogos()
    {
        return logos;
    }

    public void setLogos(boolean logos)
    {
        this.logos = logos;
    }    
    
    /**
     * Reads the orientation field: true is reported as a vertical layout.
     */
    public boolean isVertical()
    {
        return orientation;
    }

    public void setOrientation(boolean orientation)
    {
        this.orientation = orientation;
    }
    
    public boolean hasVertImage()
    {
        return vertImg;
    }

    /**
     * Writes the same field as setVertImg; either setter changes what hasVertImage returns.
     */
    public void setVertImage(boolean vertImg)
    {
        this.vertImg = vertImg;
    }
    
    public CriticalOptions getOptionsConsecuence()
    {
        return optionsConsecuence;
    }

    public void setOptionsConsecuence(CriticalOptions optionsConsecuence)
    {
        this.optionsConsecuence = optionsConsecuence;
    }    
    
    public void setIntervalCutter(IIntervalCutter intervalCutter)
    {
        this.intervalCutter = intervalCutter;
    }

    public void setEqNoAliasList(List<Equipment> eqNoAliasList)
    {
        this.eqNoAliasList = eqNoAliasList;
    }

    public void setMeanTimesIndList(List<Integer> meanTimesIndList)
    {
        this.meanTimesIndList = meanTimesIndList;
    }

    public void setUseParetoCauses(boolean useParetoCauses)
    {
        this.useParetoCauses = useParetoCauses;
    }

    public void setUseParetoSymptoms(boolean useParetoSymptoms)
    {
        this.useParetoSymptoms = useParetoSymptoms;
    }

    /**
     * Writes the same field as setVertImage.
     */
    public void setVertImg(boolean vertImg)
    {
        this.vertImg = vertImg;
    }

    public PluginCalculatorPeriodData getPluginDataHistAuue()
    {
        return pluginDataHistAuue;
    }

    public void setPluginDataHistAuue(PluginCalculatorPeriodData pluginDataHistAuue)
    {
        this.pluginDataHistAuue = pluginDataHistAuue;
    }

    public PluginCalculatorPeriodData getPluginDataHistStat()
    {
        return pluginDataHistStat;
    }

    public void setPluginDataHistStat(PluginCalculatorPeriodData pluginDataHistStat)
    {
        this.pluginDataHistStat = pluginDataHistStat;
    }        

    public PluginCalculatorSimpleData getPluginDataMixMaint()
    {
        return pluginDataMixMaint;
    }

    public void setPluginDataMixMaint(PluginCalculatorSimpleData pluginDataMixMaint)
    {
        this.pluginDataMixMaint = pluginDataMixMaint;
    }

    public PCalculator getPc()
    {
        return pc;
    }

    public void setPc(PCalculator pc)
    {
        this.pc = pc;
    }

    public MixSelectedIndicators getSelectedIndicatorsMixMaint()
    {
        return selectedIndicatorsMixMaint;
    }

    public void setSelectedIndicatorsMixMaint(MixSelectedIndicators selectedIndicatorsMixMaint)
    {
        this.selectedIndicatorsMixMaint = selectedIndicatorsMixMaint;
    }

    public List<Subsystem> getTopnRiskList()
    {
        return topnRiskList;
    }

    public void setTopnRiskList(List<Subsystem> topnRiskList)
    {
        this.topnRiskList = topnRiskList;
    }

    /**
     * Stores into missionTimenextDetentionTime, which getMissionTimeDateNextDetention returns.
     */
    public void setMissionTimeNextDetention(Date missionTimeNextDention)
    {
        this.missionTimenextDetentionTime = missionTimeNextDention;
    }
    
    public void setMissionTimeRunningTime(Date missionTimeRunningTime)
    {
        this.missionTimeRunningTime = missionTimeRunningTime;
    }

    public Date getMissionTimeDateNextDetention()
    {
        return missionTimenextDetentionTime;
    }
    
    public Date getMissionTimeDateRunningTime()
    {
        return missionTimeRunningTime;
    }
    
    /**
     * Sets the flag returned by isMissionTimeRunningTimeManual; it does not touch the running-time
     * date.
     */
    public void setMissionTimeRunnintTimeManual( boolean manualMt )
    {
        this.missionTimeRunningTimeManual = manualMt;
    }

    public void setMissionTimeNextDetentionManual( boolean manualNdt )
    {
        this.missionTimeNextDetentionManual = manualNdt;
    }
    
    public boolean isMissionTimeNextDetentionManual( )
    {
        return this.missionTimeNextDetentionManual;
    }
    
    public boolean isMissionTimeRunningTimeManual( )
    {
        return this.missionTimeRunningTimeManual;
    }

    /**
     * Returns the array stored by setHeaders, or null if none was set; element changes made by any
     * holder are seen by all.
     */
    public String[] getHeaders()
    {
        return headers;
    }

    public void setHeaders(String[] headers)
    {
        this.headers = headers;
    }
    
    
}
