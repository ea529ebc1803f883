/*
 * Starts the suite in two phases. start runs on the calling thread and prepares the files and
 * defaults that later steps read: metric and conf files, time zone, plugins, modules, the
 * issue-report key listener, look and feel, log4j and locale. It then queues SuiteRunnable on the
 * event thread. There the license is checked, default server properties are saved if none exist,
 * and the login dialog is shown. When that dialog closes, a valid login opens either the data-only
 * plugin or the full suite frame, chosen by MainConfig.isOnlyRmesdata.
 */
package cl.cgs.suitermes.core;

import cl.cge.nofuture.MarkFileException;
import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.lib.suitermes.util.modules.ModuleException;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.loginSuite.gui.gui.LoginRmesDialog;
import cl.cgs.rmes.main.core.LicenseChecker;
import cl.cgs.rmes.main.core.LicenseLoaderDialog;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.main.core.RunMode;
import cl.cgs.rmes.main.core.time.TimeZoneFactory;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextImpl;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerSuiteDialog;
import cl.cgs.suitermes.laf.SuiteLookAndFeel;
import cl.cgs.util.RmesIssueReportAWTKeyEventListener;

import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.exception.LicensesValidatorException;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.log4j.PropertyConfigurator;

public class SuiteMainCoreNormal {

    private static final ILogger LOG = UtilServiceLog.getLogger(SuiteMainCoreNormal.class);

