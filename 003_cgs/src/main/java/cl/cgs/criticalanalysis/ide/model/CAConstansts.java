/*
 * Defines matching column tables for a nine-column display: localized header text, a cell manager
 * and a width for each column, plus constants naming each column's position. The arrays share one
 * order, so COL_NAMES[RISK], COL_MANAGERS[RISK] and COL_WIDTHS[RISK] all describe the same column.
 */
package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.resources.Utilities;

public interface CAConstansts {
	/**
	 * Four headers get a unit suffix ("[%]", "[hrs]" or "[$]") appended after localization, so the
	 * suffix is never translated.
	 */
	public static final String COL_NAMES[] = { Utilities.getString("Indisponibilidad") + " [%]",
			Utilities.getString("Incidencia") + " [%]", Utilities.getString("Incidencia_horaria") + " [hrs]",
			Utilities.getString("Costo_de_la_Falta") + " [$]", Utilities.getString("Costo_seguridad_ambiental_(CSA)"),
			Utilities.getString("Factor_CSA"), Utilities.getString("Valor_de_Riesgo"),
			Utilities.getString("Costo_de_intervencion_promedio"), Utilities.getString("Costo_Total") + " [$]", };

	/**
	 * The first two managers are built with 2 and an extra third true argument; the other seven
	 * are built with 3 and false.
	 */
	public static final ICellManager COL_MANAGERS[] = { new DoubleCellManager(2, true, true),
			new DoubleCellManager(2, true, true), new DoubleCellManager(3, false), new DoubleCellManager(3, false),
			new DoubleCellManager(3, false), new DoubleCellManager(3, false), new DoubleCellManager(3, false),
			new DoubleCellManager(3, false), new DoubleCellManager(3, false), };

	public static final int COL_WIDTHS[] = { 150, 150, 150, 150, 150, 150, 150, 150, 150 };

	/**
	 * These indexes must follow the array order above, so adding or moving a column means editing
	 * all three arrays and these constants together.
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
