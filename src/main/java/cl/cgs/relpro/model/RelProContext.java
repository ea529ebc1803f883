/*
 * Holds the mutable state that the report shares between its steps: the chain fixed at
 * construction, parameters such as top-N counts, selected equipment types, intervals and periods,
 * output flags, and computed results such as the criticality map and the OEE report. The
 * constructor builds the colour manager from the chain and a default CriticalOptions, creates the
 * lists and sets, and seeds both type sets with "MC". Other code fills the remaining fields
 * through setters, and every getter returns the stored reference itself, so changes a caller makes
 * to a returned list, set, map or array are seen by every other reader. Fields without an
 * initializer (data, ssSelected, calendar, realProduction, the interval fields and the results)
 * stay null until their setter runs.
 */
package cl.cgs.relpro.model;

import cl.cgs.relpro.model.produccion.RelProProductionModel;
import cl.cgs.relpro.ui.crit.RelProCritPlotData;
import cl.cgs.relpro.ui.crit.color.RelProCritColorManager;
import cl.cgs.rmes.calculators.criticalanalysis.CriticalOptions;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contexto en el que se almacenan todos los datos del reporte.
 */
public class RelProContext {

    /**
     * Final and set only by the constructor, which also hands it to the colour manager, so a
     * context serves exactly one chain.
     */
    private final Chain chain;
    private RelProCalculatorData data;
    private Subsystem ssSelected;
    private List<Subsystem> paretoSsList;
    //---------------Parámetros/modelo------------------//
    private int TOPN_MANT = 10;
    /**
     * All three top-N limits start at 10; their setters store any int, including zero or
     * negatives, without checking.
     */
    private int TOPN_CRIT = 10;
    private int TOPN_PARETO = 10;

    private HistoricCalendarPanelVertical calendar;
    private Set<String> setSelectedTypesCritEquips;
    private Set<String> setSelectedTypesBadActors;

    private IInterval fullIntervalMeanTimes;
    private List<IInterval> intervalListMeanTimes;
    private List<HistoricPeriodData> meanTimesPeriods;
    private Map<Date, Double> realProduction;
    private List<IInterval> intervalNullList;
    private List<HistoricPeriodData> listPeriodsAll;
    private PluginCalculatorPeriodData meanTimesData;
    private RelProCritColorManager colorManager;
    /**
     * A single converter shared by everyone who calls getConverterDoublePercentual; it is never
     * replaced.
     */
    private final DoubleRmesConverter converterDouble = new DoubleRmesConverter(2, true);
    private RelProProductionModel prodModel;
    /**
     * Starts as nine false flags; setIncludes swaps in the caller's array, whose length is not
     * checked, so readers must not assume nine entries after a set.
     */
    private boolean[] includes = new boolean[9];
    private boolean isVertical = true;
    private boolean hasLogos = true;
    private boolean hasTemplate = true;
    /**
     * Final and without a setter: this list and the three like it can only be filled by editing
     * the list their getter returns.
     */
    private final List<Subsystem> listCritEquip;
    private final List<Subsystem> listBadActors;
    private boolean includeCritEquip;
    private boolean includeBadActors;
    private IInterval intervalFullCritEquip;
    private IInterval intervalFullBadActors;
    private List<HistoricPeriodData> listPeriodsMeanTimesCritEquip;
    private List<HistoricPeriodData> listPeriodsMeanTimesBadActors;
    private final List<PluginIndicator> listMeanTimesIndicatorsCriticalEquips;
    private final List<PluginIndicator> listMeanTimesIndicatorsBadActors;

    //-------------Datos resultantes-----------------//
    private CriticalOptions optionsCrit;
    private Map<Subsystem, RelProCritPlotData> mapCrit;
    private List<Subsystem> listCritSubsystems;
    private List<PluginIndicator> listMeanTimesIndicators;
    private EffectivenessReport oeeReport;

    public RelProContext(Chain chain) {
        this.chain = chain;
        colorManager = new RelProCritColorManager(chain);
        // There is no setter for these options, so getOptionsConsecuence always hands out this
        // same instance, and callers configure it in place.
        optionsCrit = new CriticalOptions();
        // Starts empty, so the indicator table built from this context begins with no row ticked.
        listMeanTimesIndicators = new ArrayList<>();
        setSelectedTypesBadActors = new HashSet<>();
        setSelectedTypesCritEquips = new HashSet<>();
        listPeriodsMeanTimesCritEquip = new ArrayList<>();
        listPeriodsMeanTimesBadActors = new ArrayList<>();
        listBadActors = new ArrayList<>();
        listCritEquip = new ArrayList<>();
        // Both type sets start holding the single entry "MC"; a set passed to either setter
        // replaces it, and that default is lost unless the caller includes it.
        setSelectedTypesBadActors.add("MC");
        setSelectedTypesCritEquips.add("MC");
        listMeanTimesIndicatorsCriticalEquips = new ArrayList<>();
        listMeanTimesIndicatorsBadActors = new ArrayList<>();
    }

