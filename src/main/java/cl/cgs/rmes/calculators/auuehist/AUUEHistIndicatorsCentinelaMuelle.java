/*
 * Keeps an ordered set of twelve historic indicators, each paired with its plot colour inside an
 * AUUEPluginIndicator, behind one lazily created instance. Callers reach it through getInstance,
 * then read the indicators as a list, as the array or by index, and ask for each one's symbol and
 * colour. The array order fixes the index of every indicator.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.CoeficienteDeMarcha;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.Fpn;
import cl.cgs.rmes.historicCore.indicator.Oee;
import cl.cgs.rmes.historicCore.indicator.Performance;
import cl.cgs.rmes.historicCore.indicator.TiempoDisponible;
import cl.cgs.rmes.historicCore.indicator.TiempoOperativo;
import cl.cgs.rmes.historicCore.indicator.TiempoPPR;
import cl.cgs.rmes.historicCore.indicator.TiempoPosible;
import cl.cgs.rmes.historicCore.indicator.TiempoUtilizado;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AUUEHistIndicatorsCentinelaMuelle implements IContainerIndicators {
	/**
	 * Set on the first getInstance call and returned by every later one.
	 */
	public static AUUEHistIndicatorsCentinelaMuelle instance;
	private AUUEPluginIndicator[] piArray;
	public static AUUEHistIndicatorsCentinelaMuelle getInstance(){
		if(instance== null){
			instance=new AUUEHistIndicatorsCentinelaMuelle();
		}
		return instance;
	}
	/**
	 * Fetches each indicator's own instance when this container is first built.
	 */
	private AUUEHistIndicatorsCentinelaMuelle(){
		String key = "mes.auuehist";
		//take the indicators and put them in this container
		piArray = new AUUEPluginIndicator[]{
				new AUUEPluginIndicator(Avail.getInstance(), Color.red),	
				new AUUEPluginIndicator(Usage.getInstance(), Color.green),	
				new AUUEPluginIndicator(EffectiveUsage.getInstance(), Color.blue),
				new AUUEPluginIndicator(CoeficienteDeMarcha.getInstance(), Color.CYAN),
				new AUUEPluginIndicator(Performance.getInstance(), Color.MAGENTA),
				new AUUEPluginIndicator(TiempoPosible.getInstance(),MesColorFactory.AQUA),
				new AUUEPluginIndicator(TiempoDisponible.getInstance(),MesColorFactory.BLACK),
				new AUUEPluginIndicator(TiempoOperativo.getInstance(),MesColorFactory.BROWN),
				new AUUEPluginIndicator(TiempoUtilizado.getInstance(),MesColorFactory.GREEN),
				new AUUEPluginIndicator(TiempoPPR.getInstance(),MesColorFactory.PURPLE)
				,new AUUEPluginIndicator(Oee.getInstance(),MesColorFactory.PUMICETINT60)
				,new AUUEPluginIndicator(Fpn.getInstance(),MesColorFactory.TEAL)
		};
	}

	@Override
	public List<PluginIndicator> getOrderIndicators() {
		// Copies into a new list, so callers can change it without touching piArray.
		List<PluginIndicator> list = new ArrayList<PluginIndicator>();
		list.addAll(Arrays.asList(piArray));
		return list;
	}
	@Override
	public PluginIndicator[] getOrderIndicatorsArray() {
		// Hands out the backing array itself, so writes to it affect every other method here.
		return piArray;
	}

	@Override
	public String getPlotSymbol(PluginIndicator pi) {
		// pi must be an AUUEPluginIndicator, such as one taken from this container, or the cast
		// throws ClassCastException.
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;		
		return api.getPlotSymbol();
	}

	@Override
	public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;
		// Goal series use a darker shade: Color.darker scales each RGB part by 0.7, so red
		// (255,0,0) becomes (178,0,0).
		return isGoal ? api.getColor().darker() : api.getColor();
	}
	@Override
	public PluginIndicator getPluginIndicator(int i) {
		// The index follows piArray order, from 0 to 11; any other value throws
		// ArrayIndexOutOfBoundsException.
		return piArray[i];
	}
	/* funciones para agregar - remover otros axis. dejo null para indicar que no habra mas axis.
	 */
	@Override
	public MesNumberAxis getAxis(int indIndex) {
		return null;
	}
	@Override
	public MesNumberAxis[] getMesNumberAxis() {
		return null;
	}
	@Override
	public String getMesAxisName(int axisIndex) {
		return null;
	}
}
