/*
 * Follows the same steps as the module action: it builds an RDC main panel for the selected
 * workspace's chain, sets up the data manager and passes the panel to property change listeners,
 * here under the name "RCE". A listener must use that name to get the panel, and with no workspace
 * selected no panel is built.
 */
package cl.cgs.rdc.plugin;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCDataManager;
import cl.cgs.rdc.ui.RDCMainPanelNew;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class RDCReportsAction extends AbstractAction {
	
	private static PluginLogger log = PluginServices.getLogger(RDCReportsAction.class);
	private static final transient Icon icon = PluginServices.getInstance().getIconSuite("/icons", "rdc.png", RDCReportsAction.class);
	private static final transient String name = Utilities.getString("RDC");
	private PluginContext context;
	private ClassLoader classloader;

	/**
	 * The localized name put right after replaces the title given to super. The tooltip comes from
	 * the "Reporte_RCE" resource key, and since getValue is not overridden here, it is the one
	 * shown.
	 */
	public RDCReportsAction(final String title, final PluginContext ctx){
		super(title, icon);
		this.context = ctx;
		this.putValue(AbstractAction.NAME, name);
        this.putValue(AbstractAction.SMALL_ICON, icon);
        this.putValue(AbstractAction.SHORT_DESCRIPTION,Utilities.getString("Reporte_RCE"));
	}
	
	/**
	 * RDCPlugin builds the report action with this constructor, so the class loader stays null and
	 * setClassLoader passes null to the data manager.
	 */
	public RDCReportsAction(final PluginContext ctx) {
		super(name, icon);
		this.context = ctx;
	}

	public RDCReportsAction(PluginContext ctx, ClassLoader classLoader) {
		super(name, icon);
		this.context = ctx;
		this.classloader = classLoader;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final Window mf = this.context.getMainForm();
		Workspace ws = this.context.getSelectedWorkspace();
		if (ws != null) {
			mf.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			final RDCContext rceContext = new RDCContext(ws.getChain());
			RDCMainPanelNew panel = new RDCMainPanelNew(mf, rceContext);
			panel.setSuite();
			RDCDataManager  dataManager = RDCDataManager.getInstance();
			dataManager.setClassLoader(classloader);
			dataManager.setContext(this.context);
			dataManager.init();
			firePropertyChange("RCE", null, panel);
			mf.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}else {
			new ModalAlert(null, false);
		}
	}
	
}