    public PluginCalculatorPeriodData getMeanTimesData() {
        return meanTimesData;
    }

    public void setMeanTimesData(PluginCalculatorPeriodData meanTimesData) {
        this.meanTimesData = meanTimesData;
    }

    public Chain getChain() {
        return chain;
    }

    public RelProCalculatorData getData() {
        return data;
    }

    public void setData(RelProCalculatorData data) {
        this.data = data;
    }

    public Subsystem getSsSelected() {
        return ssSelected;
    }

    public void setSsSelected(Subsystem ssSelected) {
        this.ssSelected = ssSelected;
    }

    public List<Subsystem> getParetoSsList() {
        return paretoSsList;
    }

    public void setParetoSsList(List<Subsystem> paretoSsList) {
        this.paretoSsList = paretoSsList;
    }

    public HistoricCalendarPanelVertical getCalendar() {
        return calendar;
    }

    public void setCalendar(HistoricCalendarPanelVertical calendar) {
        this.calendar = calendar;
    }

    public IInterval getFullIntervalMeanTimes() {
        return fullIntervalMeanTimes;
    }

    public void setFullIntervalMeanTimes(IInterval fullIntervalMeanTimes) {
        this.fullIntervalMeanTimes = fullIntervalMeanTimes;
    }

    public List<IInterval> getIntervalListMeanTimes() {
        return intervalListMeanTimes;
    }

    public void setIntervalListMeanTimes(List<IInterval> intervalListMeanTimes) {
        this.intervalListMeanTimes = intervalListMeanTimes;
    }

    public int getTopNMant() {
        return TOPN_MANT;
    }

    public void setTopNMant(int TOPN) {
        this.TOPN_MANT = TOPN;
    }

    public int getTopNPareto() {
        return TOPN_PARETO;
    }

    public void setTopNPareto(int TOPN_PARETO) {
        this.TOPN_PARETO = TOPN_PARETO;
    }

    public int getTopNCrit() {
        return TOPN_CRIT;
    }

    public void setTopNCrit(int TOPN_CRIT) {
        this.TOPN_CRIT = TOPN_CRIT;
    }

    public Map<Date, Double> getRealProduction() {
        return realProduction;
    }

    public void setRealProduction(Map<Date, Double> realProduction) {
        this.realProduction = realProduction;
    }

    public List<IInterval> getIntervalNullList() {
        return intervalNullList;
    }

    public void setIntervalNullList(List<IInterval> intervalNullList) {
        this.intervalNullList = intervalNullList;
    }

    /**
     * Reads and writes listPeriodsAll; getSubPeriods depends on the list stored here.
     */
    public List<HistoricPeriodData> getPeriods() {
        return listPeriodsAll;
    }

    public void setPeriods(List<HistoricPeriodData> periods) {
        this.listPeriodsAll = periods;
    }

    public List<HistoricPeriodData> getSubPeriods() {
        // Returns a view that skips the first three periods and is backed by listPeriodsAll: with
        // 5 periods it holds the entries at indices 3 and 4, with exactly 3 it is empty. It throws
        // if the list was never set (null) or holds fewer than 3 entries, and structural changes
        // to the backing list invalidate the view.
        return listPeriodsAll.subList(3, listPeriodsAll.size());
    }

    public List<HistoricPeriodData> getMeanTimesPeriods() {
        return meanTimesPeriods;
    }

    public void setMeanTimesPeriods(List<HistoricPeriodData> periods) {
        this.meanTimesPeriods = periods;
    }

    /**
     * Despite the name, reads and writes the listCritSubsystems field.
     */
    public List<Subsystem> getListSsConsecuence() {
        return listCritSubsystems;
    }

    public void setListSsConsecuence(List<Subsystem> listCritSubsystems) {
        this.listCritSubsystems = listCritSubsystems;
    }

    /**
     * Returns optionsCrit, the instance created in the constructor.
     */
    public CriticalOptions getOptionsConsecuence() {
        return optionsCrit;
    }

    public Map<Subsystem, RelProCritPlotData> getMapCrit() {
        return mapCrit;
    }

    public void setMapCrit(Map<Subsystem, RelProCritPlotData> mapCrit) {
        this.mapCrit = mapCrit;
    }

    public RelProCritColorManager getColorManager() {
        return colorManager;
    }

    public DoubleRmesConverter getConverterDoublePercentual() {
        return converterDouble;
    }

