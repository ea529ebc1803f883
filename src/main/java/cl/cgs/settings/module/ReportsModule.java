/*
 * Exposes a reports screen as a suite module: the host injects a SuiteContext, and the returned
 * action builds a ReportsFrame on the Swing event thread and hands its main panel to the action's
 * listeners as a "settings" property change.
 */
package cl.cgs.settings.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.reports.gui.ReportsFrame;
import cl.cgs.lib.suitermes.util.SuiteUtils;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.lib.suitermes.util.modules.IModule;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ReportsModule implements IModule
{
	private static final ILogger LOG = UtilServiceLog.getLogger(ReportsModule.class);
	
	
	/**
	 * Must be set before the action runs, since the Runnable reads it when the event is handled.
	 */
	private SuiteContext suiteContext;
	
	@Override
	public AbstractAction getActionModule()
	{
		return
			new AbstractAction() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					EventQueue.invokeLater( new Runnable() {
				        public void run() {
				        	ReportsContext reportContext = new ReportsContext(suiteContext);
				            ReportsFrame frame = new ReportsFrame(reportContext, "settings", suiteContext);
				            reportContext.setActiveWorkspace(suiteContext.getActiveWorkspace());
				    		frame.setSize(SuiteUtils.getDefaultFrameSize());
				    		// Goes to listeners of the enclosing action; the null old value makes
				    		// the event fire every time.
				    		firePropertyChange("settings", null, frame.getPanelMain());
				        }
				    });
					
				}
			};
		
	}
	
	@Override
	public String getId() {
		return "cl.cgs.settings";
	}
	
	@Override
	public void setSuiteContext(SuiteContext suiteContext)
	{
		this.suiteContext = suiteContext;
	}
}
