/*
 * Adds to IFailure the calls that remove, clear and sort contained failures and set the clone
 * node.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.Comparator;

public interface ICompositeFailure extends IFailure {

	@Override
	public void addElement(IFailure fail);
	
	public void removeElement(int index);
	
	public void clear();
	
	public void sort(Comparator<IFailure> compare);
	
	public void setNodeClon(IMesNode node);
	
}
