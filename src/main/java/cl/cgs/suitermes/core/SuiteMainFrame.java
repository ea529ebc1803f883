/*
 * Builds the main suite window: a Swing frame whose content panel shows either an embedded
 * Chromium page loaded from the working directory or the panel of whichever module action is
 * active. The constructor calls initComponents first to create panelContent, then initValues,
 * which sets up the window-close handling, the browser and the module actions. initActions fetches
 * each module's action from the module controller, hooks it through insertInFrame so the action's
 * property change swaps in its panel and menu bar, and records it in a SuiteModuleActions. That
 * holder is exposed to the page as window.java. triggerSuite restores the web view.
 */
package cl.cgs.suitermes.core;

import cl.cgs.engine.exceptions.ServicesRuntimeExeption;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModulePluginContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.main.core.BasicsFeatures;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.main.hidden.MainHiddenUtilsAction;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.BeanServiceUser;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageSaveActionHelper;
import cl.cgs.rmes.storage.StorageSuiteOpenAction;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import com.teamdev.jxbrowser.chromium.Browser;
import com.teamdev.jxbrowser.chromium.BrowserType;
import com.teamdev.jxbrowser.chromium.JSValue;
import com.teamdev.jxbrowser.chromium.LoggerProvider;
import com.teamdev.jxbrowser.chromium.events.ScriptContextAdapter;
import com.teamdev.jxbrowser.chromium.events.ScriptContextEvent;
import com.teamdev.jxbrowser.chromium.swing.BrowserView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;

/**
 * MainFrame que representa la suite RMES.
 *
 */
@SuppressWarnings("serial")
public class SuiteMainFrame extends MainForm implements PluginContextFactory {

    private static final ILogger LOG = UtilServiceLog.getLogger(SuiteMainFrame.class);
    public static final String HOST = "file://" + System.getProperty("user.dir");
    public static final String URL = "/rmes_suite/rmes-start/index.html";
    private final SuiteContext suiteContext;
    /**
     * Read once when the class loads and shared by the initial title and by every updateTitle
     * call.
     */
    private static final String version = BasicsFeatures.getVersion();
    /**
     * Filled by initActions and handed to the page's script connector, so the page can only reach
     * the module actions stored here.
     */
    private SuiteModuleActions actions;
    private Browser browser;
    /**
     * Kept in a field so triggerSuite can put the same browser panel back after a module's panel
     * has replaced it.
     */
    private JPanel panelWebView;
    private JPanel panelContent;

    public SuiteMainFrame(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
        // Created before initValues runs, because initActions and the script listener both use
        // this holder.
        actions = new SuiteModuleActions();
        // Must come before initValues, which adds the browser panel to panelContent created here.
        initComponents();
        initValues();
    }

