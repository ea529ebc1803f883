/*
 * Enumerates the sources Repository, Undefined and Csv, each with an OPMKeys key that getKey and
 * toString return.
 */
package cl.cgs.opm.core.elements.systems.data.rules;

import cl.cgs.opm.plugin.OPMKeys;

public enum OPMSource {
    Repository(OPMKeys.Repositorio), Undefined(OPMKeys.Indefinida), 
    Csv(OPMKeys.Csv);
        private final String key;

    OPMSource(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
    
    public boolean isRepository() {
        return this == Repository;
    }

    public boolean isUndefined() {
        return this == Undefined;
    }

    /**
     * No constant matches isSap or isProject, so both always return false.
     */
    public boolean isSap() {
        return false;
    }
    public boolean isProject() {
        return false;
    }
    
    public boolean isCsv() {
        return this == Csv;
    }

    public String toString() {
        return key;
    }
}
