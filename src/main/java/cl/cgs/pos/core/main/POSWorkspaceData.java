/*
 * Holds the workspace's shared view state: the root of a node tree, a list of its leaf nodes, the
 * currently selected node, a list of masters and a map from each equipment to its master. Every
 * field stays null until its setter is called. The setters store the given objects as they are, so
 * callers reading and writing through the same instance see each other's changes.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.ide.model.master.POSMaster;

import java.util.List;
import java.util.Map;

public class POSWorkspaceData
{
    private POSTreeNode rootNode;
    /**
     * Stored apart from rootNode, and nothing here derives one from the other, so replacing the
     * root does not update this list.
     */
    private List<POSTreeNode> leafNodeList;
    private POSTreeNode selectNode;
    private List<POSMaster> masters;

    /* Equipment to master mapping */
    private Map<POSEquipment, POSMaster> eqToMaster;

    // ====================================================================
    //
    // getter methods
    //
    // ====================================================================
    public POSTreeNode getSelectedNode()
    {
        return this.selectNode;
    }

    public List<POSTreeNode> getLeafNodeList()
    {
        return this.leafNodeList;
    }

    public POSTreeNode getRootNode()
    {
        return this.rootNode;
    }

    public List<POSMaster> getMasters()
    {
        return this.masters;
    }

    // ====================================================================
    //
    // public setter methods
    //
    // ====================================================================
    public void setLeafNodeList(final List<POSTreeNode> leafNodeList)
    {
        this.leafNodeList = leafNodeList;
    }

    public void setRootNode(final POSTreeNode rootNode)
    {
        this.rootNode = rootNode;
    }

    public void setSelectNode(final POSTreeNode selectNode)
    {
        this.selectNode = selectNode;
    }

    public void setMasters(List<POSMaster> masters)
    {
        this.masters = masters;
    }

    public void setEqToMaster(Map<POSEquipment, POSMaster> eqToMaster)
    {
        this.eqToMaster = eqToMaster;
    }

    // ====================================================================
    //
    // simple getter methods
    //
    // ====================================================================
    public Map<POSEquipment, POSMaster> getEqToMaster()
    {
        // Returns the map itself, so entries a caller puts into it change the mapping held here.
        return eqToMaster;
    }

}
