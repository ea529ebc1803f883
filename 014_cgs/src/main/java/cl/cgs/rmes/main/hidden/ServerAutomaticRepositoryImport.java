/*
 * Runs the server-side automatic repository import through BeanServicesRepository when invoked and
 * logs whether it succeeded; nothing is shown to the user.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.server.BeanServicesRepository;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class ServerAutomaticRepositoryImport extends AbstractAction { 

	final private PluginLogger LOG = PluginServices.getLogger(ServerAutomaticRepositoryImport.class);
	
	private final Window window;
	private final ModuleContext context;
	
	/**
	 * window must be non-null, since actionPerformed sets its cursor.
	 */
	ServerAutomaticRepositoryImport(Window window, ModuleContext context) {
		this.window = window;
		this.context = context;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// The wait cursor covers the blocking call on the calling thread; the finally block
			// restores the default cursor even when the import throws.
			window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			BeanServicesRepository beanServicesRepository = new BeanServicesRepository();
			// A false result is only logged, just like success, so the two outcomes differ only in
			// the log text.
			if (beanServicesRepository.UpdateRepositoryByAutomaticImport()) {
				LOG.info("Caraga automatizada de repositorio en el servidor realizada");
			} else {
				LOG.info("Caraga automatizada de repositorio en el servidor no pudo ser realizada");
			}
			
			
		}finally {
			window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		
	}
	
	@Override
	public Object getValue(String key) {
		if(key.equals(Action.NAME)) {
			return "Test carga automatica repositorio servidor";
		} else {
			return super.getValue(key);
		}
	}
}
