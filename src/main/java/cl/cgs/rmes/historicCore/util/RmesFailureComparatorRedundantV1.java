/*
 * Chooses its type ordering once, at construction, from the configured propagation version. It
 * uses the V10 redundant priority comparator for V10 and the general redundant one otherwise, then
 * delegates every comparison to it.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.PropagationVersion;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.properties.Configuration;

import java.util.Comparator;

public class RmesFailureComparatorRedundantV1 implements Comparator<IFailure> {

	private Configuration conf;
	private Comparator<IFailure> typeSorter;
	
	public RmesFailureComparatorRedundantV1(Configuration conf) {
		this.conf=conf;
		
		// The configuration must provide its propagation settings here; changing the version later
		// has no effect on an instance that already exists.
		PropagationVersion version = conf.getConfigurationPropagation().getPropagationVersion();
		
		if(version == PropagationVersion.V10) {
			typeSorter = FailureComparatorPriorityRedundantV10.getInstance();
		}
		else
		{
			typeSorter = FailureComparatorPriorityRedundant.getInstance();
		}
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		int diff=0;
		
		diff=typeSorter.compare(o1, o2);
		
		return diff;
	}

}
