/*
 * Writes the current configuration as settings.json and the metric source as metric.json into a
 * directory the user chooses. The two files are written one after the other, each with its own
 * writer and error capture. A failure on settings.json warns and stops before metric.json is
 * written, and success is reported only after both files are written.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.engine.org.json.JSONArray;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.ide.main.settings.SettingsUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

import org.json.JSONObject;

public class MainHiddenSettingsAndMetricJsonExporterAction extends AbstractAction {
		
	private Window window;
	private ModuleContext ms;
				
	public MainHiddenSettingsAndMetricJsonExporterAction(Window window, ModuleContext ms) {
		this.window = window;
		this.ms = ms;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser jfc = new JFileChooser(System.getProperty("user.dir"));
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int opt = jfc.showSaveDialog(window);
		if(opt == JFileChooser.APPROVE_OPTION) {
			File dir = jfc.getSelectedFile();
			// SETTINGS
			Exception exception = null;
			JSONObject json = SettingsUtils.toJson(Configuration.getInstance(), false);
			FileWriter fw = null;
			try {
				// FileWriter replaces any existing settings.json in that directory.
				fw = new FileWriter(new File(dir, "settings.json"));
				fw.write(json.toString());
			}catch(Exception ex) {
				exception = ex;
			}finally {
				// Close errors are ignored, so only a failure to open or write the file reaches
				// the warning.
				if(fw != null) {
					try {
						fw.close();
					}catch(Exception ee) {
						
					}
				}
			}
			if(exception != null) {
				Utilities.showWarn(window, "Error al exportar settings.json: " + exception.getMessage());
				return;
			}
			
			// METRIC
			MetricSource metricSource = Configuration.getInstance().getMetricSource();
			// The metric source's text is stored line by line as a JSON array of strings; a text
			// with the two lines a and b becomes ["a","b"].
			String msStr = metricSource.toString();
			JSONArray array = new JSONArray();
			for(String str : msStr.split("\n")) {
				array.put(str);
			}
			// Both variables are reset so that state from the settings step does not carry into
			// the metric step.
			exception = null;
			fw = null;
			try {
				fw = new FileWriter(new File(dir, "metric.json"));
				fw.write(array.toString());
			}catch(Exception ex) {
				exception = ex;
			}finally {
				if(fw != null) {
					try {
						fw.close();
					}catch(Exception ee) {
						
					}
				}
			}
			if(exception != null) {
				Utilities.showWarn(window, "Error al exportar metric.json: " + exception.getMessage());
				return;
			}
			
			Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
		}
	}

	@Override
	public Object getValue(String key) {
		if(key.equals(Action.NAME)) {
			return "Exportar settings.json y metric.json";
		} else if(key.equals(Action.ACTION_COMMAND_KEY)) {
			return "main_json_settings_and_metric_exporter";
		}
		return super.getValue(key);
	}
	
	
	
}
