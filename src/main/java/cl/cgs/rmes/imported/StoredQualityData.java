package cl.cgs.rmes.imported;

import java.io.Serializable;

/**
 * Datos de calidad de un subsistema. Se crea al primer acceso y no se persiste con el
 * subsistema.
 */
public class StoredQualityData implements Serializable {

    /**
     * Fixed id, so stored instances stay readable when compatible fields change.
     */
    private static final long serialVersionUID = 1L;

    public StoredQualityData() {
    }
}
