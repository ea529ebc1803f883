/*
 * Builds a jackknife chart panel for a list of subsystems. The calculator computes dispersion data
 * for ssList over the context's full interval, the data is wrapped in a chart model, and the
 * subsystems in topList are set on the model as its top list. The panel's ln setting is kept in a
 * static field, so isLnSelected reflects the last panel built.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.RmesCalculatorJackKnife;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparableSubsystem;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Utility para generar un chart jackknife a partir de los equipos seleccionados
 *
 */
public class RacServiceJackKnifeChartEquipments {

	/**
	 * Shared by every call: each new panel overwrites it.
	 */
	private static boolean isLnSelected;

	private static final PluginLogger log = PluginServices
			.getLogger(RacServiceJackKnifeChartEquipments.class);

	public static JackKnifeChartPanel getChartPanel(
			final Window window, 
			final List<Subsystem> ssList,
			final List<Subsystem> topList, 
			final RacContext context,
			boolean noLog) {

		final Chain chain = context.getChain();
		final IInterval interval = context.getIntervalCutter().getFullInterval();
		final RmesCalculatorJackKnife calculator = new RmesCalculatorJackKnife();
		// Data covers all of ssList; topList only selects which entries are set as the top list.
		final Map<JackKnifeComparable, DispData> data = calculator.disp(chain, interval, ssList);
		final JackKnifeDispData jkDispData = new JackKnifeDispData(interval, data);
		final JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
		
		
		panelData.setElementTitle(Keys.Subsistema);
		// The caller decides whether the log option is turned off for this panel.
		panelData.setDisableLogN(noLog);
		final List<JackKnifeComparable> jkComparables = new ArrayList<JackKnifeComparable>();
		for (Subsystem ss : topList) {
			jkComparables.add(new JackKnifeComparableSubsystem(ss));
		}
		
		panelData.setTopList(jkComparables);
		final JackKnifeChartPanel jkPanel = new JackKnifeChartPanel(window,
				panelData);
		// Read right after construction, so this is the panel's initial ln state.
		isLnSelected = jkPanel.isLnSelected();
		return jkPanel;
	}

	public static boolean isLnSelected() {
		return isLnSelected;
	}

}
