package cl.cgs.pos.ide.model.master;

/**
 * Observer interface for notifications of master manager.
 * 
 */
public interface IPOSMasterManagerObserver {

	/**
	 * Notify to observers that a node was added.
	 * 
	 * @param m
	 *            master node to be added.
	 */
	public void updateForAdd(POSMaster m);

	/**
	 * Notify to observers that a node was removed.
	 * 
	 * @param m
	 *            master node to be removed.
	 * @param index
	 *            index where the node was removed from.
	 */
	public void updateForRemove(POSMaster m, int index);

	/**
	 * Notify to observers that a node was updated.
	 * 
	 * @param m
	 *            master node to be updated.
	 */
	public void updateForUpdate(POSMaster m);

	/**
	 * Notify to observers that a node was linked.
	 * 
	 * @param m
	 *            master node from which the equipment is linked.
	 */
	public void updateForLink(POSMaster m);

}
