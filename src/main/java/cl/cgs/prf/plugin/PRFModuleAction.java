/*
 * Action that opens the fleet report as a panel. With a workspace selected, it wraps the main form
 * and the workspace chain in a PrfContext, builds PrfMainPanelNew, calls setSuite and passes the
 * panel to registered listeners through an RFLOTA property change. It refuses with a warning in
 * the Andina flavor, and with no workspace it only constructs a ModalAlert.
 */
package cl.cgs.prf.plugin;

import cl.cgs.prf.model.PrfContext;
import cl.cgs.prf.ui.PrfMainPanelNew;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class PRFModuleAction extends AbstractAction {

	private static PluginLogger LOG = PluginServices.getLogger(PRFModuleAction.class);
	private static final String name = Utilities.getString("RAFC");
	private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons","flota.png", PRFModuleAction.class);
	private final PluginContext context;
	
	public PRFModuleAction(PluginContext ctx) {
		super(name, icon);
		this.context = ctx;	
	}

	public PRFModuleAction(String name, PluginContext ctx) {
		this(ctx);
		// Overrides the default name set by the delegated constructor with the caller's name.
		putValue(Action.NAME, name);
		putValue(Action.SMALL_ICON, icon);
		putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Reporte_Flota"));
	}

	@Override
	public void actionPerformed(ActionEvent e) {


		Workspace ws = context.getSelectedWorkspace();
		if (ws != null) {

			// Checked before any context is built, so the Andina flavor gets only the warning and
			// no panel.
			if ( MainConfig.getInstance().getActualFlavor().isAndina() ) {
				
				Utilities.showWarn(context.getMainForm(),Keys.get("Reporte_no_disponible_en_esta_version"));
				return;
			}
			
			Window window = context.getMainForm();
			Chain chain = ws.getChain();
			PrfContext prfcontext = new PrfContext(window,chain);
			
			PrfMainPanelNew panel =  new PrfMainPanelNew(context.getMainForm(),prfcontext);
			panel.setSuite();
			
			// A null old value makes AbstractAction deliver the event to registered listeners on
			// every run.
			firePropertyChange("RFLOTA", null, (Object) panel);

		} else {
			new ModalAlert(null,false);
		}
	}
	
	@Override
	public Object getValue(String key) {
		// The tooltip is always this fixed text, whatever SHORT_DESCRIPTION the second constructor
		// stored.
		if (Action.SHORT_DESCRIPTION.equals(key)) {
			return Keys.get2("<html> Reporte Automatico <br> de Flota de Camiones </html>");
		} else {
			return super.getValue(key);
		}
	}
	
}
