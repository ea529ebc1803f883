/*
 * Lists the simulation modes a model can use, each carrying a display label looked up through
 * Keys, with one predicate per constant for mode checks.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.utilities.Keys;

public enum POSSimulationModelType{
	SIMPLE(Keys.get("Simple")), 
	MULTIPLE(Keys.get("Multiple")),
	HISTORIC(Keys.get("Historico")),
	RULES(Keys.get("Reglas")),
	DISABLE(Keys.get("No Simular")),
	MIXED(Keys.get("Mixto"));
	
	/**
	 * Localized label shown to users; POSSimulationModel stores name() instead, so this text can
	 * change without breaking saved models.
	 */
	final String name;
	
	private POSSimulationModelType(String name) {
		this.name = name;
	}
	
	public String getName(){
		return name;
	}

	public boolean isSimple() {
		return this == SIMPLE;
	}

	public boolean isMultiple() {
		return this == MULTIPLE;
	}
	
	public boolean isHistoric(){
		return this == HISTORIC;
	}
	
	public boolean isRules(){
		return this == RULES;
	}
	
	public boolean isMixed(){
		return this == MIXED;
	}

	public boolean isDisabled() {
		return this == DISABLE;
	}
}
