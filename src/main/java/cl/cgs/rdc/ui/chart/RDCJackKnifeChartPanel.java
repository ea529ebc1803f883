/*
 * Builds a jackknife chart panel of availability for every subsystem in the given context, from
 * its propagation data, chain and full interval. The calculator's per-subsystem results are
 * wrapped with the interval into display data, then into a panel model titled with the subsystems
 * label, and the panel is created for the given window. Each call runs the calculation again and
 * returns a new panel.
 */
package cl.cgs.rdc.ui.chart;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculator;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeTableData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

/**
 * Esta clase crea y devuelve un JackKnifeChartPanel con la disponibilidad de los subsistemas del contexto.
 */
public class RDCJackKnifeChartPanel {

	private static final PluginLogger log = PluginServices.getLogger(RDCJackKnifeChartPanel.class);

	private static JTable table;
	private static JackKnifeTableData tableData;

	public static JackKnifeChartPanel getChartPanel(Window window, RDCContext context) {
		ISsPropagator propagator = context.getRid().getPropagator(); // los datos de la propagacion
		Chain chain = context.getChain();
		// The same full interval is used both for the calculation and for the display data below.
		IInterval interval = context.getIntervalCutter().getFullInterval();
		List<Subsystem> equipmentList = context.getEquipmentList(); // todos los subsistemas

		List<Subsystem> ssList = new ArrayList<Subsystem>();

		// Copied into a new list so the calculator gets its own list rather than the context's.
		for (Subsystem eq : equipmentList) {
			ssList.add(eq);
		}
		
		/* disp de los subsistemas */
		JackKnifeCalculator calculator = new JackKnifeCalculator();
		// This map, keyed by JackKnifeComparable, is the only data the chart is built from.
		Map<JackKnifeComparable, DispData> data = calculator.disp(propagator, chain, interval, ssList);

		JackKnifeDispData jkDispData = new JackKnifeDispData(interval, data);
		JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
		// el titulo de las barras (tipoelemento)
		panelData.setElementTitle(Keys.Subsistemas); // TODO generalizar?
		return new JackKnifeChartPanel(window, panelData);
	}

	public static JTable getTable() {
		return table;
	}

	public static JackKnifeTableData getTableData() {
		return tableData;
	}

}
