/*
 * Exception that keeps its message a second time in userMsg, returned by getUserMsg, and can
 * optionally wrap a cause.
 */
package cl.cgs.criticalanalysis.plugin.services;

public class CriticalException extends Exception
{
	private String userMsg;
	
	public CriticalException(String userMsg)
	{
		super(userMsg);
		this.userMsg = userMsg;
	}

	public CriticalException(String userMsg,Throwable t){
		super(userMsg,t);
		this.userMsg = userMsg;
	}
	
	public String getUserMsg()
	{
		return userMsg;
	}

}
