/*
 * Process-wide registry used while nodes are duplicated, mapping each original node to its clone
 * so that a later duplication of the same original can find the existing copy. Callers call init
 * before a duplication pass, which clears the map and sets the rename flag. They record pairs with
 * put and look them up with getClon, then call finish to clear the map and reset the flag.
 */
package cl.cgs.pos.core.main;

import java.util.HashMap;
import java.util.Map;

/**
 * Auxiliar utilizado en la duplicación de nodos para identificar una duplicación anterior
 * del mismo nodo.
 *
 */
public class POSDuplicateTool
{

    private static POSDuplicateTool instance;
    private Map<POSTreeNode, POSTreeNode> orToClon;
    private boolean changeName = false;

    private POSDuplicateTool()
    {
        orToClon = new HashMap<POSTreeNode, POSTreeNode>();
    }

    /**
     * Created lazily on first call; every caller then shares the same map and flag.
     */
    public static POSDuplicateTool getInstance()
    {
        if (instance == null)
        {
            instance = new POSDuplicateTool();
        }
        return instance;
    }

    public void init(boolean changeName)
    {
        orToClon.clear();
        this.changeName = changeName;
    }

    public void put(POSTreeNode or, POSTreeNode clon)
    {
        orToClon.put(or, clon);
    }

    public POSTreeNode getClon(POSTreeNode or)
    {
        // Returns null when the original has not been recorded since the last init or finish.
        return orToClon.get(or);
    }

    public void finish()
    {
        orToClon.clear();
        changeName = false;
    }

    public boolean isChangeName()
    {
        return changeName;
    }
}
