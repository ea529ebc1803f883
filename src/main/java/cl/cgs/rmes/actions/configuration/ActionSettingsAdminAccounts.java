/*
 * Opens the web user administration page of the configured server inside an embedded browser
 * window, for administrators only. actionPerformed refuses a null login with a connection error
 * and any profile other than RMDCredentialManager.PERFIL_ADMINISTRADOR with a warning, then
 * creates a Browser, wraps it in a BrowserView inside a new JFrame and loads the page. The browser
 * is disposed when the frame closes.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;

import com.teamdev.jxbrowser.chromium.Browser;
import com.teamdev.jxbrowser.chromium.swing.BrowserView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ActionSettingsAdminAccounts extends ControlledAction {
    private static final String name = Utilities.getString("USERS");
    private static final  Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_general.png");
      
    public ActionSettingsAdminAccounts() {
        super(name, icon);
    }
    
    public String getName() {
        return "generalconfiguration";
    }
    
    /**
     * Size applied to the frame: 1366 by 720 pixels.
     */
    public Dimension getDefaultFrameSize() {
        return new Dimension(1366, 720);
    }
    
    public void actionPerformed(ActionEvent e) {
        LoginSuiteManager newInstance = LoginSuiteManager.getInstance();
        LoginSuite login = newInstance.getLoginRmes();
        // Checked before the profile, since reading the profile of a null login would throw.
        if(login == null)
        {        
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;
        }
        if(login.getUserPerfil() != RMDCredentialManager.PERFIL_ADMINISTRADOR)
        { 
            ModalSuite.showWarn(null, Keys.get("Para_ingresar_a_esta_configuracion_Debe_tener_permisos_de_Administrador"));
            return;
        }
        // Final so the anonymous window listener can capture it; each click creates its own
        // browser and frame.
        final Browser browser = new Browser();
        BrowserView view = new BrowserView(browser);
        
        JFrame frame = new JFrame();
        frame.setTitle("Gestor de Usuarios" );
        // DISPOSE_ON_CLOSE is what makes windowClosed fire; with HIDE_ON_CLOSE, the Swing default,
        // the listener would never run and the browser would stay alive.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent we) {
                browser.dispose();
            }
        });
        // getResource returns null when the icon is absent from the classpath, and ImageIcon then
        // throws, so the resource must be packaged with the class.
        frame.setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        frame.add(view, BorderLayout.CENTER);
        frame.setSize(getDefaultFrameSize());
        frame.setLocationRelativeTo(null);
        // The window is visible before loadURL is called.
        frame.setVisible(true);
        
        // Only host and port come from the server URL, with scheme http and path /web-admin-suite
        // fixed; URL.getPort gives -1 when no port is set, and that -1 would go into the string.
        String dashboardURL = "http://"+ ConfigServer.getServerURL().getHost()+":"+ConfigServer.getServerURL().getPort()+ "/web-admin-suite";
        browser.loadURL(dashboardURL); 
    }
    
    public Object getValue(String key) {
        
       if(key.equals(AbstractAction.SHORT_DESCRIPTION))
       {
          return Keys.get2("<html>Configuracion  <br>de cuentas");
       }else if(key.equals(AbstractAction.SMALL_ICON)){
            return IconManagerFactory.getIconManager(1).getIcon("users.png");
       }else if(key.equals(AbstractAction.LARGE_ICON_KEY)){
            return IconManagerFactory.getIconManager(1).getIcon("users.png");
       }
       else return super.getValue(key);
    }
}
