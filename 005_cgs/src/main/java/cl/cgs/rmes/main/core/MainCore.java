/*
 * Starts the application from main: on the Swing event thread it sets the default time zone, look
 * and feel and locale, then either launches the desktop IDE (no arguments) or passes the arguments
 * to the backend service. Both paths first run check(), which validates the license only in
 * installer run mode. In the IDE path, startSystem loops so that a license failure can open the
 * license dialog and then retry. After the IDE starts, a warning appears when 14 or fewer license
 * days remain. Shutdown hooks registered in main update the time marks and run the issue-report
 * key listener on exit.
 */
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
import java.awt.Toolkit;
import java.util.TimeZone;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class MainCore {

    private final static Logger logger = Logger.getLogger(MainCore.class.getName());

    /**
     * Lazily created singleton; getInstance has no synchronization, and in this file it is called
     * only from the event-dispatch task inside main.
     */
    private static MainCore instance = null;

    public static MainCore getInstance() {
        if (instance == null) {
            instance = new MainCore();
        }

        return instance;
    }

    /**
     * Repeats check and runIde until one pass succeeds or the user gives up. A license exception
     * opens the modal license dialog; if the dialog reports true, the loop repeats with a fresh
     * check, otherwise the process exits with -1. An RmesException, such as a missing key or marks
     * file, shows its message and ends the loop without exiting. Any other exception is logged and
     * shown, then exits with -1.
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
        }

    }

    /**
     * Only installer run mode checks the license; other modes return without any check. It is
     * protected and non-static, so a subclass can override it.
     */
    protected void check() throws LicenseException, LicensesValidatorException, MarkFileException, RmesException {
        MainConfig mc = MainConfig.getInstance();
        RunMode runMode = mc.getRunMode();
        if (runMode.isIntaller()) {
            LicenseChecker.check();
        }
    }

    /**
     * A missing configuration file triggers a warning, and default values are written to disk
     * before anything else reads the configuration. The frame is attached to the context before
     * plugins are initialized and dynamic reports are added.
     */
    private void runIde() throws PluginException {
        Configuration conf = Configuration.getInstance();
        if (!conf.exists()) {
            JOptionPane.showMessageDialog(null, "Archivo de configuraciones no encontrado.\nSe utilizaran valores por defecto", "Aviso", JOptionPane.WARNING_MESSAGE);
            conf.createDir();
            conf.storeProperties();
        }

        MainSystem context = new MainSystem();
        MainFrame mainFrame = new MainFrame(context);
        context.setMainForm(mainFrame);
        PluginInitializer.initPlugins();
        mainFrame.addDynamicReports();

        // In rmesdata-only mode the main frame is never shown. The user picks a project in the
        // storage dialog, that project becomes the active workspace, and the plugin's menu action
        // is fired directly with a null event. Cancelling the dialog leaves the project null and
        // exits with status 0.
        if (MainConfig.getInstance().isOnlyRmesdata()) {
            Plugin plugin = PluginCentral.getInstance().getPlugin("mes.rmesdata");

            StorageManager storageManager = context.getStorageManager();
            storageManager.reload();
            StorageManagerDialog storageManagerDialog = new StorageManagerDialog(mainFrame, storageManager);
            storageManagerDialog.showMe();
            RmesProject project = storageManagerDialog.getProject();

            if (project == null) {
                System.exit(0);
            }
            Workspace ws = project.getWorkspace();
            // The workspace is linked back to its project before it is made active.
            ws.setProject(project);
            context.getWorkspaceFormManager().setActiveWorkspace(ws);

            PluginContext pluginContextImpl = new PluginContextImpl(mainFrame);
            plugin.getInstance().getMenuAction(pluginContextImpl).actionPerformed(null);
        } else {
            mainFrame.showMe();
        }


        // Runs in both modes, after the frame is shown or the plugin action has fired.
        showLicWarn();

    }

    /**
     * Skipped in development mode. A warning appears when 14 or fewer days are left: 14 warns, 15
     * does not, and 0 or any negative count also warns. A failure to read the license is only
     * logged, so startup continues.
     */
    private void showLicWarn() {
        if (MainConfig.getInstance().getRunMode() == RunMode.DEVELOPMENT) {
            return;
        }

        try {
            XMLStaticLicense lic = LicenseUtils.getLicense();
            int days = LicenseUtils.getLeftDays(lic);
            if (days <= 14) {
                Utilities.showWarn(null, "Quedan " + days + " dias de licencia");
            }
        } catch (LicenseException ex) {
            logger.error("Error al leer licencia: " + ex.getMessage());
        }

    }

    /**
     * Runs the same license check as the IDE path, then the backend service with the raw
     * arguments. Any exception, from the check or from the service, is printed to standard error
     * with the same authentication message, and the method returns without exiting.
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

    /**
     * @param args the command line arguments
     */
    public static void main(final String[] args) {

        // Registered before the event task starts, so the marks are also updated when the
        // System.exit calls in startSystem end the JVM.
        Thread thread = new Thread(new UpdateMarksOnShutdownRunnable());
        Runtime.getRuntime().addShutdownHook(thread);

        // One listener object receives key events from every AWT component and also runs as a
        // shutdown hook.
        RmesIssueReportAWTKeyEventListener listener = new RmesIssueReportAWTKeyEventListener();
        Runtime.getRuntime().addShutdownHook(new Thread(listener));
        Toolkit.getDefaultToolkit().addAWTEventListener(listener , AWTEvent.KEY_EVENT_MASK);

        // All startup work runs on the event-dispatch thread. The time zone and locale defaults
        // are set before startSystem or startBackend runs. The value returned by
        // RmesTupleTypeDecoratorFactory.get() is discarded.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                try {
                    TimeZone.setDefault(TimeZoneFactory.getTimeZone());
                    Utilities.loadLookAndFeel();
                    RmesTupleTypeDecoratorFactory.get();
                    java.util.Locale locale = Configuration.getInstance().getLanguage().getLocale();
                    java.util.Locale.setDefault(locale);
                    // No arguments starts the IDE; one or more arguments select backend mode.
                    if (args.length == 0) {
                        MainCore.getInstance().startSystem();
                    } else {
                        MainCore.getInstance().startBackend(args);
                    }
                } catch (Throwable t) {
                    Utilities.showException(null, t);
                }
            }
        });


    }
}
