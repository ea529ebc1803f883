/*
 * Links a tuple to every other tuple in a list that starts at the same point by calling addAlineo
 * on that tuple.
 */
package cl.cgs.opm.core.elements.systems.data.processor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

import java.util.List;

public class OPMTuplasAlineadas {

    public static void alineadas(OPMTuplaFija tupla, List<OPMTuplaFija> alineadas) {
        for (OPMTuplaFija alineo : alineadas) {
            // The equals check skips the tuple itself if it is in the list. A match listed twice
            // is passed to addAlineo twice.
            if (tupla.getFrom() == alineo.getFrom() && !tupla.equals(alineo)) {
                tupla.addAlineo(alineo);
            }
        }
    }
}
