/*
 * Describes the nine columns of a critical-analysis table as parallel arrays: each column has a
 * localized header, a cell manager and a width. The int constants give each column's index into
 * those arrays.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.resources.Utilities;

public interface CAConstansts {

    /**
     * Headers are resolved through Utilities.getString once, when the interface is initialized, so
     * they keep whatever texts the lookup returned at that moment.
     */
    public static final String[] COL_NAMES = new String[]{
        Utilities.getString("Indisponibilidad") + " [%]",
        Utilities.getString("Incidence") + " [%]",
        Utilities.getString("Incidencia_horaria") + " [hrs]",
        Utilities.getString("Costo_de_la_Falta") + " [$]",
        Utilities.getString("Costo_seguridad_ambiental_(CSA)"),
        Utilities.getString("Factor_CSA"),
        Utilities.getString("Valor_de_Riesgo"),
        Utilities.getString("Costo_de_intervencion_promedio"),
        Utilities.getString("Costo_Total") + " [$]"};

    /**
     * The flag is true for the two percentage columns and false for the rest, keeping the same
     * order as COL_NAMES.
     */
    public static final ICellManager[] COL_MANAGERS = new ICellManager[]{
        new DoubleCellManager(true),
        new DoubleCellManager(true),
        new DoubleCellManager(false),
        new DoubleCellManager(false),
        new DoubleCellManager(false),
        new DoubleCellManager(false),
        new DoubleCellManager(false),
        new DoubleCellManager(false),
        new DoubleCellManager(false)
    };

    public static final int[] COL_WIDTHS = new int[]{
        150,
        150,
        150,
        150,
        150,
        150,
        150,
        150,
        150
    };

    /**
     * These indices must match the array order. For example, COST = 8 selects the ninth and last
     * entry, the "Costo_Total" header.
     */
    public static final int UNAVAIL = 0;
    public static final int INCIDENCE_PERCENTUAL = 1;
    public static final int INCIDENCE = 2;
    public static final int FAILCOST = 3;
    public static final int CSA = 4;
    public static final int FACTORCSA = 5;
    public static final int RISK = 6;
    public static final int CR = 7;
    public static final int COST = 8;
}
