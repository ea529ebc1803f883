/*
 * Builds a maintenance-mix chart panel from a map of named inputs and returns its parts in a map
 * of named outputs. serve reads the plugin data, the subsystem list, an optional interval, the
 * parent window and the selected indicators. It requires the first two, takes the interval from
 * the plugin data when none is given, and builds a MixChartPanel. It then sets both split dividers
 * and publishes the panel, its tables, chart names and display flags under "out_" keys. Any
 * exception is caught, so callers read out_errormsg instead of catching.
 */
package cl.cgs.mixmaintenance.plugin.delegate;

import cl.cgs.mixmaintenance.ide.gui.MixChartPanel;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;

import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JSplitPane;

public final class MixMaintPlotService {

	/**
	 * Constructor
	 */
	public MixMaintPlotService() {

	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> serve(Map<String, Object> input) {
		Map<String, Object> res = new HashMap<String, Object>();

		// Claves de Entrada
		final String in_plugindata = "in_plugindata"; // Objeto PluginCalculatorSimpleData con informaciï¿½n sobre el plugin
		final String in_sslist = "in_sslist"; // Lista de Subsistemas (List<Subsystem>)
		final String in_interval = "in_interval"; // Instancia de objeto que constituye campo IInterval con historia fija, usar HIstoricInterval
		final String in_parent = "in_parent"; // Instancia Desktopwindow
		final String in_selectedIndicators = "in_selectedIndicators";
		

		// Parametros de Entrada
		final Object oplugindata = input.get(in_plugindata);
		final Object ossLst = input.get(in_sslist);
		final Object ointerval = input.get(in_interval);
		final Object oparent = input.get(in_parent);
		final Object oindicators = input.get(in_selectedIndicators);		

		try {

			// A null here throws MixMaintServiceException, and the catch below turns it into
			// out_errormsg; a missing in_sslist, for example, yields "parametro 'IN_SSLIST' nulo".
			throwEx(oplugindata == null, "parametro 'IN_PLUGINDATA' nulo");
			throwEx(ossLst == null, "parametro 'IN_SSLIST' nulo");
		

			final PluginCalculatorSimpleData pluginData = (PluginCalculatorSimpleData) oplugindata;
			// Unchecked cast: only the List type is checked at this point, and a non-List value
			// throws ClassCastException, which is also reported through out_errormsg.
			final List<Subsystem> lst = (List<Subsystem>) ossLst;
			IInterval interval = (IInterval) ointerval;			
			Window parent = (Window) oparent;
			
			// in_interval is optional: when absent or null, the plugin data's own interval is
			// used.
			if (interval == null) {
				interval = pluginData.getInterval();
			}

			final MixSelectedIndicators indicators = (MixSelectedIndicators) oindicators;

					
			MixInputData in = new MixInputData(null, interval, null, indicators);
			int baselinesCount = -1;
			MixChartPanel miniChartPanel;			
		 	miniChartPanel = new MixChartPanel(parent, pluginData, lst, in, baselinesCount);
			
			JSplitPane split1 = miniChartPanel.getSplitCount();
			JSplitPane split2= miniChartPanel.getSplitHours();
			
			// Both split panes take the same divider offset of 400 pixels, applied after the panel
			// is built because the panes come from the panel.
			int margen = 400;
			split1.setDividerLocation(margen);
			split2.setDividerLocation(margen);
			

			res.put("out_meschart", miniChartPanel);
			res.put("out_tableHoursName", miniChartPanel.getTableHoursName());
			res.put("out_tableHoursNick", miniChartPanel.getTableHoursNick());
			res.put("out_tableCountName", miniChartPanel.getTableCountName());
			res.put("out_tableCountNick", miniChartPanel.getTableCountNick());

			res.put("out_chartNameHours", miniChartPanel.getChartNamesHours());
			res.put("out_chartNameCount", miniChartPanel.getChartNamesCount());

			res.put("out_chartNickHours", miniChartPanel.getChartNickHours());
			res.put("out_chartNickCount", miniChartPanel.getChartNickCount());
			
			res.put("out_checktable", miniChartPanel.getCheckTabla());
			res.put("out_hour_selected", miniChartPanel.isHourdisplayed());
			res.put("out_pert_selected", miniChartPanel.isPertDisplayed());

			// Stored explicitly on success so the out_errormsg key is always present and a null
			// value marks success.
			res.put("out_errormsg", null);

		}
		catch (Exception ex) {
			ex.printStackTrace();
			res.put("out_meschart", null);
			// A null exception message falls back to the class name; for example, a
			// NullPointerException without a message gives "Exception: NullPointerException".
			res.put("out_errormsg", (ex.getMessage() != null) ? ex.getMessage() : "Exception: " + ex.getClass().getSimpleName());
		}

		return res;
	}


	/**
	 * Throws only when condition is true, letting serve state each required-input check in one
	 * line.
	 */
	private void throwEx(boolean condition, String msg) throws MixMaintServiceException {
		if (condition) {
			throw new MixMaintServiceException(msg);
		}
	}

}
