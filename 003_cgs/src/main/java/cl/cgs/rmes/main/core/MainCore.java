package cl.cgs.rmes.main.core;

import cl.cge.nofuture.MarkFileException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.backend.RmesBackendCore;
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
import cl.cgs.rmes.storage.StorageManagerDialog;
import cl.cgs.rmes.utilities.LicenseUtils;
import cl.cgs.util.RmesIssueReportAWTKeyEventListener;

import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.exception.LicensesValidatorException;
import com.garvonix.licensegenerator.xmllicense.XMLStaticLicense;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * The main class.
 */
public class MainCore {

	private static final Logger logger = Logger.getLogger(MainCore.class.getName());
	private static MainCore instance = null;

	/**
	 * Retorna una instancia de MainCore (singleton)
	 */
	public static MainCore getInstance() {
		if (instance == null) {
			instance = new MainCore();
		}
		return instance;
	}

	void startSystem() {
		boolean startSystem = true;

		// Loops only while a license dialog asks to retry; every other outcome clears the flag or
		// exits the process.
		while (startSystem) {
			try {
				// Runs again on each retry, so output is re-tied to the log every pass.
				StdOutErrLog.tieSystemOutAndErrToLog();
				check();
				runIde();
				startSystem = false;
			} catch (LicensesValidatorException e) {
				LicenseLoaderDialog dialog = new LicenseLoaderDialog(e);
				dialog.showMe();
				// The dialog decides whether check() and runIde() run again; declining ends the
				// process with status -1.
				startSystem = dialog.getStartSystem();
				if (!startSystem) {
					System.exit(-1);
				}
			} catch (LicenseException e) {
				logger.error("LicenseException", e);
				LicenseLoaderDialog dialog = new LicenseLoaderDialog(e);
				dialog.showMe();
				startSystem = dialog.getStartSystem();
				if (!startSystem) {
					System.exit(-1);
				}
			} catch (RmesException e) {
				// A RmesException shows its message and leaves the loop without exiting, unlike
				// the generic case below.
				startSystem = false;
				Utilities.showError(null, e.getMessage());
			} catch (Exception e) {
				startSystem = false;
				e.printStackTrace();
				logger.error("Error", e);
				Utilities.showException(null, e);
				System.exit(-1);
			}
		}
	}

	/**
	 * Ejecuta toda la secuencia de chequeo previo a la inicializacion del
	 * sistema propiamente tal, incluyendo verificacion de licencia, etc.
	 * 
	 * @throws RmesException
	 * @throws LicenseException
	 * @throws LicensesValidatorException
	 * @throws MarkFileException
	 */
	protected void check() throws LicenseException, LicensesValidatorException, MarkFileException, RmesException {

		// The license is checked only in installer run mode; other modes skip it entirely.
		MainConfig mc = MainConfig.getInstance();
		RunMode runMode = mc.getRunMode();

		// ... Verifica licencia
		if (runMode.isIntaller()) {
			LicenseChecker.check();
		}

	}

