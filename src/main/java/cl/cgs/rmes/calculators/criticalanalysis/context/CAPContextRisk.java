/*
 * Holds the state of the risk plot: X is the failure rate, Y is the global impact, and Z, the
 * risk, is their Euclidean norm. Two independent options choose how the risk calculator task
 * computes impact (topologic or statistic) and failure rate (historic or probabilistic), and the
 * axis titles follow them. The computed map arrives through setData; before that, every value
 * getter returns 0. Converters, the configuration and the chain come from the parent context.
 */
package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColorManager;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CAPContextRisk implements CAPSubcontext {

    /**
     * The impact pair and the failure-rate pair reuse the values 0 and 1, so each option must be
     * compared only against its own constants.
     */
    public static final int IMP_TOPOLOGIC = 0;
    public static final int IMP_STATISTIC = 1;
    public static final int FR_HISTORIC = 0;
    public static final int FR_PROBABILISTIC = 1;

    private final CAPContext parent;
    private final RmesColorManager colorManager;
    private CAPPlotItemLabelOption itemLabelOption = CAPPlotItemLabelOption.NAME;
    private Subsystem selectedSubsystem;
    /**
     * Starts as the shared immutable empty list; callers must replace it through the setter rather
     * than add to it.
     */
    private List<Subsystem> selectedSubsystems = Collections.EMPTY_LIST;
    private IInterval interval;
    private int impactOption = IMP_TOPOLOGIC;
    private int failureRateOption = FR_HISTORIC;
    /**
     * Stays null until results arrive through setData; once set, every queried subsystem must be a
     * key, since entries are dereferenced directly.
     */
    private Map<Subsystem, CAPRiskData> data;
    private final CAPOptions options;

    public CAPContextRisk(CAPContext parent) {
        this.parent = parent;
        this.selectedSubsystem = parent.getChain().getRootSubsystem();
        this.interval = parent.getBaseInterval();
        this.colorManager = new RmesColorManager(parent.getChain());
        this.options = new CAPOptions(parent.getConfiguration());
    }
    
    @Override
    public CAPOptions getOptions() {
        return options;
    }

    @Override
    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    @Override
    public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
        this.selectedSubsystems = selectedSubsystems;
    }

    @Override
    public Subsystem getSelectedSubsystem() {
        return selectedSubsystem;
    }

    @Override
    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public Map<Subsystem, CAPRiskData> getData() {
        return data;
    }

    public double getFailureRate(Subsystem ss) {
        return data != null ? data.get(ss).getFailureRate() : 0;
    }

    public double getImpact(Subsystem ss) {
        return data != null ? data.get(ss).getImpact() : 0;
    }

    /**
     * For example, a failure rate of 0.02 and an impact of 0.5 give sqrt(0.0004 + 0.25), about
     * 0.5004, so with rates this small the impact dominates the risk.
     */
    public double getRisk(Subsystem ss) {
        double x = getFailureRate(ss);
        double y = getImpact(ss);
        double yPow = Math.pow(y, 2);
        double xPow = Math.pow(x, 2);
        return Math.sqrt(xPow + yPow);
    }

    @Override
    public CAPPlotItemLabelOption getItemLabelOption() {
        return itemLabelOption;
    }

    @Override
    public void setItemLabelOption(CAPPlotItemLabelOption option) {
        this.itemLabelOption = option;
    }

    @Override
    public RmesColorManager getColorManager() {
        return colorManager;
    }

    @Override
    public boolean isDataLoaded() {
        return data != null;
    }

    @Override
    public double getX(Subsystem ss) {
        return getFailureRate(ss);
    }

    @Override
    public double getY(Subsystem ss) {
        return getImpact(ss);
    }

    @Override
    public double getZ(Subsystem ss) {
        return getRisk(ss);
    }

    @Override
    public IConverter getXConverter() {
        return getDblConverter();
    }

    @Override
    public IConverter getYConverter() {
        return getPerConverter();
    }

    @Override
    public IConverter getZConverter() {
        return getDblConverter();
    }

    @Override
    public String getXTitle() {
        // The title follows the current failureRateOption, so it matches the rate the calculator
        // task produced under the same option.
        return failureRateOption == FR_HISTORIC ? Keys.get2("Tasa de Fallas Historica") : Keys.get2("Tasa de Fallas Probabilistica");
    }

    @Override
    public String getYTitle() {
        return impactOption == IMP_TOPOLOGIC ? Keys.get2("Impacto Topologico") : Keys.get2("Impacto Estadistico");
    }

    @Override
    public String getZTitle() {
        return Keys.get("Riesgo");
    }

    @Override
    public Chain getChain() {
        return parent.getChain();
    }

    @Override
    public String getPlotTitle() {
        return Keys.get("Grafico_de_Riesgo");
    }

    @Override
    public DoubleRmesConverter getPerConverter() {
        return parent.getBasePerConverter();
    }

    @Override
    public DoubleRmesConverter getDblConverter() {
        return parent.getBaseDblConverter();
    }

    /**
     * Exposes the parent's integer converter; it is not part of the subcontext axis converters.
     */
    public IntegerConverter getIntConverter() {
        return parent.getBaseIntConverter();
    }

    public int getImpactOption() {
        return impactOption;
    }

    public void setImpactOption(int impactOption) {
        this.impactOption = impactOption;
    }

    public int getFailureRateOption() {
        return failureRateOption;
    }

    public void setFailureRateOption(int failureRateOption) {
        this.failureRateOption = failureRateOption;
    }

    @Override
    public CAPContext getParent() {
        return parent;
    }

    public void setData(Map<Subsystem, CAPRiskData> data) {
        // Replaces the whole map; the risk calculator task calls this from its background thread.
        this.data = data;
    }

    @Override
    public NumberFormat getXDecimalFormat() {
        // A new format is built on each call and shows up to four decimals, so 0.016666 prints as
        // 0.0167.
        return new DecimalFormat("#0.####");
    }

    @Override
    public NumberFormat getYDecimalFormat() {
        return RmesNumberFormat.getUserPercentualDecimalFormat();
    }

    @Override
    public Configuration getConfiguration() {
        return parent.getConfiguration();
    }

}
