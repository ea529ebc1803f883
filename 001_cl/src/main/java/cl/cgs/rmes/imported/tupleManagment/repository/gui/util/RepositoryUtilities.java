/*
 * Turns the outcome of a repository pre-update task into either the repository data to continue
 * with or null, and also builds default repository names from the aliases of a chain's existing
 * repositories. handle switches on the task's result: conflicts, reader errors and unknown errors
 * are logged and, unless silent, shown to the user, and they yield null. Warnings go through a
 * warning dialog, or when silent are applied at once by running an update task. OK returns the
 * task's own data. The dialog helpers read the dialog's state after showMe to decide whether to
 * return the data or null.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictDialog;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryFullWarningDialog;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryResumeWarningDialog;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTaskResult;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.StringGetter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JOptionPane;

public class RepositoryUtilities {

	private final static PluginLogger LOG = PluginServices
			.getLogger(RepositoryUtilities.class);

	private static DecimalFormat df = new DecimalFormat("00");

	
	/**
	 * Gets default name.
	 * 
	 * @param chain
	 *            chain.
	 * @return default name.
	 */
	public static String getDefaultRepName(Chain chain) {
		// The default name is computed against the aliases of every repository the chain's manager
		// holds, with RepositoryNameGetter supplying each alias.
		List<IRepository> list = chain.getRepositoryManager().getRepositories();
		Utilities.getDefaultName(Repository.DEFAULT_NAME, list, new RepositoryNameGetter());
		return Utilities.getDefaultName(Repository.DEFAULT_NAME, list, new RepositoryNameGetter());
	}
	
	
	/**
	 * Adapts IRepository to StringGetter so the shared naming helper compares repository aliases.
	 */
	private static class RepositoryNameGetter implements StringGetter<IRepository> {

		@Override
		public String getString(IRepository obj) {
			return obj.getAlias();
		}
		
	}

	
	/**
	 * Works like getDefaultRepName, but the base is the given name plus "_Rep_"; for ssName "Mill"
	 * the base is "Mill_Rep_".
	 */
	public static String getDerivateFromSsRepName(Chain chain, String ssName) {
		List<IRepository> list = chain.getRepositoryManager().getRepositories();
		Utilities.getDefaultName(ssName + "_Rep_", list, new RepositoryNameGetter());
		return Utilities.getDefaultName(ssName + "_Rep_", list, new RepositoryNameGetter());
	}
	
	
	
	/**
	 * Se verifica si hay errores en la creacion del repositorio.
	 */
	public static BasicRepositoryData handle(Window parent,	
			RepositoryPreUpdateTask task,
			Chain chain) {
		// Non-silent variant, so any error or warning is shown in a dialog as well as logged.
		return handle(parent, task, chain, false);
	}
	
	
	/**
	 * With silent true no dialog is opened, so this can run without user interaction; a null
	 * return always means the repository should not be created or updated.
	 */
	public static BasicRepositoryData handle(Window parent,	
			RepositoryPreUpdateTask task,
			Chain chain,
			boolean silent) {

		RepositoryPreUpdateTaskResult result = task.getResult();

		BasicRepositoryData brData = null;

		switch (result) {
		case CONFLICT_EXCEPTION:

			ConflictException ce = task.getConflictException();

			List<ITupleProcessor> cList = ce.getConfReaderList();
			
			if (!silent)
				RepositoryUtilities.showConflictDialog(parent, cList);
			
			LOG.error("RepositoryUtilities -> handle: CONFLICT_EXCEPTION: " + ce.getMessage());
			
			// Conflicts always abort, whether or not the dialog was shown.
			return null;

		case WARNING_EXCEPTION:

			WarningException we = task.getWarningException();

			brData = we.getBasicRepositoryData();
			if (!silent)
				return RepositoryUtilities.showWarningDialog(parent, chain, brData);
			else {
				// In silent mode the warnings are accepted without asking, and the update is built
				// with true as its third argument and run on the calling thread.
				RepositoryUpdateTask updateTask = new RepositoryUpdateTask(
						chain, 
						brData, 
						true);

				updateTask.run();
				
				LOG.error("RepositoryUtilities -> handle: WARNING_EXCEPTION: " + we.getMessage());
				// The data is returned after the update has run, so the caller gets the same
				// object the task worked on.
				return brData;
			}
		case TUPLE_READER_EXCEPTION:

			TupleReaderException csvException = task.getCsvException();
			
			if (!silent)
				Utilities.showException(parent, csvException);
			
			LOG.error("RepositoryUtilities -> handle: TUPLE_READER_EXCEPTION: " + csvException.getMessage());
			
			// Reader failures abort creation and yield null, like conflicts.
			return null;

		case UNKNOWN_EXCEPTION:
			LOG.debug("RepositoryUtilities -> handle: UNKNOWN_EXCEPTION");

			Exception ex = task.getUnknownException();

			if (!silent)
				Utilities.showException(parent, ex);
			
			LOG.error("RepositoryUtilities -> handle: UNKNOWN_EXCEPTION: " + ex);
			
			return null;
		case OK:
			LOG.info("RepositoryUtilities -> handle: OK");
			return task.getBasicRepositoryData();
		default:
			// Reached only by a result value that has no case above, which fails loudly instead of
			// returning null.
			throw new RuntimeException("Resultado desconocido: " + result);
		}
	}

	public static void showConflictDialog(Window parent, List<ITupleProcessor> crList) {
		
		// The message combines two resource keys on separate lines, and the list of conflicting
		// readers is opened only if the user answers yes.
		String msg = Keys.Uno_o_mas_ficheros_poseen_confictos_El_repositorio_no_sera_creado 
			+ "\n" + Keys.Desea_ver_los_ficheros_con_conflictos;
		
		String ttl = Keys.Error;
		
		int option = JOptionPane.YES_NO_OPTION;
		
		int showConfDialog = JOptionPane.showConfirmDialog(parent, msg, ttl, option);
		
		if (showConfDialog == JOptionPane.YES_OPTION) {
			ConflictDialog cDialog = new ConflictDialog(parent, crList);
			cDialog.showMe();
		}
	}

	public static BasicRepositoryData showWarningDialog(Window parent, Chain chain,
			BasicRepositoryData brData) {
		// The data's flag picks the detailed warning dialog or the summary one.
		if (brData.isCheckFullWarnings()) {
			RepositoryFullWarningDialog dialog = new RepositoryFullWarningDialog(
					parent, 
					chain, 
					brData);
			dialog.showMe();
			// Null unless the full dialog reports that the repository was changed.
			return dialog.isRepositoryChanged() ? brData : null;
		} else {
			RepositoryResumeWarningDialog dialog = new RepositoryResumeWarningDialog(
					parent,
					chain, 
					brData);

			dialog.showMe();
			// Null unless the user confirmed the summary dialog.
			return dialog.isOk() ? brData : null;
		}
	}



}
