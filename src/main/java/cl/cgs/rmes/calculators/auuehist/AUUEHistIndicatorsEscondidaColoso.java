/*
 * Pairs twelve historic indicators with plot colours in a field-initialised array and exposes them
 * through one instance, created on the first getInstance call. The array order decides the list
 * order and the index each indicator answers to. The plot colour methods read the colour stored
 * beside each indicator. It supplies no extra axes.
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
import cl.cgs.rmes.properties.ConfigurationConstants;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AUUEHistIndicatorsEscondidaColoso implements IContainerIndicators,ConfigurationConstants {
	public static AUUEHistIndicatorsEscondidaColoso instance;
	/**
	 * Built as the object is created, so each indicator's own getInstance runs on the first
	 * getInstance call of this class.
	 */
	private AUUEPluginIndicator[] piArray = new AUUEPluginIndicator[]{
			new AUUEPluginIndicator(Avail.getInstance(), Color.red),	
			new AUUEPluginIndicator(Usage.getInstance(), Color.green),	
			new AUUEPluginIndicator(EffectiveUsage.getInstance(), Color.blue),
			new AUUEPluginIndicator(CoeficienteDeMarcha.getInstance(), Color.MAGENTA),
			new AUUEPluginIndicator(Performance.getInstance(), Color.ORANGE),
			new AUUEPluginIndicator(TiempoPosible.getInstance(),MesColorFactory.AQUA),
			new AUUEPluginIndicator(TiempoDisponible.getInstance(),MesColorFactory.BLACK),
			new AUUEPluginIndicator(TiempoOperativo.getInstance(),MesColorFactory.BROWN),
			new AUUEPluginIndicator(TiempoUtilizado.getInstance(),MesColorFactory.GREEN),
			new AUUEPluginIndicator(TiempoPPR.getInstance(),MesColorFactory.PURPLE)
			,new AUUEPluginIndicator(Oee.getInstance(),MesColorFactory.PUMICETINT60)
			,new AUUEPluginIndicator(Fpn.getInstance(),MesColorFactory.TEAL)
	};	
	/**
	 * Creates the instance lazily; once it is set, the same object comes back on each call.
	 */
	public static AUUEHistIndicatorsEscondidaColoso getInstance(){
		if(instance== null){
			instance=new AUUEHistIndicatorsEscondidaColoso();
		}
		return instance;
	}
	private AUUEHistIndicatorsEscondidaColoso(){
	}

	@Override
	public List<PluginIndicator> getOrderIndicators() {

		List<PluginIndicator> list = new ArrayList<PluginIndicator>();
		// Builds a fresh ArrayList on each call, so edits to the returned list leave piArray as it
		// is.
		list.addAll(Arrays.asList(piArray));
		return list;
	}

	@Override
	public PluginIndicator[] getOrderIndicatorsArray() {
		// No copy is made, so changing an element of the returned array changes this container.
		return piArray;
	}
	@Override
	public String getPlotSymbol(PluginIndicator pi) {
		// The cast requires pi to be an AUUEPluginIndicator; any other PluginIndicator throws
		// ClassCastException.
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;		
		return api.getPlotSymbol();
	}

	@Override
	public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;
		// isGoal picks Color.darker, which multiplies each component by 0.7 and truncates: orange
		// (255,200,0) becomes (178,140,0).
		return isGoal ? api.getColor().darker() : api.getColor();
	}
	@Override
	public PluginIndicator getPluginIndicator(int i) {
		// The range is 0 to 11, matching piArray order.
		return piArray[i];
	}

	@Override
	public MesNumberAxis getAxis(int indIndex) {
		// Returns null, as do the next two methods, so no extra axis is offered.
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
