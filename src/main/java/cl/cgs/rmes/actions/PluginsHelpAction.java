package cl.cgs.rmes.actions;

import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentralDialog;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.AbstractAction;

/**
 * Lists the plug-ins found at start (name and toolbar where they live); the one chosen is opened
 * as from its own menu entry.
 */
public class PluginsHelpAction extends AbstractAction
{
	private final MainFrame frame;

	public PluginsHelpAction(MainFrame frame)
	{
		super(Utilities.getString("Plugins"));
		putValue(SHORT_DESCRIPTION, Utilities.getString("Plugins_detectados"));
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		PluginCentralDialog dialog = new PluginCentralDialog();
		dialog.showMe();

		// A cancelled dialog, no chosen plug-in or a plug-in with no instance all end without
		// effect.
		Plugin plugin = dialog.isOk() ? dialog.getPlugin() : null;
		PluginInterface pi = plugin != null ? plugin.getInstance() : null;
		if (pi == null)
		{
			return;
		}

		// A new context is built on every call, and the plug-in's menu action receives the same
		// event as this one.
		Action action = pi.getMenuAction(frame.createContext());
		if (action != null)
		{
			action.actionPerformed(e);
		}
	}
}
