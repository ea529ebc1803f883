/*
 * Holds the state of the criticality plot: the selected subsystems, the analysis interval, the
 * impact method and the computed per-subsystem data. X is inoperativity, Y is global impact, and
 * Z, the criticality, is their Euclidean norm. For example, inoperativity 0.3 and impact 0.4 give
 * a criticality of 0.5. Until setData supplies a map, every value getter returns 0 and
 * isDataLoaded is false. Converters, the configuration and the chain come from the parent context.
 * Two function objects expose the criticality formula and its inverse.
 */
package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.math.tools.IFunctionExtended;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColorManager;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CAPContextCritical implements CAPSubcontext {

    /**
     * Values for impactOption: they choose the Y title and tell topologic impact apart from
     * statistic impact.
     */
    public static final int TOPOLOGIC = 0;
    public static final int STATISTIC = 1;

    private final CAPContext parent;
    private final RmesColorManager colorManager;
    private CAPPlotItemLabelOption itemLabelOption = CAPPlotItemLabelOption.NAME;
    private String xTitle = Keys.get("Indisponibilidad");
    private String yTitle = Keys.get("Incidencia");
    private Subsystem selectedSubsystem;
    /**
     * Starts as the shared immutable empty list; callers must replace it through the setter rather
     * than add to it.
     */
    private List<Subsystem> selectedSubsystems = Collections.EMPTY_LIST;
    private IInterval interval;
    private int impactOption = TOPOLOGIC;
    /**
     * Stays null until results arrive through setData, and that null doubles as the not-loaded
     * flag.
     */
    private Map<Subsystem, CAPCriticalData> data;
    private final CAPOptions options;
    private IFunctionExtended cfunction = new CriticicalFunction();
    private IFunctionExtended ifunction = new ImpactFunction();

    /**
     * Defaults to the chain's root subsystem and the parent's base interval; the options are built
     * from the parent's configuration.
     */
    public CAPContextCritical(CAPContext parent) {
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

    public Map<Subsystem, CAPCriticalData> getData() {
        return data;
    }

    public double getInoperativity(Subsystem ss) {
        // Once data is set, ss is expected to be a key in the map, since its entry is dereferenced
        // directly.
        return data != null ? data.get(ss).getInoperativity() : 0;
    }

    public double getImpactDirect(Subsystem ss) {
        return data != null ? data.get(ss).getImpactDirect() : 0;
    }

    public double getImpactGlobal(Subsystem ss) {
        return data != null ? data.get(ss).getImpact() : 0;
    }

    /**
     * Both terms are read through the 0-when-unloaded getters, so an unloaded context yields a
     * criticality of 0.
     */
    public double getCritical(Subsystem ss) {
        double u2 = Math.pow(getInoperativity(ss), 2);
        double i2 = Math.pow(getImpactGlobal(ss), 2);
        return Math.sqrt(u2 + i2);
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
        return data != null ? data.get(ss).getInoperativity() : 0;
    }

    @Override
    public double getY(Subsystem ss) {
        return getImpactGlobal(ss);
    }

    @Override
    public double getZ(Subsystem ss) {
        return getCritical(ss);
    }

    @Override
    public IConverter getXConverter() {
        return getPerConverter();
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
        return Keys.get("Inoperatividad");
    }

    @Override
    public String getYTitle() {
        // The title follows the current impactOption, so it changes as soon as the option is set.
        return impactOption == TOPOLOGIC ? Keys.get("Impacto_Topologico") : Keys.get("Impacto_Estadistico");
    }

    @Override
    public String getZTitle() {
        return Keys.get("Criticidad");
    }

    @Override
    public Chain getChain() {
        return parent.getChain();
    }

    @Override
    public String getPlotTitle() {
        return Keys.get2("Grafico de Criticidad");
    }

    @Override
    public DoubleRmesConverter getPerConverter() {
        return parent.getBasePerConverter();
    }

    @Override
    public DoubleRmesConverter getDblConverter() {
        return parent.getBaseDblConverter();
    }

    public int getImpactOption() {
        return impactOption;
    }

    public void setImpactOption(int impactOption) {
        this.impactOption = impactOption;
    }

    @Override
    public CAPContext getParent() {
        return parent;
    }

    public void setData(Map<Subsystem, CAPCriticalData> data) {
        this.data = data;
    }

    @Override
    public NumberFormat getXDecimalFormat() {
        return RmesNumberFormat.getUserPercentualDecimalFormat();
    }

    @Override
    public NumberFormat getYDecimalFormat() {
        return RmesNumberFormat.getUserPercentualDecimalFormat();
    }

    @Override
    public Configuration getConfiguration() {
        return parent.getConfiguration();
    }

    /**
     * Gives the criticality formula as a function of (x, y), for callers that evaluate it outside
     * a Subsystem lookup.
     */
    public IFunctionExtended getCriticalfunction() {
        return cfunction;
    }

    public IFunctionExtended getImpactfunction() {
        return ifunction;
    }

    /**
     * Same norm as getCritical; parameters[0] is x and parameters[1] is y, so at least two values
     * must be passed.
     */
    private class CriticicalFunction implements IFunctionExtended {

        @Override
        public double get(double... parameters) {
            double x = parameters[0];
            double y = parameters[1];
            return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        }

    }

    /**
     * Inverts the criticality norm: given x and a criticality c, it returns the y on that
     * iso-criticality curve, so c = 0.5 and x = 0.3 give 0.4. If |x| exceeds |c|, the square root
     * argument is negative and the result is NaN.
     */
    private class ImpactFunction implements IFunctionExtended {

        @Override
        public double get(double... parameters) {
            double xi = parameters[0];
            double ci = parameters[1];
            return Math.sqrt(Math.pow(ci, 2) - Math.pow(xi, 2));
        }

    }

}
