/*
 * Declares the callbacks an alias observer receives when an alias is added, removed (with a link
 * count), updated or linked.
 */
package cl.cgs.pos.ide.model.master;

public interface IPOSAliasManagerObserver extends IPOSMasterManagerObserver {

    void updateForAdd(POSMaster masrter);

    void updateForRemove(POSMaster master, int linkCount);

    void updateForUpdate(POSMaster master);

    void updateForLink(POSMaster master);
}
