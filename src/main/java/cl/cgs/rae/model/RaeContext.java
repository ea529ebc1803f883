/*
 * Holds the state of one RAE editing session for a chain: selected subsystem and interval, goals,
 * calendar, report options, the period list and the real and target production series keyed by
 * date. Callers fill it through setters and read it back through getters. The two save methods
 * wrap both production maps in a RaeData and store it on the chain's root subsystem under
 * "mes.rae", or clear that entry when there is no real production; saveAndClose also shows a wait
 * cursor and disposes the window.
 */
package cl.cgs.rae.model;

import cl.cgs.rae.plugin.RaeData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.utilities.components.report.SubsystemReportContext;

import java.awt.Cursor;
import java.awt.Window;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contexto de Rae.
 */
public class RaeContext {
    /**
     * Default of 3; the setter accepts any int with no range check.
     */
    private int TOPN = 3;
    /* Cadena actual */
    private Chain chain;

    private IInterval interval;

    private Subsystem selectedConfiguration;

    /**
     * Built once from the chain given to the constructor; setChain does not rebuild it.
     */
    private final SubsystemReportContext reportContext;
    private Goal goalAvail;
    private Goal goalUsage;
    private HistoricCalendarPanelVertical calendar;

    /**
     * Held by reference, so later changes by whoever passed these maps are seen at save time.
     */
    private Map<Date, Double> realProduction;
    private Map<Date, Double> metaProduction;

    private ISsPropagator propagator;

    /**
     * These flags and lists are only stored and returned here; nothing in this class changes them
     * except their setters.
     */
    private boolean hasNullPeriods = false;
    private boolean hasNullPeriodsGoal = false;
    private boolean hasNullOEE = false;
    private List<IInterval> intervalNullList;
    private List<IInterval> intervalNullGoalList;
    private boolean isSuite = false;
    /**
     * Stored and returned as the same array, not a copy.
     */
    private boolean[] includes;
    private boolean logos = true;
    private boolean orientation = true; //Vertical
    private boolean vertImg = true; //Vertical Image

    private List<HistoricPeriodData> listPeriodsAll;

    /**
     * Only chain and the report context are set here; every other reference field stays null until
     * its setter is called.
     */
    public RaeContext(Chain chain) {
        this.chain = chain;
        this.interval = null;

        this.reportContext = new SubsystemReportContext(chain);

    }

    /**
     * Salvar cambios en memoria y cerrar la ventana.
     */
    public void saveAndClose(Window window) {
        // The wait cursor covers building and storing the plugin data.
        window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        RaeData pluginData = new RaeData(this.realProduction, this.metaProduction);
        // Only the real-production series decides: if it is null or empty the entry is cleared,
        // even when metaProduction holds values.
        if ((pluginData.getData().getRealProduction() != null) && (!pluginData.getData().getRealProduction().isEmpty())) {
            // saveOnly uses the same "mes.rae" key, so both methods must stay in step.
            chain.getRootSubsystem().putPluginData("mes.rae", pluginData);
        } else {
            chain.getRootSubsystem().clearPluginData("mes.rae");
        }
        window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        window.dispose();
    }

    /**
     * Salvar cambios en memoria sin cerrar.
     */
    public void saveOnly() {
        // Same rule as saveAndClose, with no cursor change and the window left open so editing can
        // continue.
        RaeData pluginData = new RaeData(this.realProduction, this.metaProduction);
        if ((pluginData.getData().getRealProduction() != null) && (!pluginData.getData().getRealProduction().isEmpty())) {
            chain.getRootSubsystem().putPluginData("mes.rae", pluginData);
        } else {
            chain.getRootSubsystem().clearPluginData("mes.rae");
        }
    }

    /**
     * Obtener propagador.
     *
     * @return Propagador
     */
    public ISsPropagator getPropagator() {
        return propagator;
    }

    /**
     * Establecer propagador.
     *
     * @param propagator Propagador
     */
    public void setPropagator(ISsPropagator propagator) {
        this.propagator = propagator;
    }

    /**
     * Getters y Setters.
     */
    public Chain getChain() {
        return chain;
    }

