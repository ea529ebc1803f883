/*
 * Declares what a workspace form offers to the code that drives it: the workspace and the
 * subsystem shown in the draw panel, the clipboard, tree and display selections, refresh and
 * reload calls, property display and action firing. It adds these to TreeSearchActionInterface, so
 * an implementer must supply both sets. Only signatures appear here, so no shared state or call
 * order is fixed by this code.
 */
package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.RmesClipboard;

import java.util.List;

import javax.swing.tree.TreePath;

/**
 * Interfaz que consume los metodos ofrecidos por WorkspaceForm; "interfaz core"
 *
 */
public interface WorkspaceFormInterface extends TreeSearchActionInterface
{

	public Workspace getWorkspace();

	public cl.cgs.rmes.common.Subsystem getDrawPanelNode();

	public void updateAll();

	public java.util.List<Subsystem> getSelectedDisplays();

	public RmesClipboard getClipBoard();

	public void clearSelectedDisplays();

	public Object[] getSelectionData(String s);

	public Subsystem getSelectedNode(String s);

	public void updateDisplay(TreePath tp);

	public void saveDisplayData();

	public cl.cgs.rmes.common.Subsystem getSelectedSubsystemOnTree();

	public void setSelectedSubsystemOnTree(cl.cgs.rmes.common.Subsystem s);

	public void updateInfo();

	public void setTitle(String s);

	public void updateGUI();

	public void reloadDisplay();

	public void loadDisplayFromModel();

	public void selectAllDisplays();

	public Object[] getSelectedDataOnTree();

	public List<Subsystem> getSelectedSubsystemsOnTree();

	public void lookup(Subsystem s);

	public void updateNavigationTree();

	public void showProperties(Subsystem s);

	public void fireAction(final String actionCommand, final Object source, final Object data);

}
