/*
 * Totals one macro event: a group of failures, each clipped to an interval intersection, split by
 * failure type. processFail adds the intersection length to the total duration, then walks the
 * failure tree. Each leaf adds impact × duration to its type's equivalent time, updates that
 * type's range counter and increments its event count. With thresholdEqImpActive false, failures
 * whose top-level impact is below the threshold are skipped whole. With it true, leaf impacts are
 * scaled against the threshold. reset clears everything for reuse.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.DurationUtil;

public class MacroEvent {
	/**
	 * All per-type arrays are indexed by FailureType ordinal.
	 */
	private static final int NTYPES = FailureType.values().length;

	/**
	 * Sum of intersection durations of the accepted failures; it is the denominator of getEqvImp.
	 */
	private double totalDurInHours;
	private final double[] eqDurInHours;
	private FailureEventRanged[] rangeCounter;
	private int[] eventCount;
	/**
	 * Incremented at most once per processFail call, and only when a direct element of the failure
	 * is MC.
	 */
	private int eventCountMc = 0;
	private double threshold;
	private boolean thresholdEqImpActive;

	public MacroEvent(){
		this(0, false);
	}

	public MacroEvent(double threshold, boolean thresholdEqImpActive) {
		this.threshold = threshold;
		this.thresholdEqImpActive = thresholdEqImpActive;
		this.eqDurInHours = new double[NTYPES];
		this.eventCount = new int[NTYPES];
		this.rangeCounter = new FailureEventRanged[NTYPES];
		for (int index = 0; index < NTYPES; index++){
			this.rangeCounter[index] = new FailureEventRanged();
		}
	}

	public MacroEvent(double threshold, boolean thresholdEqImpActive, FailureEventRangedCache failureEventRangedCache) {
		this.threshold = threshold;
		this.thresholdEqImpActive = thresholdEqImpActive;
		this.eqDurInHours = new double[NTYPES];
		this.eventCount = new int[NTYPES];
		this.rangeCounter = new FailureEventRanged[NTYPES];
		for (int index = 0; index < NTYPES; index++){
			// The cache supplies the range counters, which reset() clears in place rather than
			// reallocating.
			this.rangeCounter[index] = failureEventRangedCache.getNewFailureEventRanged();
		}
	}

	public void processFail(IFailure fail, IInterval intersection) {
		if (!thresholdEqImpActive && (fail.getImpact() < threshold)){
			return;
		}
		addTotalDur(DurationUtil.getMillsToHours(intersection.getDuration()));
		recursiveProcessFail(fail, intersection);
		boolean mcFlag = false;
		int n = fail.getElementCount();
		// Only direct elements are checked, not nested ones, and the loop stops at the first MC
		// match.
		for(int i=0; i < n && !mcFlag; i++){
			IFailure element = fail.getElementAt(i);
			if(element.getType().isMc()){
				this.eventCountMc++;
				mcFlag = true;
			}
		}

	}

	void recursiveProcessFail(IFailure fail, IInterval intersect){
		if (fail.isComposite()) {
			for (int i = 0; i < fail.getElementCount(); i++){
				recursiveProcessFail(fail.getElementAt(i), intersect);
			}
		}else{
			double imp = fail.getImpact();
			if (thresholdEqImpActive && threshold > 0) {
				// With threshold 0.5, impact 0.2 becomes 0.4 and impact 0.7 becomes 1.0.
				imp = (imp < threshold) ? (imp / threshold) : 1.0;
			}
			// Leaves with zero or negative impact add nothing and are not counted as events.
			if (imp > 0){
				double durInHours = DurationUtil.getMillsToHours(intersect.getDuration());
				addEqDur(fail.getType(), imp, durInHours);
			}
		}
	}

	void addEqDur(FailureType type, double impact, double durInHours) {
		// For example, impact 0.5 over 2 h adds 1 h of equivalent time.
		double failEqvDurInHours = impact * durInHours;
		eqDurInHours[type.ordinal()] += failEqvDurInHours;
		rangeCounter[type.ordinal()].addFailure(impact, failEqvDurInHours);
		eventCount[type.ordinal()]++;
	}

	/**
	 * Obtiene la cantidad de falla macro de un tipo determinado. 
	 * Las cantidades posibles son 0 y 1.
	 **/
	public int getMacroEventCount(int ftIndex) {
		return eqDurInHours[ftIndex] > 0 ? 1 : 0;
	}

	/**
	 * Obtiene la cantidad de falla macro de cualquier tipo de mantenimiento correctivo. 
	 * Las cantidades posibles son 0 y 1.
	 **/
	public int getMacroEventCountMc() {
		int sum = 0;
		FailureType[] values = FailureType.values();
		for (FailureType ft : values) {
			if (ft.isMc()) {
				sum += getMacroEventCount(ft.ordinal());
			}
		}
		// Capped at 1, however many MC types have equivalent time.
		return sum >= 1 ? 1 : 0;
	}

	public int getEventCount(int ftIndex){
		return eventCount[ftIndex];
	}

	public int getCountBySubeventMc(){
		return this.eventCountMc;
	}

	public FailureEventRanged getRangeCounter(int ftIndex) {
		return this.rangeCounter[ftIndex];
	}

	public double getEqvDur(FailureType type){
		return eqDurInHours[type.ordinal()];
	}

	public double getEqvDur(int ftIndex){
		return eqDurInHours[ftIndex];
	}

	double getEqvImp(FailureType type) {
		// For example, 3 h equivalent over a 6 h total gives 0.5. A zero total gives 0 instead of
		// dividing.
		return totalDurInHours != 0 ? eqDurInHours[type.ordinal()] / totalDurInHours : 0;
	}

	double getEqvImp(int ftIndex) {
		return totalDurInHours != 0 ? eqDurInHours[ftIndex] / totalDurInHours : 0;
	}

	public void reset() {
		for (byte i=0; i < NTYPES; i++){
			eqDurInHours[i] = 0;
			rangeCounter[i].reset();
			eventCount[i] = 0;
		}
		totalDurInHours = 0;
		eventCountMc = 0;
	}

	void addTotalDur(double durationInHours){
		totalDurInHours+= durationInHours;
	}

	public double getTotalDurInHours() {
		return totalDurInHours;
	}
	
}
