/*
 * Three processor choices, each holding a key that getName and toString both pass to Keys.get to
 * produce display text.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.utilities.Keys;

public enum FractionProcessorType {
	PONDERATE("Ponderacion"),
	CONSUME("Consumo"),
	CONSUME_MACROTYPE("Consumo_por_Macrotipo");
	
	FractionProcessorType(String name) {
		this.userName = name;
	}
	
	String userName;
	
	public String getName() {
		return Keys.get(userName);
	}
	
	@Override
	public String toString() {
		return Keys.get(userName);
	}
	
}
