/*
 * Holds ten historic indicators, each paired with a plot colour, in an array owned by one lazily
 * created instance. Callers read them as a list, as the array or by index, and get each one's
 * symbol and colour, with goal series in a darker shade.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.Fpn;
import cl.cgs.rmes.historicCore.indicator.Oee;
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

public class AUUEHistIndicatorsTraining implements IContainerIndicators {
	/**
	 * Null until the first getInstance call creates the object, which it then holds.
	 */
	public static AUUEHistIndicatorsTraining instance;
	private AUUEPluginIndicator[] piArray = new AUUEPluginIndicator[]{
			new AUUEPluginIndicator(Avail.getInstance(), Color.red),
			new AUUEPluginIndicator(Usage.getInstance(), Color.green),	
			new AUUEPluginIndicator(EffectiveUsage.getInstance(), Color.blue),
			new AUUEPluginIndicator(TiempoPosible.getInstance(),MesColorFactory.AQUA),
			new AUUEPluginIndicator(TiempoDisponible.getInstance(),MesColorFactory.BLACK),
			new AUUEPluginIndicator(TiempoOperativo.getInstance(),MesColorFactory.BROWN),
			new AUUEPluginIndicator(TiempoUtilizado.getInstance(),MesColorFactory.GREEN),
			new AUUEPluginIndicator(TiempoPPR.getInstance(),MesColorFactory.PURPLE)
			,new AUUEPluginIndicator(Oee.getInstance(),MesColorFactory.PUMICETINT60)
			,new AUUEPluginIndicator(Fpn.getInstance(),MesColorFactory.TEAL)
	};	
	/**
	 * Creation happens on the first call; the constructor is private, so callers outside the class
	 * go through here.
	 */
	public static AUUEHistIndicatorsTraining getInstance(){
		if(instance== null){
			instance=new AUUEHistIndicatorsTraining();
		}
		return instance;
	}
	private AUUEHistIndicatorsTraining(){
	}

	@Override
	public List<PluginIndicator> getOrderIndicators() {

		// Builds a new list on each call, so callers can edit it freely.
		List<PluginIndicator> list = new ArrayList<PluginIndicator>();
		list.addAll(Arrays.asList(piArray));
		return list;
	}
	@Override
	public PluginIndicator[] getOrderIndicatorsArray() {
		// Shares piArray itself, so element writes through it change this container.
		return piArray;
	}

	@Override
	public String getPlotSymbol(PluginIndicator pi) {
		// A non-AUUEPluginIndicator argument fails the cast with ClassCastException.
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;		
		return api.getPlotSymbol();
	}

	@Override
	public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;
		// Color.darker multiplies each RGB component by 0.7, so blue (0,0,255) gives (0,0,178) for
		// its goal line.
		return isGoal ? api.getColor().darker() : api.getColor();
	}
	@Override
	public PluginIndicator getPluginIndicator(int i) {
		// Indices 0 to 9 follow piArray order; TiempoPosible, for example, is index 3.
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
