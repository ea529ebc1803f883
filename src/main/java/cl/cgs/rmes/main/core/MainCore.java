/*
 * Starts the application. main registers shutdown hooks and a global key listener, then on the
 * Swing event thread sets the default time zone, look and feel and locale. It forces the tuple
 * decorators to load, then chooses between the IDE (no arguments) and the backend (any arguments).
 * The IDE path loops in startSystem: a license check in installer mode, then runIde, with license
 * failures shown in a dialog that can retry or end the process. runIde makes sure the metric and
 * configuration files exist, wires MainSystem to MainFrame, initializes plugins, and either opens
 * only the rmesdata plugin for a chosen project or shows the main frame, ending with a
 * license-expiry warning.
 */
package cl.cgs.rmes.main.core;

import cl.cge.nofuture.MarkFileException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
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
 * Main class for RMES system
 */
public class MainCore {

    private final static Logger logger = Logger.getLogger(MainCore.class.getName());
    private static MainCore instance = null;

    /**
     * Lazily created singleton without synchronization; in the code here it is reached only from
     * the event-thread Runnable in main.
     */
    public static MainCore getInstance() {
        if (instance == null) {
            instance = new MainCore();
        }
        return instance;
    }

    /**
     * Each pass ties stdout/stderr to the log, checks, then runs the IDE. The loop repeats only
     * when a license dialog's getStartSystem returns true, and it exits with -1 when that is
     * false. An RmesException shows its message and ends the loop without exiting, and any other
     * exception exits with -1.
     */
    void startSystem() {
        boolean startSystem = true;

        while (startSystem) {
            try {
                StdOutErrLog.tieSystemOutAndErrToLog();
                check();
                runIde();
                startSystem = false;
            } catch (LicensesValidatorException e) {
                LicenseLoaderDialog dialog = new LicenseLoaderDialog(e);
                dialog.showMe();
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
                startSystem = false;
                Utilities.showError(null, e.getMessage());
            } catch (Exception e) {
                startSystem = false;
                e.printStackTrace();
                logger.error("Error", e);
                Utilities.showException(null, e);
                System.exit(-1);
            }
        }//while
    }//startSystem
	 

    protected void check()
            throws LicenseException, LicensesValidatorException,
            MarkFileException, RmesException {


        MainConfig mc = MainConfig.getInstance();
        RunMode runMode = mc.getRunMode();
        // The license is checked only in installer run mode, and every other mode passes straight
        // through.
        if (runMode.isIntaller()) {
            LicenseChecker.check();
        }
    }

    private void runIde() throws PluginException {
        // A missing metric.txt produces a warning and a default file before the configuration is
        // looked at.
        if (!MetricSourceLoader.checkStandalone()) {
            JOptionPane.showMessageDialog(null,
                    "Archivo 'conf/metric.txt' no encontrado.\n"
                    + "Se creara un archivo por defecto", "Aviso", JOptionPane.WARNING_MESSAGE);
            MetricSourceLoader.createDefault();
        }



        Configuration conf = Configuration.getInstance();
        // A missing conf.xml is handled by creating its directory and storing the properties, so
        // the next start finds the file.
        if(!conf.exists()){
            JOptionPane.showMessageDialog(null,
                    "Archivo 'conf/conf.xml' no encontrado.\n"
                    + "Se utilizaran valores por defecto", "Aviso", JOptionPane.WARNING_MESSAGE);
            conf.createDir();
            conf.storeProperties();
        }

        MainSystem context = new MainSystem();

        MainFrame mainFrame = new MainFrame(context);
        context.setMainForm(mainFrame);


        PluginInitializer.initPlugins();

        mainFrame.addDynamicReports();



        // In rmesdata-only mode the main frame is never shown. A cancelled project choice (null
        // project) exits with status 0. Otherwise the project's workspace is activated and the
        // plugin's menu action is fired with a null event, as if chosen from a menu.
        if (MainConfig.getInstance().isOnlyRmesdata()) {
            Plugin plugin = PluginCentral.getInstance().getPlugin("mes.rmesdata");

            StorageManager storageManager = context.getStorageManager();
            storageManager.reload();
            StorageManagerDialog storageManagerDialog =
                    new StorageManagerDialog(mainFrame, storageManager);
            storageManagerDialog.showMe();
            RmesProject project = storageManagerDialog.getProject();
            if (project == null) {
                System.exit(0);
            }
            Workspace ws = project.getWorkspace();
            ws.setProject(project);
            context.getWorkspaceFormManager().setActiveWorkspace(ws);

            PluginContext pluginContextImpl = new PluginContextImpl(mainFrame);
            plugin.getInstance().getMenuAction(pluginContextImpl).
                    actionPerformed(null);
        } else {
            mainFrame.showMe();
        }
        // Runs after the UI is up in either branch.
        showLicWarn();


    }

    private void showLicWarn() {

        //no chequear licencia en modo desarrollo
        if (MainConfig.getInstance().getRunMode() == RunMode.DEVELOPMENT) {
            return;
        }

        try {
            XMLStaticLicense lic = LicenseUtils.getLicense();
            int days = LicenseUtils.getLeftDays(lic);
            // For example, 14 days left shows "Quedan 14 dias de licencia" and 15 shows nothing; 0
            // or fewer also warn.
            if (days <= 14) {
                Utilities.showWarn(null, "Quedan " + days + " dias de licencia");
            }
        } catch (LicenseException ex) {
            // A license that cannot be read is only logged, so startup still completes.
            logger.error("Error al leer licencia: "
                    + ex.getMessage());
        }

    }

    /**
     * Any exception from the check or the backend is printed to stderr under an
     * invalid-authentication message, and the method simply returns.
     */
    protected void startBackend(String args[]) {

        try {
            check();
            RmesBackendCore backend = new RmesBackendCore();
            backend.service(args);
        } catch (Exception e) {
            System.err.println("Error, autentificacion invalida: " + e.getMessage());
        }

    }

    public static void main(final String[] args) {
        // Shutdown hooks also run on the System.exit calls in startSystem, so this one runs on
        // those exits as well.
        Thread thread = new Thread(new UpdateMarksOnShutdownRunnable());
        Runtime.getRuntime().addShutdownHook(thread);

        RmesIssueReportAWTKeyEventListener listener =
                new RmesIssueReportAWTKeyEventListener();
        // The same listener is registered as a shutdown hook and as a global listener for key
        // events.
        Runtime.getRuntime().addShutdownHook(new Thread(listener));
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        EventQueue.invokeLater(new Runnable() {

            public void run() {
                try {
                    Configuration conf = Configuration.getInstance();
                    // The time zone is set from the configuration before the look and feel, locale
                    // and startup path run.
                    TimeZone.setDefault(TimeZoneFactory.getTimeZone(conf));
                    Utilities.loadLookAndFeel();

                    //force to create the factory instance
                    RmesTupleTypeDecoratorFactory.get(); //Force load of RmesTupleTypes

                    Locale locale = Configuration.getInstance().getLanguage().getLocale();
                    Locale.setDefault(locale);

                    if (args.length == 0) {
                        //run ide
                        MainCore.getInstance().startSystem();
                    } else {
                        MainCore.getInstance().startBackend(args);
                    }
                } catch (final Throwable t) {
                    Utilities.showException(null, t);
                }
            }//run
        });//Runnable
    }//main
}//MainCore
