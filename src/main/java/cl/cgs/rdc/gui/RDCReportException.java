/*
 * Checked exception that keeps its construction message for getUserMessage, with an optional cause
 * passed on to Exception.
 */
package cl.cgs.rdc.gui;

public class RDCReportException extends Exception {
	private String userMessage;
	

	public RDCReportException(String userMessage) {
		super(userMessage);
		this.userMessage= userMessage;
	}

	public RDCReportException(String userMessage, Throwable t) {
		super(userMessage, t);
		this.userMessage= userMessage;
	}
	
	public String getUserMessage(){
		return this.userMessage;
	}
}
