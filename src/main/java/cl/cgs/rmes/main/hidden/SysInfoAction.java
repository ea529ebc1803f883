/*
 * Menu action that opens a SysInfoDialog owned by the given window; its display name is looked up
 * through Keys.get2 each time it is asked for.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SysInfoAction extends AbstractAction {
	
	private Window window;
	private ModuleContext context;
	
	/**
	 * Convenience constructors pass null for the missing window or context; a null window is
	 * handed unchanged to SysInfoDialog.
	 */
	public SysInfoAction() {
		this(null, null);
	}
	
	public SysInfoAction(Window window) {
		this(window, null);
	}
	
	public SysInfoAction(Window window, ModuleContext context) {
		this.context = context;
		this.window = window;
	}
	
	public void actionPerformed(ActionEvent e) {
		SysInfoDialog dialog = new SysInfoDialog(window);
		dialog.showMe();
	}
	
	@Override
	public Object getValue(String key) {
		if (key.equals("Name")) {
       		return Keys.get2("Informacion del Sistema");
		}
		return super.getValue(key);
	}

}
