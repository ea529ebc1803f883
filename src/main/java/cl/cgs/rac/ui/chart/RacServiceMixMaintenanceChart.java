/*
 * Obtains the maintenance-mix panel from a plugin service looked up by name. It passes in, as
 * named parameters, the context's plugin data, the subsystem list, the full interval, the parent
 * window and the selected indicators. On success it stores the returned panel's charts, tables and
 * checkbox in static fields, which the getters expose. Those fields therefore reflect the most
 * recent successful call and are null before one. When the service is missing, reports an error or
 * throws, the problem is logged and the method returns an empty JPanel.
 */
package cl.cgs.rac.ui.chart;

import cl.cgs.rac.ui.RacContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

public class RacServiceMixMaintenanceChart {

	/**
	 * These static fields are shared by every caller and are overwritten on each successful call.
	 */
	private static ChartPanel chartNameCount;
	private static ChartPanel chartNickCount;
	private static ChartPanel chartNameHours;
	private static ChartPanel chartNickHours;
	private static JTable tableNameHours;
	private static JTable tableNameCount;
	private static JTable tableNickCount;
	private static JTable tableNickHours;
	private static JCheckBox checkTable;
	private static PluginLogger log = PluginServices
			.getLogger(RacServiceMixMaintenanceChart.class);

	@SuppressWarnings("unchecked")
	public static JPanel getPanel(Window window, List<Subsystem> eqRiskList,
			RacContext context) {

		JPanel panel = new JPanel();
		// Holds the name of the service operation passed to serve; it is set to "plot" before the
		// call.
		String pserv = "";
		final IPluginService ps = PluginServicesUtils
				.getPluginServiceNoEx("mes.mix");
		if (ps != null) {
			try {
				PluginCalculatorSimpleData pluginData = context
						.getPluginDataMixMaint();
				pserv = "plot";
				final Map<String, Object> pars = new HashMap<String, Object>();
				pars.put("in_plugindata", pluginData);
				pars.put("in_sslist", eqRiskList);
				pars.put("in_interval", context.getIntervalCutter()
						.getFullInterval());
				pars.put("in_parent", window);
				pars.put("in_selectedIndicators", context
						.getSelectedIndicatorsMixMaint());

				// The service returns its results as a map whose keys are agreed by name with the
				// callers. A value of the wrong type makes its cast throw ClassCastException,
				// which the catch below logs.
				final Map<String, Object> output = ps.serve(pserv, pars);
				final Object oError = output.get("out_errormsg");
				// The absence of an error entry is the only success signal.
				if (oError == null) {
					// If the output has no out_meschart entry, the method returns null instead of
					// the empty panel.
					panel = (JPanel) output.get("out_meschart");
					chartNameCount = (ChartPanel) output
							.get("out_chartNameCount");
					chartNameHours = (ChartPanel) output
							.get("out_chartNameHours");
					chartNickCount = (ChartPanel) output
							.get("out_chartNickCount");
					chartNickHours = (ChartPanel) output
							.get("out_chartNickHours");

					tableNameCount = (JTable) output.get("out_tableCountName");
					tableNameHours = (JTable) output.get("out_tableHoursName");
					tableNickCount = (JTable) output.get("out_tableCountNick");
					tableNickHours = (JTable) output.get("out_tableHoursNick");
					checkTable = (JCheckBox) output.get("out_checktable");
				} else {
					log.error("No se puede crear el gráfico: "
							+ (String) oError);
				}
			} catch (Exception ex) {
				log.error("Error", ex);
			}

		} else {
			log.error("Plugin Mix de Mantencion no encontrado");
		}
		return panel;
	}

	/**
	 * Like the other getters, this returns the value stored by the last successful getPanel call,
	 * or null if none has succeeded yet.
	 */
	public static ChartPanel getChartNameCount() {
		return chartNameCount;
	}

	public static ChartPanel getChartNickCount() {
		return chartNickCount;
	}

	public static ChartPanel getChartNameHours() {
		return chartNameHours;
	}

	public static ChartPanel getChartNickHours() {
		return chartNickHours;
	}

	public static JTable getTableNameHours() {
		return tableNameHours;
	}

	public static JTable getTableNameCount() {
		return tableNameCount;
	}

	public static JTable getTableNickCount() {
		return tableNickCount;
	}

	public static JTable getTableNickHours() {
		return tableNickHours;
	}

	public static JCheckBox getCheckTable() {
		return checkTable;
	}
}
