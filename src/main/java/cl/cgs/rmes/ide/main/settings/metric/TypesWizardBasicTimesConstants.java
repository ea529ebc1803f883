package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.utilities.Keys;

/**
 * The basic times of the performance metric, in the row order of the types wizard (the same
 * order as TypesWizardUtils.getTypesForFormula): the configuration key of the detention types each
 * one excludes, its name and its short name (the subscript in T_{...} formulas).
 */
public interface TypesWizardBasicTimesConstants {

    /**
     * These three arrays run in parallel. They must keep the same length and order, because index
     * i of one matches index i of the others and a table row.
     */
    String[] TYPES_ARRAY = { "metric.types.effcalendar", "metric.types.possible", "metric.types.avail.mecanica",
            "metric.types.avail.fisica", "metric.types.avail", "metric.types.opetime", "metric.types.usage",
            "metric.types.performance" };

    String[] timesFullNames = { Keys.get("Tiempo_Calendario_Efectivo"), Keys.get("Tiempo_Posible"),
            Keys.get("Tiempo_Disponible_Mecanico"), Keys.get("Tiempo_Disponible_Fisico"), Keys.get("Tiempo_Disponible"),
            Keys.get("Tiempo_de_Operacion"), Keys.get("Tiempo_de_Uso"), Keys.get("Tiempo_Efectivo_de_Produccion") };

    String[] timesShortNames = { "CALEF", "POS", "DISPM", "DISPF", "DISP", "OPE", "USO", "EP" };

    /**
     * This is the same array as timesFullNames, not a copy, so the table rows show the full names.
     */
    String[] rowNames = timesFullNames;
}
