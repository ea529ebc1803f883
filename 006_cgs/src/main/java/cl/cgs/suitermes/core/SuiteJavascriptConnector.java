/*
 * Receives requests as plugin names and turns each one into an action. openPortal either fires one
 * of the Swing actions held in the SuiteActions given at construction, or opens a window of its
 * own. Those windows are JFrames wrapping a JxBrowser BrowserView. setFrameConf titles, sizes,
 * centres and shows each one, and it is then pointed at a URL from the services properties (help,
 * support, docs) or at a fixed local address. Several entries first check the running site build
 * and the user's profile permissions, and return silently when the check fails. Login, translation
 * and logging are small pass-throughs.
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
	 * Shared action holder. openPortal calls actionPerformed on what its getters return, so each
	 * action must be set before its name is requested; an unset one gives a NullPointerException.
	 */
	private final SuiteActions ac;
	
	public SuiteJavascriptConnector(SuiteActions ac) {
		this.ac = ac;	
	}
	    
    
    public void log(String msg) {
        System.out.println(msg);
    }
    
    /**
     * Returns whatever Keys holds for the key; there is no fallback here.
     */
    public String translate(String key) {
        return Keys.get(key);
    }

    /**
     * Picks the dialog from the current session: with no login recorded it opens the login dialog
     * against the configured server URL, otherwise the info dialog.
     */
    public void login() {
    	
    	LoginSuiteManager manager = LoginSuiteManager.getInstance();
    	LoginSuite login = manager.getLoginRmes();
    	if(login.getLogin() == null){
    		LoginRmesDialog dialog = new LoginRmesDialog(ConfigServer.getServerURL());
    		dialog.showMe();
    	}else{
    		LoginRmesInfoDialog dialog = new LoginRmesInfoDialog();
    		dialog.showMe();
    	}
	}
    /**
     * Gates the dashboard by site build and profile. In the first group of builds, one build opens
     * it with no profile check, and the others need profile 4, 2 or 5 and otherwise return
     * quietly. The second group applies the same profile check, and any other build opens it
     * directly. Every branch swallows exceptions from showDashboardVideo, so a failure shows no
     * message.
     */
    public void initDashboard() {
    	if(Utilities.runningCollahuasi() ||Utilities.runningCodelco() || Utilities.runningCentinela_Muelle() || Utilities.runningAntamina() || Utilities.runningAmsa() ||Utilities.runningCandelaria() || Utilities.runningEscondida() ){
        	if(Utilities.runningEscondida()){
        		try{
        			showDashboardVideo();
        			return;
        		}catch (Exception e) {
        		}
        	}else{
	    		if(SuiteUtils.hasProfilePermission(new int[]{4, 2, 5})){
	        		try{
	        			showDashboardVideo();
	        			return;
	        		}catch (Exception e) {
	        		}
	    		}else{
	    			return;
	    		}	
        	}
    	}else if(Utilities.runningAndina() || Utilities.runningCodelcoDMH()|| Utilities.runningAntamina()){
    		// Se verifica el perfil de usuario.
    		if(SuiteUtils.hasProfilePermission(new int[]{4, 2, 5})){
        		try{
        			showDashboardVideo();
        			return;
        		}catch (Exception e) {
        		}	
    		}else{
    			return;
    		}
    	}else{
    		try{
    			showDashboardVideo();
    		}catch (Exception e) {
    		}	
    	}
    }
    /**
     * For the listed builds, hands the dashboardURL service property to the system browser. Every
     * other build gets an embedded window on the local file img/dashboard-video.html. A malformed
     * property raises URISyntaxException, which propagates to initDashboard.
     */
    private void showDashboardVideo()
            throws URISyntaxException {
    	if(Utilities.runningCollahuasi() || Utilities.runningCentinela()  || Utilities.runningCentinela_Muelle() || Utilities.runningCodelcoDMH()|| Utilities.runningAntamina() || Utilities.runningAmsa() ||Utilities.runningCandelaria() || Utilities.runningEscondida() ){
    		if (Desktop.isDesktopSupported()) {
    			try {
    				Desktop.getDesktop().browse(new URI(ConfigServices.getServicesProperties().getProperty("dashboardURL")));
    			} catch (IOException ex) {
    				ex.printStackTrace();
    			}
    		}
    		// This return is outside the isDesktopSupported check, so on a platform without
    		// Desktop support these builds open nothing at all.
    		return;
    	}
        final Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);	
        // setFrameConf already makes the frame visible, so the window appears before the checks
        // below; when the directory or file is absent it stays blank and a warning is shown.
        setFrameConf(frame, "RMES DASHBOARD");
        // Clearing the cache makes the page's resources load fresh rather than from a previous
        // visit.
        browser.getCacheStorage().clearCache();
        
        
        try {
            File dirImg  = new File("img");
            if(!dirImg.exists()){
            	ModalSuite.showWarn(null, "Directorio 'img' no encontrado");
            	return;
            }
            // Both img and the HTML file are resolved against the working directory; the browser
            // is given the file's file: URI.
            File fvideo = new File(dirImg,"dashboard-video.html");
            if(fvideo.exists()){
            	System.out.println("video: " + fvideo.toURI().toString());
            	browser.loadURL(fvideo.toURI().toString());
            	return;
            }
            ModalSuite.showWarn(null, "Archivo de video no encontrado");
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    /**
     * For two site builds the user needs profile 3, 4, 2 or 5, otherwise nothing opens. All other
     * builds open the help URL from the services properties straight away.
     */
    private void initHelp() {
    		//Validacion a permisos del usuario.
    		if(Utilities.runningAmsa() || Utilities.runningCandelaria()){
    			if(!SuiteUtils.hasProfilePermission(new int[]{3, 4, 2, 5})){
    				return;
    			}
    		}

    	
        final Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);	
        setFrameConf(frame, "Ayuda");
        browser.getCacheStorage().clearCache();
    	browser.loadURL(ConfigServices.getServicesProperties().getProperty("help"));
    }
    private void initMetrics() {
    }
    
    /**
     * Two independent gates apply. One build needs profile 4, 5, 3 or 2; two other builds need 3,
     * 4, 2 or 5. A build matching neither opens directly. Unlike help, the cache is not cleared
     * before loading.
     */
    public void initSupport() {
    	// Si es version ANDINA
    	if(Utilities.runningAndina()){
    		if( SuiteUtils.hasProfilePermission(new int[]{4, 5, 3, 2})){
    			// logged as supervisor.
    		}else{
    			return;
    		}
    	}
    		// Validacion a permisos del usuario.
    		if(Utilities.runningAmsa() || Utilities.runningCandelaria()){
    			if(!SuiteUtils.hasProfilePermission(new int[]{3, 4, 2, 5})){
    				return;
        		} 
    		}
    		
    	// Se inicializa el soporte.
        final Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);	
        setFrameConf(frame, "RMES SUPPORT");
        browser.loadURL(ConfigServices.getServicesProperties().getProperty("support"));
	}
    /**
     * Three builds share a single check on profile 4, 5, 3 or 2; all other builds open the docs
     * URL directly.
     */
    public void initDocs() {
    	if(Utilities.runningAndina() || Utilities.runningAmsa() || Utilities.runningCandelaria() ){
    		if( SuiteUtils.hasProfilePermission(new int[]{4, 5, 3, 2})){
    			// logged as supervisor.
    		}else{
    			return;
    		}
    	}
         final Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);	
        setFrameConf(frame, "RMES DOCS");
        browser.loadURL(ConfigServices.getServicesProperties().getProperty("docs"));
	}
    /**
     * Opens the sprisk link from the general configuration in the system browser. Any failure,
     * such as a null or malformed link or a platform without Desktop support, is printed and then
     * ignored.
     */
    public void initSpi() {
    	try{
    		Configuration conf = Configuration.getInstance();
    		String link = conf.getConfigurationGeneral().getSpriskLink();
            Desktop.getDesktop().browse(new URI(link));
        }catch(Exception e){
            e.printStackTrace();
        }
    	
	}
    /**
     * The address is fixed to localhost rather than read from properties, so pointing it elsewhere
     * needs a code change.
     */
    public void initMServices() {
        final Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        
        JFrame frame = new JFrame();
        frame.add(view, BorderLayout.CENTER);	
        setFrameConf(frame, "RMES MServices");
        browser.loadURL("http://localhost/rmes_suite/rmes-mservices");
    }
    
    /**
     * Every browser window passes through here; callers rely on it to make the frame visible. The
     * close operation is left at the JFrame default, which hides the window.
     */
    private void setFrameConf(JFrame fra, String title) {
		fra.setTitle(title);
        // The icon comes from the classpath; if it is missing, getResource returns null and
        // building the ImageIcon fails.
        fra.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        fra.setSize(SuiteUtils.getDefaultFrameSize());
        //Centrar el frame en pantalla.
        fra.setLocationRelativeTo(null);
        fra.setVisible(true);
	}
	/**
	 * Dispatches on the exact, case-sensitive name. Unknown names do nothing, and a null name
	 * throws NullPointerException from the switch. Every action is passed a null ActionEvent.
	 */
	public void openPortal(String plugin) {
    	switch(plugin) {
			case "help":
				initHelp();
				break;
			case "open":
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
				// Built fresh on each request from the metrics configuration, with no owner
				// window.
				SettingsMetricResumeDialog metricsDialog = new SettingsMetricResumeDialog(null, Configuration.getInstance().getConfigurationMetric());
				metricsDialog.showMe();
				break;
		}
    }
    
    /**
     * Only logs the message; no window is resized here.
     */
    public void fullScreen() {
    	System.out.println("Maximizando Ventana");
    }
}
