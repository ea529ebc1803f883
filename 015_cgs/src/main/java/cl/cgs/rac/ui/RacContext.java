package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalOptions;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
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

/**
 * Contexto con los datos y opciones del reporte automático de confiabilidad.
 */
public class RacContext {

    /**
     * The chain is fixed at construction and never replaced; a null chain fails in the constructor
     * when the root subsystem is read.
     */
    private final Chain chain;
    private Goal goalAvail;
    // Filtro por cadena (que contien sólo una subsystem):
    private Subsystem oneConfigSelected;
    /**
     * Starts as the chain's root subsystem, so it is non-null until a caller sets it to null
     * explicitly.
     */
    private Subsystem selectedSubsystemConsecuence;
    // Intervalo de tiempo sobre el cual se esta calculando:
    private IIntervalCutter intervalCutter;
    /**
     * Null until setEqNoAliasList is called; callers reading it before the calculation runs must
     * handle null.
     */
    private List<Equipment> eqNoAliasList;
    private List<Integer> meanTimesIndList;
    // param consecuencia:
    private CriticalOptions optionsConsecuence;
    // paretos:
    private boolean useParetoCauses = true;
    private boolean useParetoSymptoms = true;
    // graficos jackknife:
    private boolean disableJkLogN = false;
    // opciones para paneles de los informes:
    private boolean logos;
    private boolean orientation;
    private boolean vertImg;
    //cabecera del InputFormData
    private String[] headers;
    //datos para análisis de puntos críticos
    private MixSelectedIndicators selectedIndicatorsMixMaint = new MixSelectedIndicators();
    // datos cargados externamente e inyectados:
    private PluginCalculatorPeriodData pluginDataHistAuue;
    private PluginCalculatorPeriodData pluginDataHistStat;
    private PluginCalculatorSimpleData pluginDataMixMaint;
    /**
     * Injected from outside and never built here; null until setPc is called.
     */
    private PCalculator pc;
    // Resultados:
    private List<Subsystem> topnRiskList = Collections.EMPTY_LIST;
    //fecha de próxima detención
    private Date missionTimenextDetentionTime = null;
    //fecha de tiempo de operación
    private Date missionTimeRunningTime = null;
    //si next time detention es manual
    private boolean missionTimeNextDetentionManual = false;
    //si Running Time es manual
    private boolean missionTimeRunningTimeManual = false;

    /**
     * Constructor. Crea el contexto para la cadena seleccionada.
     *
     * @param chain cadena seleccionada.
     */
    public RacContext(Chain chain) {
        // Must be assigned before the root subsystem is read, because the default selection comes
        // from this same chain.
        this.chain = chain;

        // por defecto se selecciona el subsistema raíz:
        this.selectedSubsystemConsecuence = chain.getRootSubsystem();
    }

    /**
     * Devuelve la cadena.
     *
     * @return Chain
     */
    public Chain getChain() {
        return this.chain;
    }

    /**
     * Devuelve, si es que existe, la meta objetivo del usuario
     *
     * @return Goal
     */
    public Goal getGoalAvail() {
        return this.goalAvail;
    }

    public void setGoalAvail(Goal goalAvail) {
        this.goalAvail = goalAvail;
    }

    /**
     * Devuelve un Subsystem.
     *
     * @return Devuelve el único Subsystem seleccionado o null si hay diferentes
     * Subsystem seleccionados.
     */
    public Subsystem getOneConfigSelected() {
        return oneConfigSelected;
    }

    public void setOneConfigSelected(Subsystem oneConfigSelected) {
        this.oneConfigSelected = oneConfigSelected;
    }

    /**
     * Setea un Block Seleccionado.
     *
     * @param selectedSubsystemConsecuence
     */
    public void setSelectedSubsystemConsecuence(Subsystem selectedSubsystemConsecuence) {
        this.selectedSubsystemConsecuence = selectedSubsystemConsecuence;
    }

    /*
     * Devuelve el bloque seleccionado en el árbol jerárquico.
     * @return Subsystem
     */
    public Subsystem getSelectedSubsystemConsecuence() {
        return this.selectedSubsystemConsecuence;
    }

    /**
     *
     * @return true si se desea desactivar los gráficos Jack Knife en logN.
     */
    public boolean isDisableJkLogN() {
        return disableJkLogN;
    }

    public void setDisableJkLogN(boolean disableJkLogN) {
        this.disableJkLogN = disableJkLogN;
    }

    /**
     * Devuelve el rango de fechas para el cual se selecciona funcionan los
     * gráficos.
     *
     * @return IIntervalCutter
     */
    public IIntervalCutter getIntervalCutter() {
        return intervalCutter;
    }

    public List<Equipment> getEquipmentNoAliasList() {
        return eqNoAliasList;
    }

    public List<Integer> getMeanTimesIndList() {
        return meanTimesIndList;
    }

    public boolean useParetoCauses() {
        return useParetoCauses;
    }

    public boolean useParetoSymptoms() {
        return useParetoSymptoms;
    }

    public boolean hasLogos() {
        return logos;
    }

