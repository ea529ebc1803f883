/*
 * Holds the state of the consequence chart for one chain: per-subsystem consequence data, the
 * interval, the selected subsystems, the label option and the absolute or relative consequence
 * option. The chart maps real inoperativity to X, incidence to Y and consequence to Z, with titles
 * looked up through Keys. Data starts null, so isDataLoaded is false and every value getter
 * returns 0.0 until setData is called. Converters, chain and configuration come from the parent
 * CAPContext.
 */
package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColorManager;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CAPContextConsecuence implements CAPSubcontext{

	/**
	 * Absolute Consequence Option
	 */
	public static final int ABSOLUTE = 0; 
	/**
	 * Relative Consequence Option
	 */
	public static final int RELATIVE = 1; 
	private final CAPContext parent;
	private final RmesColorManager colorManager;
	private CAPPlotItemLabelOption itemLabelOption;
	private IInterval interval;
	private Map<Subsystem, CAPConsecuenceData> data;
	//subsystem for individualization
	private Subsystem selectedSubsystem;
	/**
	 * Starts at ABSOLUTE (0).
	 */
	private int consecuenceOption = 0;
	private final CAPOptions options;
	/**
	 * Collections.EMPTY_LIST is immutable, so adding to the list returned by getSelectedSubsystems
	 * before any setSelectedSubsystems call throws UnsupportedOperationException.
	 */
	private List<Subsystem> selectedSubsystems = Collections.EMPTY_LIST;

	/**
	 * Contexto para el calculo de consecuencia
	 * @param parent context
	 */
	public CAPContextConsecuence(CAPContext parent) {
		this.itemLabelOption = CAPPlotItemLabelOption.NAME;
		this.parent = parent;
		this.colorManager = new RmesColorManager(parent.getChain());
		// Starts at the parent's base interval; setInterval changes it for this subcontext only,
		// not in the parent.
		this.interval = parent.getBaseInterval();
		// The individualized subsystem defaults to the chain root.
		this.selectedSubsystem = parent.getChain().getRootSubsystem();
        MetricSource source = Configuration.getInstance().getMetricSource();        
        Set<String> s1 = source.getTypes(Kpi.TPOS);
        Set<String> s2 = source.getTypes(Kpi.TDISP);
        // The available types come from the TPOS and TDISP type sets of the singleton
        // configuration's metric source, not from parent.getConfiguration().
        Set<String> setAvailTypes = Utilities.leftFilter(s1, s2);
        // The first argument is the immutable empty set; the field is final, so getOptions returns
        // this same instance every time.
        this.options = new CAPOptions(Collections.EMPTY_SET, setAvailTypes);
	}
	
	@Override
	public CAPOptions getOptions() {
		return options;
	}

	public IInterval getInterval() {
		return interval;
	}

	public void setInterval(IInterval interval) {
		this.interval = interval;
	}

	@Override
	public List<Subsystem> getSelectedSubsystems() {
		return selectedSubsystems;
	}
	@Override
	public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
		this.selectedSubsystems = selectedSubsystems;
	}

	public Map<Subsystem, CAPConsecuenceData> getData() {
		return data;
	}

	public void setData(Map<Subsystem, CAPConsecuenceData> data) {
		this.data = data;
	}

	/**
	 * @return Inoperativity real for the subsystem.
	 * 0.0 if data is null or has no entry for it.
	 * @param equipment 
	 */
	public double getInoperativityReal(Subsystem equipment) {
		// Checks data for null before the map entry, so an unloaded context or an unknown
		// subsystem gives 0.0 instead of a NullPointerException; the three getters below follow
		// the same pattern.
		return (data != null)?((data.get(equipment)!=null)?data.get(equipment).getInoperativityReal():0.0):0.0;
	}

	/**
	 * @return Inoperativity nominal for the subsystem.
	 * 0.0 if data is null or has no entry for it.
	 * @param equipment 
	 */
	public double getInoperativityNominal(Subsystem equipment) {
		return (data != null)?((data.get(equipment)!=null)?data.get(equipment).getInoperativityNominal():0.0):0.0;
	}

	/**
	 * @return Incidence for the subsystem.
	 * 0.0 if data is null or has no entry for it.
	 * @param equipment 
	 */
	public double getIncidence(Subsystem equipment) {
		return (data != null)?((data.get(equipment)!=null)?data.get(equipment).getIncidence():0.0):0.0;
	}

	/**
	 * @return Consecuence for the subsystem.
	 * 0.0 if data is null or has no entry for it.
	 * @param equipment 
	 */
	public double getConsecuence(Subsystem equipment) {
		return (data != null)?((data.get(equipment)!=null)?data.get(equipment).getConsecuence():0.0):0.0;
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
	public DoubleRmesConverter getPerConverter() {
		return parent.getBasePerConverter();
	}

	@Override
	public DoubleRmesConverter getDblConverter() {
		return parent.getBaseDblConverter();
	}

	@Override
	public RmesColorManager getColorManager() {
		return this.colorManager;
	}

	@Override
	public boolean isDataLoaded() {
		return data != null;
	}

	/**
	 * X, Y and Z read real inoperativity, incidence and consequence for the subsystem, so each is
	 * 0.0 while data is unloaded.
	 */
	@Override
	public double getX(Subsystem ss) {
		return this.getInoperativityReal(ss);
	}

	@Override
	public double getY(Subsystem ss) {
		return this.getIncidence(ss);
	}

	@Override
	public double getZ(Subsystem ss) {
		return this.getConsecuence(ss);
	}

	/**
	 * All three axes use the parent's converter built with the flag set to true, the same one
	 * getPerConverter returns.
	 */
	@Override
	public IConverter getXConverter() {
		return this.getPerConverter();
	}

	@Override
	public IConverter getYConverter() {
		return this.getPerConverter();
	}

	@Override
	public IConverter getZConverter() {
		return this.getPerConverter();
	}

	@Override
	public String getXTitle() {
		return Keys.get("Inoperatividad");
	}

	@Override
	public String getYTitle() {
		return Keys.get("Incidencia");
	}

	@Override
	public String getZTitle() {
		return Keys.get("Consecuencia");
	}

	@Override
	public String getPlotTitle() {
		return Keys.get2("Grafico de Consecuencia");
	}

	@Override
	public Chain getChain() {
		return this.parent.getChain();
	}

	/**
	 * Only X and Y formats are defined here, and both use the user percentual format.
	 */
	@Override
	public NumberFormat getXDecimalFormat() {
		return RmesNumberFormat.getUserPercentualDecimalFormat();
	}

	@Override
	public NumberFormat getYDecimalFormat() {
		return RmesNumberFormat.getUserPercentualDecimalFormat();
	}

	@Override
	public Subsystem getSelectedSubsystem() {
		return selectedSubsystem;
	}

	@Override
	public void setSelectedSubsystem(Subsystem selectedSubsystem) {
		this.selectedSubsystem = selectedSubsystem;
	}

	/**
	 * Option for consecuence
	 * @return ABSOLUTE or RELATIVE consecuence
	 */
	public int getConsecuenceOption() {
		return consecuenceOption;
	}

	/**
	 * No range check: any int is stored, even values other than ABSOLUTE (0) and RELATIVE (1).
	 */
	public void setConsecuenceOption(int consecuenceOption) {
		this.consecuenceOption = consecuenceOption;
	}

	/**
	 * Returns the parent's configuration, which can differ from the singleton the constructor
	 * reads the metric source from when CAPContext was given another configuration.
	 */
	@Override
	public Configuration getConfiguration() {
		return this.parent.getConfiguration();
	}
	@Override
	public CAPContext getParent(){
		return this.parent;
	}
}
