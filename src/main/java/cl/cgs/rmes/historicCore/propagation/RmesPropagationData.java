/*
 * Holds one node's failure composites in insertion order and builds new composites as
 * sub-intervals of stored ones. create finds the stored composite covering a start time with a
 * binary search by start, so composites must have been added in increasing start order; add does
 * not sort.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RmesPropagationData implements PropagationDataInterface<RmesFailureComposite> {
	private List<RmesFailureComposite> failures = new ArrayList<RmesFailureComposite>();
	/**
	 * Shared search probe: only its from is set before each binary search, and KeyFinder compares
	 * starts only.
	 */
	private static RmesFailureComposite key = new RmesFailureComposite(Integer.MIN_VALUE,Integer.MIN_VALUE);
	private static KeyFinder keyFinder = new KeyFinder();
	private IMesNode node;
	
	public RmesPropagationData(){
		
	}
	
	public RmesPropagationData(IMesNode node) {
		this.node = node;
	}

	public void add(RmesFailureComposite fail){
		// Null or empty composites are dropped, so a lookup never lands on an empty one.
		if(fail != null && !fail.isEmpty()){
			this.failures.add(fail);
		}
	}
	
	public void addAll(List<RmesFailureComposite> fails){
		for (RmesFailureComposite fail : fails) {
			this.add(fail);
		}
	}
	
	@Override
	public List<RmesFailureComposite> getFailures() {
		return failures;
	}
	
	public RmesFailureComposite create(int from, int to){
		return this.create(from,to,1.0);
	}
	
	/**
	 * Each unit of the found composite is copied through duplicate and its impact is scaled by the
	 * adjuster; for example, impact 0.8 with adjuster 0.5 gives 0.4.
	 */
	public RmesFailureComposite create(int from, int to, double impactAdjuster){
		RmesFailureComposite failFound = this.find(from);
		//buscar failure que contenga
		if(failFound == null){
			return null;
		}
		
		//el intervalo pedido debe quedar contenido en el failure encontrado
		int intersect = IntervalUtilities.intersectDuration(from,to,failFound.getFrom(),failFound.getTo());
		// The requested span must lie inside the found composite; for example, stored 10..20 and a
		// request for 15..25 overlap by 5, not 10, so null is returned.
		if(intersect != (to-from)){
			return null;
		}
		
		RmesFailureComposite fail = new RmesFailureComposite(from,to);
		List<RmesFailureUnit> units =  failFound.getUnits();
		for (RmesFailureUnit unit : units) {
			RmesFailureUnit dunit = unit.duplicate();
			dunit.setImpact(dunit.getImpact()*impactAdjuster);
			fail.addUnit(dunit);
		}
		
		return fail;
	}
	
	private RmesFailureComposite find(int from) {
		if(this.failures.isEmpty()){
			return null;
		}
		
		if(from < this.failures.get(0).getFrom()){
			return null;
		}
		
		key.setFrom(from);		
		
		// Example with starts 0, 10 and 20 and from 15: there is no exact match, so the search
		// returns -3, which gives insertion point 2, and stepping back one picks the composite
		// starting at 10. Starts before the first composite were rejected above, so the index
		// never goes below 0.
		int index = Collections.binarySearch(this.failures,key,keyFinder);
		RmesFailureComposite fail;
		if(index < 0){
			index = -index -1;
			index--;
			fail = this.failures.get(index);
		}else{
			fail = this.failures.get(index);			
		}
		
		return fail;
	}	
	
	@Override
	public void print(PrintStream out) {
		for (RmesFailureComposite fail : this.failures) {
			out.println(fail);
		}
	}
	
	public void print(PrintStream out, String title) {
		out.println("---------------------------");
		out.println(title);
		out.println("---------------------------");
		
		for (RmesFailureComposite fail : this.failures) {
			out.println(fail);
		}
	}

	private static class KeyFinder implements Comparator<IFailure>  {		
		@Override
		public int compare(IFailure o1, IFailure o2) {
			return o1.getFrom() - o2.getFrom();
		}		
	}

	@Override
	public IMesNode getNode() {
		return node;
	}

	public void setNode(IMesNode node) {
		this.node = node;
	}	

}