    public void setLogos(boolean logos) {
        this.logos = logos;
    }

    public boolean isVertical() {
        // The orientation flag is true for vertical; setOrientation and this getter share that
        // meaning.
        return orientation;
    }

    public void setOrientation(boolean vertical) {
        this.orientation = vertical;
    }

    public boolean hasVertImage() {
        return vertImg;
    }

    /**
     * Writes the same field as setVertImg, so either setter changes what hasVertImage returns.
     */
    public void setVertImage(boolean vertImage) {
        this.vertImg = vertImage;
    }

    /**
     * Devuelve las opciones para consecuencia.
     *
     * @return CriticalOptions
     */
    public CriticalOptions getOptionsConsecuence() {
        return optionsConsecuence;
    }

    public void setOptionsConsecuence(CriticalOptions iwOptions) {
        this.optionsConsecuence = iwOptions;
    }

    public void setIntervalCutter(IIntervalCutter intervalCutter) {
        this.intervalCutter = intervalCutter;
    }

    public void setEqNoAliasList(List<Equipment> eqNoAliasList) {
        this.eqNoAliasList = eqNoAliasList;
    }

    public void setMeanTimesIndList(List<Integer> meanTimesIndList) {
        this.meanTimesIndList = meanTimesIndList;
    }

    public void setUseParetoCauses(boolean useParetoCauses) {
        this.useParetoCauses = useParetoCauses;
    }

    public void setUseParetoSymptoms(boolean useParetoSymptoms) {
        this.useParetoSymptoms = useParetoSymptoms;
    }

    /**
     * Duplicate setter for vertImg; it behaves exactly like setVertImage.
     */
    public void setVertImg(boolean vertImg) {
        this.vertImg = vertImg;
    }

    public PluginCalculatorPeriodData getPluginDataHistAuue() {
        return pluginDataHistAuue;
    }

    public void setPluginDataHistAuue(PluginCalculatorPeriodData pluginDataHistAuue) {
        this.pluginDataHistAuue = pluginDataHistAuue;
    }

    public PluginCalculatorPeriodData getPluginDataHistStat() {
        return pluginDataHistStat;
    }

    public void setPluginDataHistStat(PluginCalculatorPeriodData pluginDataHistStat) {
        this.pluginDataHistStat = pluginDataHistStat;
    }

    public PluginCalculatorSimpleData getPluginDataMixMaint() {
        return pluginDataMixMaint;
    }

    public void setPluginDataMixMaint(PluginCalculatorSimpleData pluginDataMixMaint) {
        this.pluginDataMixMaint = pluginDataMixMaint;
    }

    public PCalculator getPc() {
        return pc;
    }

    public void setPc(PCalculator pc) {
        this.pc = pc;
    }

    public MixSelectedIndicators getSelectedIndicatorsMixMaint() {
        return selectedIndicatorsMixMaint;
    }

    public void setSelectedIndicatorsMixMaint(MixSelectedIndicators selectedIndicatorsMixMaint) {
        this.selectedIndicatorsMixMaint = selectedIndicatorsMixMaint;
    }

    public List<Subsystem> getTopnRiskList() {
        // Defaults to the shared immutable empty list, so callers get an empty list, never null,
        // before results are set; adding to it throws UnsupportedOperationException.
        return topnRiskList;
    }

    public void setTopnRiskList(List<Subsystem> topnRiskList) {
        this.topnRiskList = topnRiskList;
    }

    //valor seteado para próxima paradao a detención programada
    public void setMissionTimeNextDetention(Date missionTimeNextDention) {
        // The date is stored by reference, so later changes to the caller's Date object show up
        // here.
        this.missionTimenextDetentionTime = missionTimeNextDention;
    }

    //valor que se requiere de confiabilidad para el tiempo de operación ciclo
    public void setMissionTimeRunningTime(Date missionTimeRunningTime) {
        this.missionTimeRunningTime = missionTimeRunningTime;
    }

    //retorna fecha para la próxima detencion programada
    public Date getMissionTimeDateNextDetention() {
        return this.missionTimenextDetentionTime;
    }

    //retorna fecha necesaria para tiempo de operacion de ciclo
    public Date getMissionTimeDateRunningTime() {
        return this.missionTimeRunningTime;
    }

    /**
     * Only stores the flag; the running-time date is kept separately and is not cleared when the
     * flag changes.
     */
    public void setMissionTimeRunnintTimeManual(boolean manualMt) {
        this.missionTimeRunningTimeManual = manualMt;
    }

    public void setMissionTimeNextDetentionManual(boolean manualNdt) {
        this.missionTimeNextDetentionManual = manualNdt;
    }

    public boolean isMissionTimeNextDetentionManual() {
        return this.missionTimeNextDetentionManual;
    }

    public boolean isMissionTimeRunningTimeManual() {
        return this.missionTimeRunningTimeManual;
    }

    //cabecera del InputFormData
    public String[] getHeaders() {
        // Returns the stored array itself, so changes made by the caller are seen by every other
        // reader.
        return headers;
    }

    public void setHeaders(String[] headers) {
        this.headers = headers;
    }
}
