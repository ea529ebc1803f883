/*
 * Enum of the two read modes for persisted files, each holding a text equal to its constant name,
 * which both getName and toString return.
 */
package cl.cgs.rmes.properties.values;

/**
 * Modo de lectura de los archivos persistidos.
 */
public enum PersistenceReadModeValue {

    DOM("DOM"),
    SAX("SAX");

    private final String name;

    private PersistenceReadModeValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
