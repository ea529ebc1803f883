/*
 * Starts the desktop suite. main first registers two shutdown hooks: one updates marks, and the
 * other is the issue-report listener, which also receives every AWT key event. It then loads the
 * look-and-feel, the tuple decorator factory, log4j settings, the configured default locale and
 * the plugins. The UI work is queued on the event dispatch thread. There check validates the
 * license in installer mode before the main frame is built. In rmesdata-only mode the user must
 * pick a project, which becomes the active workspace before the rmesdata plugin's menu action
 * runs; otherwise the frame is shown.
 */
package cl.cgs.suitermes.core;

import cl.cge.nofuture.MarkFileException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.main.core.LicenseChecker;
import cl.cgs.rmes.main.core.LicenseLoaderDialog;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.main.core.RunMode;
import cl.cgs.rmes.main.core.UpdateMarksOnShutdownRunnable;
import cl.cgs.rmes.main.core.time.TimeZoneFactory;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextImpl;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerSuiteDialog;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.suitermes.gui.SuiteRMESWebMainFrame;
import cl.cgs.util.RmesIssueReportAWTKeyEventListener;

import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.exception.LicensesValidatorException;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.log4j.PropertyConfigurator;

public final class SuiteMainCore {

	private static final ILogger LOG 					= UtilServiceLog.getLogger(ServerConfigManager.class);

	public static void main(final String[] args) {
		final Thread thread = new Thread(new UpdateMarksOnShutdownRunnable());
		Runtime.getRuntime().addShutdownHook(thread);
		// The same object is both a shutdown hook and an application-wide key listener.
		final RmesIssueReportAWTKeyEventListener listener = new RmesIssueReportAWTKeyEventListener();
		Runtime.getRuntime().addShutdownHook(new Thread(listener));
		Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

		try {
			Utilities.loadLookAndFeel();
			RmesTupleTypeDecoratorFactory.get();
			// The log4j file is read from the working directory.
			PropertyConfigurator.configure("log4j.properties");
			final Locale locale = Configuration.getInstance().getLanguage().getLocale();
			Locale.setDefault(locale);
			// Only PluginException is caught; any other exception from these steps leaves main
			// before the UI is queued.
			PluginInitializer.initPlugins();
		} catch (PluginException ex) {
			LOG.error(ex);
		}

		// Swing objects are created on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (check()) {
					// The default time zone is set only once the license check passes and before
					// any frame exists.
					TimeZone.setDefault(TimeZoneFactory.getTimeZone());
					SuiteContext suiteContext = new SuiteContext();
					SuiteRMESWebMainFrame frame = new SuiteRMESWebMainFrame(suiteContext);
					// The frame is built from the context and then registered back into it, so the
					// two reference each other.
					suiteContext.setMf(frame);
					frame.setExtendedState(Frame.MAXIMIZED_BOTH);
					frame.setLocationRelativeTo(null);
					if (MainConfig.getInstance().isOnlyRmesdata()) {
						Plugin plugin;
						try {
							// Every exception in this block is caught below, so a missing plugin,
							// whether it throws here or yields null, ends in the error exit.
							plugin = PluginCentral.getInstance().getPlugin("mes.rmesdata");
							StorageManager storageManager = suiteContext.getStorageManager();
							storageManager.reload();
							StorageManagerSuiteDialog dialog = new StorageManagerSuiteDialog(null,storageManager);
							dialog.showMe();
							RmesProject project = dialog.getProject();
							// Cancelling the project dialog leaves no project, and the program
							// exits with status 0.
							if (project == null) {
								System.exit(0);
							}
							Workspace ws = project.getWorkspace();
							ws.setProject(project);
							suiteContext.setActiveWorkspace(ws);
							PluginContext pluginContextImpl = new PluginContextImpl(frame);
							plugin.getInstance().getMenuAction(pluginContextImpl).actionPerformed(null);
						} catch (Exception ex) {
							ex.printStackTrace();
							SuiteMainCore.LOG.error(ex);
							Utilities.showError(null, Keys.get("El_sistema_no_puede_iniciar"));
							// Any failure above shows a generic start error and exits with status
							// -1.
							System.exit(-1);
						}
					} else {
						frame.showMe();
					}
				} else {
					// A failed check ends the program with status 0.
					System.exit(0);
				}
			}
		});
	}



	/**
	 * Only installer mode checks the license; other modes return true. On a license or validator
	 * exception, the loader dialog decides whether to continue. A mark-file failure exits with -1.
	 * An RmesException shows its message and returns false, which main turns into exit 0.
	 */
	protected static boolean check() {
		boolean go = true;
		final MainConfig mc = MainConfig.getInstance();
		final RunMode runMode = mc.getRunMode();
		SuiteMainCore.LOG.info("Chequeando modo");
		if (runMode.isIntaller()) {
			SuiteMainCore.LOG.info("Modo instalador");
			LicenseLoaderDialog dialog;
			try {
				LicenseChecker.check();
			} catch (final LicenseException ex) {
				dialog = new LicenseLoaderDialog(ex);
				dialog.showMe();
				go = dialog.getStartSystem();
			} catch (final LicensesValidatorException ex) {
				dialog = new LicenseLoaderDialog(ex);
				dialog.showMe();
				go = dialog.getStartSystem();
			} catch (final MarkFileException ex) {
				Utilities.showError(null,
						Keys.get("No_se_pudieron_crear_las_marcas._Es_posible_que_no_posea_los_permisos_suficientes")
								+ ".\n" + "\n" + Keys.get("El_sistema_no_puede_iniciar"));
				SuiteMainCore.LOG.error("No se pudieron crear las marcas al intentar iniciar el sistema");
				System.exit(-1);
			} catch (RmesException ex) {
				Utilities.showError(null,
						ex.getMessage());
				return false;
			}
		}
		return go;
	}

}
