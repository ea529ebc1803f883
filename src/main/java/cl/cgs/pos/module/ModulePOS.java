/*
 * Adds a POS module to the suite. Its action runs later on the Swing event thread, asks the
 * "mes.pos" plugin service to build a frame for the active workspace, and shows it. The suite
 * context's frame lock keeps just one such frame open at a time. setSuiteContext must be called
 * before the action fires.
 */
package cl.cgs.pos.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.plugins.service.interfaces.RmesFrame;
import cl.cgs.rmes.resources.Utilities;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

public class ModulePOS implements IModule {

	private SuiteContext suiteContext;
	
	/* (non-Javadoc)
	 * @see cl.cgs.lib.suitermes.util.modules.IModule#getActionModule()
	 */
	@Override
	public AbstractAction getActionModule() {
		return new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							// The lock is checked first, so while another frame is open no service
							// call is made and no frame is built.
							if(suiteContext.isFrameLockActive()) {
								Utilities.showInfo(null, "Solo puede haber un frame activo");
								return;
							}
							IPluginService pservice = PluginServicesUtils.getPluginService("mes.pos");
							if (pservice==null) {
								Utilities.showError(null, "Proveedor de servicios de plugin POS no encontrado");
								return;
							}
							Workspace ws = suiteContext.getActiveWorkspace();
							if (ws==null) {
								Utilities.showError(null, "Sin espacio de trabajo");
								return;
							}
							Map<String, Object> response = pservice.serve("init", PluginServicesUtils.createMap(
									"workspace", ws,
									"context", suiteContext));
							// The service reports failure through an "error" string in its reply
							// map, not by throwing.
							String error = (String) response.get("error");
							if (error!=null) {
								Utilities.showError(null, error);
								return;
							}
							JFrame frame = (JFrame) response.get("frame");
							frame.addWindowListener(suiteContext.getFrameLockListener());
							((RmesFrame)frame).showMe();
							// The lock is set only after the frame is shown, so any exception
							// before this leaves it unset.
							suiteContext.setFrameLockActive(true);
						} catch (Exception ex) {
							ex.printStackTrace();
							Utilities.showException(null, ex);
						}
					}
				});				
			}
			
		};
	}

	/* (non-Javadoc)
	 * @see cl.cgs.lib.suitermes.util.modules.IModule#getId()
	 */
	@Override
	public String getId() {
		return "cl.cgs.pos";
	}

	@Override
	public void setSuiteContext(SuiteContext suiteContext) {
		this.suiteContext = suiteContext;

	}

}
