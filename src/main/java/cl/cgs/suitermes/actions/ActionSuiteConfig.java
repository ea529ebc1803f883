/*
 * Swing action labelled "Config." that opens the server configuration dialog on the
 * ServerConfigManager given at construction, so any edits act on that shared instance.
 */
package cl.cgs.suitermes.actions;

import cl.cgs.suitermes.core.ServerConfigManager;
import cl.cgs.suitermes.gui.DialogSuiteConfig;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class ActionSuiteConfig extends AbstractAction {

	
	private final ServerConfigManager serverConfigManager;

    public ActionSuiteConfig(ServerConfigManager serverConfigManager){
        this.putValue(Action.NAME 				, "Config.");
		this.putValue(Action.SHORT_DESCRIPTION	, "Configuracion_de_servidores");
		this.serverConfigManager = serverConfigManager;
    }
    
    @Override
	public void actionPerformed(ActionEvent e) {
		new DialogSuiteConfig(null, true, serverConfigManager).showMe();
	}

}
