/*
 * Lists the four progress stages of an action, each with the label stored in persisted rows, a
 * localized label looked up through Keys, and a short id. getEnumFromNameToPersist maps stored
 * text back to a stage by exact string match, and toString returns the localized label, so lists
 * and combo boxes show the translated text.
 */
package cl.cgs.critialfailuremode.gui.wizard.containers;

import cl.cgs.rmes.utilities.Keys;

public enum AcrAvanceEnum  {
    AP ("Acción Planificada (AP)", Keys.get("Accion_Planificada_(AP)"), "AP"),
    AI ("Acción Iniciada (AI)", Keys.get("Accion_Iniciada_(AI)"), "AI"),
    AC ("Acción Concluida (AC)", Keys.get("Accion_Concluida_(AC)"), "AC"),
    AV ("Acción Verificada (AV)",  Keys.get("Accion_Verificada_(AV)"), "AV");


    private final String nameToPersist;
    private final String nameI18n;
    private final String id;

    AcrAvanceEnum(String nameToPersist, String nameI18n, String id) {
        this.nameToPersist = nameToPersist;
        this.nameI18n = nameI18n;
        this.id = id;
    }

    public String getNameToPersist() {
        return nameToPersist;
    }

    public static AcrAvanceEnum getEnumFromNameToPersist(String namePersist) {
        // Null and empty both map to AP, so a row with no recorded progress counts as planned; any
        // other text that matches no label throws.
        if (namePersist == null || namePersist.equals(AcrAvanceEnum.AP.getNameToPersist()) || namePersist.isEmpty()) {
            return AcrAvanceEnum.AP;
        }
        else if (namePersist.equals(AcrAvanceEnum.AI.getNameToPersist())) {
            return AcrAvanceEnum.AI;
        }
        else if (namePersist.equals(AcrAvanceEnum.AC.getNameToPersist())) {
            return AcrAvanceEnum.AC;
        }
        else if (namePersist.equals(AcrAvanceEnum.AV.getNameToPersist())) {
            return AcrAvanceEnum.AV;
        }
        else {
            throw new RuntimeException("Enum desconocido: " + namePersist);
        }
    }

    public String getNameI18n() {
        return nameI18n;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return nameI18n;
    }
}
