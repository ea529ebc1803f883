/*
 * Keeps an ordered list of masters plus two lookup maps, one from master name to master and one
 * from equipment to the master that holds it, and tells registered observers about adds, removals,
 * renames and links. The add, remove, rename and link methods update the list and the maps
 * together, so lookups by name, by index and by equipment agree. Only the master list is
 * persisted; restore and duplicate rebuild both maps by walking each master's name and equipment
 * list. Where observers are notified, it happens synchronously after the data has changed.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSEquipment;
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

/**
 *
 * Mantiene los maestros y los equipos.
 */
public class POSMasterManager implements ODBPersistent
{
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    private List<POSMaster> masterList;
    /**
     * Keyed by each master's current name; add, remove, updateName and restore keep it in step
     * with masterList.
     */
    private Map<String, POSMaster> nameToMaster;
    /**
     * Reverse index from equipment to the master whose equipment list holds it; link takes an
     * equipment out of its previous master before recording the new one.
     */
    private Map<POSEquipment, POSMaster> eqToMaster;
    /**
     * Listeners called by the notify methods in registration order; duplicate gives the copy an
     * empty list.
     */
    private List<IPOSMasterManagerObserver> observers;

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public POSMasterManager()
    {
        masterList = new ArrayList<POSMaster>();
        nameToMaster = new HashMap<String, POSMaster>();
        eqToMaster = new HashMap<POSEquipment, POSMaster>();
        observers = new ArrayList<IPOSMasterManagerObserver>();
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public void add(String name) throws POSException
    {
        // Names are unique: a name already in nameToMaster is rejected with a POSException rather
        // than overwriting the existing master.
        if(!exists(name))
        {
            addMaster(new POSMaster(name));
        }
        else
        {
            throw new POSException
            (
                POSKey.El_maestro_ya_existe + ": " + name
            );
        }
    }

    /**
     * Same uniqueness rule as add(String), keyed on the master's own name; the master's existing
     * equipment list is not entered into eqToMaster here.
     */
    public void add(POSMaster master) throws POSException
    {
        if(!exists(master.getName()))
        {
            addMaster(master);
        }
        else
        {
            throw new POSException
            (
                POSKey.El_maestro_ya_existe + ": " + master.getName()
            );
        }
    }

    /**
     * Single place where a master enters the list and the name map; observers are called after the
     * append, so indexOf gives size()-1 for the new master.
     */
    private void addMaster(POSMaster master)
    {
        masterList.add(master);
        nameToMaster.put(master.getName(), master);
        notifyForAddAction(master);
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public void remove(String name)
    {
        // Unlike add, an unknown name raises an unchecked RuntimeException.
        if(exists(name))
        {
            POSMaster master = nameToMaster.get(name);
            // The position is needed because observers are told the index the master held before
            // removal.
            int index = indexOf(master);
            remove(master, index);
        }
        else
        {
            throw new RuntimeException
            (
                POSKey.El_maestro_no_existe + ": " + name
            );
        }
    }

    public void remove(int index)
    {
        // Valid range is [0, size-1]; on an empty list last is -1, so every index is rejected.
        int last = masterList.size() -1;
        if(index < 0 || index > last)
        {
            throw new RuntimeException
            (
                POSKey.Indice_fuera_de_rango + "[0, " + last + "] : " + index
            );
        }
        POSMaster master = masterList.get(index);
        remove(master, index);
    }

    /**
     * Drops the master's equipment from eqToMaster first, then the name entry and the list slot,
     * and notifies last with the pre-removal index so observers can adjust their selection; the
     * removed master's own equipment list is not changed.
     */
    private void remove(POSMaster master, int index)
    {
        List<POSTreeNode> equipmentList = master.getEquipmentList();
        for(POSTreeNode node : equipmentList)
        {
            // Each equipment-list node is expected to be a POSEquipment; any other node type
            // throws ClassCastException here.
            POSEquipment eq = (POSEquipment) node;
            eqToMaster.remove(eq);
        }
        nameToMaster.remove(master.getName());
        masterList.remove(index);
        notifyForRemoveAction(master, index);
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public void updateName(String orName, String newName)
    {
        // The master keeps its list position and eqToMaster is untouched, since that map is keyed
        // by equipment; only the name key moves.
        if(exists(orName))
        {
            POSMaster master = nameToMaster.get(orName);
            master.setName(newName);
            nameToMaster.remove(orName);
            nameToMaster.put(newName, master);
            notifyForUpdateAction(master);
        }
        else
        {
            throw new RuntimeException
            (
                POSKey.El_maestro_no_existe + ": " + orName
            );
        }
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public List<POSMaster> getMasterList()
    {
        // Returns the live list, so changes made through it bypass both maps and the observers.
        return masterList;
    }

    public POSMaster get(String name)
    {
        return nameToMaster.get(name);
    }

    public POSMaster get(int index)
    {
        // Out-of-range indexes, including -1, give null instead of throwing; the panel's
        // updateForSelection checks for that null.
        if(index < 0 || index > masterList.size() -1) return null;
        return masterList.get(index);
    }

    public int indexOf(POSMaster master)
    {
        // Uses POSMaster equality through List.indexOf; -1 when the master is not in the list.
        return masterList.indexOf(master);
    }

    public boolean exists(String orName)
    {
        return nameToMaster.containsKey(orName);
    }

    public int count()
    {
        return masterList.size();
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public void addObserver(IPOSMasterManagerObserver observer)
    {
        observers.add(observer);
    }

    public void notifyForAddAction(POSMaster master)
    {
        for(IPOSMasterManagerObserver o : observers) o.updateForAdd(master);
    }

    public void notifyForRemoveAction(POSMaster master, int index)
    {
        for(IPOSMasterManagerObserver o : observers) o.updateForRemove(master, index);
    }

    public void notifyForUpdateAction(POSMaster master)
    {
        for(IPOSMasterManagerObserver o : observers) o.updateForUpdate(master);
    }

    /**
     * Sent only by link; unlink and removeEquipmentFromMaster change equipment without notifying
     * anyone.
     */
    public void notifyForLinkAction(POSMaster master)
    {
        for(IPOSMasterManagerObserver o : observers) o.updateForLink(master);
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public Map<POSEquipment, POSMaster> getEqToMaster() {
        // Returns the live map; setEqToMaster swaps in a map without rebuilding it from the
        // masters' equipment lists.
        return eqToMaster;
    }

    public void setEqToMaster(Map<POSEquipment, POSMaster> eqToMaster) {
        this.eqToMaster = eqToMaster;
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public void link(POSMaster master, POSEquipment eq)
    {
        // An equipment already linked elsewhere is first taken out of its old master's list, so
        // relinking moves it rather than sharing it; relinking to the same master removes it and
        // then adds it back at the end of that list.
        POSMaster oldMaster = eqToMaster.get(eq);
        if(oldMaster != null)
        {
            oldMaster.getEquipmentList().remove(eq);
        }
        eqToMaster.put(eq, master);
        List<POSTreeNode> eqList = master.getEquipmentList();
        // The contains guard prevents a duplicate entry when the equipment was in the list but not
        // recorded in the map.
        if(!eqList.contains(eq)) eqList.add(eq);
        notifyForLinkAction(master);
    }

    public void unlink(POSMaster master, POSEquipment eq)
    {
        // A null master only clears the map entry.
        if(master != null) master.getEquipmentList().remove(eq);
        eqToMaster.remove(eq);
    }

    public void removeEquipmentFromMaster(POSMaster master, POSEquipment eq)
    {
        // Same effect as unlink with a non-null master; here master must not be null.
        eqToMaster.remove(eq);
        List<POSTreeNode> equipmentList = master.getEquipmentList();
        equipmentList.remove(eq);
    }

    public POSMaster getMaster(POSEquipment eq)
    {
        return eqToMaster.get(eq);
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException
    {
        // Only masterList is written, as a group of references; both maps are derived and are
        // rebuilt in restore.
        ODBElement element = odbc.createElement(getDescriptorName());
        element.addReferencesGroup("masterList", "master", masterList, odbc);
        return element;
    }

    @Override
    public String getDescriptorName()
    {
        return "POSMainMasterManager";
    }

    @Override
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException
    {
        // Replaces all three data collections but keeps the observers. Both maps are derived from
        // each restored master's name and equipment list; an equipment listed under two masters
        // ends up mapped to the later one.
        masterList = new ArrayList<POSMaster>();
        odbe.getReferencesGroup("masterList", masterList, odbc);
        nameToMaster = new HashMap<String, POSMaster>();
        eqToMaster = new HashMap<POSEquipment, POSMaster>();
        int n = masterList.size();
        for(int i=0 ; i<n ; i++)
        {
            POSMaster master = masterList.get(i);
            nameToMaster.put(master.getName(), master);
            List<POSTreeNode> equipmentList = master.getEquipmentList();
            for(POSTreeNode node : equipmentList)
            {
                POSEquipment eq = (POSEquipment) node;
                eqToMaster.put(eq, master);
            }
        }
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public POSMasterManager duplicate()
    {
        // Each master is duplicated, and both maps are rebuilt from the duplicated masters' own
        // equipment lists, so they point at whatever nodes those copies hold. Observers are not
        // carried over, so the copy starts unobserved.
        POSMasterManager clonManager = new POSMasterManager();
        clonManager.masterList = new ArrayList<POSMaster>();
        for(POSMaster orMaster : masterList)
        {
            clonManager.masterList.add(orMaster.duplicate());
        }
        clonManager.nameToMaster = new HashMap<String, POSMaster>();
        clonManager.eqToMaster = new HashMap<POSEquipment, POSMaster>();
        for(POSMaster clonMaster : clonManager.masterList)
        {
            clonManager.nameToMaster.put(clonMaster.getName(), clonMaster);
            List<POSTreeNode> equipmentList = clonMaster.getEquipmentList();
            for(POSTreeNode node : equipmentList)
            {
                POSEquipment clonEq = (POSEquipment) node;
                clonManager.eqToMaster.put(clonEq, clonMaster);
            }
        }
        clonManager.observers = new ArrayList<IPOSMasterManagerObserver>();
        return clonManager;
    }

}
