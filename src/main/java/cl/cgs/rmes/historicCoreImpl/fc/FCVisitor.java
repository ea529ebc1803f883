package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.Map;

/**
 * FCVisitor, for calculate a fail cost for chain with the model AvailMC.
 * Visitor pattern for calculate the shares of fail cost for the
 * subsystem of the chain, excluding the chain itself and the equipments.
 */	
public class FCVisitor implements IMesNodeSafeVisitor<Subsystem> {
	/** Is a map for subsystem to avail */
	Map<Subsystem, FCMetricData> ssToFailCostMetric;
	/** The fail cost */
	Map<Subsystem, FCDataInterface> ssToFailCost;
	/**
	 * Whole-chain fail cost; each share's incidence is measured against it.
	 */
	double chainFc;

        /**
         * Constructor
         * @param ssToAvail, a mapping from subsystem to metric data.
         * @param ssToFc, a mapping from subsystem to fail cost. In the 
         * subsystem it has to have already the fail cost (asigned)
         * @param chainFc, the fc for whole chain
         */
	public FCVisitor(Map<Subsystem, FCMetricData> ssToAvail, 
            Map<Subsystem, FCDataInterface> ssToFc, double chainFc) {
            this.ssToFailCostMetric = ssToAvail;  
            this.ssToFailCost = ssToFc;
            this.chainFc = chainFc;
	}
		
	@Override
	public void visit(Subsystem ss) {
            MesNodeType ssType = ss.getMesNodeType();
			
            // Equipments have no children to split among, so they are skipped.
            if (ssType.equals(MesNodeType.EQUIPMENT)) {
                return;
            }
			
            double iiRealSum = 0.0;
			
            // Calculates the sum
            for (Subsystem child : ss.getChilds()) {
                // Each child weighs by total inoperative times impact; every child must have
                // metric data or this throws.
                iiRealSum += ssToFailCostMetric.get(child).getInoper() * child.getImpact();
            }
						
            // The parent must already be in ssToFailCost, put there by the root or an earlier
            // pre-order visit.
            FCData fcParent = (FCData ) ssToFailCost.get(ss);		
            double costToShare = fcParent.getToShare();
						
            for (Subsystem child : ss.getChilds()) {
                FCMetricData fcMetricData = ssToFailCostMetric.get(child);
                double impact = child.getImpact();
                double iiReal = fcMetricData.getInoper() * impact;
                double iiSimple = fcMetricData.getInoperSimple() * impact;
				    			
                // Rate is the child's share of weighted inoperative. Example: 0.02 of a 0.08 sum
                // gives 0.25; a zero sum gives 0.
                double iiRate = (iiRealSum != 0.0) ? iiReal / iiRealSum : 0.0;
				   
                // The parent's shareable cost is split by rate, not its total cost.
                double  global = costToShare * iiRate;
                // This share is for how much part of this fc corresponds to simple inoperative
                double share = (iiReal != 0.0) ? iiSimple / iiReal * global : 0;
                // Incidence is the fraction of the chain cost; 0 when the chain cost is not
                // positive.
                double incidence = (chainFc > 0.0) ? global / chainFc : 0;
				
                ssToFailCost.put(child, new FCData(global, share, iiRate, incidence, fcMetricData));
            }
	}
}
