/*
 * Holds one accumulated availability value and one usage value, both starting at zero until set.
 */
package cl.cgs.prf.model;

public class PrfAccContainer {

	private double accAvail=0;
	private double accUsage=0;

	
	public double getAccAvail() {
		return accAvail;
	}

	public void setAccAvail(double accAvail) {
		this.accAvail = accAvail;
	}

	public double getAccUsage() {
		return accUsage;
	}

	public void setAccUsage(double accUsage) {
		this.accUsage = accUsage;
	}

}
