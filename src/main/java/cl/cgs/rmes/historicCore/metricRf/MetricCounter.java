/*
 * Lists metric counter kinds; getName looks up each constant's stored key through Keys.get on
 * every call instead of returning the key itself.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.utilities.Keys;

public enum MetricCounter {
    MACROEVENT("Macroevento_Simple"),
    MACROEVENT_VARIABLE("Macroevento_Variable"),
    EVENT("Evento"),
    MICROEVENT("Microevento");

    private final String name;

    MetricCounter(String name){
        this.name = name;
    }

    public String getName() {
        return Keys.get(this.name);
    }
}
