/*
 * Merges consecutive failures in a non-equipment node's cached failure list when the first ends
 * where the second starts and both match in type and impact. The origin date must also match when
 * ODC is active. The cache slot read is set with setOption, and setContext must be called before
 * visiting.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.Iterator;
import java.util.List;

public class JoinerVisitor implements IMesNodeSafeVisitor {

	private PropagationContext context;
	private int option;

	public void setContext(PropagationContext context) {
		this.context = context;
	}

	public void setOption(int selector){
		this.option = selector;
	}

	@Override
	public void visit(IMesNode node) throws VisitException {
		// Equipment nodes are skipped, so their failure lists stay unmerged.
		if( !node.getMesNodeType().isEquipment() ){
			PropagationData pd = context.getCache(node, option);
			List<IFailure> failList = pd.getFailures();
			process(failList);
		}
	}

	public void process(List<IFailure> fails)
	{
		if( !fails.isEmpty() ){
			Iterator<IFailure> iterator = fails.iterator();
			// For example, 0–10 and 10–20 with the same type and impact become one failure 0–20.
			// The later failure is removed and the earlier one is extended, so a third matching
			// piece chains onto it too.
			IFailure before = iterator.next();
			while( iterator.hasNext() ){
				IFailure next = iterator.next();
				if( areJoinables(before, next) ){
					iterator.remove();
					before.setTo( next.getTo() );
				}else
					before = next;
			}
		}
	}

	private boolean areJoinables(IFailure before, IFailure next)
	{
		if( before.getTo() != next.getFrom() )
			return false;
		if( before.isComposite() && next.isComposite() )
			return areJoinablesComposite(before, next);
		if( !before.isComposite() && !next.isComposite() )
			return areJoinablesUnitary(before, next);
		// A unit failure next to a composite failure is never merged.
		return false;
	}

	private boolean areJoinablesComposite(IFailure before, IFailure next)
	{
		int n = before.getElementCount();
		int m = next.getElementCount();

		if( n != m )
			return false;

		// The composites' own origin dates are compared first, then each element pair is compared
		// by position.
		if( context.isOdcActive() && (before.getOrDate() != next.getOrDate()) )
				return false;

		for( int i = 0; i < n; i++ ){
			IFailure f1 = before.getElementAt(i);
			IFailure f2 = next.getElementAt(i);
			if( ! areJoinablesUnitary(f1, f2) )
				return false;
		}

		return true;
	}

	private boolean areJoinablesUnitary(IFailure before, IFailure next)
	{
		if( before.getType() != next.getType() )
			return false;
		if( before.getImpactInt() != next.getImpactInt() )
			return false;
		if( context.isOdcActive() )
			return before.getOrDate() == next.getOrDate();
		return true;
	}

}
