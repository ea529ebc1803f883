package cl.cgs.rmes.common.simocarf.manager.simocaobjects;

/**
 * Symptom del catalogo simoca.
 */
public class SymptomRf extends ISO {

    public SymptomRf() {
        super();
    }

    public SymptomRf(String name) {
        super(name);
    }

    public SymptomRf(String name, String code) {
        super(name, code);
    }

    /**
     * Copia desligada que se envia a la base de datos.
     */
    public ISO toSymptomDb() {
        return getClone();
    }

    @Override
    public String getDescriptorName() {
        // Matches the simple class name, as CatalogDb does for its own.
        return "SymptomRf";
    }
}
