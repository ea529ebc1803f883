/*
 * Imports a plant from a JSON file into a newly created storage project. The user picks a file and
 * confirms a project name derived from the file name; the project is then created and swapped, the
 * plant is imported into its workspace, and listeners get the project through a property change.
 * Cancelling either dialog ends with nothing created, and read or storage failures are shown as
 * warnings.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageCreateDialog;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.utilities.JsonPlantImporter;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

public class MainHiddenJsonPlantImporterAction extends AbstractAction {

	private final Window window;
	private final StorageManager storageManager;
	private final boolean reload;

	/**
	 * Uses the context's storage manager and reloads it before each project is created.
	 */
	public MainHiddenJsonPlantImporterAction(Window window, ModuleContext context) {
		this(window, context.getStorageManager(), true);
	}

	
	public MainHiddenJsonPlantImporterAction(Window window, StorageManager storageManager, boolean reload) {
		this.window = window;
		this.storageManager = storageManager;
		this.reload = reload;
		super.putValue(NAME, "Importar Planta desde JSON");
		super.putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/icons/import.png")));
	}

	/**
	 * Labels the action with the localized "Nuevo" text and sets no icon; the other fields are set
	 * as in the three-argument constructor.
	 */
	public MainHiddenJsonPlantImporterAction(Window window, StorageManager storageManager, boolean reload, Boolean suite) {
		super(Keys.get("Nuevo"));
		this.window = window;
		this.storageManager = storageManager;
		this.reload = reload;
	}
	

	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new ExtensionFilter("json", "Archivo JSON"));
		int option = chooser.showOpenDialog(window);
		if(option == JFileChooser.APPROVE_OPTION) {
			try {
				File file = chooser.getSelectedFile();
				// Keeps the part of the file name before the first dot, for example
				// "plant.v2.json" gives "plant".
				RmesProject project = createProject(file.getName().split("\\.")[0]);
				// the name dialog was cancelled
				if (project == null) {
					return;
				}
				project.swap();
				JsonPlantImporter importer = new JsonPlantImporter();
				importer.importPlant(file, project.getWorkspace());
				// An old value of null and a new value of the project always differ, so the change
				// is always fired; listeners read the project from getNewValue.
				firePropertyChange("", null, project);
			} catch (RmesException ex) {
				Utilities.showWarn(window, ex.getMessage());
			} catch (IOException ex) {
				ex.printStackTrace();
				Utilities.showWarn(window, Keys.Error_de_lectura);
			} catch (StorageManagerException ex) {
				ex.printStackTrace();
				Utilities.showWarn(window, Keys.Error_de_lectura);
			}

		}
	}
	
	/**
	 * Returns the new project, or null when the name dialog is cancelled.
	 */
	public RmesProject createProject(String defName) throws StorageManagerException, IOException {
		// Reloading refreshes the storage contents so that the existing names given to the dialog
		// are current.
		if (reload) {
			storageManager.reload();
		}
		List<String> pnames = storageManager.getProjectNames();
		// Suggests the default name plus an underscore, for example "plant_", and passes the
		// existing project names to the dialog.
		StorageCreateDialog dialog = new StorageCreateDialog(window, defName + "_", pnames);
		dialog.showMe();
		if (dialog.isOk()) {
			String name = dialog.getInput();
			File file = new File(storageManager.getStorageDir(), name);
			// Probe: creating and then deleting an empty file at the chosen path checks that
			// nothing by that name exists and that the storage directory accepts new entries. If
			// the name is taken, createNewFile returns false and the exception is thrown instead.
			if (file.createNewFile()) {
				file.delete();
				return storageManager.createProject(name);
			} else {
				throw new StorageManagerException(Keys.get("El_directorio_no_pudo_ser_creado"));
			}
		}
		return null;

	}

	
	

}
