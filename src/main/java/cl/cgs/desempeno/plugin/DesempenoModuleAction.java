/*
 * A Swing action that opens a web page in the system browser, taking the address from the
 * custom.desempeno property in dashboard.properties. actionPerformed checks three things in order:
 * a workspace must be selected, the property must be readable, and the browser must open the URL;
 * the first failure ends the call. getValue supplies the name, tooltip and icon on demand instead
 * of storing them.
 */
package cl.cgs.desempeno.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class DesempenoModuleAction extends AbstractAction {
    private static PluginLogger LOG = PluginServices.getLogger(DesempenoModuleAction.class);
	private static final boolean USE_INTERNAL_BROWSER = false;
	
    private PluginContext context;
    private ClassLoader classloader;
	
    public DesempenoModuleAction(String title, PluginContext ctx) {
        context = ctx;
    }
    
    public DesempenoModuleAction(PluginContext ctx) {
    	context = ctx;
    }

	public DesempenoModuleAction(PluginContext ctx, ClassLoader cl) {
		context = ctx;
		classloader = cl;
	}
    
    @Override
    public void actionPerformed(ActionEvent e) {
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        // With no selected workspace, nothing is read or opened; the method returns after only
        // constructing the alert.
        if (ws == null) {
        	new ModalAlert(null,false);
			return;
        }
        
        
        Properties properties = new Properties();
        FileInputStream fis = null;
        String url = null;
        try {
        	// The path is relative, so the file is looked up in the process's current working
        	// directory.
        	fis = new FileInputStream(new File("dashboard.properties"));
        	properties.load(fis);
        	url = properties.getProperty("custom.desempeno", null);
        } catch (IOException ex) {
        	LOG.info("Error al buscar propiedad 'custom.desempeno' en 'dashboard.properties'");
        	System.out.println("Error al buscar propiedad 'custom.desempeno' en 'dashboard.properties'");
        	url = null;
        } finally {
        	// Runs on both paths so the opened stream is released; fis is still null if the file
        	// could not be opened.
        	Utilities.close(fis);
        }
        if (url == null) {
        	String msg = "La url configurada en la propiedad 'custom.desempeno' en 'dashboard.properties' no existe o no ha podida ser extraida";
        	ModalAlert modal = new ModalAlert(mf, msg, "Aviso");
        	modal.showMe();
        	return;
        }

        try {
        	// Passes the address to the platform's default browser; an I/O failure is reported
        	// only on the console, with no dialog.
        	Desktop.getDesktop().browse(URI.create(url));
        } catch (IOException ex) {
        	String msg = ex.getMessage();
        	msg = (msg == null) ? "IOException sin mensaje disponible" : ex.getMessage();
        	System.out.println("Error al abrir url: '" + url + "': " + msg);
        	ex.printStackTrace();
        }
    }
    
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)) {
            return Keys.get("Desempeno");
        }
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Keys.get2("<html> Reporte de <br> Desempeno</html>");
        }
        if (key.equals(Action.SMALL_ICON)) {
            return PluginServices.getInstance().getIconSuite("/icons", "desempeno.png", DesempenoModuleAction.class);
        }
        return super.getValue(key);
    }
}
