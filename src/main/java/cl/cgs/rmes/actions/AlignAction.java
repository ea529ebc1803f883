package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.display.DisplayInterfaceData;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Lays out the elements of a diagram in one row (horizontal) or one column (vertical), 20 px apart.
 * With all set, the diagrams of every descendant are laid out too.
 */
public class AlignAction extends AbstractAction
{
	/**
	 * SPACER is the gap between neighbours and the offset from the edge along the row or column;
	 * MARGIN is the offset across it.
	 */
	private static final int SPACER = 20;
	private static final int MARGIN = 60;
	private static final int DEFAULT_SIZE = 100;

	private final WorkspaceFormConnector connector;
	private final boolean all;
	private final boolean horizontal;
	private final boolean fromTree;

	/**
	 * Aligns the diagram of the node selected on the tree.
	 */
	public AlignAction(WorkspaceFormConnector connector, boolean all, boolean horizontal)
	{
		// Without fromTree, the action works on the node selected on the tree.
		this(connector, all, horizontal, true);
	}

	/**
	 * @param fromTree true: the node selected on the tree; false: the node the diagram shows.
	 */
	public AlignAction(WorkspaceFormConnector connector, boolean all, boolean horizontal, boolean fromTree)
	{
		super(horizontal ? Keys.get("Horizontal") : Keys.get("Vertical"));
		this.connector = connector;
		this.all = all;
		this.horizontal = horizontal;
		this.fromTree = fromTree;
		putValue(SHORT_DESCRIPTION, all ? Keys.get("Reorganiza_los_elementos_del_diagrama_del_sistema_y_sus_descendientes")
				: Keys.get("Reorganiza_los_elementos_del_diagrama_de_la_configuracion"));
		putValue(ACTION_COMMAND_KEY, fromTree ? "tree.align" : "workspace.align");
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorkspaceFormInterface wsf = connector != null ? connector.getWorkspaceFormInterface() : null;
		if (wsf == null || wsf.getWorkspace() == null)
		{
			Utilities.showWarn(connector != null ? connector.getWindow() : null, Keys.Sin_espacio_de_trabajo);
			return;
		}

		Subsystem ss = fromTree ? wsf.getSelectedSubsystemOnTree() : wsf.getDrawPanelNode();
		// An equipment has no diagram of its own, so the diagram of its parent is aligned instead.
		if (ss != null && ss.isEquipment())
		{
			ss = ss.getParent();
		}
		if (ss == null)
		{
			return;
		}

		// What was moved by hand is kept in the model before the new positions are computed.
		wsf.saveDisplayData();

		if (all)
		{
			realocateRecursive(ss);
		} else
		{
			realocate(ss);
		}

		// The new positions are marked as unsaved, then the display is rebuilt from the positions
		// written into the model.
		wsf.getWorkspace().raiseModifiedFlag();
		wsf.loadDisplayFromModel();
		wsf.updateGUI();
	}

	/**
	 * Lays out the children of ss and, below them, the diagram of every descendant configuration.
	 */
	public void realocateRecursive(Subsystem ss)
	{
		realocate(ss);
		for (Subsystem child : ss.getChilds())
		{
			// Equipment children are placed by realocate(ss) but not entered, since they have no
			// diagram.
			if (!child.isEquipment())
			{
				realocateRecursive(child);
			}
		}
	}

	/**
	 * Writes the new location (and a size when it has none) into the display data of each child.
	 */
	public void realocate(Subsystem ss)
	{
		// Example, horizontal, widths 100 and 80: the first child goes to (20,60), the second to
		// (140,60), and the next x is 240.
		int x = horizontal ? SPACER : MARGIN;
		int y = horizontal ? MARGIN : SPACER;

		for (Subsystem child : ss.getChilds())
		{
			DisplayInterfaceData dd = child.getDisplayData();
			if (dd == null)
			{
				dd = Utilities.defaultDisplayData(child);
			}

			Dimension size = dd.getSize();
			// A missing or non-positive size becomes 100x100 and is stored, so the step to the
			// next child is never zero or negative.
			if (size == null || size.width <= 0 || size.height <= 0)
			{
				size = new Dimension(DEFAULT_SIZE, DEFAULT_SIZE);
				dd.setSize(size);
			}

			dd.setLocation(new Point(x, y));
			// Set back on the child because dd may be a new default that no child holds yet.
			child.setDisplayData(dd);

			if (horizontal)
			{
				x += size.width + SPACER;
			} else
			{
				y += size.height + SPACER;
			}
		}
	}
}
