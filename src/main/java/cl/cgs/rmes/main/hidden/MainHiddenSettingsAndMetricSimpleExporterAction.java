/*
 * Copies the configuration file conf/conf.xml and the metric file conf/metric.txt, as they are on
 * disk, into a directory the user picks.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

import org.apache.commons.io.FileUtils;

public class MainHiddenSettingsAndMetricSimpleExporterAction extends AbstractAction {
		
	private Window window;
	private ModuleContext ms;
				
	public MainHiddenSettingsAndMetricSimpleExporterAction(Window window, ModuleContext ms) {
		this.window = window;
		this.ms = ms;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser jfc = new JFileChooser(System.getProperty("user.dir"));
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int opt = jfc.showSaveDialog(window);
		if(opt == JFileChooser.APPROVE_OPTION) {
			try {
				File dir = jfc.getSelectedFile();
				// These paths are relative to the working directory, so the files are found only
				// when the program runs from the directory that contains conf.
				File fileConf = new File("conf/conf.xml");
				File fileMetric = new File("conf/metric.txt");
				FileUtils.copyFileToDirectory(fileConf, dir);
				// If the first copy fails, the second is skipped; any exception becomes a warning
				// with its message, and success is reported only after both copies.
				FileUtils.copyFileToDirectory(fileMetric, dir);
				Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
			}catch(Exception ex) {
				Utilities.showWarn(window, "Error: " + ex.getMessage());
			}
		}
	}

	@Override
	public Object getValue(String key) {
		if(key.equals(Action.NAME)) {
			return "Exportar conf.xml y metric.txt";
		} else if(key.equals(Action.ACTION_COMMAND_KEY)) {
			return "main_simple_settings_and_metric_exporter";
		}
		return super.getValue(key);
	}
	
	
}
