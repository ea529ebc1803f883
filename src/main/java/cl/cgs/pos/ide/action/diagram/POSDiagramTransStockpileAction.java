/*
 * Converts a non-stockpile node that has exactly two children into a stockpile node and puts it
 * where the old node stood in the workspace tree. checkNode rejects nodes that cannot be
 * converted, and actionPerformed builds the replacement from the old node's name, nick, manual
 * impact and children.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

public class POSDiagramTransStockpileAction extends APOSDiagramTransAction
{

    public POSDiagramTransStockpileAction()
    {
    }

    /**
     * Throws when the node is already a stockpile or does not have exactly two children, so a
     * stockpile is only ever built over a pair of children.
     */
    public void checkNode(POSTreeNode node)
            throws POSException
    {
        if (node.getMesNodeType().isStockpile())
        {
            throw new POSException(POSKey.Accion_no_permitida);
        }
        if (node.getChildCount() != 2)
        {
            throw new POSException(POSKey.Accion_no_permitida);
        }
    }

    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parent, POSTreeNode node)
    {
        // Read before the tree is changed, because the node is later removed from its parent.
        boolean root = node.isRoot();
        POSStockpile machine = new POSStockpile(node.getName(), node.getNick());

        // Duplicated rather than shared, so editing the stockpile's impact does not alter the
        // replaced node's impact object.
        machine.setImpactManualSafe(node.getImpactManualSafe().duplicate());

        List<POSTreeNode> childs = node.getChilds();

        for (POSTreeNode child : childs)
        {
            ws.addNode(machine, child);
        }

        // A root has no parent to swap under, so the stockpile becomes the workspace root instead.
        if (root)
        {
            ws.setRootNode(machine);
        } else
        {
            ws.removeNode(parent, node);
            ws.addNode(parent, machine);
        }
        ws.updateConflict(machine);
        ws.getTree().updateUI();
    }

    public Object getValue(String key)
    {
        if (key.compareTo("Name") == 0)
        {
            return POSKey.Stockpile;
        }
        else
        {
            return super.getValue(key);
        }
    }
}
