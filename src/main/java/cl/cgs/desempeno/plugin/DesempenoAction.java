/*
 * A Swing action that first checks the plugin context for a selected workspace. If there is one,
 * it prints its own class to standard output; if not, it shows a warning over the main window.
 */
package cl.cgs.desempeno.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DesempenoAction extends AbstractAction {
	private PluginContext context;
	private ClassLoader classloader;
	
	public DesempenoAction(PluginContext ctx, ClassLoader cl) {
		context = ctx;
		classloader = cl;
	}
    
    public void actionPerformed(ActionEvent e) {
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            System.out.println(getClass());
        } else {
            Utilities.showWarn(mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }
    }
}