    private void initActions() {
        StorageSuiteOpenAction storageAction = new StorageSuiteOpenAction(this, suiteContext);
        // When the open action reports a project, the shared context is pointed at its workspace
        // and dates; a null project, or one without a workspace, clears all three and resets the
        // title.
        storageAction.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {

                RmesProject project = (RmesProject) evt.getNewValue();

                if (project != null && project.getWorkspace() != null) {
                    suiteContext.setActiveWorkspace(project.getWorkspace());
                    suiteContext.setLastModificationDate(project.getLastModificationDate());
                    suiteContext.setCreateDate(project.getCreationDate());
                    updateTitle(project.getName());
                } else {
                    suiteContext.setActiveWorkspace(null);
                    suiteContext.setLastModificationDate(null);
                    suiteContext.setCreateDate(null);
                    // An empty string makes updateTitle fall back to the base title.
                    updateTitle("");
                }
            }

        });
        actions.setActionOpen(storageAction);

        ModuleMainController mc = suiteContext.getModuleMainController();
        AbstractAction action;
        // The data module is always registered; the remaining modules are added only when the
        // configuration does not restrict the suite to data alone.
        action = mc.getAction("cl.cgs.rmesdata");
        insertInFrame(action);
        actions.setActionData(action);

        if (MainConfig.getInstance().isOnlyRmesdata() == false) {

            String[] modules = {"cl.cgs.mrbd",
                "cl.cgs.mreportshistoric",
                "cl.cgs.mreportscustom",
                "cl.cgs.mreportsprobabilistic",
                "cl.cgs.mrbm",
                "cl.cgs.opm",
                "cl.cgs.lcc",
                "cl.cgs.budget",
                "cl.cgs.criticalfailuremode",
                "cl.cgs.oee",
                "cl.cgs.kpicluster",
                "cl.cgs.settings",
                "cl.cgs.pos"
            };

            for (String module : modules) {
                action = mc.getAction(module);
                insertInFrame(action);
                // Every id in the list has a case in SuiteModuleActions.set; an id without a case
                // there throws. A null action is still stored, although insertInFrame skips it.
                actions.set(module, action);
            }

        }
    }

    private void initValues() {
        //Nombre del titulo del programa
        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        setTitle("RMES APM Solutions (" + version + ") - " + MainConfig.getInstance().getActualFlavor().getDescription());
        // Me hago cargo del evento de cierre
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent windowEvent) {
                // With no active workspace there is nothing to save, so the application ends at
                // once.
                if (suiteContext.getActiveWorkspace() == null) {
                    System.exit(0);
                }
                // mostrar el mensaje de confirmación
                String msg = Keys.get("Esta_saliendo_de_Suite_RMES_desea_guardar_los_cambios__del_ultimo_proyecto_trabajado");
                int confirm = ModalSuite.showConfirmDialog(null, msg);
                // Any answer other than the first (accept) option exits without saving.
                if (confirm != 0) { // sea direfente de aceptar
                    System.exit(0);
                }
                // Guardar proyecto automaticamente.
                Utilities.runIndeterminateTask(SuiteMainFrame.this, new SwingWorker() {
                    @Override
                    protected Object doInBackground() throws Exception {
                        try {
                            StorageSaveActionHelper helper = new StorageSaveActionHelper();

                            // Saves each project the storage manager reports as open. A storage
                            // error is logged and shown as a warning, and the remaining projects
                            // are not saved.
                            for (RmesProject proy : suiteContext.getStorageManager().getProjects()) {

                                if (proy.isOpen()) {
                                    helper.save(null, suiteContext.getStorageManager(), proy.getWorkspace());
                                }
                            }
                        } catch (StorageManagerException ex) {
                            LOG.error("Error al guardar", ex);
                            ModalSuite.showWarn(null, ex.getMessage(), Keys.get("Guardar"));
                        }

                        return null;
                    }

                });

                System.exit(0);
            }
        });

        LOG.info("Sistema Operativo: " + System.getProperty("os.name"));

        // forzar el SO a windows10 si no es uno de los soportados
        if (!System.getProperty("os.name").equals("Windows 10") && !System.getProperty("os.name").equals("Linux")
                && !System.getProperty("os.name").equals("Mac OS X")) {
            System.setProperty("os.name", "Windows 10");
        }

        // Inicializar accion ocultas
        MainHiddenUtilsAction hiddenAction = new MainHiddenUtilsAction(this, suiteContext);
        JPanel panel = (JPanel) getContentPane();
        // Registers a keyboard shortcut on the content pane that triggers the hidden utilities
        // action.
        UtilitiesGUI.addShortcut(panel, hiddenAction, 1);

        try {
            browser = new Browser(BrowserType.LIGHTWEIGHT);
            BrowserView view = new BrowserView(browser);
            LoggerProvider.setLevel(Level.OFF);
            panelWebView = new JPanel(new BorderLayout());
            panelWebView.add(view.getComponent(0), BorderLayout.CENTER);
            panelContent.add(panelWebView);
            // Runs after panelWebView exists and before the page loads, so the holder is filled
            // before the page's scripts first reach window.java.
            initActions();
            // Exponer las acciones de los modulos a la pagina como "window.java"
            browser.addScriptContextListener(new ScriptContextAdapter() {
                public void onScriptContextCreated(ScriptContextEvent event) {
                    Browser browser = event.getBrowser();
                    JSValue window = browser.executeJavaScriptAndReturnValue("window");
                    window.asObject().setProperty("java", new SuiteJavascriptConnector(actions));
                }
            });

            browser.loadURL(HOST + URL);
        } catch (ExceptionInInitializerError e) {
            String cause = e.getCause().getMessage();
            String msg = Keys.get("El_sistema_no_puede_iniciar") + ".\n";
            // A null browser means the failure happened while constructing it, so the message adds
            // the privileges hint and the cause text; otherwise a generic unexpected-error text is
            // added.
            if (browser == null) {
                msg += Keys.get("Verifique_si_posee_los_privilegios_correspondientes") + ".\n\n" + cause;
            } else {
                msg += Keys.get("El_sistema_no_puede_iniciar") + "\n"
                        + Keys.get("Error_inesperado");
            }
            LOG.error("No se puede iniciar jxbrowser:\n" + cause);
            LOG.error("Traza:", e);
            Utilities.showError(this, msg);
            // Ends with status -1 after the error dialog is closed, because the suite cannot run
            // without its start page.
            System.exit(-1);
        }
    }

    /**
     * Builds "RMES APM Solutions (version) - flavor". A non-blank project name such as "Mina"
     * appends " - " followed by the localized "Proyecto" label, ": " and "Mina"; a blank or
     * whitespace-only name leaves the base title.
     */
    public final void updateTitle(String nameProuject) {
        String title = "RMES APM Solutions (" + version + ") - " + MainConfig.getInstance().getActualFlavor().getDescription();
        if (nameProuject.trim().isEmpty()) {
            setTitle(title);
        } else {
            setTitle(title + " - " + Keys.get("Proyecto") + ": " + nameProuject);
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    /**
     * Limpiar panel de contenido
     */
    public void cleanInterface() {
        panelContent.removeAll();
    }

    public ModuleContext getContext() {
        return suiteContext;
    }
    
    /**
     * Always returns null; module panels are placed in panelContent by insertInFrame instead.
     */
    public JDesktopPane getDesktopPane() {
        return null;
    }

    /**
     * Each call builds a new ModulePluginContext bound to this frame and to the same shared
     * suiteContext.
     */
    public PluginContext createContext() {
        return new ModulePluginContext(this, suiteContext);
    }

    /**
     * Se hace vuelta al inicio de Suite
     */
    public void triggerSuite() {
        panelContent.removeAll();
        setJMenuBar(null);
        panelContent.add(panelWebView);
        panelContent.updateUI();
        suiteContext.setFrameLockActive(false);
    }

    /**
     * Insertar en el contenido del panel principal el contenido asociado con la
     * accion
     *
     * @param action
     */
    private void insertInFrame(Action action) {

        if (action == null) {
            return;
        }

        // A module switches the frame by firing a property change whose old value is its JMenuBar
        // (optional) and whose new value is the JPanel to show; any other value types would fail
        // the casts.
        action.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                panelContent.removeAll();
                // A null old value keeps whatever menu bar is currently installed.
                if (evt.getOldValue() != null) {
                    setJMenuBar((JMenuBar) evt.getOldValue());
                }
                JPanel panel = (JPanel) evt.getNewValue();
                panelContent.add(panel);
                panelContent.updateUI();
            }
        });
    }

    public void showMe() {
        setVisible(true);
    }

    private void initComponents() {
        panelContent = new JPanel();

        // Replaced with DO_NOTHING_ON_CLOSE later in initValues.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("RMES APM Solutions");
        setMinimumSize(new Dimension(1280, 720));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        // A very large maximum lets the horizontal BoxLayout stretch the panel to fill the window,
        // while the minimum matches the frame's 1280x720 floor.
        panelContent.setMaximumSize(new Dimension(999999, 999999));
        panelContent.setMinimumSize(new Dimension(1280, 720));
        panelContent.setPreferredSize(new Dimension(1366, 120));
        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.LINE_AXIS));
        getContentPane().add(panelContent);

        pack();
    }

    private void formWindowClosing(WindowEvent evt) {

        System.out.println("se esta cerrandola ventana");

        // Records the logout on the server under the current login's register number; a service
        // error is only logged, so closing continues.
        int userRegisterCo = LoginSuiteManager.getInstance().getLoginRmes().getUserRegisterCo();

        BeanServiceUser beanServiceUser = new BeanServiceUser();

        try {
            beanServiceUser.registerLogout(userRegisterCo);
        } catch (ServicesRuntimeExeption ex) {
            LOG.error(ex);
        }

        LOG.debug("------------------------------------------------------------------");
        LOG.debug("Saliendo con userRegisterCo: " + userRegisterCo);
        LOG.debug("------------------------------------------------------------------");


    }
}
