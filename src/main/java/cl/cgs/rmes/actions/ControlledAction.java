package cl.cgs.rmes.actions;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Base of the menu and toolbar actions of the IDE. Each one answers a fixed name through
 * getName, so menus, shortcuts and permission checks can find it regardless of its label.
 */
public abstract class ControlledAction extends AbstractAction
{
	/**
	 * name is the shown label; icon may be null, and these actions set their icons through
	 * putValue.
	 */
	public ControlledAction(String name, Icon icon)
	{
		super(name, icon);
	}

	/**
	 * Fixed identifier of the action; it does not follow the displayed (localized) label.
	 */
	public abstract String getName();
}
