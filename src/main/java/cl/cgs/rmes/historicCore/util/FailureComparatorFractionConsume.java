/*
 * Orders failures by ascending impact, and breaks ties by reversing the default priority order of
 * their mes tuple types. One lazily created instance is shared through getInstance.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.utilities.RmesDoubleComparator;

import java.util.Comparator;

public class FailureComparatorFractionConsume implements Comparator<IFailure>
 {

	private static FailureComparatorFractionConsume instance;

	private final RmesDoubleComparator dblComparator=new RmesDoubleComparator();
	
	private FailureComparatorFractionConsume(){
	}

	public static FailureComparatorFractionConsume getInstance(){
		instance=(instance == null)? new FailureComparatorFractionConsume():instance;
		return instance;
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		int diff=0;
		// Impacts are compared through RmesDoubleComparator rather than by subtraction.
		diff= dblComparator.compare(o1.getImpact(), o2.getImpact());
		if(diff==0){
			MesTupleType t1=o1.getType().getMesTupleType();
			MesTupleType t2=o2.getType().getMesTupleType();
			// The result is negated, so when impacts tie, the type that the default priority would
			// put first comes last.
			return -MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
		}else{
			return diff;
		}
	}


}
