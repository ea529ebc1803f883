/*
 * Saves the selected workspace, either to its current file or to one picked in a save dialog. The
 * saveAs flag, fixed at construction, decides whether the dialog always opens, and it also picks
 * the label and accelerator. The write runs inside an indeterminate task that calls save, which
 * persists through an XML ODB platform. Afterwards the chosen folder is stored as the last folder.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.util.POSFileFilter;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.garvonix.odb.core.ODBFile;
import cl.garvonix.odb.core.ODBPlatform;
import cl.garvonix.odb.xml.ODBXMLPlatform;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

public class POSSaveAction extends AbstractAction {
	/**
	 * True means a destination is always asked for. False reuses the workspace file when it exists
	 * on disk.
	 */
	private boolean saveAs;

	public POSSaveAction(boolean alwaysLoadFile) {
		saveAs = alwaysLoadFile;
	}

	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		File saveFile = null;

		if (ws != null) {
			POSConflictManager manager = ws.getConflictManager();
			// While conflicts are unresolved the action warns and writes nothing.
			if (manager.existsConflicts()) {
				Utilities.showWarn((Component) mf, POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
				return;
			}
			if (saveAs) {
				// carga el fichero donde se desea guardar
				saveFile = loadFile();
			} else {
				// A plain save falls back to the dialog when the workspace has no file or its file
				// no longer exists.
				File wsFile = ws.getFile();

				// verifica si el workspace tiene un fichero definido
				if (wsFile != null && wsFile.exists()) {
					saveFile = wsFile;
				} else {
					saveFile = loadFile();
				}
			}
		}

		// Stays null when no workspace is selected, the dialog is cancelled or the overwrite is
		// declined, so nothing is saved and no message is shown.
		if (saveFile != null) {
			Utilities.runIndeterminateTask((Window) ms.getMainFrame(), new SaveActionTask(ws, saveFile));
			// actualiza la ultima carpeta utilizada
			Configuration.getInstance().setLastFolder(saveFile.getParentFile().getAbsolutePath());
			Configuration.getInstance().storeProperties();
		}
	}

	/**
	 * Returns null on cancel. A file that does not exist yet goes through
	 * Utilities.getExportableFile with "pos". An existing file is returned only if the user
	 * answers Yes to overwriting; any other answer gives null.
	 */
	private File loadFile() {
		POSMainSystem ms = POSMainSystem.getInstance();
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(new POSFileFilter());
		File lastDir = new File(Configuration.getInstance().getLastFolder());
		fc.setCurrentDirectory(lastDir);
		int result = fc.showSaveDialog((Component) ms.getMainFrame());
		if (result == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			if (!file.exists()) {
				return Utilities.getExportableFile(file, "pos");
			} else {
				String title = Utilities.getString("Aviso");
				String message = Utilities.getString("El_fichero_existe._Desea_sobreescribirlo?");
				int answer = JOptionPane.showConfirmDialog((Component) ms.getMainFrame(), message, title,
						JOptionPane.YES_NO_OPTION);
				if (answer == JOptionPane.YES_OPTION) {
					return file;
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * The workspace file is set before persisting, so a later plain save targets this file. Any
	 * exception is printed and reported in an error dialog instead of being thrown.
	 */
	private void save(POSWorkspace ws, File file) {
		POSMainSystem ms = POSMainSystem.getInstance();
		ODBPlatform plat = new ODBXMLPlatform(file);
		ODBFile fileOdb = new ODBFile(plat);

		try {
			ws.setFile(file);
			fileOdb.persist(ws, 0L);
			System.out.println("FICHERO GUARDADO");
		} catch (Exception ex) {
			ex.printStackTrace();
			Utilities.showError((Component) ms.getMainFrame(), Utilities.getString("Error_al_guardar_fichero"));
		}
	}

	// Obtiene la extension de archivo segun el filtro seleccionado.
	private String createExtension(JFileChooser fc) {
		FileFilter fileFilter = fc.getFileFilter();
		String ext = "";

		if (fileFilter instanceof POSFileFilter) {
			ext = ".pos";
		}
		return ext;
	}

	/**
	 * Name, both descriptions and the accelerator are computed from saveAs on each lookup, so one
	 * class serves both Save and Save As. Other keys fall through to super.
	 */
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) {
			String name = null;
			if (saveAs) {
				name = Utilities.getString("Guardar_como");
			} else {
				name = Utilities.getString("Guardar");
			}
			return name;
		} else if (key.equals(Action.LONG_DESCRIPTION)) {
			String name = null;
			if (saveAs) {
				name = Utilities.getString("Guardar_como");
			} else {
				name = Utilities.getString("Guardar");
			}
			return name;
		} else if (key.equals(Action.SHORT_DESCRIPTION)) {
			String name = null;
			if (saveAs) {
				name = Utilities.getString("Guardar_como");
			} else {
				name = Utilities.getString("Guardar");
			}
			return name;
		} else if (key.equals(Action.ACCELERATOR_KEY)) {
			KeyStroke keyStroke = null;
			if (saveAs) {
				keyStroke = POSKeyDefinition.SAVE_AS;
			} else {
				keyStroke = POSKeyDefinition.SAVE;
			}
			return keyStroke;
		}
		return super.getValue(key);
	}

	/**
	 * Carries the workspace and file into the task and calls the enclosing action's save when run.
	 */
	class SaveActionTask extends IndeterminateMesTask {
		File saveFile;
		POSWorkspace ws;

		SaveActionTask(POSWorkspace ws, File saveFile) {
			this.ws = ws;
			this.saveFile = saveFile;
		}

		public void run() {
			POSSaveAction.this.save(ws, saveFile);
		}
	}
}
