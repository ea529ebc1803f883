/*
 * Hands every comparison to the shared redundant-priority failure comparator, adding no ordering
 * of its own; the configuration given to the constructor is only stored.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.properties.Configuration;

import java.util.Comparator;

public class RmesFailureComparatorRedundantDefault implements Comparator<IFailure> {

	private Configuration conf;
	
	public RmesFailureComparatorRedundantDefault(Configuration conf) {
		this.conf=conf;
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		int diff=0;
		
		diff=FailureComparatorPriorityRedundant.getInstance().compare(o1, o2);
		
		return diff;
	}

}
