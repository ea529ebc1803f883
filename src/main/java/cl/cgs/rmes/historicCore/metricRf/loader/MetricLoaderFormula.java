/*
 * Holds one KPI formula (numerator and denominator name sets, a denominator correction and an
 * indefinition fallback) and evaluates it against a MacroEventAccumulator, keeping the result in
 * value. Basic formulas subtract per-type times from calendar time. Production formulas divide two
 * such times. MTB formulas divide a time by an event count, and MTT formulas divide summed times
 * by summed counts. Production and MTB formulas can read the stored value of other formulas
 * through the kpiToEquation map, so those formulas must be evaluated first.
 */
package cl.cgs.rmes.historicCore.metricRf.loader;

import cl.cgs.rmes.historicCore.metricRf.MacroEventAccumulator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MetricLoaderFormula {
	public static final int TIME = 0;
	public static final int COUNT = 1;
	private String kpi;
	/**
	 * Numerator terms: for basic formulas, TCAL plus type names; for a single-term numerator, the
	 * name of another KPI whose value is reused.
	 */
	private Set<String> numSet = new HashSet<String>();
	private Set<String> denSet = new HashSet<String>();
	/**
	 * Added to the summed event count in MTB formulas; the loader only ever sets 0 or 1.
	 */
	private int denCorrection = 0;
	/**
	 * Raw text returned in place of a division when the denominator is not positive, such as "+0",
	 * "+1" or a "+"-prefixed KPI name.
	 */
	private String indefinition;
	/**
	 * Last computed result, which other formulas read through getValue; it stays 0 until a
	 * calculateAndSet method runs.
	 */
	private double value = 0;
	public MetricLoaderFormula(){
		
	}
	public MetricLoaderFormula(String kpi ,Set<String> numSet){
		this.kpi = kpi;
		this.numSet = numSet;
	}
	public String getKpi() {
		return kpi;
	}
	public void setKpi(String kpi) {
		this.kpi = kpi;
	}
	public Set<String> getNumSet() {
		return numSet;
	}
	public void setNumSet(Set<String> numSet) {
		this.numSet = numSet;
	}
	public Set<String> getDenSet() {
		return denSet;
	}
	public void setDenSet(Set<String> denSet) {
		this.denSet = denSet;
	}
	public int getDenCorrection() {
		return denCorrection;
	}
	public void setDenCorrection(int correction) {
		this.denCorrection = correction;
	}
	public String getIndefinition() {
		return indefinition;
	}
	public void setIndefinition(String indefinition) {
		this.indefinition = indefinition;
	}
	public double getValue() {
		return value;
	}
	public void setValue(double value) {
		this.value = value;
	}
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("kpi: ").append(kpi).append("\n");
		sb.append("numSet: ").append(formatPart(numSet)).append("\n");
		sb.append("denSet: ").append(formatPart(denSet)).append("\n");
		sb.append("denCorr: ").append(denCorrection).append("\n");
		sb.append("indefinition: ").append(indefinition).append("\n");
		return sb.toString();
	}
	/**
	 * Joins the entries with ';' and drops the trailing separator, so an empty set yields an empty
	 * string; the order follows HashSet iteration.
	 */
	private String formatPart(Set<String> part) {
		StringBuilder sb = new StringBuilder();
		for(String var:part){
			sb.append(var).append(";");
		}
		if(sb.length()>0){
			sb.deleteCharAt(sb.length()-1);
		}
		return sb.toString();
	}
	public double calculateAndSetBasic(MacroEventAccumulator mea) {
		value = this.calculateBasic(mea, numSet);
		return value;
	}
	/**
	 * Starts from calendar time and subtracts getEqTime for each name except TCAL, which stands
	 * for the starting total. Example: calendar 720 with set {TCAL, MC} and an MC time of 20
	 * yields 700.
	 */
	private double calculateBasic(MacroEventAccumulator mea, Set<String> set) {
		double time = mea.getCalendarTime();
		Iterator<String> it = set.iterator();
		while(it.hasNext()){
			String tval  = it.next();
			if(tval.equals("TCAL")){
				continue;
			}
			time-=mea.getEqTime(tval);
		}
		return time;
	}
	public double calculateAndSetProduction(MacroEventAccumulator mea,Map<String, MetricLoaderFormula> kpiToEquation){
		double timeNum = 0;
		// A one-element set names another KPI whose already computed value is reused; a name
		// missing from the map makes get return null and this call throw.
		if(numSet.size()==1){
			String s = numSet.iterator().next();
			timeNum = kpiToEquation.get(s).getValue();
		}else{
			timeNum = calculateBasic(mea, numSet);
		}
		double timeDen = 0;
		if(denSet.size()==1){
			String s = denSet.iterator().next();
			timeDen = kpiToEquation.get(s).getValue();
		}else{
			timeDen = calculateBasic(mea, denSet);
		}
		// The indefinition parsed here is only ever "+0" or "+1", so its "+" prefix is dropped
		// before comparing with "0" or "1"; the fallback 1.0 covers any other value.
		String ind = indefinition.startsWith("+")?indefinition.substring(1):indefinition;
		double indef = ind.equals("0")?0.d:ind.equals("1")?1.d:1.d;
		// Example: a numerator of 700 over a denominator of 720 gives about 0.972; a denominator
		// of zero returns the indefinition instead of dividing.
		value = (timeDen>0)? timeNum / timeDen: indef;
		return value;
	}
	public double calculateAndSetMtb(MacroEventAccumulator mea, Map<String, MetricLoaderFormula> kpiToEquation) {
		double timeNum = 0;
		if(numSet.size()==1){
			String s = numSet.iterator().next();
			timeNum = kpiToEquation.get(s).getValue();
		}else{
			timeNum = calculateBasic(mea, numSet);
		}
		double countDen = 0;
		// Counts the events of each listed type, then adds denCorrection. Example: 3 events plus a
		// correction of 1 gives 4, so a time of 600 yields 150.
		for(String s:denSet){
			countDen+=mea.getMacroEventCount(s);
		}
		countDen+=denCorrection;
		// The indefinition holds a "+"-prefixed value such as "+0" or a horometer name such as
		// "+TOPE"; the prefix is dropped before matching the literals or looking it up in kpiToEquation.
		String ind = indefinition.startsWith("+")?indefinition.substring(1):indefinition;
		double indef = ind.equals("0")?0.d:ind.equals("1")?1.d:kpiToEquation.get(ind).getValue();
		value = (countDen>0)? timeNum / countDen:indef;  
		return value;
	}
	/**
	 * Sums getEqTime over the numerator types and divides by the summed event counts; with no
	 * events the result is 0 whatever the indefinition holds.
	 */
	public double calculateAndSetMtt(MacroEventAccumulator mea, Map<String, MetricLoaderFormula> kpiToEquation) {
		double timeNum = 0;
		for(String s:numSet){
			timeNum += mea.getEqTime(s);
		}
		double countDen = 0;
		for(String s:denSet){
			countDen+=mea.getMacroEventCount(s);
		}
		value = (countDen>0)? timeNum / countDen:0.d; 
		return value;
	}
}
