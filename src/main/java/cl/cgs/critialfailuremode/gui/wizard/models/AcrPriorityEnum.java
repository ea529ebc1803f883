package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.rmes.utilities.Keys;

/**
 * Literales de las prioridades.
 */
public enum AcrPriorityEnum {
	
	/**
	 * The i18n text is resolved once, when the enum class loads; a later change of language does
	 * not update it.
	 */
	HIGH("Alta", Keys.get("Alta")),
	MED("Media", Keys.get("Media")),
	LOW("Baja", Keys.get("Baja"));
	
	private final String nameToPersist;
	private final String nameI18n;
	
	AcrPriorityEnum(String nameToPersist, String nameI18n) {
		this.nameToPersist = nameToPersist;
		this.nameI18n = nameI18n;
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
	public static AcrPriorityEnum getEnumFromNameToPersist(String namePersist) {
		// Null and empty names fall back to HIGH, so stored records without a priority read as
		// high.
		if (namePersist==null || namePersist.equals(HIGH.getNameToPersist()) || namePersist.isEmpty()) {
			return HIGH;
		} else if (namePersist.equals(MED.getNameToPersist())) {
			return MED;
		} else if (namePersist.equals(LOW.getNameToPersist())) {
			return LOW;
		}
		// Any other non-empty unknown name throws, unlike AcrAmbitoEnum, which falls back to NULL.
		throw new RuntimeException("Enum desconocido: " + namePersist);
	}
	
	public String getNameI18n() {
		return nameI18n;
	}
	
	@Override
	public String toString() {
		return nameI18n;
	}
	

}
