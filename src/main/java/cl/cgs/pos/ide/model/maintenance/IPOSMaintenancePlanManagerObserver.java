/*
 * Callbacks for observers of plan changes: a plan added, removed at an index, updated, or linked.
 */
package cl.cgs.pos.ide.model.maintenance;

public interface IPOSMaintenancePlanManagerObserver {
    void updateForAdd(POSMaintenancePlan mp);
    void updateForRemove(POSMaintenancePlan mp, int index);
    void updateForUpdate(POSMaintenancePlan mp);
    void updateForLink(POSMaintenancePlan mp);
}
