/*
 * Builds an RDC main panel for the selected workspace's chain, prepares the data manager, and
 * passes the panel to property change listeners under the name "RDC" instead of opening a window
 * itself. Placing the panel is left to whoever listens for that property on this action.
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
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class RDCModuleAction extends AbstractAction {
	
	private static PluginLogger log = PluginServices.getLogger(RDCModuleAction.class);
	private static final Icon ICON = PluginServices.getInstance().getIconSuite("/icons", "rdc.png", RDCModuleAction.class);
	private static final String NAME = Utilities.getString("RDC");
	private PluginContext context;
	private ClassLoader classloader;

	/**
	 * super gets the title, but the NAME put just below replaces it with the localized "RDC"
	 * string. The SHORT_DESCRIPTION put here is never returned, because getValue answers that key
	 * itself.
	 */
	public RDCModuleAction(final String title, final PluginContext ctx){
		super(title, ICON);
		this.context = ctx;
		this.putValue(AbstractAction.NAME, NAME);
        this.putValue(AbstractAction.SMALL_ICON, ICON);
        this.putValue(AbstractAction.SHORT_DESCRIPTION,Utilities.getString("Reporte_RDC"));
	}
	
	public RDCModuleAction(final PluginContext ctx) {
		super(NAME, ICON);
		this.context = ctx;
	}

	public RDCModuleAction(PluginContext ctx, ClassLoader classLoader) {
		super(NAME, ICON);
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
			// With null as the old value, AbstractAction fires whenever listeners exist, since it
			// only drops changes where both values are non-null and equal.
			firePropertyChange("RDC", null, panel);
			mf.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}else {
			new ModalAlert(null, false);
		}
	}
	
	@Override
    public Object getValue(String key) {
        // The HTML string with a line break gives a two-line tooltip, and it goes through
        // Keys.get2 before it is returned.
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Keys.get2("<html> Reporte Detallado <br> de Confiabilidad </html>");
        }
        return super.getValue(key);
    }

}
