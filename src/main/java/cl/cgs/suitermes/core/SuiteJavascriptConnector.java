/*
 * Public methods for an embedded page to call, taking plain strings: openPortal maps a key to one
 * of the SuiteModuleActions given at construction, fired with a null event, or to a local method
 * that opens a window. The local methods first gate on which site is running, through
 * Utilities.runningX checks, and on the user's profile, through SuiteUtils.hasProfilePermission
 * with a list of profile ids. They then open a Chromium window, the system browser or a dialog.
 * Each embedded window goes through setFrameConf, which ties the Browser's lifetime to its frame.
 */
package cl.cgs.suitermes.core;

import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.rmes.ide.main.settings.SettingsMetricResumeDialog;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.loginSuite.gui.gui.LoginRmesDialog;
import cl.cgs.rmes.loginSuite.gui.gui.LoginRmesInfoDialog;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.ConfigServices;
import cl.cgs.rmes.utilities.Keys;

import com.teamdev.jxbrowser.chromium.Browser;
import com.teamdev.jxbrowser.chromium.swing.BrowserView;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class SuiteJavascriptConnector {

    /**
     * Supplies the module actions that openPortal fires; it is never replaced after construction.
     */
    private final SuiteModuleActions ac;

    public SuiteJavascriptConnector(SuiteModuleActions ac) {
        this.ac = ac;
    }

    public void log(String msg) {
        System.out.println(msg);
    }

    public String translate(String key) {
        return Keys.get(key);
    }

    /**
     * With no user logged in yet it shows the login dialog pointed at the configured server URL;
     * otherwise it shows the info dialog for the current login.
     */
    public void login() {
        LoginSuiteManager manager = LoginSuiteManager.getInstance();
        LoginSuite login = manager.getLoginRmes();
        if (login.getLogin() == null) {
            LoginRmesDialog dialog = new LoginRmesDialog(ConfigServer.getServerURL());
            dialog.showMe();
        } else {

            LoginRmesInfoDialog dialog = new LoginRmesInfoDialog();
            dialog.showMe();
        }

    }

    /**
     * Decides whether the dashboard may open. Escondida and Amsa always open it. Other sites in
     * the first group need profile 4, 2 or 5. Andina and CodelcoDMH also need one of those
     * profiles. Any other site opens it without a check. Every exception from showDashboardVideo,
     * including a bad URI, is swallowed here.
     */
    public void initDashboard() {
        if (Utilities.runningCollahuasi()
                || Utilities.runningCodelco()
                || Utilities.runningCentinela_Muelle()
                || Utilities.runningAntamina()
                || Utilities.runningAmsa()
                || Utilities.runningCandelaria()
                || Utilities.runningEscondida()
                || Utilities.runningChinalco()) {
            if (Utilities.runningEscondida()) {
                try {
                    showDashboardVideo();
                } catch (Exception e) {

                }
                return;
            }
            if (Utilities.runningAmsa()) {
                try {
                    showDashboardVideo();
                } catch (Exception e) {

                }
                return;
            }
            if (SuiteUtils.hasProfilePermission(new int[]{4, 2, 5})) {
                try {
                    showDashboardVideo();
                } catch (Exception e) {

                }
                return;
            }
            return;
        }
        if (Utilities.runningAndina() || Utilities.runningCodelcoDMH() || Utilities.runningAntamina()) {
            if (SuiteUtils.hasProfilePermission(new int[]{4, 2, 5})) {
                try {
                    showDashboardVideo();
                } catch (Exception e) {

                }
                return;
            }
            return;
        }
        try {
            showDashboardVideo();
        } catch (Exception e) { }
    }

    /**
     * The listed sites open the dashboardURL services property in the system browser, and only
     * when Desktop is supported. Every other site gets an embedded window that plays
     * img/dashboard-video.html.
     */
    private void showDashboardVideo() throws URISyntaxException {

        if (Utilities.runningCollahuasi() ||
                Utilities.runningToquepala() ||
                Utilities.runningCentinela() ||
                Utilities.runningCentinela_Muelle() ||
                Utilities.runningCodelcoDMH() ||
                Utilities.runningAntamina() ||
                Utilities.runningAmsa() ||
                Utilities.runningCandelaria() ||
                Utilities.runningEscondida() ||
                Utilities.runningChinalco() ||
                Utilities.runningChuqui()) {
            if (Desktop.isDesktopSupported()) {
                try {
                    // A malformed dashboardURL throws URISyntaxException out of this method, which
                    // initDashboard swallows; only IOException from browse is printed here.
                    Desktop.getDesktop().browse(new URI(ConfigServices.getServicesProperties().getProperty("dashboardURL")));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            return;
        }
        Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);
        // setFrameConf makes the frame visible before the img checks below, so a warning dialog
        // appears over an already open window.
        setFrameConf(frame, "RMES DASHBOARD", browser);
        browser.getCacheStorage().clearCache();

        try {
            File dirImg = new File("img");
            if (!dirImg.exists()) {
                ModalSuite.showWarn(null, "Directorio 'img' no encontrado");
                return;
            }
            File videoFile = new File(dirImg, "dashboard-video.html");
            if (videoFile.exists()) {
                System.out.println("video: " + videoFile.toURI().toString());
                browser.loadURL(videoFile.toURI().toString());
            } else {
                ModalSuite.showWarn(null, "Archivo de video no encontrado");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Amsa and Candelaria users need profile 3, 4, 2 or 5; other sites open help with no profile
     * check, loading the "help" services property.
     */
    private void initHelp() {
        if ((Utilities.runningAmsa() || Utilities.runningCandelaria()) && !SuiteUtils.hasProfilePermission(new int[]{3, 4, 2, 5})) {
            return;
        }
        Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);
        setFrameConf(frame, "Ayuda", browser);
        browser.getCacheStorage().clearCache();
        browser.loadURL(ConfigServices.getServicesProperties().getProperty("help"));

    }

    /**
     * Andina and Amsa/Candelaria check the same four profile ids, listed in a different order, and
     * other sites skip the check. Unlike help, this window does not clear the browser cache.
     */
    public void initSupport() {
        if (Utilities.runningAndina() && !SuiteUtils.hasProfilePermission(new int[]{4, 5, 3, 2})) {
            return;
        }
        if ((Utilities.runningAmsa() || Utilities.runningCandelaria()) && !SuiteUtils.hasProfilePermission(new int[]{3, 4, 2, 5})) {
            return;
        }
        Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);
        setFrameConf(frame, "RMES SUPPORT", browser);
        browser.loadURL(ConfigServices.getServicesProperties().getProperty("support"));
    }

    public void initDocs() {

        // Andina, Amsa and Candelaria share one profile gate here, with ids 4, 5, 3 or 2.
        if ((Utilities.runningAndina() || Utilities.runningAmsa() || Utilities.runningCandelaria()) && !SuiteUtils.hasProfilePermission(new int[]{4, 5, 3, 2})) {
            return;
        }
        Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);
        setFrameConf(frame, "RMES DOCS", browser);
        browser.loadURL(ConfigServices.getServicesProperties().getProperty("docs"));
    }

    /**
     * Opens the SpRisk link from the general configuration in the system browser. Any failure,
     * including an unsupported Desktop or a null or malformed link, is caught and printed.
     */
    public void initSpi() {
        try {
            Configuration conf = Configuration.getInstance();
            String link = conf.getConfigurationGeneral().getSpriskLink();
            Desktop.getDesktop().browse(new URI(link));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initMServices() {

        Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);
        setFrameConf(frame, "RMES MServices", browser);

        // The URL is fixed in code, not read from the services properties.
        browser.loadURL("http://localhost/rmes_suite/rmes-mservices");
    }

    /**
     * Shared setup for every embedded window. DISPOSE_ON_CLOSE makes Swing fire windowClosed, and
     * the listener then disposes the Browser, so each window's Chromium instance lives exactly as
     * long as its frame.
     */
    private void setFrameConf(JFrame fra, String title, final Browser browser) {
        fra.setTitle(title);
        fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        fra.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent we) {
                browser.dispose();
            }
        });
        // The icon is read from the classpath, so /icons/mes-logo-64.png must be packaged with the
        // application.
        fra.setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        fra.setSize(SuiteUtils.getDefaultFrameSize());
        fra.setLocationRelativeTo(null);
        fra.setVisible(true);
    }

    /**
     * Unknown keys do nothing because the switch has no default, and a null key throws
     * NullPointerException under Java's switch on strings. Keys that map to module actions fire
     * them with a null ActionEvent.
     */
    public void openPortal(String plugin) {
        switch (plugin) {
            case "help":
                this.initHelp();
                break;
            case "open":
                this.ac.getActionOpen().actionPerformed(null);
                break;
            case "dashboard":
                this.initDashboard();
                break;
            case "channel":
                this.ac.getActionOee().actionPerformed(null);
                break;
            case "kpi":
                this.ac.getActionCluster().actionPerformed(null);
                break;
            case "historic":
                this.ac.getActionReportsHistoric().actionPerformed(null);
                break;
            case "custom":
                this.ac.getActionReportsCustom().actionPerformed(null);
                break;
            case "probabilistic":
                this.ac.getActionReportsProbabilistic().actionPerformed(null);
                break;

            case "rca":
                this.ac.getActionRCA().actionPerformed(null);
                break;
            case "rbd":
                this.ac.getActionRBD().actionPerformed(null);
                break;
            case "support":
                this.initSupport();
                break;
            case "docs":
                this.initDocs();
                break;
            case "settings":
                this.ac.getActionAdmin().actionPerformed(null);
                break;
            case "rbm":
                this.ac.getActionRBM().actionPerformed(null);
                break;
            case "psim":
                this.ac.getActionPSIM().actionPerformed(null);
                break;
            case "lcc":
                this.ac.getActionLCC().actionPerformed(null);
                break;
            case "mpo":
                this.ac.getActionMPO().actionPerformed(null);
                break;
            case "data":
                this.ac.getActionData().actionPerformed(null);
                break;
            case "sprisk":
                this.initSpi();
                break;
            case "mservices":
                this.initMServices();
                break;
            case "project":
                this.ac.getActionPos().actionPerformed(null);
                break;
            case "metrics":
                // The metrics summary dialog opens without a parent window, using the metric
                // section of the shared Configuration.
                final Configuration conf = Configuration.getInstance();
                SettingsMetricResumeDialog metricsDialog = new SettingsMetricResumeDialog(null, conf.getConfigurationMetric());
                metricsDialog.showMe();
                break;

        }
    }

    /**
     * Only logs a message; no window state is changed.
     */
    public void fullScreen() {
        System.out.println("Maximizando Ventana");
    }
}
