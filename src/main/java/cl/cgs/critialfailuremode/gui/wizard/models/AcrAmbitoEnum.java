/*
 * Lists the scope categories. Each constant carries three strings: a literal used for persistence,
 * a localized display name and an id equal to the constant's name. getEnumFromNameToPersist maps a
 * stored literal back to its constant and falls back to NULL when nothing matches.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.rmes.utilities.Keys;

/**
 * Literales de los ambitos.
 */
public enum AcrAmbitoEnum {
	
	/**
	 * This placeholder is never matched directly by the lookup, but the lookup's fallback returns
	 * it for unknown text.
	 */
	NULL("-- Seleccione --", "-- " + Keys.Seleccione + " --", "NULL"),
	MAQUINA("Máquina", Keys.Maquina, "MAQUINA"),
	METODO("Método", Keys.Metodo, "METODO"),
	MANO_DE_OBRA("Mano de Obra", Keys.Mano_de_Obra, "MANO_DE_OBRA"),
	MATERIA_PRIMA("Materia Prima", Keys.Materia_Prima, "MATERIA_PRIMA"),
	MEDIO_AMBIENTE("Medio Ambiente", Keys.Medio_Ambiente, "MEDIO_AMBIENTE");
	
	private final String nameToPersist;
	private final String nameI18n;
	private final String id;
	
	AcrAmbitoEnum(String nameToPersist, String nameI18n, String id) {
		this.nameToPersist = nameToPersist;
		this.nameI18n = nameI18n;
		this.id = id;
	}
	
	/**
	 * Obtiene el name para persistir.
	 * @return
	 */
	public String getNameToPersist() {
		return nameToPersist;
	}
	
	/**
	 * Obtiene el enum para el nombre que se persiste.
	 * @param namePersist
	 * @return
	 */
	public static AcrAmbitoEnum getEnumFromNameToPersist(String namePersist) {
		
		// The match is exact and case-sensitive against the persisted literal, not the id or the
		// localized name. For example, "Máquina" gives MAQUINA, but "MAQUINA" falls through to
		// NULL.
		if (namePersist.equals(MAQUINA.getNameToPersist())) {
			return MAQUINA;
		} else if (namePersist.equals(METODO.getNameToPersist())) {
			return METODO;
		} else if (namePersist.equals(MANO_DE_OBRA.getNameToPersist())) {
			return MANO_DE_OBRA;
		} else if (namePersist.equals(MATERIA_PRIMA.getNameToPersist())) {
			return MATERIA_PRIMA;
		} else if (namePersist.equals(MEDIO_AMBIENTE.getNameToPersist())) {
			return MEDIO_AMBIENTE;
		}
		return NULL;
	}
	
	public String getNameI18n() {
		return nameI18n;
	}
	
	public String getId() {
		return id;
	}
	
	@Override
	public String toString() {
		// Display text comes from the localized name, so it can differ from the persisted literal
		// that the lookup expects.
		return nameI18n;
	}
	

}
