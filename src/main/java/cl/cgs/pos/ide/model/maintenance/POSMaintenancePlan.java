/*
 * Models a named maintenance plan holding a list of maintenances and a list of tree nodes attached
 * to it. The getters hand out the plan's own lists, so callers that add or remove through them
 * change the plan directly. persist stores both lists as reference groups and restore rebuilds
 * fresh lists from them, while duplicate builds a new plan with cloned nodes and duplicated
 * maintenances.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.core.main.POSDuplicateTool;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Representa el plan de mantenimiento con todos los datos asociados.
 */
public class POSMaintenancePlan implements ODBPersistent {
    private String name;
    private List<POSMaintenance> maintenanceList;
    private List<POSTreeNode> nodeList;

    /**
     * Leaves name and both lists null; duplicate and restore assign them right after, and any
     * other caller must do the same before using the plan.
     */
    public POSMaintenancePlan() {}

    public POSMaintenancePlan(String name){
        this.name = name;
        this.nodeList = new ArrayList<POSTreeNode>();
        this.maintenanceList = new ArrayList<POSMaintenance>();
    }

    public String getName() { 
        return name; 
    }

    public void setName(String name) { 
        this.name = name; 
    }

    public List<POSTreeNode> getNodeList() { 
        return nodeList; 
    }

    public List<POSMaintenance> getMaintenceList() {
        return maintenanceList;
    }

    // ---------- <POSMaintenancePlan> ----------
    public String toString() {
        return name;
    }
    // ---------- </POSMaintenancePlan> ----------

    // ---------- <ODBPersistent> ----------
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(this.getDescriptorName());
           e.setAttribute("name", name);
        // Each list goes into its own group with a distinct child tag, "maint" or "node", and
        // restore reads it back by the same group name.
        e.addReferencesGroup("maintenanceList", "maint", maintenanceList, odbc);
        e.addReferencesGroup("nodeList", "node", nodeList, odbc);
        return e;
    }

    public String getDescriptorName() { return "POSMaintenancePlan"; }

    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // Base data
        name = e.getAttribute("name", "");
        // Fresh lists are created before each group is read, so restoring replaces anything the
        // plan held instead of appending to it.
        maintenanceList = new ArrayList<POSMaintenance>();
        e.getReferencesGroup("maintenanceList", maintenanceList, odbc);
        nodeList = new ArrayList<POSTreeNode>();
        e.getReferencesGroup("nodeList", nodeList, odbc);
    }
    // ---------- </ODBPersistent> ----------

    /** Obtiene un clon de éste plan de mantenimiento. **/
    public POSMaintenancePlan duplicate() {
        POSMaintenancePlan mp = new POSMaintenancePlan();
        // Main data
        mp.name = name;
        // Special data
        mp.nodeList = new ArrayList<POSTreeNode>();
        for (POSTreeNode orNode : nodeList) {
            // Node copies come from the shared POSDuplicateTool instance and keep the original
            // order.
            POSTreeNode clon = POSDuplicateTool.getInstance().getClon(orNode);
            mp.nodeList.add(clon);
        }
        mp.maintenanceList = new ArrayList<POSMaintenance>();
        for (POSMaintenance m : maintenanceList) {
            mp.maintenanceList.add(m.duplicate());
        }
        return mp;
    }
}
