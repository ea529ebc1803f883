/*
 * Holds shared state for the RBM configuration panels of one chain: the chain itself, a set of
 * subsystems checked on the tree ordered by nickname, maps from subsystem to detention measures
 * and fake inspections, an equipment-measure map supplied from outside, and a reliability config
 * manager. Callers add or remove checked subsystems, then take an ordered snapshot list.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.gui.reports.optimaltime.inspection.fake.RBMFakeInspection;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManagerLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class RBMConfigContext {
    
    private Chain chain;
    /**
     * Ordered by nickname, so two subsystems with equal nicknames count as one element: adding the
     * second is ignored. A null nickname makes compare throw.
     */
    private TreeSet<Subsystem> treeSubsystems;   
    
    /**
     * Stays null until setMsSsMap is called.
     */
    private Map<Subsystem,List<MeasureEquipment>> msSsMap;
    private Map<Subsystem, List<MeasureDetention>> mapSsToMeasureDet;
    private Map<Subsystem,List<RBMFakeInspection>> mapSsToFakeInspection;
    private HRConfigManager hrConfirManager;

    public RBMConfigContext(Chain chain) {
        this.chain = chain;
        this.mapSsToMeasureDet = new HashMap<Subsystem, List<MeasureDetention>>();
        this.mapSsToFakeInspection = new HashMap<Subsystem,  List<RBMFakeInspection>>();
        treeSubsystems = new TreeSet<Subsystem>( new Comparator<Subsystem>() {

            public int compare(Subsystem o1, Subsystem o2) {
                return o1.getNickname().compareTo(o2.getNickname());               
            }
        });
        HRConfigManagerLoader loader = new HRConfigManagerLoader();
        // Loaded once here, so getManager returns the same manager for the life of this context.
        this.hrConfirManager = loader.loadManager(chain);
    }

    public Chain getChain() {
        return chain;
    }

    /**
     * Returns the live map, not a copy; callers fill it in place.
     */
    public  Map<Subsystem,List<RBMFakeInspection>> getMapSsToFakeInspection() {
        return mapSsToFakeInspection;
    }

    public Map<Subsystem, List<MeasureDetention>> getMapSsToMeasureDet() {
        return mapSsToMeasureDet;
    }

    public void addCheckedSubsystemOnTree(Subsystem ss){
        treeSubsystems.add(ss);
    }

    void removeCheckedSubsystemOnTree(Subsystem ss) {
        treeSubsystems.remove(ss);
    }

    /**
     * Copies the set into a new list in nickname order; changing the list does not touch the set.
     */
    List<Subsystem> createCheckedSubsystemsOnTree() {
        return new ArrayList<Subsystem>(treeSubsystems);
    }

    public Map<Subsystem, List<MeasureEquipment>> getMsSsMap() {
        return msSsMap;
    }

    public void setMsSsMap(Map<Subsystem, List<MeasureEquipment>> msSsMap) {
        this.msSsMap = msSsMap;
    }

    public HRConfigManager getManager() {
        return hrConfirManager;
    }
    
    
    
    
}
