/*
 * Default set of historic AUUE indicators, each paired with a chart colour and served in a fixed
 * display order through a singleton created on first use. Subclasses reuse the same set through
 * the protected constructor. The chart lookups cast the given indicator back to
 * AUUEPluginIndicator, so only indicators taken from this set may be passed in. No extra axes are
 * offered.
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

/**
 * Contenedor general de los indicadores historicos AUUE, cada uno con su color de grafico; el
 * orden del arreglo es el orden en que se muestran. Las faenas sin contenedor propio lo usan.
 */
public class AUUEHistIndicators implements IContainerIndicators {

	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static AUUEHistIndicators instance;

	/**
	 * Array position is display position: index 0 is availability in red and index 11 is FPN in
	 * teal. getPluginIndicator(i) indexes this array directly.
	 */
	private final AUUEPluginIndicator[] piArray = new AUUEPluginIndicator[]{
			new AUUEPluginIndicator(Avail.getInstance(), Color.red),
			new AUUEPluginIndicator(Usage.getInstance(), Color.green),
			new AUUEPluginIndicator(EffectiveUsage.getInstance(), Color.blue),
			new AUUEPluginIndicator(CoeficienteDeMarcha.getInstance(), Color.CYAN),
			new AUUEPluginIndicator(Performance.getInstance(), Color.MAGENTA),
			new AUUEPluginIndicator(TiempoPosible.getInstance(), MesColorFactory.AQUA),
			new AUUEPluginIndicator(TiempoDisponible.getInstance(), MesColorFactory.BLACK),
			new AUUEPluginIndicator(TiempoOperativo.getInstance(), MesColorFactory.BROWN),
			new AUUEPluginIndicator(TiempoUtilizado.getInstance(), MesColorFactory.GREEN),
			new AUUEPluginIndicator(TiempoPPR.getInstance(), MesColorFactory.PURPLE),
			new AUUEPluginIndicator(Oee.getInstance(), MesColorFactory.PUMICETINT60),
			new AUUEPluginIndicator(Fpn.getInstance(), MesColorFactory.TEAL)
	};

	public static AUUEHistIndicators getInstance() {
		if (instance == null) {
			instance = new AUUEHistIndicators();
		}
		return instance;
	}

	protected AUUEHistIndicators() {
	}

	@Override
	public List<PluginIndicator> getOrderIndicators() {
		// Returns a new list on each call, so callers may reorder or remove entries without
		// affecting this set.
		return new ArrayList<PluginIndicator>(Arrays.asList(piArray));
	}

	@Override
	public PluginIndicator[] getOrderIndicatorsArray() {
		// Returns the shared array itself, not a copy, so writing into it changes the order for
		// every user of this instance.
		return piArray;
	}

	@Override
	public String getPlotSymbol(PluginIndicator pi) {
		// Throws ClassCastException for any indicator that is not an AUUEPluginIndicator.
		return ((AUUEPluginIndicator) pi).getPlotSymbol();
	}

	@Override
	public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
		// Goal lines are darker: for example, Color.red.darker() scales each component by 0.7,
		// giving 178,0,0.
		AUUEPluginIndicator api = (AUUEPluginIndicator) pi;
		// La meta se dibuja con el color del indicador, oscurecido.
		return isGoal ? api.getColor().darker() : api.getColor();
	}

	@Override
	public PluginIndicator getPluginIndicator(int i) {
		// Valid indices are 0 to 11; anything else throws ArrayIndexOutOfBoundsException.
		return piArray[i];
	}

	/**
	 * Sin ejes adicionales: null indica que no hay mas ejes.
	 */
	@Override
	public MesNumberAxis getAxis(int indIndex) {
		return null;
	}

	@Override
	public MesNumberAxis[] getMesNumberAxis() {
		// Null here also means there are no extra axes, so callers must check before using the
		// result.
		return null;
	}

	@Override
	public String getMesAxisName(int axisIndex) {
		return null;
	}
}
