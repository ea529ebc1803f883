/*
 * Menu and toolbar action that passes the request on to MainSystem.compareSystems and holds no
 * state besides that context. The icons are loaded once per class in two sizes: Swing uses
 * SMALL_ICON for menu items and LARGE_ICON_KEY for buttons. The fixed name "compare" identifies
 * the action regardless of its localized label.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Compares the open systems side by side (the comparison dialog of the main system).
 */
public class CompareAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(CompareAction.class.getResource("/icons/16x16/sim_comparar.png"));
	private static final Icon iconLarge = new ImageIcon(CompareAction.class.getResource("/icons/26x26/sim_comparar.png"));

	private final MainSystem context;

	public CompareAction(MainSystem context)
	{
		// The icon is passed as null and set afterwards through SMALL_ICON and LARGE_ICON_KEY, so
		// both sizes are registered.
		super(Utilities.getString("Comparar_sistemas"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Comparar_sistemas"));
		this.context = context;
	}

	@Override
	public String getName()
	{
		return "compare";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		context.compareSystems();
	}
}
