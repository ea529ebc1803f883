/*
 * A row describing one failure mode: a selection flag, name and code, two repair-time values, a
 * count and an inversion amount, each with a plain getter and setter. LccDataSubsystem keeps a
 * list of these rows.
 */
package cl.cgs.lcc.data;

public class LccEliminacionModoRow 
{
	/**
	 * New rows start unselected.
	 */
	private boolean selected = false;
	
	/**
	 * Name and code start as empty strings rather than null, and the numbers start at zero.
	 */
	private String fmName = "";
	private String fmCode = "";
	private double mttrN = 0.0;
	private int n = 0;
	private double mttr = 0.0;
	private int inversion = 0;
	
	
	
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	
	public String getFmName() {
		return fmName;
	}
	public void setFmName(String fmName) {
		this.fmName = fmName;
	}
	public String getFmCode() {
		return fmCode;
	}
	public void setFmCode(String fmCode) {
		this.fmCode = fmCode;
	}
	public double getMttrN() {
		return mttrN;
	}
	public void setMttrN(double mttrN) {
		this.mttrN = mttrN;
	}
	public int getN() {
		return n;
	}
	public void setN(int n) {
		this.n = n;
	}
	public double getMttr() {
		return mttr;
	}
	public void setMttr(double mttr) {
		this.mttr = mttr;
	}
	public int getInversion() {
		return inversion;
	}
	public void setInversion(int inversion) {
		this.inversion = inversion;
	}
	

}