    /**
     * Replaces only the chain reference; the report context keeps the chain from construction,
     * while later saves go to the new chain's root subsystem.
     */
    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public SubsystemReportContext getReportContext() {
        return reportContext;
    }

    /**
     * Getters de {@link #realProduction}
     */
    public Map<Date, Double> getRealProduction() {
        // Returns the held map itself; edits through it change what the next save stores.
        return realProduction;
    }

    /**
     * Getters de {@link #metaProduction}
     */
    public Map<Date, Double> getMetaProduction() {
        return metaProduction;
    }

    /**
     * Setters de {@link #realProduction}
     */
    public void setRealProduction(Map<Date, Double> realProduction) {
        // A null or empty map makes the next save clear the stored entry.
        this.realProduction = realProduction;
    }

    /**
     * Setters de {@link #metaProduction}
     */
    public void setMetaProduction(Map<Date, Double> metaProduction) {
        // Target values are stored by saves but never checked for emptiness.
        this.metaProduction = metaProduction;
    }

    public Goal getGoalAvail() {
        return goalAvail;
    }

    public void setGoalAvail(Goal goalAvail) {
        this.goalAvail = goalAvail;
    }

    public Goal getGoalUsage() {
        return goalUsage;
    }

    public void setGoalUsage(Goal goalUsage) {
        this.goalUsage = goalUsage;
    }

    public HistoricCalendarPanelVertical getCalendar() {
        return calendar;
    }

    public void setCalendar(HistoricCalendarPanelVertical calendar) {
        this.calendar = calendar;
    }

    public Subsystem getSelectedConfiguration() {
        return selectedConfiguration;
    }

    public void setSelectedConfiguration(Subsystem selectedConfiguration) {
        this.selectedConfiguration = selectedConfiguration;
    }

    public boolean hasNullPeriods() {
        return hasNullPeriods;
    }

    public void setHasNullPeriods(boolean hasNullPeriods) {
        this.hasNullPeriods = hasNullPeriods;
    }

    public boolean hasNullPeriodsGoal() {
        return hasNullPeriodsGoal;
    }

    public void setHasNullPeriodsGoal(boolean hasNullPeriodsGoal) {
        this.hasNullPeriodsGoal = hasNullPeriodsGoal;
    }

    public List<IInterval> getIntervalNullList() {
        return intervalNullList;
    }

    public void setIntervalNullList(List<IInterval> intervalNullList) {
        this.intervalNullList = intervalNullList;
    }

    public List<IInterval> getIntervalNullGoalList() {
        return intervalNullGoalList;
    }

    public void setIntervalNullGoalList(List<IInterval> intervalNullGoalList) {
        this.intervalNullGoalList = intervalNullGoalList;
    }

    public boolean isSuite() {
        return isSuite;
    }

    public void setIsSuite(boolean isSuite) {
        this.isSuite = isSuite;
    }

    public boolean hasNullOEE() {
        return hasNullOEE;
    }

    public void setHasNullOEE(boolean hasNullOEE) {
        this.hasNullOEE = hasNullOEE;
    }

    public int getTOPN() {
        return TOPN;
    }

    public void setTOPN(int TOPN) {
        this.TOPN = TOPN;
    }

    public boolean[] getIncludes() {
        return includes;
    }

    public void setIncludes(boolean[] includes) {
        this.includes = includes;
    }

    public boolean hasLogos() {
        return logos;
    }

    public void setLogos(boolean logos) {
        this.logos = logos;
    }

    /**
     * Returns the orientation flag; true, the default, means vertical.
     */
    public boolean isVertical() {
        return orientation;
    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }
    public boolean isVertImg(){
        return vertImg;
    }
    
    public void setVertImg(boolean vertImg) {
        this.vertImg = vertImg;
    }

    public List<HistoricPeriodData> getPeriods() {
        return listPeriodsAll;
    }

    /**
     * Keeps the given list itself; getPeriods returns that same reference.
     */
    public void setPeriods(List<HistoricPeriodData> periods) {
        this.listPeriodsAll = periods;
    }

}