	/**
	 * Enciende el IDE.
	 * 
	 * @throws PluginException
	 */
	private void runIde() throws PluginException {

		// Check file with properties configuration
		Configuration conf = Configuration.getInstance();
		// On first run without a configuration file, defaults are written so later reads find one.
		if (!conf.exists()) {
			JOptionPane.showMessageDialog(null, "Archivo de configuraciones no encontrado.\nSe utilizaran valores por defecto", "Aviso", JOptionPane.WARNING_MESSAGE);

			// Generate configuration file
			conf.createDir();
			conf.storeProperties();
		}

		// Create and set up the context.
		MainSystem context = new MainSystem();

		MainFrame mainFrame = new MainFrame(context);
		// The frame must be attached to the context before plugins initialize and dynamic reports
		// are added.
		context.setMainForm(mainFrame);

		// Init plugins.
		PluginInitializer.initPlugins();

		// ... Agrega los reportes dinamicos (enchufes)
		mainFrame.addDynamicReports();

		// Control RMesdata
		MainConfig mc = MainConfig.getInstance();

		// In the RmesData-only mode the main frame is never shown; the plugin's menu action runs
		// directly instead.
		if (mc.isOnlyRmesdata()) {
			Plugin plugin = PluginCentral.getInstance().getPlugin("mes.rmesdata");
			StorageManager storageManager = context.getStorageManager();
			storageManager.reload();

			StorageManagerDialog storageManagerDialog = new StorageManagerDialog(mainFrame, storageManager);
			storageManagerDialog.showMe();
			RmesProject project = storageManagerDialog.getProject();
			// Cancelling the project dialog ends the process with status 0 before the workspace is
			// touched.
			if (project == null) {
				// ... Cierra el sistema
				System.exit(0);
			}

			// Setea el ambiente
			Workspace ws = project.getWorkspace();
			ws.setProject(project);
			context.getWorkspaceFormManager().setActiveWorkspace(ws);

			// Ejecuta RMESdata como si fuera un menu, usando el pluginContext
			// para
			// pasar los parametros adecuados
			PluginContext pluginContextImpl = new PluginContextImpl(mainFrame);
			// Passing a null event mimics a menu click; the action must not depend on the event.
			plugin.getInstance().getMenuAction(pluginContextImpl).actionPerformed(null);

		} else {
			mainFrame.showMe();
		}
		
		// Despliega advertencia de licencia proxima a espirar, si es el caso
		showLicWarn();

	}

	/**
	 * Despliega advertencia de licencia si es el caso. 
	 */
	private void showLicWarn() {
		// Si es modo desarrollo no fastidia con la licencia
		if (MainConfig.getInstance().getRunMode() == RunMode.DEVELOPMENT) {
			return;
		}

		try {
			XMLStaticLicense lic = LicenseUtils.getLicense();
			int days = LicenseUtils.getLeftDays(lic);
			// Warns when 14 or fewer days remain, including zero or negative values.
			if (days <= 14) {
				Utilities.showWarn(null, "Quedan " + days + " dias de licencia");
			}
		} catch (LicenseException ex) {
			logger.error("Error al leer licencia: " + ex.getMessage());
		}
	}

	/**
	 * Inicia el backend
	 */
	protected void startBackend(String[] args) {
		try {
			check();
			RmesBackendCore backend = new RmesBackendCore();
			backend.service(args);
		} catch (Exception e) {
			System.err.println("Error, autentificacion invalida: " + e.getMessage());
		}
	}

	public static void main(final String[] args) {

		// ... Si se cierra el sistema se ejecuta UpdateMarksOnShutdownRunnable
		Thread thread = new Thread(new UpdateMarksOnShutdownRunnable());
		// Registered before anything else so marks are updated however the process ends.
		Runtime.getRuntime().addShutdownHook(thread);

		// ... Se define el listener de teclado
		// (reportar error)
		RmesIssueReportAWTKeyEventListener listener = new RmesIssueReportAWTKeyEventListener();
		// The listener also runs as a shutdown hook besides receiving key events.
		Runtime.getRuntime().addShutdownHook(new Thread(listener));
		Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

		// Schedule a job for the event-dispatching thread.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {

				try {
					// The time zone is set first so everything created afterwards uses it;
					// getTimeZone may also set the default itself.
					TimeZone.setDefault(TimeZoneFactory.getTimeZone());
					// ... Inicializa el look and feel
					Utilities.loadLookAndFeel();

					// Leer configuraciones
					Configuration.getInstance();

					// Cargar decoradores de tipos para las tuplas
					RmesTupleTypeDecoratorFactory.get();

					// Configura el idioma por defecto
					Locale locale = Configuration.getInstance().getLanguage().getLocale();
					Locale.setDefault(locale);
					// No arguments start the IDE; any argument starts the backend with all
					// arguments passed on.
					if (args.length == 0) {
						// Dispara IDE
						MainCore.getInstance().startSystem();
					} else {
						// Dispara backend
						MainCore.getInstance().startBackend(args);
					}

				} catch (Throwable t) {
					// Catches Throwable so startup errors on the event thread are shown rather
					// than lost.
					Utilities.showException(null, t);
				}

			}
		});// end Runnable

	}

}
