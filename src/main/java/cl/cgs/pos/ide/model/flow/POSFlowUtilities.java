/*
 * Static helpers that walk a machine tree through parent and child links, either to keep at most
 * one active main flow along a path or to find the nearest active one.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;

import java.util.List;

public class POSFlowUtilities
{

    /**
     * When the given machine's flow is active, clears the flag on all its ancestors and on every
     * machine below it. The node must be a POSMachine, or the cast throws.
     */
    public static void updateActivedFlow(POSTreeNode node)
    {
        POSMachine machine = (POSMachine) node;
        POSFlow flow = machine.getFlow();
        if (flow.isActive())
        {
            updateParents(machine.getPOSParent());
            updateChilds(machine);
        }
    }

    private static void updateParents(POSTreeNode parent)
    {
        if (parent != null)
        {
            // Each ancestor up to the root is cast to POSMachine, so a parent of any other type
            // throws ClassCastException.
            POSMachine machine = (POSMachine) parent;
            machine.getFlow().setActive(false);
            updateParents(parent.getPOSParent());
        }
    }

    private static void updateChilds(POSTreeNode node)
    {
        List<POSTreeNode> childs = node.getChilds();
        for (POSTreeNode child : childs)
        {
            // A child that is not a machine stops the descent, so machines under it keep their
            // flags.
            if (child.isMachine())
            {
                POSMachine machine = (POSMachine) child;
                machine.getFlow().setActive(false);
                updateChilds(machine);
            }
        }
    }

    /**
     * Retorna el nodo que posee el flujo principal.
     *
     * @param node
     * @return
     */
    public static POSTreeNode getNodeWithMainFlow(POSTreeNode node)
    {
        // Checks the node itself first, then climbs toward the root, and returns the first machine
        // whose flow is active. It returns null after passing the root.
        if (node != null)
        {
            if (node.isMachine())
            {
                POSMachine machine = (POSMachine) node;
                if (machine.getFlow().isActive())
                {
                    return machine;
                } else
                {
                    return getNodeWithMainFlow(node.getPOSParent());
                }
            } else
            {
                return getNodeWithMainFlow(node.getPOSParent());
            }
        } else
        {
            return null;
        }
    }
}
