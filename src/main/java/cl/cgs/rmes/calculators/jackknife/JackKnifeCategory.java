/*
 * Defines four jackknife categories, each carrying a numeric priority and two translation keys.
 * getName and getSymbol look up their keys through Keys on every call, so the text always follows
 * the current translation.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.utilities.Keys;

public enum JackKnifeCategory {

	AGUDO_CRONICO(1000,"Agudo_Cronico","AG_CR"),
	AGUDO(2000,"Agudo","AG"),
	CRONICO(3000,"Cronico","CR"),
	BAJO_CONTROL(4000,"Bajo_Control","BC");

	private final int priority;
	private final String name;
	private final String symbol;
	
	private JackKnifeCategory(int priority,String name,String symbol){
		this.priority=priority;
		this.name=name;
		this.symbol=symbol;
	}
	
	public int getPriority() {
		return priority;
	}

	public String getName() {
		return Keys.get(name);
	}

	public String getSymbol() {
		return Keys.get(symbol);
	}
	


}
