/*
 * A mutable holder of the indicators computed for one subsystem. It holds accumulated and
 * last-period pairs of scalars, per-interval arrays of availability and goals, and a date and
 * horometer value. It does no computing or checking of its own. Arrays are stored and returned as
 * references, so a caller that changes an array afterwards changes what the chart and table read.
 */
package cl.cgs.rpc.ui.model;

import cl.cgs.rmes.common.Subsystem;

import java.util.Date;

public class RpcIndicators {
	private Subsystem ss;

	/**
	 * For each Accum/Last pair, RpcAvailTableModel shows one of the two according to its isAccum
	 * flag.
	 */
	private double availAccum, availLast;
	private double mtbfAccum, mtbfLast;
	private double mttrAccum, mttrLast;
	private double usageAccum, usageLast;
	private double oeeAccum, oeeLast;
	private double detTimeAccum, detTimeLast;
	private double reliabilityLast;
	/**
	 * RpcAvailChart reads this by interval position, so it must hold at least one value per
	 * interval in the context.
	 */
	private double availData[];
	/**
	 * availGoals feeds the chart in resume mode and availSsGoals in subsystem mode. A null array
	 * means no goal line is drawn.
	 */
	private double availGoals[];
	private double availSsGoals[];
	/**
	 * The MC and MP times fill table columns 7 and 8, again chosen between Accum and Last by the
	 * table's flag.
	 */
	private double MCtimeAccum, MCtimeLast, MPTimeLast, MPTimeAccum;

	private Date mpDate;
	private double horometer;

	public RpcIndicators(Subsystem ss) {
		this.ss = ss;
	}

	public Subsystem getSs() {
		return ss;
	}

	public void setSs(Subsystem ss) {
		this.ss = ss;
	}

	public double getAvailAccum() {
		return availAccum;
	}

	public void setAvailAccum(double availAccum) {
		this.availAccum = availAccum;
	}

	public double getAvailLast() {
		return availLast;
	}

	public void setAvailLast(double availLast) {
		this.availLast = availLast;
	}

	public double getMtbfAccum() {
		return mtbfAccum;
	}

	public void setMtbfAccum(double mtbfAccum) {
		this.mtbfAccum = mtbfAccum;
	}

	public double getMtbfLast() {
		return mtbfLast;
	}

	public void setMtbfLast(double mtbfLast) {
		this.mtbfLast = mtbfLast;
	}

	public double getMttrAccum() {
		return mttrAccum;
	}

	public void setMttrAccum(double mttrAccum) {
		this.mttrAccum = mttrAccum;
	}

	public double getMttrLast() {
		return mttrLast;
	}

	public void setMttrLast(double mttrLast) {
		this.mttrLast = mttrLast;
	}

	public double getUsageAccum() {
		return usageAccum;
	}

	public void setUsageAccum(double usageAccum) {
		this.usageAccum = usageAccum;
	}

	public double getUsageLast() {
		return usageLast;
	}

	public void setUsageLast(double usageLast) {
		this.usageLast = usageLast;
	}

	public double getOeeAccum() {
		return oeeAccum;
	}

	public void setOeeAccum(double oeeAccum) {
		this.oeeAccum = oeeAccum;
	}

	public double getOeeLast() {
		return oeeLast;
	}

	public void setOeeLast(double oeeLast) {
		this.oeeLast = oeeLast;
	}

	public double getDetTimeAccum() {
		return detTimeAccum;
	}

	public void setDetTimeAccum(double detTimeAccum) {
		this.detTimeAccum = detTimeAccum;
	}

	public double getDetTimeLast() {
		return detTimeLast;
	}

	public void setDetTimeLast(double detTimeLast) {
		this.detTimeLast = detTimeLast;
	}

	public double[] getAvailData() {
		return availData;
	}

	/**
	 * Stores the caller's array itself; later writes to that array show up in any chart built
	 * afterwards.
	 */
	public void setAvailData(double[] availData) {
		this.availData = availData;
	}

	public double getReliabilityLast() {
		return reliabilityLast;
	}

	public void setReliabilityLast(double reliabilityLast) {
		this.reliabilityLast = reliabilityLast;
	}

	public double[] getAvailGoals() {
		return availGoals;
	}

	public void setAvailGoals(double[] availGoals) {
		this.availGoals = availGoals;
	}

	public Date getMpDate() {
		return mpDate;
	}

	public void setMpDate(Date mpDate) {
		this.mpDate = mpDate;
	}

	public double getHorometer() {
		return horometer;
	}

	public void setHorometer(double horometer) {
		this.horometer = horometer;
	}

	public double getMCtimeAccum() {
		return MCtimeAccum;
	}

	public void setMCtimeAccum(double mCtimeAccum) {
		MCtimeAccum = mCtimeAccum;
	}

	public double getMCtimeLast() {
		return MCtimeLast;
	}

	public void setMCtimeLast(double mCtimeLast) {
		MCtimeLast = mCtimeLast;
	}

	public double getMPTimeLast() {
		return MPTimeLast;
	}

	public void setMPTimeLast(double mPTimeLast) {
		MPTimeLast = mPTimeLast;
	}

	public double getMPTimeAccum() {
		return MPTimeAccum;
	}

	public void setMPTimeAccum(double mPTimeAccum) {
		MPTimeAccum = mPTimeAccum;
	}

	/**
	 * The accessor name differs from the field: getSsGoals and setSsGoals read and write
	 * availSsGoals.
	 */
	public double[] getSsGoals() {
		return availSsGoals;
	}

	public void setSsGoals(double[] ssGoals) {
		this.availSsGoals = ssGoals;
	}

}
