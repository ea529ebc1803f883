/*
 * Builds a jackknife chart panel for the failure modes of one selected subsystem over the
 * context's full interval. The failure-mode results are filtered using limitFmCount, then wrapped
 * with the interval into display data and a panel model for the given window.
 */
package cl.cgs.rdc.ui.chart;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Esta clase crea un JackKnifeChartPanel con los modos de falla del subsistema seleccionado.
 */
public final class RDCJackKnifesFMChartPanel {

	private static final PluginLogger log = PluginServices.getLogger(RDCJackKnifesFMChartPanel.class);

	public static JackKnifeChartPanel getChartPanel(Window window, Subsystem ssSelected, int limitFmCount, RDCContext context) {
		Chain chain = context.getChain();
		List<Subsystem> ssList = new ArrayList<Subsystem>();
		// The calculator takes a list, so the single subsystem goes in a one-element list.
		ssList.add(ssSelected);
		IInterval interval = context.getIntervalCutter().getFullInterval();
		
		Map<JackKnifeComparable, DispData> ssToDispSelected = JackKnifeCalculatorFailureMode.calculate(chain, ssList, interval);

		/*
		 * creo un disp que va a poder ser graficado. Esto lo meto directamente en un jackknifechartpanel para graficar
		 */
		Map<JackKnifeComparable, DispData> ssToDispSelectedFiltered = JackKnifeCalculatorFailureMode.filterByCriticalValue(ssToDispSelected, limitFmCount);
		// Only the filtered map reaches the chart; unlike the subsystem chart, no element title is
		// set on this model.
		JackKnifeDispData jkDispData = new JackKnifeDispData(interval, ssToDispSelectedFiltered);
		JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
		return new JackKnifeChartPanel(window, panelData);
	}

}