    public void start() {
        // The installation's flavor and version (conf/app.properties) come before anything reads them.
        new MainConfigInitializer().init();
        // When the metric file is missing, the user is warned and a default one is created before
        // anything reads it.
        if (!MetricSourceLoader.checkStandalone()) {
            JOptionPane.showMessageDialog(null, "Archivo 'conf/metric.txt' no encontrado.\nSe creara un archivo por defecto", "Aviso", JOptionPane.WARNING_MESSAGE);
            MetricSourceLoader.createDefault();
        }

        Configuration conf = Configuration.getInstance();
        // A missing conf.xml is replaced by the defaults the Configuration instance already holds,
        // written to a newly created directory.
        if (!conf.exists()) {
            JOptionPane.showMessageDialog(null, "Archivo 'conf/conf.xml' no encontrado.\nSe utilizaran valores por defecto", "Aviso", JOptionPane.WARNING_MESSAGE);
            conf.createDir();
            conf.storeProperties();
        }
        // The default time zone comes from the configuration, so it must be set after conf exists
        // and before any date handling.
        TimeZone.setDefault(TimeZoneFactory.getTimeZone(conf));
        try {
            // Plugins load before modules; if either fails, start returns after an error dialog
            // and no window is ever shown.
            PluginInitializer.initPlugins();
        } catch (PluginException ex) {
            Utilities.showError(null, "Error al cargar plugins");
            LOG.error("Error", ex);
            return;
        }

        final SuiteContext context = new SuiteContext();

        try {
            context.getModuleMainController().loadModules();
        } catch (ModuleException ex) {
            Utilities.showError(null, "Error al cargar modulos");
            LOG.error("Error", ex);
            return;
        }
        // The same listener serves as a key-event listener and, as a Runnable, as a shutdown hook.
        final RmesIssueReportAWTKeyEventListener listener = new RmesIssueReportAWTKeyEventListener();
        Runtime.getRuntime().addShutdownHook(new Thread(listener));
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);
        Utilities.loadLookAndFeel();
        SuiteLookAndFeel.load();
        RmesTupleTypeDecoratorFactory.get();
        PropertyConfigurator.configure("log4j.properties");
        // The locale comes from the configured language and must be set before the event-thread
        // work builds any UI text.
        Locale.setDefault(Configuration.getInstance().getLanguage().getLocale());
        // All UI work after this point runs on the Swing event thread.
        EventQueue.invokeLater(new SuiteRunnable(context));
    }

    private class SuiteRunnable implements Runnable {

        private final SuiteContext context;

        private SuiteRunnable(SuiteContext context) {
            this.context = context;
        }

        @Override
        public void run() {
            // A failed license check ends the JVM with status 0 before the login dialog is shown.
            if (!check()) {
                System.exit(0);
            }
            // Without saved server properties, fixed default host, port and remoting values are
            // stored so that getServerURL below has something to return.
            if (ConfigServer.getServerProperties() == null) {
                ConfigServer.saveProperties("192.168.0.135", "8080", "http-remoting://192.168.0.244:8080");
            }
            final LoginRmesDialog loginDialog = new LoginRmesDialog(ConfigServer.getServerURL());
            // The listener is attached before showMe, so closing the dialog, however it happens,
            // decides the next step.
            loginDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    // Closing the dialog without a valid login exits with status 0.
                    if (!loginDialog.isValidEnter()) {
                        System.exit(0);
                    }
                    MainConfig mainConfig = MainConfig.getInstance();
                    if (mainConfig.isOnlyRmesdata()) {
                        showRmesDataFrame(context);
                    } else {
                        showSuiteRmesFrame(context);
                    }
                }
            });
            loginDialog.showMe();

        }
    }

    /**
     * Data-only mode: the mes.rmesdata plugin must exist, or the JVM exits. The frame is
     * registered in the context but not shown here. The storage list is reloaded, and the user
     * must pick a project in the storage dialog. Cancelling, which leaves the project null, exits.
     * The chosen project's workspace is linked back to it and made active. Then the plugin's menu
     * action runs with a context wrapping the frame.
     */
    private void showRmesDataFrame(final SuiteContext context) {
        Plugin plugin = null;
        try {
            plugin = PluginCentral.getInstance().getPlugin("mes.rmesdata");
        } catch (PluginException ex) {
            Utilities.showError(null, "Plugin DataFill no encontrado");
            LOG.error("Error", ex);
            System.exit(0);
        }
        SuiteMainFrame frame = new SuiteMainFrame(context);
        context.setMf(frame);
        StorageManager storageManager = context.getStorageManager();
        storageManager.reload();
        StorageManagerSuiteDialog dialog = new StorageManagerSuiteDialog(null, storageManager);
        dialog.showMe();
        RmesProject project = dialog.getProject();
        if (project == null) {
            System.exit(0);
        }
        Workspace workspace = project.getWorkspace();
        workspace.setProject(project);
        context.setActiveWorkspace(workspace);
        PluginContext pluginContextImpl = new PluginContextImpl(frame);
        plugin.getInstance().getMenuAction(pluginContextImpl).actionPerformed(null);

    }

    /**
     * Full suite mode: the frame is registered in the context before it is shown, then maximized
     * and centred.
     */
    private void showSuiteRmesFrame(final SuiteContext context) {
        final SuiteMainFrame frame = new SuiteMainFrame(context);
        context.setMf(frame);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setLocationRelativeTo(null);
        frame.showMe();
    }

    /**
     * Only installer mode checks the license. A license error lets the user load one and decide
     * whether to start; a MarkFileException or any other RmesException shows its message and blocks
     * startup.
     */
    public boolean check() {
        // Starts as true, so any run mode other than installer passes without a license check.
        boolean go = true;
        MainConfig mainConfig = MainConfig.getInstance();
        RunMode runMode = mainConfig.getRunMode();
        LOG.info("Chequeando modo");
        if (runMode.isIntaller()) {
            LOG.info("Modo instalador");
            try {
                LicenseChecker.check();
            } catch (LicenseException | LicensesValidatorException ex) {
                LicenseLoaderDialog dialog = new LicenseLoaderDialog(ex);
                dialog.showMe();
                // After a license error, the result depends on whether the user chose to start the
                // system in the loader dialog.
                go = dialog.getStartSystem();
            } catch (MarkFileException e) {
                Utilities.showError(null, e.getMessage());
                return false;
            } catch (RmesException ex) {
                Utilities.showError(null, ex.getMessage());
                return false;
            }
        }
        return go;
    }

}
