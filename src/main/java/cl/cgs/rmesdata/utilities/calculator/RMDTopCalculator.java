/*
 * Ranks data items by equivalent downtime hours over an interval. As a chunk processor, it adds
 * up, for each tuple, every failure's duration times the unit's impact, and it keeps the node seen
 * first for that tuple. Calculate runs a propagation over a subsystem with a detention processor,
 * copies that processor's duration and owner maps, sorts the keys by hours and builds at most topX
 * cases. The maps keep growing across processChunk calls and are never cleared here.
 */
package cl.cgs.rmesdata.utilities.calculator;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationVisitorComplete;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorDetention;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RMDTopCalculator implements RmesPropagationChunkProcessor {
	/**
	 * Running total of equivalent hours for each tuple, summed over all chunks processed so far.
	 */
	private final Map<IMesData, Double> mapDurEq;
	/**
	 * Node recorded when a tuple is first met; later units with the same tuple do not replace it.
	 */
	private final Map<IMesData, IMesNode> mapOwner;

	public RMDTopCalculator() {
		mapDurEq = new HashMap<>();
		mapOwner = new HashMap<>();
	}
	@Override
	public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
		List<RmesFailureComposite> failures = chunkData.getFailures();
		for(RmesFailureComposite failure : failures) {
			double durInHours = failure.getDurInHours();
			List<RmesFailureUnit> units = failure.getUnits();
			for(RmesFailureUnit unit : units) {
				IMesData tuple = unit.getTuple();
				Double value = mapDurEq.get(tuple);
				// The first time a tuple is met, its total starts at 0.0 and its owner is stored.
				if(value == null) {
					value = 0.0;
					mapDurEq.put(tuple, value);
					mapOwner.put(tuple, unit.getNode());
				}
				// For example, a 2.5 hour failure with impact 0.4 adds 1.0 equivalent hours.
				double durEq = durInHours*unit.getImpact();
				mapDurEq.put(tuple, value+durEq);
			} //end for tuple
		}//end for failure 
	}//end process chunk
	/**
	 * @return the mapDurEq
	 */
	public Map<IMesData, Double> getMapDurEq() {
		// Returns the live field, so callers see later updates.
		return mapDurEq;
	}
	/**
	 * @return the mapOwner
	 */
	public Map<IMesData, IMesNode> getMapOwner() {
		return mapOwner;
	}
		
	public List<RMDCalculatorCase> Calculate(IInterval interval, Subsystem ssRoot, int topX) {
		try {
			RmesPropagationChunkProcessorDetention pdetention = new RmesPropagationChunkProcessorDetention(ssRoot);
			
			RmesPropagationVisitorComplete visitor = new RmesPropagationVisitorComplete();
			
			visitor.addProcessors(new RmesPropagationChunkProcessor[]{pdetention});
			RmesPropagation propagation = new RmesPropagation();
			propagation.setVisitor(visitor);

			// The detention maps fill only during this walk, so they must be read after it.
			propagation.propagate(ssRoot, interval);
			
			Map<IMesData, Double> mapDurEq = new HashMap<>(pdetention.getMapDurEq());
			
			List<IMesData> sortedDetentions = new ArrayList<>(mapDurEq.keySet());
			// descending by equivalent duration
			Collections.sort(sortedDetentions, new Comparator<IMesData>(){
			     @Override
			     public int compare(IMesData o1, IMesData o2){ 			    	 
			         Double durEq1 = mapDurEq.get(o1);
			         Double durEq2 = mapDurEq.get(o2);
			         // The negation gives descending order: 5.0 against 3.0 yields -1, so 5.0
			         // comes first.
			         return -(Double.compare(durEq1, durEq2));   
			     }
			});
			
			Map<IMesData, IMesNode> mapOwner = new HashMap<>(pdetention.getMapOwner());
			
			List<RMDCalculatorCase> caseList = new ArrayList<>();
			
			// Takes the smaller of size and topX; a topX of zero or less yields an empty list.
			int maxList =  sortedDetentions.size()> topX ?   topX :  sortedDetentions.size();
			
		    for (int i = 0; i <maxList; i++){    	
		    	IMesData mesdata = sortedDetentions.get(i);
		    	
		    	Subsystem owner = (Subsystem) mapOwner.get(mesdata);
		    	
		    	Double durEq = mapDurEq.get(mesdata);
		    	
		    	// These casts expect Subsystem owners and Tuple keys; a ClassCastException falls
		    	// to the catch below.
		    	Tuple tuple = (Tuple) (Object) mesdata;
		    	
		    	RMDCalculatorCase cCase = new RMDCalculatorCase(owner, durEq, tuple);
		    	
		    	caseList.add(cCase);     			
		    }	
			
			return caseList;
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reached only after an exception, so callers get null instead of a list.
		return null;
	}
}
