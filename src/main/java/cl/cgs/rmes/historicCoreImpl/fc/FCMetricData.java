package cl.cgs.rmes.historicCoreImpl.fc;

import java.util.Map;

/**
 * Contains the data metric calculated for a node (used internally).
 * Has the inoperative and the sub inoperatives, and the unavailables
 * by all types
 */
public class FCMetricData {
	/**
	 * Simple inoperative; set to 0 for equipments by the scope visitor.
	 */
	private double   inoperSimple;
	/**
	 * Own inoperative, counting only the node's imported failures.
	 */
	private double   inoperOwn;
	/**
	 * Total inoperative, including propagated failures; it weights the fail cost split in
	 * FCVisitor.
	 */
	private double   inoper;
	/**
	 * Time by operative type from the total pass; null until set.
	 */
	private Map<String, Double> typeToTimeReal;
	/**
	 * Own cost, or the children's sum when the node is not an equipment and has no own cost.
	 */
	private double maintenanceCost = 0.0;
	/**
	 * Own cost prorated over the tuples that overlap the interval; 0 when none overlap.
	 */
	private double maintenanceCostOwn = 0.0;

	/** Get real inoperative */
        public double getInoper() {
            return inoper;
	}

        /**
         * Set the inoperative
         * @param inoper, the inoperative
         */
	public void setInoper(double inoper) {
            this.inoper = inoper;
	}
	
	/** Get inoperative simple (it is, considering only the effect of machine, excluding proc., etc) */
        public double getInoperSimple() {
            return inoperSimple;
	}

        /**
         * Set the inoperative simple
         * @param inoperSimple, the inoperative simple
         */
	public void setInoperSimple(double inoperSimple) {
            this.inoperSimple = inoperSimple;
	}
	
	/** Get inoperative own */
        public double getInoperOwn() {
            return inoperOwn;
	}

        /**
         * Set the inoperative own
         * @param inoperOwn, the inoperative own
         */
	public void setInoperOwn(double inoperOwn) {
            this.inoperOwn = inoperOwn;
	}
	
	/** Get the unavailable by all types */
        public Map<String, Double> getTypeToTimeReal() {
            return typeToTimeReal;
	}

        /**
         * Set the unavailable by all types
         * @param typeToTimeReal, the unavailable
         */
	public void setTypeToTime(Map<String, Double> typeToTimeReal) {
            this.typeToTimeReal = typeToTimeReal;
	}
	
        /** 
         * Gets maintenance cost:
         * <ul>
         * <li> The sum of the children's maintenance costs, in case the node is not equipment and
         * has no own cost
         * <li> The own maintenance cost otherwise
         * </ul>
         * @return The maintenance cost
         */
	public double getMaintenanceCost() {
            return maintenanceCost;
	}

        /**
         * Set the maintenance cost
         * @param maintenanceCost , the cost
         */
	public void setMaintenanceCost(double maintenanceCost) {
            this.maintenanceCost = maintenanceCost;
	}

        /**
         * Gets the own maintenance cost
         * @return the cost
         */
	public double getMaintenanceCostOwn() {
            return maintenanceCostOwn;
	}

        /**
         * Set the own maintenance cost
         * @param maintenanceCostOwn, the cost
         */
	public void setMaintenanceCostOwn(double maintenanceCostOwn) {
            this.maintenanceCostOwn = maintenanceCostOwn;
	}	
}
