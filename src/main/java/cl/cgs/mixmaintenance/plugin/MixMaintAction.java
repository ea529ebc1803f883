/*
 * Swing action that opens the maintenance-mix dialog for the workspace currently selected in the
 * plugin context. It builds a MixMaintContext from that workspace's chain and hands it to the
 * dialog. The context passed at construction is only read when the action fires, so the selected
 * workspace is looked up on each click. Without a selected workspace it shows a warning instead of
 * a dialog.
 */
package cl.cgs.mixmaintenance.plugin;

import cl.cgs.mixmaintenance.ui.MixMaintMainDialog;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Action del plugin
 */
public class MixMaintAction extends AbstractAction {
	
	private PluginLogger logger = PluginServices.getLogger(MixMaintAction.class);

	/**
	 * Loaded once per class and passed by every constructor to AbstractAction as the small icon.
	 */
	private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin_mix.png", MixMaintAction.class);
	private static final String name = Utilities.getString("Mix._Mant.");


	private PluginContext context;


	public MixMaintAction(String title, PluginContext ctx) {
		super(title, icon);
		this.context = ctx;
	}

	public MixMaintAction(PluginContext ctx) {
		// Uses the localized label loaded at class initialization instead of a title supplied by
		// the caller.
		super(name, icon);
		this.context = ctx;
	}

    public MixMaintAction(PluginContext ctx, ClassLoader classLoader) {
        super(name, icon);
        this.context = ctx;
    }

    public void actionPerformed(ActionEvent e) {
		//le paso el contexto a la implementación del ui:
		Window mf = context.getMainForm();
		Workspace ws = context.getSelectedWorkspace();
		
		if (context.getSelectedWorkspace() != null) {
			// The wait cursor stays on the main window while the context and dialog are built and
			// shown, and is set back to default once showMe returns.
			mf.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

			MixMaintContext mixContext = new MixMaintContext(ws.getChain());

			MixMaintMainDialog dialog = new MixMaintMainDialog(mf, mixContext);
			dialog.showMe();
			mf.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));

		} else
			Utilities.showWarn(context.getMainForm(), Keys.Debe_seleccionar_un_espacio_de_trabajo);
	}

	/**
	 * Only the SHORT_DESCRIPTION key is overridden, so the tooltip comes from the localized
	 * string whatever was stored with putValue.
	 */
	public Object getValue(String key) {
		if (SHORT_DESCRIPTION.equals(key))
			return Utilities.getString("Mix_de_Mantencion");
		else
			return super.getValue(key);
	}

}
