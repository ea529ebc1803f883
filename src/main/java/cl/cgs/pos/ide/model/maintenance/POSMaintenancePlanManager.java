/*
 * Keeps the maintenance plans in three structures that must stay in step: an ordered list that
 * fixes each plan's index, a map from name to plan, and a map from tree node to the plan it is
 * linked to. Adding, removing and renaming go through this class so the list and the name map
 * change together, and add, remove, rename and link then notify the registered observers. Node
 * links live both in the node map and in each plan's own node list, and the link methods update
 * both sides. Persistence writes only the plan list, and restore rebuilds both maps from it.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSMaintenancePlanManager implements ODBPersistent{
    
    /**
     * Order defines the indices used by get(int), indexOf and the observer callbacks.
     */
    private List<POSMaintenancePlan> maintPlanList = new ArrayList<POSMaintenancePlan>();
    /**
     * Names are unique keys; add and updateName refuse a name already held by another plan.
     */
    private Map<String,POSMaintenancePlan> nameToMaintPlan = new HashMap<String, POSMaintenancePlan>();
    /**
     * Each node maps to at most one plan; link moves a node rather than sharing it.
     */
    private Map<POSTreeNode,POSMaintenancePlan> nodeToMaintPlan = new HashMap<POSTreeNode, POSMaintenancePlan>();
    
    private List<IPOSMaintenancePlanManagerObserver> observers = new ArrayList<IPOSMaintenancePlanManagerObserver>();
    
    public POSMaintenancePlanManager() {
    }
    
    /**
     * Throws POSException before anything changes when the name is taken. Observers are notified
     * after the plan is already in both the list and the map.
     */
    public void add( String name ) throws POSException{
        
        if( !exists(name) ){
            
            POSMaintenancePlan maintPlant = new POSMaintenancePlan(name);
            
            maintPlanList.add(maintPlant);
            nameToMaintPlan.put(name,maintPlant);
            
            notifyForAddAction(maintPlant);
            
        }else{
            throw new POSException( POSKey.El_maestro_ya_existe+": "+name );
        }
        
    }
    
    /**
     * Only the given plan's name is used; a new plan is built from it, so the passed object is not
     * stored and its maintenances and nodes are not carried over.
     */
    public void add( POSMaintenancePlan maintPlan ) throws POSException{
        
        add( maintPlan.getName() );
        
    }
    
    /**
     * Unlike add, a missing name raises an unchecked RuntimeException.
     */
    public void remove( String name ){
        
        if( exists(name) ){
            
            POSMaintenancePlan maintPlan = nameToMaintPlan.get(name);
            // The index is read before removal so observers can be told where the plan was.
            int index = indexOf(maintPlan);
            
            remove( maintPlan, index);
        }else{         
            throw new RuntimeException( POSKey.El_maestro_no_existe+": "+name );
        }
        
    }
    
    /**
     * Valid range is 0 to size-1; with 3 plans, index 3 fails with a message showing [0, 2].
     */
    public void remove( int index ){
        
        int last = maintPlanList.size()-1;
        
        if( index >= 0 && index <= last ){
            
            POSMaintenancePlan maintPlan = maintPlanList.get(index);
            remove( maintPlan, index );
        }else{
            throw new RuntimeException( POSKey.Indice_fuera_de_rango+"[0, "+last+"] : "+index );
        }
        
    }
    
    /**
     * Shared by both public remove methods: drops the plan's node links, its name entry and its
     * list entry, then notifies with the index it held. The plan's own node list is left as it
     * was.
     */
    private void remove( POSMaintenancePlan maintPlan, int index ){
        
        //remove links
        List<POSTreeNode> nodeList = maintPlan.getNodeList();

        for( POSTreeNode  node : nodeList ){
            nodeToMaintPlan.remove(node);
        }
        
        nameToMaintPlan.remove(maintPlan.getName());
        
        maintPlanList.remove(maintPlan);
        
        notifyForRemoveAction(maintPlan,index);
        
    }
    
    
    public void updateName( String orName, String newName ){
        
        if( exists(orName) ){
            final POSMaintenancePlan maintPlan = nameToMaintPlan.get(orName);
            // Renaming a plan to its current name passes this check, because the entry found is
            // the same plan.
            if( exists(newName) && nameToMaintPlan.get(newName) != maintPlan ){
                throw new RuntimeException( POSKey.El_maestro_ya_existe+": "+newName );
            }
            maintPlan.setName(newName);
            // Removing the old key before putting the new one keeps the entry when both names are
            // equal; in the other order the put would be undone.
            nameToMaintPlan.remove(orName);
            nameToMaintPlan.put(newName, maintPlan);
            notifyForUpdateAction( maintPlan );
        }else{         
            throw new RuntimeException( POSKey.El_maestro_no_existe+": "+orName );
        }
        
    }
    
    /**
     * Returns the live list, so changes made through it skip the name map and the observers.
     */
    public List<POSMaintenancePlan> getList(){
        return maintPlanList; 
    }
    
    public POSMaintenancePlan get( String name ){
        return nameToMaintPlan.get(name);
    }
    
    /**
     * Out-of-range indices, including -1, yield null instead of throwing; the dialog relies on
     * this when nothing is selected.
     */
    public POSMaintenancePlan get( int index ){
        
        if( index >= 0 && index <= maintPlanList.size()-1 ){
            return maintPlanList.get(index);
        }else{
            return null;
        }
        
    }
    
    public boolean exists( String orName ){
        return nameToMaintPlan.containsKey(orName);
    }
    
    public int count(){
        return maintPlanList.size();
    }
    
    /*
    * Observer Pattern
    */
    public void addObserver( IPOSMaintenancePlanManagerObserver observer ){
        
        if( !observers.contains(observer) ){
            observers.add(observer);
        }
        
    }
     
    public void notifyForAddAction( POSMaintenancePlan maintPlan ){
        
        for( IPOSMaintenancePlanManagerObserver o : observers ){
            o.updateForAdd(maintPlan);
        }
        
    }
    
    public void notifyForRemoveAction( POSMaintenancePlan maintPlan, int index ){
        
        for( IPOSMaintenancePlanManagerObserver o : observers ){
            o.updateForRemove(maintPlan,index);
        }
        
    }
    
    public void notifyForUpdateAction( POSMaintenancePlan maintPlan ){
                
        for( IPOSMaintenancePlanManagerObserver o : observers ){
            o.updateForUpdate(maintPlan);
        }
        
    }
    
    public void notifyForLinkAction( POSMaintenancePlan maintPlan ){
                
        for( IPOSMaintenancePlanManagerObserver o : observers ){
            o.updateForLink(maintPlan);
        }
        
    }

    public int indexOf( POSMaintenancePlan maintPlan ){
        
        // -1 when the plan is not in the list.
        return maintPlanList.indexOf(maintPlan);
        
    }
    
    /*======================= Node Linking Methods =============================*/
    /**
     * Return null if node not have associated plan
     */
    public POSMaintenancePlan getMaintenancePlan( POSTreeNode node ){
        
        return nodeToMaintPlan.get(node);
        
    }
    
    /**
     * A node already linked elsewhere is first taken out of its old plan's node list, so it
     * belongs to one plan at a time. Observers are told about the new plan only.
     */
    public void link( POSMaintenancePlan maintPlan, POSTreeNode node ){
        
        //remove node for where is
        POSMaintenancePlan olderMaster = nodeToMaintPlan.get(node);
        
        if( olderMaster != null ){
            olderMaster.getNodeList().remove(node);
        }
        
        //put node for new plan
        nodeToMaintPlan.put( node, maintPlan );
        
        List<POSTreeNode> nodeList = maintPlan.getNodeList();
        
        // Prevents a repeated entry when a node is linked again to the plan it already has.
        if( !nodeList.contains(node) ){
            nodeList.add(node);
        }
        
        notifyForLinkAction(maintPlan);
        
    }
    
    /*
     * removes node from given plan and from nodeToMaintPlan Map
     */
    public void unlink(POSMaintenancePlan maintPlan, POSTreeNode node){
        
        // A null plan still clears the node's map entry. Neither unlink method notifies observers.
        if(maintPlan != null)
            maintPlan.getNodeList().remove(node);
        
        nodeToMaintPlan.remove(node);
        
    }
    
    /*
     * Like unlink, but the given plan must not be null.
     */
    public void removeNodeFromMaintPlan(POSMaintenancePlan maintPlant, POSTreeNode node){
        
        // Sends no notification; callers repaint their own views.
        nodeToMaintPlan.remove(node);
        
        List<POSTreeNode> nodeList = maintPlant.getNodeList();
        nodeList.remove(node);
    }
    
    /*======================= End Node Linking Methods =========================*/
    
    /*========================= ODBPersistent Methods ==========================*/

    public ODBElement persist(ODBContext odbc) throws ODBException {
        
        // Only the plan list is written; the two maps are derived and rebuilt in restore.
        ODBElement element = odbc.createElement( getDescriptorName() );
        
        element.addReferencesGroup("maintPlanList", "maintPlan", maintPlanList, odbc);
        
        return element;
    }

    public String getDescriptorName() {
        return "POSMaintenancePlanManager";
    }

    /**
     * Node links are rebuilt from the node lists of the restored plans. Plans
     * sharing a name keep only the last one in the name map.
     */
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {        
        
        // New collections replace the old ones rather than being cleared, so a list obtained from
        // getList before restore no longer reflects the manager.
        maintPlanList = new ArrayList<POSMaintenancePlan>();
        odbe.getReferencesGroup("maintPlanList", maintPlanList, odbc);
        
        //rebuild the table nameToMaintPlan
        nameToMaintPlan = new HashMap<String, POSMaintenancePlan>();
        
        int n = maintPlanList.size();
        for(int i=0; i<n; i++){
            POSMaintenancePlan maintPlan = maintPlanList.get(i);
            nameToMaintPlan.put(maintPlan.getName(), maintPlan);
        }
        
        //rebuild the table nodeToMaintPlan
        nodeToMaintPlan = new HashMap<POSTreeNode, POSMaintenancePlan>();
        // When a node appears in the lists of two plans, the later plan in list order wins.
        for( POSMaintenancePlan maintPlan : maintPlanList ){
            for( POSTreeNode node : maintPlan.getNodeList() ){
                nodeToMaintPlan.put(node, maintPlan);
            }
        }
        
    }
    
    /*====================== End ODBPersistent Methods ======================*/
    
    /**
     * Copies the plans without their node links.
     */
    public POSMaintenancePlanManager duplicate(){
        
        // The copy gets duplicated plans and a name map built from those copies; its node map
        // stays empty and it has no observers.
        POSMaintenancePlanManager mpm = new POSMaintenancePlanManager();
        
        mpm.maintPlanList = new ArrayList<POSMaintenancePlan>();

        for( POSMaintenancePlan mp : maintPlanList ){
            mpm.maintPlanList.add( mp.duplicate() );
        }
        
        mpm.nameToMaintPlan = new HashMap<String, POSMaintenancePlan>();
        for( POSMaintenancePlan mpc : mpm.maintPlanList ){
            mpm.nameToMaintPlan.put(mpc.getName(), mpc);
        } 
        
        mpm.observers = new ArrayList<IPOSMaintenancePlanManagerObserver>();
        
        return mpm;
    }
    
}
