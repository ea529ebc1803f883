/*
 * Keeps thirteen historic indicators, each wrapped with its plot colour, in one array owned by a
 * single lazily created instance. AvailMecanica and AvailFisica sit at positions 4 and 5. Callers
 * list the indicators, fetch them by index and ask for their symbol and colour, and goal series
 * are shown darker.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.AvailFisica;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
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

public class AUUEHistIndicatorsEscondidaMina implements IContainerIndicators {
	public static AUUEHistIndicatorsEscondidaMina instance;
	/**
	 * This order is both the index order of getPluginIndicator and the order of
	 * getOrderIndicators, so moving an entry shifts every later index.
	 */
	private AUUEPluginIndicator[] piArray = new AUUEPluginIndicator[]{
			new AUUEPluginIndicator(Usage.getInstance(), Color.green),	
			new AUUEPluginIndicator(EffectiveUsage.getInstance(), Color.blue),
			new AUUEPluginIndicator(CoeficienteDeMarcha.getInstance(), Color.MAGENTA),
			new AUUEPluginIndicator(Performance.getInstance(), Color.ORANGE),
			new AUUEPluginIndicator(AvailMecanica.getInstance(), Color.CYAN),
			new AUUEPluginIndicator(AvailFisica.getInstance(), Color.red),
			new AUUEPluginIndicator(TiempoPosible.getInstance(),MesColorFactory.AQUA),
			new AUUEPluginIndicator(TiempoDisponible.getInstance(),MesColorFactory.BLACK),
			new AUUEPluginIndicator(TiempoOperativo.getInstance(),MesColorFactory.BROWN),
			new AUUEPluginIndicator(TiempoUtilizado.getInstance(),MesColorFactory.GREEN),
			new AUUEPluginIndicator(TiempoPPR.getInstance(),MesColorFactory.PURPLE),
			new AUUEPluginIndicator(Oee.getInstance(),MesColorFactory.PUMICETINT60),
			new AUUEPluginIndicator(Fpn.getInstance(),MesColorFactory.TEAL)
			};
	/**
	 * The first call constructs the instance, which fills piArray and fetches each indicator's
	 * instance; later calls reuse it.
	 */
	public static AUUEHistIndicatorsEscondidaMina getInstance(){
		if(instance== null){
			instance=new AUUEHistIndicatorsEscondidaMina();
		}
		return instance;
	}
	private AUUEHistIndicatorsEscondidaMina(){
	}

	@Override
	public List<PluginIndicator> getOrderIndicators() {
		// Copies the array into a new list each time, so the caller owns the result.
		List<PluginIndicator> list = new ArrayList<PluginIndicator>();
		list.addAll(Arrays.asList(piArray));
		return list;
	}

	@Override
	public PluginIndicator[] getOrderIndicatorsArray() {
		// Returns piArray directly, so callers share it with this container.
		return piArray;
	}
	@Override
	public String getPlotSymbol(PluginIndicator pi) {
		// Accepts AUUEPluginIndicator instances; other PluginIndicator types throw
		// ClassCastException at the cast.
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;		
		return api.getPlotSymbol();
	}

	@Override
	public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
		AUUEPluginIndicator api = (AUUEPluginIndicator)pi;
		// The goal colour comes from Color.darker, each component times 0.7 and truncated: cyan
		// (0,255,255) gives (0,178,178).
		return isGoal ? api.getColor().darker() : api.getColor();
	}
	@Override
	public PluginIndicator getPluginIndicator(int i) {
		// Accepts 0 to 12; AvailFisica, for example, is index 5, and 13 or more throws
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
