/*
 * Contract for propagating on a node of type A, bounded by an IInterval or by two dates, and for
 * fetching that node's PropagationDataInterface; the int-typed getData is deprecated.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.PropagationException;

import java.util.Date;

public interface IPropagator<A extends IMesNode>
{
	public void propagate(A nd, IInterval ni) throws PropagationException;
	public void propagate(A nd, Date dfr, Date dto) throws PropagationException;
	
	@Deprecated
	public PropagationDataInterface getData(A nd, int iType);
	public PropagationDataInterface getData(A nd);
}
