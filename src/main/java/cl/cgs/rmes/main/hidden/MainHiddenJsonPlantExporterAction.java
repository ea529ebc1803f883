/*
 * Exports the active workspace's project to a JSON file the user chooses. The save dialog starts
 * in the working directory with the project name as the default file name; without an active
 * workspace the action only warns.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.JsonPlantExporter;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class MainHiddenJsonPlantExporterAction extends AbstractAction {
	
	private Window window;
	private ModuleContext ms;
	
	public MainHiddenJsonPlantExporterAction(Window window, ModuleContext ms) {
		this.window = window;
		this.ms = ms;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Workspace ws = ms.getActiveWorkspace();
		if(ws == null) {
			Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
			return;
		}
		JFileChooser jfc = new JFileChooser(System.getProperty("user.dir"));
		jfc.setFileFilter(new FileNameExtensionFilter("Archivo JSON", "json"));
		// Default name, for example a project named "plant" gives "plant.json". The filter only
		// limits what the chooser lists, so a name typed without the extension is used as typed.
		jfc.setSelectedFile(new File(ws.getProject().getName() + ".json"));
		
		int opt = jfc.showSaveDialog(window);
		if(opt == JFileChooser.APPROVE_OPTION) {
			File file = jfc.getSelectedFile();
			JsonPlantExporter exporter = new JsonPlantExporter();
			// The exporter receives the project name, not the workspace, plus the target file;
			// success is reported as soon as export returns.
			exporter.export(ws.getProject().getName(), file);
			Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
		}
	}

	@Override
	public Object getValue(String key) {
		if(key.equals(Action.NAME)) {
			return "Exportar Planta a JSON";
		} else if(key.equals(Action.ACTION_COMMAND_KEY)) {
			return "main_json_plant_exporter";
		}
		return super.getValue(key);
	}
	
}
