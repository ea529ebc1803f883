/*
 * Turns short string commands into desktop actions for the suite. openPortal maps each key to one
 * of three things: an action from the shared SuiteModuleActions, a configured URL opened in the
 * system browser, or a new JFrame holding an embedded Chromium view. Before opening, most entries
 * check which site the program is running for (the Utilities.running* checks), and some also check
 * the user's profile permissions. The embedded windows all get their title, icon, size, position
 * and visibility from setFrameConf. Small helpers let the caller log text, translate keys and open
 * the login dialogs.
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
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class SuiteJavascriptConnector {

    /**
     * Action source for most openPortal keys; each action is fired with a null event.
     */
    private final SuiteModuleActions ac;

    public SuiteJavascriptConnector(SuiteModuleActions aThis) {
        ac = aThis;
    }

    public void log(String msg){
        System.out.println(msg);
    }

    public String translate(String key){
        return Keys.get(key);
    }

    /**
     * With no stored login this shows the login dialog against the configured server URL; with one
     * it shows the info dialog for the current session.
     */
    public void login(){
        final LoginSuiteManager manager = LoginSuiteManager.getInstance();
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
     * The rules below decide who sees the dashboard. Escondida and Amsa always see it. Other sites
     * in the first list need profile 4, 2 or 5. Andina and CodelcoDMH also need one of those
     * profiles. Any other site sees it unconditionally. For example, a Collahuasi user without
     * those profiles gets nothing. Failures from showDashboardVideo are swallowed, so the user
     * sees no error.
     */
    public void initDashboard() {
        if (Utilities.runningCollahuasi() || Utilities.runningCodelco() || Utilities.runningCentinela_Muelle() || Utilities.runningAntamina() || Utilities.runningAmsa() || Utilities.runningCandelaria() || Utilities.runningEscondida() || Utilities.runningChinalco() || Utilities.runningChuqui()) {
            if (Utilities.runningEscondida()) {
                try {
                    showDashboardVideo();
                } catch (Exception exception) {

                }
                // Returning here stops Escondida from reaching the profile check further down.
                return;
            }
            if (Utilities.runningAmsa()) {
                try {
                    showDashboardVideo();
                } catch (Exception exception) {

                }
                return;
            }
            if (SuiteUtils.hasProfilePermission(new int[]{4, 2, 5})) {
                try {
                    showDashboardVideo();
                } catch (Exception exception) {
                }
            }
        } else {
            if (Utilities.runningAndina() || Utilities.runningCodelcoDMH() || Utilities.runningAntamina()) {
                if (SuiteUtils.hasProfilePermission(new int[]{4, 2, 5})) {
                    try {
                        showDashboardVideo();
                    } catch (Exception exception) {
                    }
                }
                return;
            }

            try {
                showDashboardVideo();
            } catch (Exception e) {
            }
        }
    }

    // Listed sites open the configured dashboard URL in the system browser; others show the local video page.
    private void showDashboardVideo() throws URISyntaxException {
        if (Utilities.runningCollahuasi() || Utilities.runningToquepala() || Utilities.runningCentinela() || Utilities.runningCentinela_Muelle() || Utilities.runningCodelcoDMH() || Utilities.runningAntamina() || Utilities.runningAmsa() || Utilities.runningCandelaria() || Utilities.runningEscondida() || Utilities.runningChinalco() || Utilities.runningChuqui()) {
            if (Desktop.isDesktopSupported()) {
                try {
                    // Opens the dashboardURL service property. A malformed URI escapes as
                    // URISyntaxException to initDashboard, which swallows it. If Desktop is
                    // unsupported, nothing happens and no message is shown.
                    Desktop.getDesktop().browse(new URI(ConfigServices.getServicesProperties().getProperty("dashboardURL")));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            Browser browser = new Browser();
            BrowserView view = new BrowserView(browser);
            JFrame frame = new JFrame();
            frame.add(view, BorderLayout.CENTER);
            setFrameConf(frame, "RMES DASHBOARD");
            // The cache is cleared before loading, so the local page is read fresh rather than
            // from cache.
            browser.getCacheStorage().clearCache();
            try {
                // "img" is resolved against the working directory. The frame is already visible at
                // this point, so a missing folder or file leaves an empty window next to the
                // warning.
                File dirImg = new File("img");
                if (!dirImg.exists()) {
                    ModalSuite.showWarn(null, "Directorio 'img' no encontrado");
                    return;
                }

                File fvideo = new File(dirImg, "dashboard-video.html");
                if (fvideo.exists()) {
                    System.out.println("video: " + fvideo.toURI().toString());
                    browser.loadURL(fvideo.toURI().toString());
                } else {
                    ModalSuite.showWarn(null, "Archivo de video no encontrado");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initHelp() {
        // && binds tighter than ||. Help therefore opens on any site other than Amsa or
        // Candelaria, or for a user with profile 3, 4, 2 or 5. For example, an Amsa user with
        // profile 3 gets help, while one with profile 1 does not.
        if (!Utilities.runningAmsa() && !Utilities.runningCandelaria() || SuiteUtils.hasProfilePermission(new int[]{3, 4, 2, 5})) {
            Browser browser = new Browser();
            BrowserView view = new BrowserView(browser);
            JFrame frame = new JFrame();
            frame.add(view, BorderLayout.CENTER);
            setFrameConf(frame, "Ayuda");
            browser.getCacheStorage().clearCache();
            browser.loadURL(ConfigServices.getServicesProperties().getProperty("help"));
        }
    }

    public void initSupport() {
        // Andina users need one of these profiles first. Those who pass still go through the
        // Amsa/Candelaria rule below.
        if (Utilities.runningAndina() && !SuiteUtils.hasProfilePermission(new int[]{4, 5, 3, 2})) {
            return;
        }
        if (!Utilities.runningAmsa() && !Utilities.runningCandelaria() || SuiteUtils.hasProfilePermission(new int[]{3, 4, 2, 5})) {
            Browser browser = new Browser();
            BrowserView view = new BrowserView(browser);
            JFrame frame = new JFrame();
            frame.add(view, BorderLayout.CENTER);
            setFrameConf(frame, "RMES SUPPORT");
            // Unlike help and the dashboard page, this window does not clear the cache before
            // loading.
            browser.loadURL(ConfigServices.getServicesProperties().getProperty("support"));
        }
    }

    public void initDocs() {
        // Docs open on any site other than Andina, Amsa and Candelaria, or for a user holding
        // profile 4, 5, 3 or 2.
        if (!Utilities.runningAndina() && !Utilities.runningAmsa() && !Utilities.runningCandelaria() || SuiteUtils.hasProfilePermission(new int[]{4, 5, 3, 2})) {
            Browser browser = new Browser();
            BrowserView view = new BrowserView(browser);
            JFrame frame = new JFrame();
            frame.add(view, BorderLayout.CENTER);
            setFrameConf(frame, "RMES DOCS");
            browser.loadURL(ConfigServices.getServicesProperties().getProperty("docs"));
        }
    }

    /**
     * The link comes from the general configuration. Any failure is only printed to the console
     * and never shown to the user. That covers a null or malformed link, Desktop being unsupported
     * (getDesktop throws) and a browse error.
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
        setFrameConf(frame, "RMES MServices");
        // Unlike the other windows, this address is fixed to localhost rather than read from the
        // service properties.
        String hostUrl = "http://localhost/rmes_suite/rmes-mservices";
        browser.loadURL(hostUrl);
    }

    /**
     * setVisible runs last, so the window appears already titled, sized and centred on the screen.
     */
    private void setFrameConf(JFrame fra, String title) {
        fra.setTitle(title);
        fra.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        fra.setSize(SuiteUtils.getDefaultFrameSize());
        fra.setLocationRelativeTo(null);
        fra.setVisible(true);
    }

    /**
     * Dispatches one key per call. Unknown keys hit the empty default and are ignored. A null key
     * throws NullPointerException from the string switch.
     */
    public void openPortal(String plugin) {
        switch (plugin) {
            case "help":
                initHelp();
                break;
            case "open":
                // Keys such as this one forward to SuiteModuleActions. The action, not this class,
                // decides what opens.
                ac.getActionOpen().actionPerformed(null);
                break;
            case "dashboard":
                initDashboard();
                break;
            case "channel":
                ac.getActionOee().actionPerformed(null);
                break;
            case "kpi":
                ac.getActionCluster().actionPerformed(null);
                break;
            case "historic":
                ac.getActionReportsHistoric().actionPerformed(null);
                break;
            case "custom":
                ac.getActionReportsCustom().actionPerformed(null);
                break;
            case "probabilistic":
                ac.getActionReportsProbabilistic().actionPerformed(null);
                break;
            case "rca":
                ac.getActionRCA().actionPerformed(null);
                break;
            case "rbd":
                ac.getActionRBD().actionPerformed(null);
                break;
            case "support":
                initSupport();
                break;
            case "docs":
                initDocs();
                break;
            case "settings":
                ac.getActionAdmin().actionPerformed(null);
                break;
            case "rbm":
                ac.getActionRBM().actionPerformed(null);
                break;
            case "psim":
                ac.getActionPSIM().actionPerformed(null);
                break;
            case "lcc":
                ac.getActionLCC().actionPerformed(null);
                break;
            case "mpo":
                ac.getActionMPO().actionPerformed(null);
                break;
            case "data":
                ac.getActionData().actionPerformed(null);
                break;
            case "sprisk":
                initSpi();
                break;

            case "mservices":
                initMServices();
                break;
            case "project":
                ac.getActionPos().actionPerformed(null);
                break;
            case "metrics":
                // The metrics dialog is built with no parent window and uses the current metric
                // configuration.
                SettingsMetricResumeDialog metricsDialog = new SettingsMetricResumeDialog(null, Configuration.getInstance().getConfigurationMetric());
                metricsDialog.showMe();
                break;
            default:
        }
    }

    /**
     * Only prints a message; no window is resized.
     */
    public void fullScreen() {
        System.out.println("Maximizando Ventana");
    }
}
