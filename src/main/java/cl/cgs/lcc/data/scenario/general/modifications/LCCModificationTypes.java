/*
 * Tags that record how a scenario was derived. toString returns the one-letter short name, so a
 * list of tags prints as, for example, [B, S].
 */
package cl.cgs.lcc.data.scenario.general.modifications;

public enum LCCModificationTypes {

	BASE("B"), SIMULADO("S"), MANUAL("M");

	private final String shortName;

	private LCCModificationTypes(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}
	
	@Override
	public String toString() {
		return shortName;
	}
	
	public boolean isBase() {
		return this == BASE;
	}
	
	public boolean isSimulado() {
		return this == SIMULADO;
	}
	
	public boolean isManual() {
		return this == MANUAL;
	}

}
