/*
 * Helpers for the repository GUI that pick repository names and turn the outcome of a
 * RepositoryPreUpdateTask into repository data. handle switches on the task result. Conflicts,
 * read errors and unknown errors are logged, shown to the user unless silent, and yield null,
 * while OK yields the task's data. With warnings, either a dialog decides whether the data is
 * returned or, in silent mode, a RepositoryUpdateTask runs at once and the data is returned. Names
 * come from Utilities.getDefaultName, which works with a base name and the aliases of the chain's
 * current repositories.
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

    private static final PluginLogger LOG = PluginServices.getLogger(RepositoryUtilities.class);

	private static DecimalFormat df = new DecimalFormat("00");;

	/**
	 * The repositories are taken from the chain's repository manager on each call, so the name
	 * reflects the repositories that exist now.
	 */
	public static String getDefaultRepName(Chain chain) {
		List<IRepository> list = chain.getRepositoryManager().getRepositories();
		Utilities
		.getDefaultName(Repository.DEFAULT_NAME, list, new RepositoryNameGetter());
		return Utilities.getDefaultName(Repository.DEFAULT_NAME, list, new RepositoryNameGetter());
	}

	/**
	 * Gives Utilities.getDefaultName the alias of each repository as the string to compare names
	 * against.
	 */
	private static class RepositoryNameGetter implements StringGetter<IRepository> {

		public String getString(IRepository obj) {
			return obj.getAlias();
		}

	}

	/**
	 * Works like getDefaultRepName, but the base is the given name followed by "_Rep_"; for
	 * example, "ss1" gives the base "ss1_Rep_".
	 */
	public static String getDerivateFromSsRepName(Chain chain, String ssName) {
		List<IRepository> list = chain.getRepositoryManager().getRepositories();
		Utilities
		.getDefaultName(ssName + "_Rep_", list, new RepositoryNameGetter());
		return Utilities.getDefaultName(ssName + "_Rep_", list, new RepositoryNameGetter());
	}

	/**
	 * Non-silent form, so every conflict, error or warning is shown to the user.
	 */
	public static BasicRepositoryData handle(Window parent, RepositoryPreUpdateTask task, Chain chain) {
	    return handle(parent, task, chain, false);
	}

	public static BasicRepositoryData handle(Window parent, RepositoryPreUpdateTask task, Chain chain, boolean silent) {
	    BasicRepositoryData brData = null;
	    RepositoryPreUpdateTaskResult result = task.getResult();		
	    switch (result) {
	    // Only the conflicting readers are passed to the dialog, and brData stays null, so the
	    // caller gets no data.
	    case CONFLICT_EXCEPTION:
	        ConflictException ce = task.getConflictException();
	        List<ITupleProcessor> cList = ce.getConfReaderList();
	        if (!silent) {
	            showConflictDialog(parent, cList);
	        }
	        LOG.error("RepositoryUtilities -> handle: CONFLICT_EXCEPTION: " + ce.getMessage());
	        break;
	    case WARNING_EXCEPTION:
	        WarningException we = task.getWarningException();
	        brData = we.getBasicRepositoryData();
	        if (!silent) {
	            // Returns whatever the dialog answers, brData or null, so the log line after this
	            // if/else is not reached in this branch.
	            return showWarningDialog(parent, chain, brData);
	        } else {
	            // run() is called directly, so the update completes on the calling thread before
	            // handle returns the data.
	            RepositoryUpdateTask updateTask = new RepositoryUpdateTask(chain, brData, true);
	            updateTask.run();
	        }
	        LOG.error("RepositoryUtilities -> handle: WARNING_EXCEPTION: " + we.getMessage());
	        return brData;
	    case TUPLE_READER_EXCEPTION:
	        TupleReaderException csvException = task.getCsvException();
	        if (!silent) {
	            Utilities.showException(parent, csvException);
	        }
	        LOG.error("RepositoryUtilities -> handle: TUPLE_READER_EXCEPTION: " + csvException.getMessage());
	        break;
	    // The debug line is written before the exception is read from the task.
	    case UNKNOWN_EXCEPTION:
	        LOG.debug("RepositoryUtilities -> handle: UNKNOWN_EXCEPTION");
	        Exception ex = task.getUnknownException();
	        if (!silent) {
	            Utilities.showException(parent, ex);
	        }
	        LOG.error("RepositoryUtilities -> handle: UNKNOWN_EXCEPTION: " + ex.getMessage());
	        break;
	    case OK:
	        LOG.info("RepositoryUtilities -> handle: OK");
	        brData = task.getBasicRepositoryData();
	        break;

	    // Any result value not covered by a case ends here with an unchecked exception.
	    default:
	        throw new RuntimeException("Resultado desconocido: " + result);
	    }
	    // Null for conflicts, read errors and unknown errors; the task's data for OK.
	    return brData;
	}

	/**
	 * Muestra el dialogo de conflicto.
	 * 
	 * @param parent
	 * @param crList
	 */
	public static void showConflictDialog(Window parent,
			List<ITupleProcessor> crList) {
			// The message is built from two Keys constants joined by a line break.
			String msg = Keys.Uno_o_mas_ficheros_poseen_confictos_El_repositorio_no_sera_creado
			+ "\n" + Keys.Desea_ver_los_ficheros_con_conflictos;
			String ttl = Keys.Error;
			int option = JOptionPane.YES_NO_OPTION;
			// Only a YES answer opens the ConflictDialog; NO, or closing the prompt, shows nothing
			// more.
			int showConfDialog = JOptionPane.showConfirmDialog(parent, msg, ttl,
			option);
			if (showConfDialog == JOptionPane.YES_OPTION) {
			ConflictDialog cDialog = new ConflictDialog(parent, crList);
			cDialog.showMe();
			}
	}

	/**
	 * Muestra el dialogo de advertencias.
	 * 
	 * @param parent
	 * @param chain
	 * @param brData
	 * @return brData si el usuario acepta, o null en caso contrario
	 */

	public static BasicRepositoryData showWarningDialog(Window parent, Chain chain,
			BasicRepositoryData brData) {
		// The flag that the update processors store on the data chooses between the detailed
		// dialog and the summary dialog.
		if (brData.isCheckFullWarnings()) {
			RepositoryFullWarningDialog dialog = new RepositoryFullWarningDialog(
					parent, chain, brData);
			dialog.showMe();
			// The detailed dialog returns the data only when it reports that the repository was
			// changed.
			return dialog.isRepositoryChanged() ? brData : null;
		} else {
			RepositoryResumeWarningDialog dialog = new RepositoryResumeWarningDialog(
					parent, chain, brData);
			dialog.showMe();
			// The summary dialog returns the data only when it was confirmed.
			return dialog.isOk() ? brData : null;
		}
	}

}
