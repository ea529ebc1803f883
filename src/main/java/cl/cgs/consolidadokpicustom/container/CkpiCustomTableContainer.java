/*
 * Plain mutable holder pairing a Subsystem with five KPI numbers. Nothing here validates, rounds
 * or derives a value: each setter stores exactly the double it gets, including negative or NaN,
 * and each getter returns it unchanged.
 */
package cl.cgs.consolidadokpicustom.container;

import cl.cgs.rmes.common.Subsystem;

/**
 * Holds one subsystem's KPI row; the subsystem is fixed at construction while the five values
 * start at 0.0 until set.
 */
public class CkpiCustomTableContainer {

	/**
	 * Final and never null-checked, so a container built with null keeps null for its whole life.
	 */
	private final Subsystem ss;
	private double availValue;
	private double usageValue;
	private double effectiveUsageValue;
	private double mtbfValue;
	private double mttrValue;

	public CkpiCustomTableContainer(Subsystem ss) {
		this.ss = ss;
	}

	// GETTERS AND SETTERS
	public Subsystem getSubsystem() {
		return ss;
	}


	public double getAvailValue() {
		return availValue;
	}


	public void setAvailValue(double availValue) {
		this.availValue = availValue;
	}


	public double getUsageValue() {
		return usageValue;
	}


	public void setUsageValue(double usageValue) {
		this.usageValue = usageValue;
	}


	public double getEffectiveUsageValue() {
		return effectiveUsageValue;
	}


	public void setEffectiveUsageValue(double effectiveUsageValue) {
		this.effectiveUsageValue = effectiveUsageValue;
	}


	public double getMtbfValue() {
		return mtbfValue;
	}


	public void setMtbfValue(double mtbfValue) {
		this.mtbfValue = mtbfValue;
	}


	public double getMttrValue() {
		return mttrValue;
	}


	public void setMttrValue(double mttrValue) {
		this.mttrValue = mttrValue;
	}
}
