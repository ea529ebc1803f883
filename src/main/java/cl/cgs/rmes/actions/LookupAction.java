package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

/**
 * Shows in the diagram the node selected on the tree: the diagram of its parent is opened and the
 * node is selected, scrolled into view and brought to the front.
 */
public class LookupAction extends ControlledAction
{
	private final WorkspaceFormConnector connector;

	public LookupAction(WorkspaceFormConnector connector)
	{
		super(Keys.get("Ubicar_en_diagrama"), null);
		putValue(SHORT_DESCRIPTION, Keys.get("Ubicar_en_diagrama"));
		// Ctrl+L.
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control L"));
		putValue(ACTION_COMMAND_KEY, "tree.lookup");
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "lookup";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		if (wsf == null || wsf.getWorkspace() == null)
		{
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}

		Subsystem ss = wsf.getSelectedSubsystemOnTree();
		// The root is not drawn inside any diagram.
		if (ss == null || ss.getParent() == null)
		{
			return;
		}

		// The parent goes on the tree first so the diagram shows it. Then the display is rebuilt
		// from the model, and only after that can lookup find ss there.
		wsf.setSelectedSubsystemOnTree(ss.getParent());
		wsf.loadDisplayFromModel();
		wsf.lookup(ss);
	}
}
