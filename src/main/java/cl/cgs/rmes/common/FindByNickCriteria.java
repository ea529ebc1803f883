/*
 * Search criterion that accepts a subsystem whose nickname equals the stored nick.
 */
package cl.cgs.rmes.common;

public class FindByNickCriteria implements ISearchCriteria
{
	private String nick;
	
	public FindByNickCriteria()
	{
		
	}
	
	public FindByNickCriteria( String nick )
	{
		this.nick = nick;
	}
	
	@Override
	public boolean isFound(Subsystem ss)
	{
		// nick stays null after the empty constructor until setNick is called, and compareTo then
		// throws.
		return ss.getNickname().compareTo(nick) == 0;
	}
	
	public void setNick( String nick )
	{
		this.nick = nick;
	}

}
