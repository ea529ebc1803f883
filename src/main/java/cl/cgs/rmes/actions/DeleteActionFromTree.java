package cl.cgs.rmes.actions;

import cl.cgs.rmes.ide.main.WorkspaceFormConnector;

/**
 * Delete entry of the navigation tree popup: deletes the nodes selected on the tree.
 */
public class DeleteActionFromTree extends DeleteAction
{
	public DeleteActionFromTree(WorkspaceFormConnector connector)
	{
		super(connector);
		// "tree.delete" makes getSelectionData read the tree selection instead of the diagram.
		putValue(ACTION_COMMAND_KEY, "tree.delete");
	}

	/**
	 * Its own name, so the tree entry and the diagram entry can be told apart.
	 */
	@Override
	public String getName()
	{
		return "deleteFromTree";
	}
}
