/*
 * Plain holder for one subsystem's figures over one interval, filled by RSECalculator.calculate
 * and stored in RSECalculatorSubsystemData's interval map.
 */
package cl.cgs.rse.ui;

public class RSECalculatorIntervalData {
	
	private double avail;
	private double usage;
	/**
	 * Never negative as set by calculate, which clamps values below 0.
	 */
	private double produccionReal;
	/**
	 * Set to 0 when the meta value is NaN.
	 */
	private double produccionMeta;
	/**
	 * Set to 0 when the interval ends at the same instant as the full interval or when no
	 * availability goal exists.
	 */
	private double availMeta;
	private double mtbf;
	private double mtbs;
	/**
	 * From the INTERVENTIONS category.
	 */
	private double mtti;
	private double mttr;
	/**
	 * mttow and mtbow both come from the OPERATIONAL_WORKS category.
	 */
	private double mttow;
	private double mtbow;
	
	public double getAvail() {
		return avail;
	}
	public void setAvail(double avail) {
		this.avail = avail;
	}
	public double getUsage() {
		return usage;
	}
	/**
	 * The parameter is stored as usage.
	 */
	public void setUsage(double effusage) {
		this.usage = effusage;
	}
	public double getProduccionReal() {
		return produccionReal;
	}
	public void setProduccionReal(double produccionReal) {
		this.produccionReal = produccionReal;
	}
	public double getProduccionMeta() {
		return produccionMeta;
	}
	public void setProduccionMeta(double produccionMeta) {
		this.produccionMeta = produccionMeta;
	}
	public double getAvailMeta() {
		return availMeta;
	}
	public void setAvailMeta(double availMeta) {
		this.availMeta = availMeta;
	}
	public double getMtbf() {
		return mtbf;
	}
	public void setMtbf(double mtbf) {
		this.mtbf = mtbf;
	}
	public double getMttr() {
		return mttr;
	}
	public void setMttr(double mttr) {
		this.mttr = mttr;
	}
	public double getMttow() {
		return mttow;
	}
	public void setMttow(double mttow) {
		this.mttow = mttow;
	}
	public double getMtbow() {
		return mtbow;
	}
	public void setMtbow(double mtbow) {
		this.mtbow = mtbow;
	}
	public double getMtbs() {
		return mtbs;
	}
	public void setMtbs(double mtbs) {
		this.mtbs = mtbs;
	}
	public double getMtti() {
		return mtti;
	}
	public void setMtti(double mtti) {
		this.mtti = mtti;
	}
	
}
