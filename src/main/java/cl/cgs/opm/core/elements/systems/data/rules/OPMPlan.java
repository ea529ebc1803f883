/*
 * Two plan kinds, Equipo and Actividad, each holding an OPMKeys key; isPorEquipo and
 * isPorActividad test which constant this is.
 */
package cl.cgs.opm.core.elements.systems.data.rules;

import cl.cgs.opm.plugin.OPMKeys;

public enum OPMPlan {
    Equipo(OPMKeys.Por_Equipo), Actividad(OPMKeys.Por_Actividad);
    private String key;

    private OPMPlan(String key) {
        this.key = key;
    }
    
    public String getKey() {
        return key;
    }

    public boolean isPorEquipo() {
        return this == Equipo;
    }

    public boolean isPorActividad() {
        return this == Actividad;
    }

    
}