    /**
     * RelProMeanTimesTableModel reads this list when it is built to decide which rows start
     * ticked, so it should hold the indicators chosen before the table opens and must not be set
     * to null.
     */
    public List<PluginIndicator> getSelectedListMeanTimesIndicators() {
        return listMeanTimesIndicators;
    }

    public void setSelectedListMeanTimesIndicators(List<PluginIndicator> listMeanTimesIndicators) {
        this.listMeanTimesIndicators = listMeanTimesIndicators;
    }

    public RelProProductionModel getProdModel() {
        return prodModel;
    }

    public void setProdModel(RelProProductionModel prodModel) {
        this.prodModel = prodModel;
    }

    /**
     * The array itself is returned, so flipping an entry here changes the context's flags
     * directly.
     */
    public boolean[] getIncludes() {
        return includes;
    }

    public void setIncludes(boolean[] includes) {
        this.includes = includes;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setIsVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    public boolean hasLogos() {
        return hasLogos;
    }

    public void setHasLogos(boolean hasLogos) {
        this.hasLogos = hasLogos;
    }

    public List<Subsystem> getListCritEquip() {
        return listCritEquip;
    }

    public List<Subsystem> getListBadActors() {
        return listBadActors;
    }

    public boolean isIncludedCritEquip() {
        return includeCritEquip;
    }

    /**
     * The setter names differ between the two flags (setIncludeCritEquip here,
     * setIncludedBadActors below), while both getters use the isIncluded prefix.
     */
    public void setIncludeCritEquip(boolean includeCritEquip) {
        this.includeCritEquip = includeCritEquip;
    }

    public boolean isIncludedBadActors() {
        return includeBadActors;
    }

    public void setIncludedBadActors(boolean includeBadActors) {
        this.includeBadActors = includeBadActors;
    }

    public IInterval getFullIntervalCritEquip() {
        return intervalFullCritEquip;
    }

    public void setFullIntervalCritEquip(IInterval fullIntervalMeanTimesCritEquip) {
        this.intervalFullCritEquip = fullIntervalMeanTimesCritEquip;
    }

    public IInterval getFullIntervalBadActors() {
        return intervalFullBadActors;
    }

    public void setFullIntervalBadActors(IInterval fullIntervalMeanTimesBadActors) {
        this.intervalFullBadActors = fullIntervalMeanTimesBadActors;
    }

    public List<HistoricPeriodData> getPeriodsMeanTimesCritEquip() {
        return listPeriodsMeanTimesCritEquip;
    }

    /**
     * Replaces the list made in the constructor; passing null makes the getter return null from
     * then on, and the same holds for the bad-actors variant.
     */
    public void setPeriodsMeanTimesCritEquip(List<HistoricPeriodData> meanTimesOptionalPeriods) {
        this.listPeriodsMeanTimesCritEquip = meanTimesOptionalPeriods;
    }

    public List<HistoricPeriodData> getPeriodsMeanTimesBadActors() {
        return listPeriodsMeanTimesBadActors;
    }

    public void setPeriodsMeanTimesBadActors(List<HistoricPeriodData> meanTimesOptionalPeriods) {
        this.listPeriodsMeanTimesBadActors = meanTimesOptionalPeriods;
    }

    /**
     * Returns the final list directly; it is the only way to add or remove these indicators, and
     * the same holds for the bad-actors list below.
     */
    public List<PluginIndicator> getListIndicatorsMeanTimesCriticalEquips() {
        return listMeanTimesIndicatorsCriticalEquips;
    }

    public List<PluginIndicator> getListIndicatorsMeanTimesBadActors() {
        return listMeanTimesIndicatorsBadActors;
    }

    public Set<String> getSetSelectedTypesCritEquips() {
        return setSelectedTypesCritEquips;
    }

    public void setSetSelectedTypesCritEquips(Set<String> setSelectedTypesCritEquips) {
        this.setSelectedTypesCritEquips = setSelectedTypesCritEquips;
    }

    public Set<String> getSetSelectedTypesBadActors() {
        return setSelectedTypesBadActors;
    }

    public void setSetSelectedTypesBadActors(Set<String> setSelectedTypesBadActors) {
        this.setSelectedTypesBadActors = setSelectedTypesBadActors;
    }

    public EffectivenessReport getOeeReport() {
        return oeeReport;
    }

    public void setOeeReport(EffectivenessReport oeeReport) {
        this.oeeReport = oeeReport;
    }

    /**
     * The parameter name differs, but the value goes into hasTemplate, which starts true.
     */
    public void setHasTemplate(boolean hasVertImg) {
        hasTemplate = hasVertImg;
    }

    public boolean hasTemplate() {
        return hasTemplate;
    }
}
