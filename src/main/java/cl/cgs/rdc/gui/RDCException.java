/*
 * Checked exception whose getUserMessage returns the message given at construction, with or
 * without a cause.
 */
package cl.cgs.rdc.gui;

public class RDCException extends Exception {
	
	private String userMsg;

	public RDCException(String userMsg){
		super(userMsg);
		this.userMsg = userMsg;
	}
	
	public RDCException(String userMsg, Throwable t){
		super(userMsg, t);
		this.userMsg = userMsg;
	}
	
	public String getUserMessage(){
		return this.userMsg;
	}
}
